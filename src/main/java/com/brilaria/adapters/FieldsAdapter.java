/*
 * Shows a checklist of market-data fields, where each row has the field's localized name and a
 * checkbox reflecting its selected flag, and narrows the list with a text filter. The list passed
 * in is both what the rows display and what filter rewrites. A copy taken at construction keeps
 * the full set that filter works from.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.managesymbolandfield.FieldsPOJO;

import java.util.ArrayList;
import java.util.List;

public class FieldsAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * The caller's own list. Filter clears and refills it, so the caller sees the filtered
     * contents too.
     */
    private List<FieldsPOJO> mainDataList = null;
    /**
     * Snapshot of mainDataList taken at construction. Entries added to the caller's list later are
     * not in it, and filter rebuilds mainDataList from it.
     */
    private ArrayList<FieldsPOJO> arrayList;

    public FieldsAdapter(Context context, List<FieldsPOJO> mainDataList) {
        mContext = context;
        this.mainDataList = mainDataList;
        inflater = LayoutInflater.from(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(mainDataList);
    }

    @Override
    public int getCount() {
        return mainDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mainDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.edit_field_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both views are tagged with the current row position, and the tags are updated each time
        // the view is recycled for another row.
        holder.ckField.setTag(position);
        holder.txtFieldName.setTag(position);

        String fieldName = "";
        // Same field-to-resource mapping as the lite-mode adapter; a value with no case leaves the
        // label empty.
        switch (mainDataList.get(position).getFieldName()) {
            case Bid:
                fieldName = mContext.getResources().getString(R.string.R192);
                break;
            case Ask:
                fieldName = mContext.getResources().getString(R.string.R193);
                break;
            case Open:
                fieldName = mContext.getResources().getString(R.string.R10987);
                break;
            case High:
                fieldName = mContext.getResources().getString(R.string.R195);
                break;
            case Low:
                fieldName = mContext.getResources().getString(R.string.R196);
                break;
            case PreviousClose:
                fieldName = mContext.getResources().getString(R.string.R376);
                break;
            case Time:
                fieldName = mContext.getResources().getString(R.string.R153);
                break;
            case Last:
                fieldName = mContext.getResources().getString(R.string.R194);
                break;
            case Spread:
                fieldName = mContext.getResources().getString(R.string.R130);
                break;
            case Itemtype:
                fieldName = mContext.getResources().getString(R.string.R199);
                break;
            case Openprice:
                fieldName = mContext.getResources().getString(R.string.R318);
                break;
            case Name:
                fieldName = mContext.getResources().getString(R.string.R21);
                break;
            case TradingStatus:
                fieldName = mContext.getResources().getString(R.string.R514);
                break;
            case Status:
                fieldName = mContext.getResources().getString(R.string.R144);
                break;
            case NetChange:
                fieldName = mContext.getResources().getString(R.string.R10862);
                break;
        }

        holder.txtFieldName.setText(fieldName);

        // Checkbox state is set from the entry on every call, so a recycled row never keeps the
        // previous entry's check.
        holder.ckField.setChecked(mainDataList.get(position).isSelected());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.txt_field_name)
        TextView txtFieldName;
        @BindView(R.id.ck_field)
        CheckBox ckField;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Matching uses the lowercased toString of each field value, not the translated label shown in
     * the row. For example, a query of BI becomes bi and keeps an entry whose field value prints
     * as Bid. An empty query restores the full snapshot, and a null query throws.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase();
        mainDataList.clear();
        if (charText.length() == 0) {
            mainDataList.addAll(arrayList);
        } else {
            for (FieldsPOJO symbolInfo : arrayList) {
                if (symbolInfo.getFieldName().toString().toLowerCase().contains(charText)) {
                    mainDataList.add(symbolInfo);
                }
            }
        }
        // Makes the list redraw from the rewritten mainDataList.
        notifyDataSetChanged();
    }

}
