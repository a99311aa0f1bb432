/*
 * Attaches the four text views and the expand-arrow image of a group row to a GroupViewHolder. The
 * constructor looks up each id once and throws if one is missing or has the wrong view type.
 * unbind then nulls the same five fields.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableOpenOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ExpandableOpenOrderAdapter.GroupViewHolder target;

  public ExpandableOpenOrderAdapter$GroupViewHolder_ViewBinding(ExpandableOpenOrderAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.txtOpenId = Utils.findRequiredViewAsType(source, R.id.txt_open_id, "field 'txtOpenId'", TextView.class);
    target.txtSymbol = Utils.findRequiredViewAsType(source, R.id.txt_symbol, "field 'txtSymbol'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtTradingMode = Utils.findRequiredViewAsType(source, R.id.txt_trading_mode, "field 'txtTradingMode'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandableOpenOrderAdapter.GroupViewHolder target = this.target;
    // Only the first call clears the fields; any later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOpenId = null;
    target.txtSymbol = null;
    target.txtQuantity = null;
    target.txtTradingMode = null;
    target.imgArrow = null;
  }
}
