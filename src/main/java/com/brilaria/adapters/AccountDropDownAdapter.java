/*
 * Supplies a spinner with rows for a list of trading accounts, showing each one as its account
 * number followed by its account id in parentheses. The adapter reads straight from the list it is
 * given, so getCount and getItem are overridden to use that list. The closed spinner and its
 * opened list use separate layouts and holder classes, and each holder is cached in its row view's
 * tag for reuse.
 */
package com.brilaria.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fenroNix.Trading.Trade.IAccount;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;

import java.util.ArrayList;

public class AccountDropDownAdapter extends ArrayAdapter<IAccount> {
    private Activity activity;
    private ArrayList<IAccount> data;
    LayoutInflater inflater;

    public AccountDropDownAdapter(Activity activity, ArrayList<IAccount> data) {
        // No layout resource id is given here; getView and getDropDownView each inflate their own
        // layout instead.
        super(activity, 0);
        this.activity = activity;
        this.data = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public IAccount getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolderDropDown holder = null;
        // A null convertView means no row is being reused, so a new one is inflated and its holder
        // stored in the tag; a reused row must carry a ViewHolderDropDown tag or the cast fails.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
            holder = new ViewHolderDropDown(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderDropDown) convertView.getTag();
        }
        // For account number 1001 and id 7 the text is 1001(7), with no space before the
        // parenthesis.
        holder.txtAccount.setText(data.get(position).getAccountNumber() + "(" + data.get(position).getAccountId() + ")");

        return convertView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_view_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtSelectedItem.setText(data.get(position).getAccountNumber() + "(" + data.get(position).getAccountId() + ")");
        return convertView;
    }

    static class ViewHolderDropDown {
        @BindView(R.id.txt_dropdown_item)
        TextView txtAccount;

        public ViewHolderDropDown(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    static class ViewHolder {

        @BindView(R.id.txt_view_item)
        TextView txtSelectedItem;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
