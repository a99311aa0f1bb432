/*
 * Shows an array of MarketDepth levels, one row per element. Each row holds bid quantity, bid
 * price, offer price and offer quantity. The array is kept by reference, and getCount and getItem
 * read its length and elements directly. getView recycles rows through a tagged ViewHolder and
 * copies the four preformatted strings from the element at the row's position, trimmed of
 * surrounding whitespace.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fenroNix.Trading.Data.MarketDepth;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;

public class MarketDepthAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Indexed by row position; its length is the row count.
     */
    private MarketDepth[] marketDepthArray;
    private Context context;

    public MarketDepthAdapter(Context context, MarketDepth[] marketDepthArray) {
        this.context = context;
        this.marketDepthArray = marketDepthArray;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return marketDepthArray.length;
    }

    @Override
    public Object getItem(int i) {
        return marketDepthArray[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.market_depth_item, parent, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }else {
            vHolder = (ViewHolder) convertView.getTag();
        }
        // Each formatted string is trimmed before display, so "  100" shows as "100" and padding
        // from the formatter does not shift the text. Each getter must return a non-null value, or
        // trim throws.
        vHolder.txtBidQty.setText(marketDepthArray[position].getFormattedBidQuantity().trim());
        vHolder.txtBidPrice.setText(marketDepthArray[position].getFormattedBidPrice().trim());
        vHolder.txtOfferPrice.setText(marketDepthArray[position].getFormattedOfferPrice().trim());
        vHolder.txtOfferQty.setText(marketDepthArray[position].getFormattedOfferQuantity().trim());
        return convertView;
    }

    /**
     * ButterKnife.bind fills the four fields through MarketDepthAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_bid_qty_item)
        TextView txtBidQty;
        @BindView(R.id.tv_bid_price_item)
        TextView txtBidPrice;
        @BindView(R.id.tv_offer_qty_item)
        TextView txtOfferQty;
        @BindView(R.id.tv_offer_price_item)
        TextView txtOfferPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
