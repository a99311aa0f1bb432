/*
 * Binds a GroupViewHolder to a group row. On construction it copies the settled id, symbol,
 * quantity and trading mode TextViews and the expand arrow ImageView into the holder, and unbind
 * sets them back to null.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableSettledOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ExpandableSettledOrderAdapter.GroupViewHolder target;

  public ExpandableSettledOrderAdapter$GroupViewHolder_ViewBinding(
      ExpandableSettledOrderAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Any of these five lookups throws IllegalStateException if its id is absent or the view has a
    // different type.
    target.txtSettledId = Utils.findRequiredViewAsType(source, R.id.txt_settled_id, "field 'txtSettledId'", TextView.class);
    target.txtSymbol = Utils.findRequiredViewAsType(source, R.id.txt_symbol, "field 'txtSymbol'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtTradingMode = Utils.findRequiredViewAsType(source, R.id.txt_trading_mode, "field 'txtTradingMode'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandableSettledOrderAdapter.GroupViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSettledId = null;
    target.txtSymbol = null;
    target.txtQuantity = null;
    target.txtTradingMode = null;
    target.imgArrow = null;
  }
}
