/*
 * Binds the five TextView fields of ExpandableCancelledAdapter.ChildViewHolder to views in an
 * inflated child row by id, and unbind releases them again. Each lookup throws with the field's
 * name when its id is missing under source or the view is not a TextView.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableCancelledAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ExpandableCancelledAdapter.ChildViewHolder target;

  public ExpandableCancelledAdapter$ChildViewHolder_ViewBinding(
      ExpandableCancelledAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'txtOrderType'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'txtValidity'", TextView.class);
    target.txtPlacedTime = Utils.findRequiredViewAsType(source, R.id.txt_placed_time, "field 'txtPlacedTime'", TextView.class);
    target.txtCancelledTime = Utils.findRequiredViewAsType(source, R.id.txt_cancelled_time, "field 'txtCancelledTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableCancelledAdapter.ChildViewHolder target = this.target;
    // unbind works only once; the second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOrderType = null;
    target.txtPrice = null;
    target.txtValidity = null;
    target.txtPlacedTime = null;
    target.txtCancelledTime = null;
  }
}
