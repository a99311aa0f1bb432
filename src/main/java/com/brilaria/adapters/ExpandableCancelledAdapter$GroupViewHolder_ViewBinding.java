/*
 * Binds the four TextView fields and the arrow ImageView of
 * ExpandableCancelledAdapter.GroupViewHolder to views in an inflated group row by id, and unbind
 * releases them. Each lookup throws with the field's name when its id is missing under source or
 * the view has another type.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableCancelledAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ExpandableCancelledAdapter.GroupViewHolder target;

  public ExpandableCancelledAdapter$GroupViewHolder_ViewBinding(
      ExpandableCancelledAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.txtPendingId = Utils.findRequiredViewAsType(source, R.id.txt_pending_id, "field 'txtPendingId'", TextView.class);
    target.txtSymbol = Utils.findRequiredViewAsType(source, R.id.txt_symbol, "field 'txtSymbol'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtTradingMode = Utils.findRequiredViewAsType(source, R.id.txt_trading_mode, "field 'txtTradingMode'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandableCancelledAdapter.GroupViewHolder target = this.target;
    // unbind works only once; the second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPendingId = null;
    target.txtSymbol = null;
    target.txtQuantity = null;
    target.txtTradingMode = null;
    target.imgArrow = null;
  }
}
