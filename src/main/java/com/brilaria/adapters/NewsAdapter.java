/*
 * Array adapter for news items: the base class inflates or recycles message_list_item rows, and
 * getView then writes each item's title and publication date into them.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.newsprovider.NewsPOJO;

import java.util.ArrayList;

/**
 * List adapter for news items, shown in the message row layout with their title and publication
 * date; the description is left to the detail screen.
 */
public class NewsAdapter extends ArrayAdapter<NewsPOJO> {

    public NewsAdapter(Context context, ArrayList<NewsPOJO> newsList) {
        super(context, R.layout.message_list_item, R.id.txt_subject, newsList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Super has already put the item's toString into txt_subject, so the title set below
        // replaces it; txt_time must also exist in the row layout.
        View view = super.getView(position, convertView, parent);
        NewsPOJO news = getItem(position);
        ((TextView) view.findViewById(R.id.txt_subject)).setText(news.getTitle());
        ((TextView) view.findViewById(R.id.txt_time)).setText(news.getPubDate());
        return view;
    }
}
