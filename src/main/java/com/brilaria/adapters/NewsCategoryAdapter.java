/*
 * Feeds a spinner of news categories from a list the caller owns, using one layout for the closed
 * spinner and another for its dropdown entries. getCount and getItem are overridden to read that
 * list, so these methods never read the ArrayAdapter's own storage, which super(a, 0) creates
 * empty. Each view method reuses a recycled row through a tagged holder of its own type and writes
 * the item's formatted category. The closed view also sets a fixed label string from resources.
 */
package com.brilaria.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.newsprovider.CategoryPOJO;

import java.util.ArrayList;

public class NewsCategoryAdapter extends ArrayAdapter<CategoryPOJO> {
    private Activity activity;
    private ArrayList<CategoryPOJO> data;
    LayoutInflater inflater;


    public NewsCategoryAdapter(Activity a, ArrayList<CategoryPOJO> d) {
        // The second argument is a layout resource id. 0 is passed because both view methods
        // inflate their own layouts.
        super(a, 0);
        activity = a;
        data = d;
        // One inflater is built here and used by both view methods.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CategoryPOJO getItem(int position) {
        return data.get(position);
    }

    /**
     * This relies on cnvtView, when non-null, being a dropdown row, because its tag is cast to
     * ViewHolderDropDown.
     */
    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        ViewHolderDropDown vhDropDown;
        if (cnvtView == null) {
            cnvtView = inflater.inflate(R.layout.dropdown_news_category_item, prnt, false);
            vhDropDown = new ViewHolderDropDown(cnvtView);
            cnvtView.setTag(vhDropDown);
        } else {
            vhDropDown = (ViewHolderDropDown) cnvtView.getTag();
        }
        vhDropDown.txtCategory.setText(data.get(position).getFormattedCategory());
        return cnvtView;
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {
        ViewHolder vh;
        if (cnvtView == null) {
            cnvtView = inflater.inflate(R.layout.news_category_spinner_item, prnt, false);
            vh = new ViewHolder(cnvtView);
            cnvtView.setTag(vh);
        } else {
            vh = (ViewHolder) cnvtView.getTag();
        }
        vh.txtSelectedItem.setText(data.get(position).getFormattedCategory());
        // The label is the same string resource at every position; only the selected item's text
        // varies.
        vh.txtLabel.setText(activity.getResources().getString(R.string.R156));
        return cnvtView;
    }

    /**
     * Holder for the closed spinner view, bound through
     * NewsCategoryAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.txt_selected_item)
        TextView txtSelectedItem;
        @BindView(R.id.txt_spinner_label)
        TextView txtLabel;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for dropdown rows, bound through NewsCategoryAdapter$ViewHolderDropDown_ViewBinding.
     * Only txtCategory is written by getDropDownView.
     */
    static class ViewHolderDropDown {
        @BindView(R.id.txt_left)
        TextView txtCategory;
        @BindView(R.id.txt_right)
        TextView txtAmount;

        public ViewHolderDropDown(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
