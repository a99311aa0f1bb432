/*
 * Connects a ChildViewHolder to the views of one inflated settled order child row, and later
 * releases them. ButterKnife.bind in the holder's constructor finds this class by its name and
 * calls its constructor. The constructor copies sixteen views from the row into the holder's
 * fields. unbind clears those fields again and works only once.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableSettledOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, so a second unbind call can be detected.
   */
  private ExpandableSettledOrderAdapter.ChildViewHolder target;

  /**
   * source is the root view of the row, and each lookup below searches its view tree by id. The
   * holder's fields hold nulls until this constructor has run.
   */
  public ExpandableSettledOrderAdapter$ChildViewHolder_ViewBinding(
      ExpandableSettledOrderAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, if
    // the id is missing from the layout or the view is not of the given class. A layout change
    // that drops an id therefore fails when the row is first bound.
    target.txtOpenPrice = Utils.findRequiredViewAsType(source, R.id.txt_open_price_value, "field 'txtOpenPrice'", TextView.class);
    target.txtSettledPrice = Utils.findRequiredViewAsType(source, R.id.txt_settled_price, "field 'txtSettledPrice'", TextView.class);
    target.txtSettledPL = Utils.findRequiredViewAsType(source, R.id.txt_settled_pl, "field 'txtSettledPL'", TextView.class);
    target.txtCommission = Utils.findRequiredViewAsType(source, R.id.txt_commission, "field 'txtCommission'", TextView.class);
    target.txtLabelCommission = Utils.findRequiredViewAsType(source, R.id.txt_label_commission, "field 'txtLabelCommission'", TextView.class);
    target.txtStorage = Utils.findRequiredViewAsType(source, R.id.txt_storage, "field 'txtStorage'", TextView.class);
    target.txtSettledTime = Utils.findRequiredViewAsType(source, R.id.txt_settled_time, "field 'txtSettledTime'", TextView.class);
    target.txtOpenOrderId = Utils.findRequiredViewAsType(source, R.id.txt_open_order_id, "field 'txtOpenOrderId'", TextView.class);
    target.txtClosedOrderId = Utils.findRequiredViewAsType(source, R.id.txt_closed_order_id, "field 'txtClosedOrderId'", TextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRate'", TextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'txtValidity'", TextView.class);
    target.txtLabelOtherCharges = Utils.findRequiredViewAsType(source, R.id.txtLblOtherCharges, "field 'txtLabelOtherCharges'", TextView.class);
    target.txtOtherCharges = Utils.findRequiredViewAsType(source, R.id.tv_other_charges, "field 'txtOtherCharges'", TextView.class);
    // The only view here that is not a TextView: the container of the rate row, whose visibility
    // the adapter switches per order.
    target.linearRateHolder = Utils.findRequiredViewAsType(source, R.id.linear_rate_holder, "field 'linearRateHolder'", LinearLayout.class);
    target.txtOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'txtOpenTime'", TextView.class);
    target.txtCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'txtCloseTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a repeat unbind fails at
    // once with the exception below instead of clearing an already released holder.
    ExpandableSettledOrderAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the holder from keeping the row's views reachable after
    // unbind.
    target.txtOpenPrice = null;
    target.txtSettledPrice = null;
    target.txtSettledPL = null;
    target.txtCommission = null;
    target.txtLabelCommission = null;
    target.txtStorage = null;
    target.txtSettledTime = null;
    target.txtOpenOrderId = null;
    target.txtClosedOrderId = null;
    target.txtRate = null;
    target.txtValidity = null;
    target.txtLabelOtherCharges = null;
    target.txtOtherCharges = null;
    target.linearRateHolder = null;
    target.txtOpenTime = null;
    target.txtCloseTime = null;
  }
}
