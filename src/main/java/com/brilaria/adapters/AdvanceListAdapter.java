/*
 * Feeds a list view from a fixed array of trading symbols, drawing each one as a banner row with
 * its title, time, low, high, spread, bid and ask prices and trend arrows. getView inflates the
 * banner layout only when no row is passed in; otherwise it reuses the ViewHolder stored in the
 * row's tag, then rewrites the fields from the symbol at that position. A separate selection, kept
 * as a position string in mSelecetdItem, is toggled by showAccountQtyHolder, which redraws the
 * list on each change.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.PriceTrend;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.priceformat.PriceFormat;
import com.brilaria.utils.UtilityClass;

public class AdvanceListAdapter extends BaseAdapter {
    /**
     * Held as passed in; its length sets the row count, and getItem and getView index into it
     * directly.
     */
    private ISymbol[] symbolArray;
    private Context context;
    public String mSelecetdItem = "";
    private LayoutInflater inflater;
    /**
     * Drawable ids of the arrows chosen for the row drawn most recently; each getView call
     * overwrites them.
     */
    int priceTrendArrow, priceTrendAskArrow;

    public AdvanceListAdapter(Context context, ISymbol[] result) {

        this.context = context;
        this.symbolArray = result;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        ViewHolder holder = null;
        if (rowView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.banner_trade_window, parent, false);
            holder = new ViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        holder.txtLabelAccountId.setText(UtilityClass.getRelevantString(context, R.string.R12));
        holder.txtFormattedBidValue.setPadding(0, 20, 0, 20);
        holder.txtFormattedAskValue.setPadding(0, 20, 0, 20);
        holder.advancedWatchListSymbol.setText(UtilityClass.showSymbolTitleText(context, symbolArray[position]));
        // When the session is null the background is not set, so a reused row keeps the colour it
        // had before.
        if (symbolArray[position].getSession() != null) {
            holder.advancedWatchListSymbol.setBackgroundColor(symbolArray[position].getSession().getColor());

        }
        // The symbol object itself is stored as the title view's tag, so code holding that view
        // can read the symbol back.
        holder.advancedWatchListSymbol.setTag(symbolArray[position]);
        holder.advancedWatchListTime.setText(DateHelper.DateFormatter(symbolArray[position].getTime(), "HH:mm:ss"));
        holder.advancedWatchListLowValue.setText(StringHelper.FormatNumber(symbolArray[position].getFormatString(), symbolArray[position].getLow(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        holder.advancedWatchListHighValue.setText(StringHelper.FormatNumber(symbolArray[position].getFormatString(), symbolArray[position].getHigh(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        holder.advancedWatchListId.setText(String.valueOf(symbolArray[position].getSpread()));

        // An exception in any price or arrow step is caught and printed, and the row is still
        // returned; the steps after the failing one are skipped, so a reused row keeps its older
        // values for those views.
        try {

            PriceTrend tempPriceTrend = symbolArray[position].getPriceTrend();
            PriceTrend tempPriceTrendAsk = symbolArray[position].getPriceTrendAsk();


            String bidValue = StringHelper.FormatNumber(symbolArray[position].getFormatString(), symbolArray[position].getBid(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
            // The symbol's most and least significant digit lengths and -1 are passed to
            // PriceFormat to build the styled bid text; the ask text is built the same way.
            holder.txtFormattedBidValue.setText(PriceFormat.getFormattedSpannedStringInAdvanced(bidValue, symbolArray[position].getMostSignificantDigitLength(), symbolArray[position].getLeastSignificantDigitLength(), -1));

            String askValue = StringHelper.FormatNumber(symbolArray[position].getFormatString(), symbolArray[position].getAsk(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
            holder.txtFormattedAskValue.setText(PriceFormat.getFormattedSpannedStringInAdvanced(askValue, symbolArray[position].getMostSignificantDigitLength(), symbolArray[position].getLeastSignificantDigitLength(), -1));

            // The bid trend sets the buy arrow, and the ask trend sets the sell arrow.
            priceTrendArrow = PriceFormat.getPriceTrendArrow(context, tempPriceTrend);
            holder.imgBuyPriceArrow.setImageResource(priceTrendArrow);

            priceTrendAskArrow = PriceFormat.getPriceTrendArrow(context, tempPriceTrendAsk);
            holder.imgSellPriceArrow.setImageResource(priceTrendAskArrow);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rowView;
    }

    protected void showAccountQtyHolder(int position) {
        // Three cases. With nothing selected, the position becomes selected; choosing the selected
        // position again sets the value to null; choosing another position replaces it. For
        // example, with "3" stored, a call with 3 gives null and a call with 5 gives "5". Every
        // case calls notifyDataSetChanged.
        if (null != mSelecetdItem && mSelecetdItem.trim().length() > 0) {
            if (Integer.parseInt(mSelecetdItem) == position) {
                mSelecetdItem = null;
                notifyDataSetChanged();
            } else {
                mSelecetdItem = String.valueOf(position);
                notifyDataSetChanged();
            }
        } else {
            mSelecetdItem = String.valueOf(position);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_banner_symbol_name)
        TextView advancedWatchListSymbol;

        @BindView(R.id.tv_banner_time)
        TextView advancedWatchListTime;

        @BindView(R.id.tv_banner_symbol_low_value)
        TextView advancedWatchListLowValue;

        @BindView(R.id.tv_banner_symbol_high_value)
        TextView advancedWatchListHighValue;

        @BindView(R.id.tv_banner_symbol_spread)
        TextView advancedWatchListId;

        @BindView(R.id.txtFormattedBidValue)
        TextView txtFormattedBidValue;

        @BindView(R.id.txtFormattedAskValue)
        TextView txtFormattedAskValue;

        @BindView(R.id.txt_label_account_id)
        TextView txtLabelAccountId;

        @BindView(R.id.img_sell_price_arrow)
        ImageView imgSellPriceArrow;

        @BindView(R.id.img_buy_price_arrow)
        ImageView imgBuyPriceArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
