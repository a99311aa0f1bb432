/*
 * Binds the four text fields and the expand-arrow image of a working-order group row holder to
 * views inside the row. Unbind clears them and may run only once.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableWorkingOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ExpandableWorkingOrderAdapter.GroupViewHolder target;

  public ExpandableWorkingOrderAdapter$GroupViewHolder_ViewBinding(
      ExpandableWorkingOrderAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.txtPendingId = Utils.findRequiredViewAsType(source, R.id.txt_pending_id, "field 'txtPendingId'", TextView.class);
    target.txtSymbol = Utils.findRequiredViewAsType(source, R.id.txt_symbol, "field 'txtSymbol'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtTradingMode = Utils.findRequiredViewAsType(source, R.id.txt_trading_mode, "field 'txtTradingMode'", TextView.class);
    // The arrow must be an ImageView; a view of another type under this id makes the lookup throw.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandableWorkingOrderAdapter.GroupViewHolder target = this.target;
    // Reaching here with target already cleared means unbind was called twice, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPendingId = null;
    target.txtSymbol = null;
    target.txtQuantity = null;
    target.txtTradingMode = null;
    target.imgArrow = null;
  }
}
