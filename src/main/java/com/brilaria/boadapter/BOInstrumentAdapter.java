/*
 * Supplies instrument choices to a spinner and shows each instrument's symbol item code in both
 * the closed view and the drop-down list. Count and items come from the list passed to the
 * constructor instead of the adapter's internal storage, so that list decides what is shown. Each
 * row type keeps its own holder in the view tag, so the closed and drop-down layouts are reused
 * separately.
 */
package com.brilaria.boadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fenroNix.Trading.BinaryOptions.BinaryOptionInstrument;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;

import java.util.ArrayList;

public class BOInstrumentAdapter extends ArrayAdapter<BinaryOptionInstrument> {

    private Activity activity;
    private ArrayList<BinaryOptionInstrument> data;
    LayoutInflater inflater;
    public BOInstrumentAdapter(Activity activity, ArrayList<BinaryOptionInstrument> dataArray) {
        // Resource id 0 is passed because both row views are inflated here and never by the
        // superclass.
        super(activity, 0);
        this.activity = activity;
        this.data = dataArray;
        // The inflater is taken once from the activity and reused for every row.
        inflater =(LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount(){
        return data.size();
    }

    @Override
    public BinaryOptionInstrument getItem(int position){
        return data.get(position);
    }

    @Override
    public View getDropDownView(int position, View cView, ViewGroup parent){
        View v = cView;
        ViewHolderDropDown dropDownHolder;
        if (v == null){
            // The row is inflated against the parent for its layout parameters but not attached,
            // since the list attaches returned rows itself.
            v = inflater.inflate(R.layout.bo_dropdown_view, parent, false);
            dropDownHolder = new ViewHolderDropDown(v);
            v.setTag(dropDownHolder);
        } else {
            dropDownHolder = (ViewHolderDropDown) v.getTag();
        }
        // The text is replaced on every call, because a reused row still holds the previous
        // symbol.
        dropDownHolder.txtSymbol.setText(data.get(position).getSymbol().getItemCode());
        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View v = convertView;
        BOInstrumentAdapter.ViewHolder viewHolder;
        if (v == null){

            v = inflater.inflate(R.layout.bo_spinnerview, parent, false);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (BOInstrumentAdapter.ViewHolder) v.getTag();
        }
        viewHolder.txtSelectedItem.setText(data.get(position).getSymbol().getItemCode());
        // The label is the same fixed string for every position.
        viewHolder.txtLabel.setText(activity.getResources().getString(R.string.R259));

        return v;
    }

    static class ViewHolderDropDown{
        @BindView(R.id.txt_left)
        TextView txtSymbol;
        @BindView(R.id.txt_right)
        TextView txtRight;

        public ViewHolderDropDown(View view){
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder{
        @BindView(R.id.txt_selected_item)
        TextView txtSelectedItem;
        @BindView(R.id.txt_spinner_label)
        TextView txtLabel;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }


}
