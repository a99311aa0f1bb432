/*
 * Adapts a fixed array of strings for a spinner. Drop-down rows show the string at each position.
 * The closed spinner shows an image-only layout. Count and items come from the array, not from
 * ArrayAdapter's own storage.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;

public class ChartTypeAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    private String[] intervalList;

    public ChartTypeAdapter(Context context, String[] intervalList) {
        // Resource 0 is passed because both view methods inflate their own layouts. ArrayAdapter's
        // internal list stays empty, and that is why getCount and getItem are overridden.
        super(context, 0);
        this.intervalList = intervalList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null array would throw here, so the constructor needs a non-null intervalList.
        return intervalList.length;
    }

    @Override
    public String getItem(int position) {
        return intervalList[position];
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.customer_spinner_dropdown_list_item, parent, false);
            // The drop-down layout must contain a TextView with android.R.id.text1, or
            // txtTimeInterval stays null and setText below throws.
            holder.txtTimeInterval = (TextView) view.findViewById(android.R.id.text1);

            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }
        // The text is set on every call, so a recycled drop-down row never shows the previous
        // position's string.
        holder.txtTimeInterval.setText(intervalList[position]);

        return view;
    }

    /**
     * The closed spinner view binds no position-specific data. Every selection shows the same
     * custom_spinner_list_item layout with its image.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.custom_spinner_list_item, parent, false);
            holder.imgIcon = (ImageView) view.findViewById(R.id.img_spinner_selected_image);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        return view;
    }

    /**
     * Each layout fills only one field: drop-down rows set txtTimeInterval, and the closed view
     * sets imgIcon.
     */
    class ViewHolder {
        TextView txtTimeInterval;
        ImageView imgIcon;
    }
}
