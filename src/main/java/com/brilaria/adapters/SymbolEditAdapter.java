/*
 * Adapter whose getCount, getItem and getView all read the caller's SubCategory list rather than
 * ArrayAdapter's own storage. insert and remove change that shared list in place but do not call
 * notifyDataSetChanged, so the caller must notify after each change to refresh the view.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.managesymbolandfield.SubCategory;

import java.util.ArrayList;

/**
 * Lists symbols by item code for the drag-and-drop lists of ManageSymbolActivity, like
 * FieldLiteModeAdapter; it keeps the caller's list instead of the ArrayAdapter's storage.
 */
public class SymbolEditAdapter extends ArrayAdapter {

    private ArrayList<SubCategory> symbolList;

    public SymbolEditAdapter(Context context, ArrayList<SubCategory> symbolList, int designLayout) {
        // No list goes to super, so ArrayAdapter's internal list stays empty and only the
        // overridden methods below see the data.
        super(context, designLayout);
        this.symbolList = symbolList;
    }

    public void insert(SubCategory subCategory, int index) {
        // The index must be from 0 to the list size; outside that range ArrayList throws
        // IndexOutOfBoundsException.
        symbolList.add(index, subCategory);
    }

    public void remove(int index) {
        // Removes by position, which must be from 0 to size minus one.
        symbolList.remove(index);
    }

    @Override
    public int getCount() {
        return symbolList.size();
    }

    @Override
    public SubCategory getItem(int position) {
        return symbolList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows always use R.layout.row, which must contain a TextView with id label.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.label)).setText(symbolList.get(position).getSubCategoryCode());
        return convertView;
    }
}
