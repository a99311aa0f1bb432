/*
 * Fills each text field of a working-order child row holder with the matching view found under the
 * given root, and empties those fields again on unbind. The constructor must run before unbind,
 * and unbind may be called only once per instance.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableWorkingOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ExpandableWorkingOrderAdapter.ChildViewHolder target;

  public ExpandableWorkingOrderAdapter$ChildViewHolder_ViewBinding(
      ExpandableWorkingOrderAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not a TextView, so a layout lacking any of these nine ids cannot be bound.
    target.txtRemainingQuantity = Utils.findRequiredViewAsType(source, R.id.txt_remaining_quantity, "field 'txtRemainingQuantity'", TextView.class);
    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'txtOrderType'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtTakeProfit = Utils.findRequiredViewAsType(source, R.id.txt_take_profit, "field 'txtTakeProfit'", TextView.class);
    target.txtStopLoss = Utils.findRequiredViewAsType(source, R.id.txt_stop_loss, "field 'txtStopLoss'", TextView.class);
    target.txtPlacedTime = Utils.findRequiredViewAsType(source, R.id.txt_placed_time, "field 'txtPlacedTime'", TextView.class);
    target.txtTimeInForce = Utils.findRequiredViewAsType(source, R.id.txt_time_in_force, "field 'txtTimeInForce'", TextView.class);
    target.txtRelatedPosition = Utils.findRequiredViewAsType(source, R.id.txt_related_position, "field 'txtRelatedPosition'", TextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'txtValidity'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableWorkingOrderAdapter.ChildViewHolder target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRemainingQuantity = null;
    target.txtOrderType = null;
    target.txtPrice = null;
    target.txtTakeProfit = null;
    target.txtStopLoss = null;
    target.txtPlacedTime = null;
    target.txtTimeInForce = null;
    target.txtRelatedPosition = null;
    target.txtValidity = null;
  }
}
