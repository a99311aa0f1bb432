/*
 * Connects the ten views of one watch-list banner row to the fields of
 * AdvanceListAdapter.ViewHolder and later disconnects them. The constructor looks up each view by
 * id inside the row and casts it to the declared type: eight text views and two image views.
 * Unbind then sets the same ten fields to null, so the holder no longer points at the row's views.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class AdvanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvanceListAdapter.ViewHolder target;

  public AdvanceListAdapter$ViewHolder_ViewBinding(AdvanceListAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can reach it; it stays non-null until the first unbind
    // call.
    this.target = target;

    target.advancedWatchListSymbol = Utils.findRequiredViewAsType(source, R.id.tv_banner_symbol_name, "field 'advancedWatchListSymbol'", TextView.class);
    target.advancedWatchListTime = Utils.findRequiredViewAsType(source, R.id.tv_banner_time, "field 'advancedWatchListTime'", TextView.class);
    target.advancedWatchListLowValue = Utils.findRequiredViewAsType(source, R.id.tv_banner_symbol_low_value, "field 'advancedWatchListLowValue'", TextView.class);
    target.advancedWatchListHighValue = Utils.findRequiredViewAsType(source, R.id.tv_banner_symbol_high_value, "field 'advancedWatchListHighValue'", TextView.class);
    // The field named advancedWatchListId is bound to the spread view, and the adapter writes the
    // symbol's spread into it.
    target.advancedWatchListId = Utils.findRequiredViewAsType(source, R.id.tv_banner_symbol_spread, "field 'advancedWatchListId'", TextView.class);
    target.txtFormattedBidValue = Utils.findRequiredViewAsType(source, R.id.txtFormattedBidValue, "field 'txtFormattedBidValue'", TextView.class);
    target.txtFormattedAskValue = Utils.findRequiredViewAsType(source, R.id.txtFormattedAskValue, "field 'txtFormattedAskValue'", TextView.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
    target.imgSellPriceArrow = Utils.findRequiredViewAsType(source, R.id.img_sell_price_arrow, "field 'imgSellPriceArrow'", ImageView.class);
    target.imgBuyPriceArrow = Utils.findRequiredViewAsType(source, R.id.img_buy_price_arrow, "field 'imgBuyPriceArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvanceListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing nothing, because the first call set the reference
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advancedWatchListSymbol = null;
    target.advancedWatchListTime = null;
    target.advancedWatchListLowValue = null;
    target.advancedWatchListHighValue = null;
    target.advancedWatchListId = null;
    target.txtFormattedBidValue = null;
    target.txtFormattedAskValue = null;
    target.txtLabelAccountId = null;
    target.imgSellPriceArrow = null;
    target.imgBuyPriceArrow = null;
  }
}
