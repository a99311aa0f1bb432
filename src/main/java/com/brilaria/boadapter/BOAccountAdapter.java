/*
 * Feeds a spinner with account numbers from a list owned by the caller. `getView` draws the closed
 * spinner with the chosen account and a fixed label, and `getDropDownView` draws each row of the
 * open list. Both reuse row views through a holder kept in the view's tag. The list is held by
 * reference, not copied, so the caller's changes show once the adapter is told to refresh.
 */
package com.brilaria.boadapter;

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

public class BOAccountAdapter extends ArrayAdapter<IAccount> {

    LayoutInflater inflater;
    private ArrayList<IAccount> data;
    private Activity activity;

    public BOAccountAdapter(Activity activity, ArrayList<IAccount> data) {
        // Layout id 0 is never used because both view methods inflate their own layouts; the base
        // class's own list is not filled here, so `getCount` and `getItem` read `data` instead.
        super(activity, 0);
        this.activity = activity;
        this.data = data;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Get the total accounts in the list
    @Override
    public int getCount() {
        return data.size();
    }

    // Get the account at the given position
    @Override
    public IAccount getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getDropDownView(int i, View convertView, ViewGroup parent) {
        ViewHolderDropDown holder;
        // A null `convertView` means there is no recycled row to reuse. Otherwise its tag holds
        // the holder, which assumes the view came from this same method's layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bo_dropdown_view, parent,
                    false);
            holder = new ViewHolderDropDown(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderDropDown) convertView.getTag();
        }

        // The text is rewritten on every call because a recycled row still shows whatever account
        // it displayed last.
        holder.txtAccount.setText(data.get(i).getAccountNumber());
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bo_spinnerview, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtSelectedItem.setText(data.get(position).getAccountNumber());
        // The label is the same resource string for every position.
        holder.txtLabel.setText(activity.getResources().getString(R.string.R84));
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.txt_selected_item)
        TextView txtSelectedItem;
        @BindView(R.id.txt_spinner_label)
        TextView txtLabel;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderDropDown {

        @BindView(R.id.txt_left)
        TextView txtAccount;
        @BindView(R.id.txt_right)
        TextView txtAmount;

        public ViewHolderDropDown(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
