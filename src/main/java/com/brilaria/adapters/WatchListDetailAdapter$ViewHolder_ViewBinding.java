/*
 * Connects the adapter's row-holder fields to the widgets of an inflated row, and later releases
 * them. ButterKnife.bind in the holder's constructor reaches the constructor here, which fills
 * every field by resource id; unbind then nulls the same fields. The id used for each field here
 * has to match the holder's @BindView annotation, and both members must list the same fields, or a
 * field stays set after unbind.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class WatchListDetailAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private com.brilaria.adapters.WatchListDetailAdapter.ViewHolder target;

    /**
     * Looks up each view under source by id. findRequiredViewAsType throws when an id is absent
     * from the row layout or the view is not of the requested class, and the quoted field name
     * goes into that error message. A layout change that drops or retypes one of these widgets
     * therefore fails here, at bind time.
     */
    public WatchListDetailAdapter$ViewHolder_ViewBinding(com.brilaria.adapters.WatchListDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtOpenValue = Utils.findRequiredViewAsType(source, R.id.txtOpenValue, "field 'txtOpenValue'", TextView.class);
        target.txtHighValue = Utils.findRequiredViewAsType(source, R.id.txtHighValue, "field 'txtHighValue'", TextView.class);
        target.txtLowValue = Utils.findRequiredViewAsType(source, R.id.txtLowValue, "field 'txtLowValue'", TextView.class);
        target.txtFrameBid = Utils.findRequiredViewAsType(source, R.id.txt_frame_bid, "field 'txtFrameBid'", TextView.class);
        target.txtFrameAsk = Utils.findRequiredViewAsType(source, R.id.txt_frame_ask, "field 'txtFrameAsk'", TextView.class);
        target.txtPreviousCloseValue = Utils.findRequiredViewAsType(source, R.id.txtPreviousCloseValue, "field 'txtPreviousCloseValue'", TextView.class);
        target.txtTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'txtTimeValue'", TextView.class);
        target.txtLastValue = Utils.findRequiredViewAsType(source, R.id.txtLastValue, "field 'txtLastValue'", TextView.class);
        target.txtSpreadValue = Utils.findRequiredViewAsType(source, R.id.txtSpreadValue, "field 'txtSpreadValue'", TextView.class);
        target.txtItemTypeValue = Utils.findRequiredViewAsType(source, R.id.txtItemTypeValue, "field 'txtItemTypeValue'", TextView.class);
        target.txtOpenPriceValue = Utils.findRequiredViewAsType(source, R.id.txtOpenPriceValue, "field 'txtOpenPriceValue'", TextView.class);
        target.txtNameValue = Utils.findRequiredViewAsType(source, R.id.txtNameValue, "field 'txtNameValue'", TextView.class);
        target.txtTradingStatusValue = Utils.findRequiredViewAsType(source, R.id.txtTradingStatusValue, "field 'txtTradingStatusValue'", TextView.class);
        target.txtStatusValue = Utils.findRequiredViewAsType(source, R.id.txtStatusValue, "field 'txtStatusValue'", TextView.class);
        target.txtNetChangeValue = Utils.findRequiredViewAsType(source, R.id.txtNetChangeValue, "field 'txtNetChangeValue'", TextView.class);
        target.txtFormattedBidValue = Utils.findRequiredViewAsType(source, R.id.txtFormattedBidValue, "field 'txtFormattedBidValue'", TextView.class);
        // Field and id names differ here (txtFormatterAskValue against txtFormattedAskValue). Only
        // the id decides which widget is found; the string only labels errors.
        target.txtFormatterAskValue = Utils.findRequiredViewAsType(source, R.id.txtFormattedAskValue, "field 'txtFormatterAskValue'", TextView.class);
        // These four row values use ids ending in small_value and high_value, and the high ids
        // fill the fields named Large.
        target.txtSmallBidValue = Utils.findRequiredViewAsType(source, R.id.tv_row_bid_small_value, "field 'txtSmallBidValue'", TextView.class);
        target.txtLargeBidValue = Utils.findRequiredViewAsType(source, R.id.tv_row_bid_high_value, "field 'txtLargeBidValue'", TextView.class);
        target.txtSmallAskValue = Utils.findRequiredViewAsType(source, R.id.tv_row_ask_small_value, "field 'txtSmallAskValue'", TextView.class);
        target.txtLargeAskValue = Utils.findRequiredViewAsType(source, R.id.tv_row_ask_high_value, "field 'txtLargeAskValue'", TextView.class);
        // The three container layouts. getView empties llDetailsRootHolder and re-adds the chosen
        // children to it on every bind.
        target.llBidHolder = Utils.findRequiredViewAsType(source, R.id.ll_bid_holder, "field 'llBidHolder'", LinearLayout.class);
        target.llAskHolder = Utils.findRequiredViewAsType(source, R.id.ll_ask_holder, "field 'llAskHolder'", LinearLayout.class);
        target.llDetailsRootHolder = Utils.findRequiredViewAsType(source, R.id.ll_details_row_holder, "field 'llDetailsRootHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading the target into a local and nulling the field before clearing means a repeated
        // call throws IllegalStateException rather than clearing twice.
        com.brilaria.adapters.WatchListDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row views be collected even while the holder object
        // itself is still reachable.
        target.txtOpenValue = null;
        target.txtHighValue = null;
        target.txtLowValue = null;
        target.txtFrameBid = null;
        target.txtFrameAsk = null;
        target.txtPreviousCloseValue = null;
        target.txtTimeValue = null;
        target.txtLastValue = null;
        target.txtSpreadValue = null;
        target.txtItemTypeValue = null;
        target.txtOpenPriceValue = null;
        target.txtNameValue = null;
        target.txtTradingStatusValue = null;
        target.txtStatusValue = null;
        target.txtNetChangeValue = null;
        target.txtFormattedBidValue = null;
        target.txtFormatterAskValue = null;
        target.txtSmallBidValue = null;
        target.txtLargeBidValue = null;
        target.txtSmallAskValue = null;
        target.txtLargeAskValue = null;
        target.llBidHolder = null;
        target.llAskHolder = null;
        target.llDetailsRootHolder = null;
    }
}
