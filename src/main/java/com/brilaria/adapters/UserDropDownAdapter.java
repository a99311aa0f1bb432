/*
 * Feeds a list of AmpUserAccountMap entries to a spinner and shows each entry's user name both in
 * the closed spinner and in its drop-down list. Each of the two view methods inflates its own row
 * layout and caches a holder in the row's tag, so recycled rows skip the view lookup. Both
 * methods, and the count and item lookups, read straight from the list passed to the constructor
 * rather than from ArrayAdapter's own storage.
 */
package com.brilaria.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fenroNix.Amp.Trade.AmpUserAccountMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;

import java.util.ArrayList;

@SuppressWarnings("all")
public class UserDropDownAdapter extends ArrayAdapter<AmpUserAccountMap> {

    LayoutInflater inflater;
    private Activity activity;
    private ArrayList<AmpUserAccountMap> data;

    public UserDropDownAdapter(Activity activity, ArrayList<AmpUserAccountMap> d) {
        // The superclass gets resource 0 and no items, so getCount and getItem are overridden to
        // read from data instead.
        super(activity, 0);
        this.activity = activity;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * The size is read from the caller's list on each call, since the list is held by reference
     * and not copied.
     */
    public int getCount() {
        return data.size();
    }

    public AmpUserAccountMap getItem(int i) {
        return data.get(i);
    }

    @Override public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        ViewHolderDropDown viewHolderDropdown;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.spinner_dropdown_item, viewGroup, false);
            viewHolderDropdown = new ViewHolderDropDown(rowView);
            rowView.setTag(viewHolderDropdown);
        } else {
            // A recycled row carries the holder stored in its tag when it was first inflated, so
            // its text view is found without another lookup.
            viewHolderDropdown = (ViewHolderDropDown) rowView.getTag();
        }

        viewHolderDropdown.txtAccount.setText(data.get(i).getUserName());
        return rowView;
    }

    @Override public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        ViewHolder viewHolder;

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.spinner_view_item, viewGroup, false);
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        viewHolder.txtSelectedItem.setText(data.get(i).getUserName());
        return rowView;
    }

    static class ViewHolderDropDown {
        @BindView(R.id.txt_dropdown_item) TextView txtAccount;

        public ViewHolderDropDown(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder {
        @BindView(R.id.txt_view_item) TextView txtSelectedItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
