/*
 * Array adapter for news categories: each row comes from dropdown_news_category_item, and its
 * txt_left text shows the category's formatted form instead of its toString.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.newsprovider.CategoryPOJO;

import java.util.ArrayList;

/**
 * List adapter for the news categories, showing each formatted category in the row layout of
 * NewsCategoryAdapter's drop-down.
 */
public class CaregoryAdapter extends ArrayAdapter<CategoryPOJO> {

    public CaregoryAdapter(Context context, ArrayList<CategoryPOJO> categoryList) {
        // Passing txt_left makes ArrayAdapter fill that TextView itself, so the row layout must
        // contain it.
        super(context, R.layout.dropdown_news_category_item, R.id.txt_left, categoryList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Super inflates or recycles the row and writes the item's toString into txt_left, which
        // the next line overwrites.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.txt_left)).setText(getItem(position).getFormattedCategory());
        return view;
    }
}
