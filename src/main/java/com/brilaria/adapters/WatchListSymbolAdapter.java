/*
 * Feeds a list of watch-list symbols to a list view, one row per array slot. getView reuses a
 * recycled row through its tagged ViewHolder and writes the symbol's code and session colour into
 * it. Unless product delivery mode is on, it also picks a type icon by matching the item type
 * against localized strings. Tapping that icon opens the contract detail screen for the row's item
 * code.
 */
package com.brilaria.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fenroNix.Trading.Data.ISymbol;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.traderclient.ContractDetailActivity;

/**
 * Rows are bound straight from the array passed in, so the count and contents follow that array
 * without copying it.
 */
public class WatchListSymbolAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference; getCount and getView assume it is non-null, and individual slots may be
     * null.
     */
    private ISymbol[] symbolArray;
    private Typeface typeface;

    public WatchListSymbolAdapter(Context context, ISymbol[] adapterArray) {
        mContext = context;
        symbolArray = adapterArray;
        typeface = Typeface.createFromAsset(context.getAssets(), "Dax-Medium.ttf");
    }

    @Override
    public int getCount() {
        return symbolArray.length;
    }

    @Override
    public Object getItem(int position) {
        return symbolArray[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its index, so ids are not stable if the array is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has none to recycle; otherwise the holder
        // stored as the row's tag is reused, which skips the view lookups.
        if (convertView == null) {
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.watchlist_symbolrow, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // A null slot skips all binding, so the row's views keep whatever they already show.
        if (symbolArray[position] != null) {
            holder.symbolTextView.setText(symbolArray[position].getItemCode().trim());
            holder.symbolTextView.setTag(symbolArray[position]);
            // The background colour is set only when a session exists; otherwise a recycled row
            // keeps its earlier colour.
            if (symbolArray[position].getSession() != null)
                holder.symbolTextView.setBackgroundColor(symbolArray[position].getSession().getColor());
            holder.symbolTextView.setTypeface(Typeface.DEFAULT_BOLD);
            // In delivery mode the icon is hidden and no click listener is attached.
            if (mContext.getResources().getBoolean(
                    R.bool.enable_product_delivery_mode)) {
                holder.symbolStateImage.setVisibility(View.INVISIBLE);
            } else {
                // The item type is compared case-insensitively against each localized label in
                // turn, and the first match wins. Both cross_currency and currency map to the
                // currency drawable. When nothing matches, the image is left unchanged.
                if (symbolArray[position].getItemType().equalsIgnoreCase(
                        mContext.getString(R.string.futures_soft)))
                    holder.symbolStateImage.setImageResource(R.drawable.futures_soft);
                else if (symbolArray[position].getItemType().equalsIgnoreCase(
                        mContext.getString(R.string.futures_grains)))
                    holder.symbolStateImage.setImageResource(R.drawable.futures_grains);
                else if (symbolArray[position].getItemType().equalsIgnoreCase(
                        mContext.getString(R.string.cross_currency)))
                    holder.symbolStateImage.setImageResource(R.drawable.currency);
                else if (symbolArray[position].getItemType().equalsIgnoreCase(
                        mContext.getString(R.string.metal)))
                    holder.symbolStateImage.setImageResource(R.drawable.metal);
                else if (symbolArray[position].getItemType().equalsIgnoreCase(
                        mContext.getString(R.string.futures_energy)))
                    holder.symbolStateImage.setImageResource(R.drawable.futures_energy);
                else if (symbolArray[position].getItemType().equalsIgnoreCase(
                        mContext.getString(R.string.futures)))
                    holder.symbolStateImage.setImageResource(R.drawable.futures);
                else if (symbolArray[position].getItemType().equalsIgnoreCase(
                        mContext.getString(R.string.currency)))
                    holder.symbolStateImage.setImageResource(R.drawable.currency);
                else if (symbolArray[position].getItemType().equalsIgnoreCase(
                        mContext.getString(R.string.alb_stocks_l1)))
                    holder.symbolStateImage.setImageResource(R.drawable.l1);
                else if (symbolArray[position].getItemType().equalsIgnoreCase(
                        mContext.getString(R.string.alb_stocks_l2)))
                    holder.symbolStateImage.setImageResource(R.drawable.l2);
                else if (symbolArray[position].getItemType().equalsIgnoreCase(
                        mContext.getString(R.string.alb_stocks_l3)))
                    holder.symbolStateImage.setImageResource(R.drawable.l3);

                // The listener captures the final position and reads the array when tapped, so it
                // opens whatever symbol sits at that index then. The item code is passed under the
                // key held in the R125 string.
                holder.symbolStateImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                ContractDetailActivity.class);
                        intent.putExtra(mContext.getResources().getString(R.string.R125),
                                symbolArray[position].getItemCode());
                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Caches the row's icon and name views so recycled rows need no further findViewById calls.
     */
    static class ViewHolder {
        @BindView(R.id.img_row_symbol_type)
        ImageView symbolStateImage;
        @BindView(R.id.tv_row_symbol_name)
        TextView symbolTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
