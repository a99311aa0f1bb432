/*
 * Spinner adapter over a fixed array of time-interval strings.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.brilaria.ax1traderClient.R;

/**
 * Spinner adapter for the chart time intervals; getItem returns the interval text.
 */
public class TimeIntervalAdapter extends ArrayAdapter<String> {

    public TimeIntervalAdapter(Context context, String[] intervalList) {
        // The layout's root must be a TextView, and the wrapped array cannot grow or shrink
        // through the adapter.
        super(context, R.layout.customer_spinner_dropdown_list_item, intervalList);
    }
}
