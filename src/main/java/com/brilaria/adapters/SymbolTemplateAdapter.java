/*
 * Spinner adapter that shows watch-list templates in symbol_template_dropdown_item rows.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import fenroNix.Trading.Templates.WatchListDataTemplate;

import com.brilaria.ax1traderClient.R;

import java.util.ArrayList;

/**
 * Spinner adapter for the watch-list templates, showing each template's name (its toString). The
 * caller's list is used directly, so changes show after notifyDataSetChanged.
 */
public class SymbolTemplateAdapter extends ArrayAdapter<WatchListDataTemplate> {

    public SymbolTemplateAdapter(Context context, ArrayList<WatchListDataTemplate> templateList) {
        // The list constructor keeps a reference to the caller's list, so adding or removing
        // through the adapter also changes that list.
        super(context, R.layout.symbol_template_dropdown_item, templateList);
    }
}
