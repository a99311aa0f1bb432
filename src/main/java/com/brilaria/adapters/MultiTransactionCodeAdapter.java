/*
 * Shows transaction codes as rows with a text label and a checkbox whose state mirrors each item's
 * selected flag. getView inflates a row only when no recycled view is offered, finds the two views
 * by id and keeps them in a tagged ViewHolder. Every call installs a new click listener that flips
 * both the checkbox and the item's flag, then calls notifyDataSetChanged so the list redraws from
 * the updated items. The selection is stored in the TransactionCodePOJO objects of the caller's
 * list.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.TransactionCodePOJO;

import java.util.List;

public class MultiTransactionCodeAdapter extends BaseAdapter {
    private static final String TAG = "ContentValues";
    LayoutInflater inflater;
    /**
     * arrayList is the caller's list, kept by reference, so flags changed by the click listener
     * are visible to the caller.
     */
    List<TransactionCodePOJO> arrayList , mOriginalValues;

    public MultiTransactionCodeAdapter(Context context, List<TransactionCodePOJO> arrayList) {
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the element, so getItem(2) is the Integer 2.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i(TAG,"getView() enter");
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_multiple, parent,false);
            holder.textView = (TextView) convertView.findViewById(R.id.alertTextView);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.alertCheckbox);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // data is final so the anonymous listener can capture it. The listener installed on this
        // pass is therefore tied to the item currently at this position.
        final TransactionCodePOJO data = arrayList.get(position);
        holder.textView.setText(data.getTransactionCodeExpansion());

        holder.textView.setTypeface(null, Typeface.NORMAL);
        // The checkbox state comes from the model, so a recycled row shows its new item's
        // selection rather than the previous one's.
        holder.checkBox.setChecked(data.isSelected());

        // Tapping the row toggles the item's selection.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the row view, whose tag is the holder stored when the row was inflated.
                ViewHolder vholder = (ViewHolder) v.getTag();
                vholder.checkBox.setChecked(!vholder.checkBox.isChecked());
                data.setSelected(!data.isSelected());
                Log.i(TAG, "On Click Selected Item : "+ data.getTransactionCodeExpansion() +" : "+ data.isSelected());
                // The redraw calls getView again, which resets the checkbox from the flag, so the
                // model flag is the value that persists.
                notifyDataSetChanged();
            }
        });
        holder.checkBox.setTag(holder);
        return convertView;
    }

    /**
     * A plain holder filled by findViewById; it uses no ButterKnife binding.
     */
    private class ViewHolder {
        TextView textView;
        CheckBox checkBox;
    }
}
