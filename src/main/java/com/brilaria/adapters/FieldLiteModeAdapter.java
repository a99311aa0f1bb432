/*
 * Lists market-data fields in lite mode, one row per entry, each showing the localized name of its
 * field. The rows come from the list given to the constructor rather than from ArrayAdapter's own
 * storage. For that reason getCount, getItem, insert and remove all work on that list. Each row
 * reuses a recycled view when one is offered and keeps its holder in the view tag.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.managesymbolandfield.FieldsPOJO;

import java.util.ArrayList;

public class FieldLiteModeAdapter extends ArrayAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Replaced in the constructor by the caller's list, so this adapter and the caller share one
     * list.
     */
    private ArrayList<FieldsPOJO> tempSymbolList = new ArrayList<>();

    public FieldLiteModeAdapter(Context context, ArrayList<FieldsPOJO> stockArrayList, int designLayout) {
        // Only the layout id goes to the superclass and no items are handed to it, which is why
        // getCount and getItem are overridden.
        super(context, designLayout);
        mContext = context;
        tempSymbolList = stockArrayList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inserts into the shared list. The index must lie between 0 and the size inclusive, or
     * ArrayList throws.
     */
    public void insert(FieldsPOJO stockInfo, int index) {
        tempSymbolList.add(index, stockInfo);
    }

    /**
     * Removes by position from the shared list; an index outside it throws.
     */
    public void remove(int index) {
        tempSymbolList.remove(index);
    }

    @Override
    public int getCount() {
        return tempSymbolList.size();
    }

    @Override
    public FieldsPOJO getItem(int position) {
        return tempSymbolList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the row's layout parameters be resolved
            // against the list without adding the row to it; the list adds the row itself.
            convertView = inflater.inflate(R.layout.row, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String fieldName = "";
        // Maps each known field value to its string resource. A value with no case keeps the empty
        // label, and a null field name makes the switch throw.
        switch (tempSymbolList.get(position).getFieldName()) {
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
        holder.txtSymbolCode.setText(fieldName);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.label)
        TextView txtSymbolCode;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
