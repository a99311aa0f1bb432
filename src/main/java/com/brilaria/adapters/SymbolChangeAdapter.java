/*
 * Spinner adapter over a fixed array of symbols; each row shows the symbol's toString.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import fenroNix.Trading.Data.ISymbol;

import com.brilaria.ax1traderClient.R;

/**
 * Spinner adapter for switching the chart's symbol; each row shows the symbol's item code (its
 * toString) and getItem returns the symbol.
 */
public class SymbolChangeAdapter extends ArrayAdapter<ISymbol> {

    public SymbolChangeAdapter(Context context, ISymbol[] symbolArray) {
        // The array is wrapped as a fixed-size list, so adding to or removing from the adapter
        // throws UnsupportedOperationException.
        super(context, R.layout.customer_spinner_dropdown_list_item, symbolArray);
    }
}
