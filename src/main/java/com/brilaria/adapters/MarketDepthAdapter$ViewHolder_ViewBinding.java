/*
 * Looks up the bid and offer quantity and price text views of a market depth row by id and stores
 * them in a MarketDepthAdapter.ViewHolder. unbind sets all four fields to null. The target is
 * cleared on the first unbind, so calling unbind again throws IllegalStateException instead of
 * running twice.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class MarketDepthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketDepthAdapter.ViewHolder target;

  public MarketDepthAdapter$ViewHolder_ViewBinding(MarketDepthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not a TextView, and the
    // error names the field.
    target.txtBidQty = Utils.findRequiredViewAsType(source, R.id.tv_bid_qty_item, "field 'txtBidQty'", TextView.class);
    target.txtBidPrice = Utils.findRequiredViewAsType(source, R.id.tv_bid_price_item, "field 'txtBidPrice'", TextView.class);
    target.txtOfferQty = Utils.findRequiredViewAsType(source, R.id.tv_offer_qty_item, "field 'txtOfferQty'", TextView.class);
    target.txtOfferPrice = Utils.findRequiredViewAsType(source, R.id.tv_offer_price_item, "field 'txtOfferPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketDepthAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBidQty = null;
    target.txtBidPrice = null;
    target.txtOfferQty = null;
    target.txtOfferPrice = null;
  }
}
