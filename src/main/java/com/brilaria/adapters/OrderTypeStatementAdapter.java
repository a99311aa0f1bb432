/*
 * Spinner adapter over a fixed array of order-type strings.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.brilaria.ax1traderClient.R;

/**
 * Spinner adapter for the statement order types; getItem returns the type text.
 */
public class OrderTypeStatementAdapter extends ArrayAdapter<String> {

    public OrderTypeStatementAdapter(Context context, String[] orderTypeList) {
        // With no text view id, the layout's root must itself be a TextView, and because the
        // adapter wraps an array, adding or removing items throws UnsupportedOperationException.
        super(context, R.layout.customer_spinner_dropdown_list_item, orderTypeList);
    }
}
