/*
 * Supplies a list in which each entry of a symbol array gets a detail row. The visible fields of
 * that row, and their order, come from a field list saved as JSON in shared preferences. The
 * constructor loads that list once. getView then inflates or recycles a row, rebuilds its
 * container from the list, formats the symbol's prices, flashes the bid and ask frames in the
 * trend colour, and fills every value view. Row views are kept in a ViewHolder stored as the row's
 * tag, so recycled rows skip the lookups. fileArrayList is assigned only in the constructor, so
 * changed preferences take effect only with a new adapter.
 */
package com.brilaria.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.PriceTrend;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilaria.ax1traderClient.R;
import com.brilaria.managesymbolandfield.FieldsPOJO;
import com.brilaria.priceformat.PriceFormat;
import com.brilaria.utils.UtilityClass;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WatchListDetailAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the caller's array itself, not a copy. getCount, getItem and getView index it
     * directly, so entries replaced by the caller appear on the next getView.
     */
    private ISymbol[] symbolArray;
    private Typeface typeface;
    private SharedPreferences sharedPreferences;
    /**
     * Parsed field settings in saved order. Each entry's name picks a row view, and isSelected
     * decides whether that view is shown. getView walks the whole list on every bind.
     */
    private ArrayList<FieldsPOJO> fileArrayList;
    private Gson gsonFieldList;

    /**
     * Reads the preference file named by login_server_details and parses its field_list string
     * with Gson into fileArrayList. When that key is absent, getString returns null and Gson
     * yields a null list, which getView then iterates. The field list therefore has to be saved
     * before this adapter is used.
     */
    public WatchListDetailAdapter(Context context, ISymbol[] symbolArray1) {
        mContext = context;
        symbolArray = symbolArray1;
        gsonFieldList = new Gson();
        typeface = Typeface.createFromAsset(mContext.getAssets(), "Dax-Medium.ttf");
        sharedPreferences = mContext.getSharedPreferences
                (mContext.getResources().getString(R.string.login_server_details),
                        Context.MODE_PRIVATE);
        // The anonymous TypeToken subclass keeps the generic List<FieldsPOJO> type at runtime, so
        // Gson builds FieldsPOJO objects rather than untyped maps.
        Type fileListType = new TypeToken<List<FieldsPOJO>>() {
        }.getType();
        fileArrayList = gsonFieldList.fromJson(sharedPreferences.getString(mContext.getString
                (R.string.field_list), null), fileListType);

    }


    /**
     * One row per array slot, null slots included.
     */
    public int getCount() {
        return symbolArray.length;
    }

    public Object getItem(int position) {
        return symbolArray[position];
    }

    /**
     * The position doubles as the id, so ids follow positions and not symbols.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches one row's views. It is bound once per inflated row, then reused through the row's tag
     * while the list recycles that row for other positions.
     */
    static class ViewHolder {
        @BindView(R.id.txtOpenValue)
        TextView txtOpenValue;
        @BindView(R.id.txtHighValue)
        TextView txtHighValue;
        @BindView(R.id.txtLowValue)
        TextView txtLowValue;
        @BindView(R.id.txt_frame_bid)
        TextView txtFrameBid;
        @BindView(R.id.txt_frame_ask)
        TextView txtFrameAsk;
        @BindView(R.id.txtPreviousCloseValue)
        TextView txtPreviousCloseValue;
        @BindView(R.id.txtTimeValue)
        TextView txtTimeValue;
        @BindView(R.id.txtLastValue)
        TextView txtLastValue;
        @BindView(R.id.txtSpreadValue)
        TextView txtSpreadValue;
        @BindView(R.id.txtItemTypeValue)
        TextView txtItemTypeValue;
        @BindView(R.id.txtOpenPriceValue)
        TextView txtOpenPriceValue;
        @BindView(R.id.txtNameValue)
        TextView txtNameValue;
        @BindView(R.id.txtTradingStatusValue)
        TextView txtTradingStatusValue;
        @BindView(R.id.txtStatusValue)
        TextView txtStatusValue;
        @BindView(R.id.txtNetChangeValue)
        TextView txtNetChangeValue;
        @BindView(R.id.txtFormattedBidValue)
        TextView txtFormattedBidValue;
        @BindView(R.id.txtFormattedAskValue)
        TextView txtFormatterAskValue;
        @BindView(R.id.tv_row_bid_small_value)
        TextView txtSmallBidValue;
        @BindView(R.id.tv_row_bid_high_value)
        TextView txtLargeBidValue;
        @BindView(R.id.tv_row_ask_small_value)
        TextView txtSmallAskValue;
        @BindView(R.id.tv_row_ask_high_value)
        TextView txtLargeAskValue;
        @BindView(R.id.ll_bid_holder)
        LinearLayout llBidHolder;
        @BindView(R.id.ll_ask_holder)
        LinearLayout llAskHolder;
        @BindView(R.id.ll_details_row_holder)
        LinearLayout llDetailsRootHolder;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflating with attachToRoot false leaves attaching the row to the list. A recycled
        // convertView already carries its holder as the tag, so only new rows pay for inflation
        // and binding.
        if (convertView == null) {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.watchlist_detailrow, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every child is detached first, because a recycled row still holds the children of its
        // previous bind and addView rejects a view that already has a parent. Only selected views
        // are added back, so unselected ones end up both GONE and detached.
        holder.llDetailsRootHolder.removeAllViews();
        // Keeps the row's current symbol on the container as its tag.
        holder.llDetailsRootHolder.setTag(symbolArray[position]);
        // Children are appended in field-list order, which sets their order on screen. Example:
        // entries Name (selected), Bid (selected) and Open (not selected) give a container of
        // txtNameValue then llBidHolder, with txtOpenValue hidden and detached. A name without a
        // case below is skipped. Each view exists once per row, so a selected field listed twice
        // would add the same view again and be refused.
        for (FieldsPOJO scanType : fileArrayList) {

            switch (scanType.getFieldName()) {
                case Bid:
                    if (scanType.isSelected()) {
                        // Bid and Ask add their whole holder layouts, while the other cases add a
                        // single text view. The visibility call matters because a recycled view
                        // may have been set GONE on an earlier bind.
                        holder.llDetailsRootHolder.addView(holder.llBidHolder);
                        holder.llBidHolder.setVisibility(View.VISIBLE);
                    } else {
                        holder.llBidHolder.setVisibility(View.GONE);
                    }

                    break;

                case Ask:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.llAskHolder);
                        holder.llAskHolder.setVisibility(View.VISIBLE);
                    } else {
                        holder.llAskHolder.setVisibility(View.GONE);
                    }
                    break;


                case Open:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtOpenValue);
                        holder.txtOpenValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtOpenValue.setVisibility(View.GONE);
                    }
                    break;
                case High:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtHighValue);
                        holder.txtHighValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtHighValue.setVisibility(View.GONE);
                    }
                    break;
                case Low:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtLowValue);
                        holder.txtLowValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtLowValue.setVisibility(View.GONE);
                    }
                    break;
                case PreviousClose:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtPreviousCloseValue);
                        holder.txtPreviousCloseValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtPreviousCloseValue.setVisibility(View.GONE);
                    }
                    break;
                case Time:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtTimeValue);
                        holder.txtTimeValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtTimeValue.setVisibility(View.GONE);
                    }
                    break;

                case Last:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtLastValue);
                        holder.txtLastValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtLastValue.setVisibility(View.GONE);
                    }
                    break;
                case Spread:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtSpreadValue);
                        holder.txtSpreadValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtSpreadValue.setVisibility(View.GONE);
                    }
                    break;
                case Itemtype:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtItemTypeValue);
                        holder.txtItemTypeValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtItemTypeValue.setVisibility(View.GONE);
                    }
                    break;
                case Openprice:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtOpenPriceValue);
                        holder.txtOpenPriceValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtOpenPriceValue.setVisibility(View.GONE);
                    }
                    break;
                case Name:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtNameValue);
                        holder.txtNameValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtNameValue.setVisibility(View.GONE);
                    }
                    break;
                case TradingStatus:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtTradingStatusValue);
                        holder.txtTradingStatusValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtTradingStatusValue.setVisibility(View.GONE);
                    }
                    break;
                case Status:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtStatusValue);
                        holder.txtStatusValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtStatusValue.setVisibility(View.GONE);
                    }
                    break;
                case NetChange:
                    if (scanType.isSelected()) {
                        holder.llDetailsRootHolder.addView(holder.txtNetChangeValue);
                        holder.txtNetChangeValue.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtNetChangeValue.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // For a null entry only the layout above is rebuilt; no text, colour or animation is set.
        if (symbolArray[position] != null) {
            // A failure while formatting bid or ask is printed and swallowed. Those views keep
            // their earlier text, and the rest of the row is still filled.
            try {


                // Bid and ask go through the same formatter as the other prices: the symbol's own
                // format string, the global thousand-separator flag and the "#,##0" pattern.
                String formattedBid = StringHelper.FormatNumber(symbolArray[position].getFormatString(),
                        symbolArray[position].getBid(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
                String formattedAsk = StringHelper.FormatNumber(symbolArray[position].getFormatString(),
                        symbolArray[position].getAsk(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
                SpannableString spanStringBid = null;
                SpannableString spanStringAsk = null;
                // The four small and large bid and ask views are hidden on each bind that reaches
                // this point, and nothing in this method shows them again.
                holder.txtLargeBidValue.setVisibility(View.GONE);
                holder.txtSmallBidValue.setVisibility(View.GONE);
                holder.txtLargeAskValue.setVisibility(View.GONE);
                holder.txtSmallAskValue.setVisibility(View.GONE);

                // The large-text preference defaults to true when unset. With it on, the split
                // span is used if either digit length is above zero. For example, most 2 and least
                // 1 goes to getFormattedSpannedString, while both at 0 or below falls back to the
                // plain span, as does the preference being off.
                if (sharedPreferences.getBoolean(mContext.getResources().getString(R.string.is_large_text_required), true)) {
                    if (symbolArray[position].getLeastSignificantDigitLength() <= 0 && symbolArray[position].getMostSignificantDigitLength() <= 0) {
                        spanStringBid = PriceFormat.getNormalFormatSpannedString(formattedBid);
                        spanStringAsk = PriceFormat.getNormalFormatSpannedString(formattedAsk);

                    } else {

                        spanStringBid = PriceFormat.getFormattedSpannedString(formattedBid, symbolArray[position].getMostSignificantDigitLength(),
                                symbolArray[position].getLeastSignificantDigitLength());
                        spanStringAsk = PriceFormat.getFormattedSpannedString(formattedAsk, symbolArray[position].getMostSignificantDigitLength(),
                                symbolArray[position].getLeastSignificantDigitLength());
                    }
                } else {
                    spanStringBid = PriceFormat.getNormalFormatSpannedString(formattedBid);
                    spanStringAsk = PriceFormat.getNormalFormatSpannedString(formattedAsk);

                }

                // Every branch above assigns both spans, so these checks only guard a null
                // returned by PriceFormat.
                if (spanStringBid != null) {
                    holder.txtFormattedBidValue.setText(spanStringBid);
                }
                if (spanStringAsk != null) {
                    holder.txtFormatterAskValue.setText(spanStringAsk);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Bid and ask trends are coloured separately.
            PriceTrend priceTrend = symbolArray[position].getPriceTrend();
            int colorBid = PriceFormat.getPriceTrendColor(mContext, priceTrend);
            PriceTrend priceTrendAsk = symbolArray[position].getPriceTrendAsk();
            int colorAsk = PriceFormat.getPriceTrendColor(mContext, priceTrendAsk);


            // A colour of -1 from getPriceTrendColor hides the frame and clears the holder's
            // background to transparent. Any other colour shows the frame in that colour and fades
            // it out.
            if (colorBid == -1) {
                holder.txtFrameBid.setVisibility(View.GONE);
                holder.llBidHolder.setBackgroundColor(0);
            } else {
                holder.txtFrameBid.setBackgroundColor(colorBid);
                holder.txtFrameBid.setVisibility(View.VISIBLE);
                // setDuration overrides the fade_out resource's duration with 800 ms. When the
                // fade ends, the listener clears the colour and hides the frame again, so each
                // flash shows once per bind. The listener captures holder, not position, so it
                // resets whichever symbol the recycled row shows at that moment.
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
                anim.setDuration(800);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        holder.txtFrameBid.setBackgroundColor(0);
                        holder.txtFrameBid.setVisibility(View.GONE);
                        holder.txtFrameBid.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                holder.txtFrameBid.startAnimation(anim);
            }
            // The same flash logic applies to the ask side, driven by getPriceTrendAsk.
            if (colorAsk == -1) {
                holder.txtFrameAsk.setVisibility(View.GONE);
                holder.llAskHolder.setBackgroundColor(0);
            } else {
                holder.txtFrameAsk.setBackgroundColor(colorAsk);
                holder.txtFrameAsk.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
                anim.setDuration(800);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        holder.txtFrameAsk.setBackgroundColor(0);
                        holder.txtFrameAsk.setVisibility(View.GONE);
                        holder.txtFrameAsk.clearAnimation();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                holder.txtFrameAsk.startAnimation(anim);
            }
            // Every value view is filled whether or not the field list made it visible, so the
            // text is current for whichever views the list shows.
            holder.txtOpenValue.setText(StringHelper.FormatNumber(symbolArray[position].getFormatString(),
                    symbolArray[position].getOpen(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            holder.txtHighValue.setText(StringHelper.FormatNumber(symbolArray[position].getFormatString(),
                    symbolArray[position].getHigh(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            holder.txtLowValue.setText(StringHelper.FormatNumber(symbolArray[position].getFormatString(),
                    symbolArray[position].getLow(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            holder.txtPreviousCloseValue.setText(StringHelper.FormatNumber(symbolArray[position].getFormatString(),
                    symbolArray[position].getPreviousClose(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            // The time is passed to DateHelper with the pattern HH:mm:ss.
            holder.txtTimeValue.setText(DateHelper.DateFormatter(symbolArray[position].getTime(), "HH:mm:ss"));
            holder.txtLastValue.setText(StringHelper.FormatNumber(symbolArray[position].getFormatString(), symbolArray[position].getLast(),
                    UtilityClass.isThousandSeparatorEnabled, "#,##0"));

            // Spread is printed with String.valueOf, without the symbol's format string or
            // thousand separators.
            holder.txtSpreadValue.setText(String.valueOf(symbolArray[position].getSpread()));
            holder.txtItemTypeValue.setText(symbolArray[position].getItemType());
            // The open price is filled from getOpen, the same value shown in txtOpenValue.
            holder.txtOpenPriceValue.setText(StringHelper.FormatNumber(symbolArray[position].getFormatString(),
                    symbolArray[position].getOpen(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            holder.txtNameValue.setText(symbolArray[position].getName());
            holder.txtTradingStatusValue.setText(symbolArray[position].getTradingStatus().toString());
            holder.txtStatusValue.setText(symbolArray[position].getStatus());
            // The colour follows the sign of the change percentage, and 0 counts as non-negative:
            // 0.0 shows green and -0.5 shows red.
            if (symbolArray[position].getChangePercentage() >= 0) {
                holder.txtNetChangeValue.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                holder.txtNetChangeValue.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            holder.txtNetChangeValue.setText(symbolArray[position].getFormattedChangePercentage());

        }
        return convertView;
    }


    /**
     * Splits on dots, reformats the whole part with formatAmountValue and "#,##0", then re-appends
     * the part after the first dot. Example: "1234.56" gives formatAmountValue(1234.0) plus ".56",
     * so "1,234.56" if the helper groups thousands. Parts after a second dot are dropped. Input
     * with a dot needs digits after it, since a trailing dot leaves no second element for
     * strArray[1]. Non-numeric text makes Double.valueOf throw NumberFormatException.
     */
    private String GetFormattedValue(String formattedValue) {
        String str = "";
        if (formattedValue.contains(".")) {
            String[] strArray = formattedValue.split("\\.");
            str = StringHelper.formatAmountValue(Double.valueOf(strArray[0]), "#,##0");
            str += "." + strArray[1];
        } else {
            str = StringHelper.formatAmountValue(Double.valueOf(formattedValue), "#,##0");
        }
        return str;
    }
}
