/*
 * Fills the view fields of an expandable-order child holder from an inflated row, and clears them
 * again. The constructor looks up each id in the source view and requires the view to exist and to
 * have the stated type, so a layout missing any of these ids fails at bind time rather than later.
 * unbind() may be called once: it drops the holder reference first, then nulls every field so the
 * row's views can be released.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOExpandableOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind(), which is how a repeated unbind is detected.
   */
  private BOExpandableOrderAdapter.ChildViewHolder target;

  public BOExpandableOrderAdapter$ChildViewHolder_ViewBinding(
      BOExpandableOrderAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised if the id is absent or the view has
    // another type.
    target.txtStrikePrice = Utils.findRequiredViewAsType(source, R.id.txt_strike_price, "field 'txtStrikePrice'", TextView.class);
    target.txtCommisionPaid = Utils.findRequiredViewAsType(source, R.id.txt_commision_paid, "field 'txtCommisionPaid'", TextView.class);
    target.txtOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_other_charges, "field 'txtOtherCharges'", TextView.class);
    target.txtOrderDate = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txtOrderDate'", TextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtAccountId = Utils.findRequiredViewAsType(source, R.id.txt_account_id, "field 'txtAccountId'", TextView.class);
    target.orderDateHolder = Utils.findRequiredViewAsType(source, R.id.linear_result_orderdate, "field 'orderDateHolder'", LinearLayout.class);
    target.relativeExpectedProfitHolder = Utils.findRequiredViewAsType(source, R.id.relative_expected_profit_holder, "field 'relativeExpectedProfitHolder'", RelativeLayout.class);
    target.txtExpectedProfit = Utils.findRequiredViewAsType(source, R.id.txt_expected_profit, "field 'txtExpectedProfit'", TextView.class);
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_current_price, "field 'txtCurrentPrice'", TextView.class);
    target.labelCommission = Utils.findRequiredViewAsType(source, R.id.txt_lbl_commision_paid, "field 'labelCommission'", TextView.class);
  }

  @Override
  public void unbind() {
    BOExpandableOrderAdapter.ChildViewHolder target = this.target;
    // A second unbind() lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStrikePrice = null;
    target.txtCommisionPaid = null;
    target.txtOtherCharges = null;
    target.txtOrderDate = null;
    target.txtOrderId = null;
    target.txtAccountId = null;
    target.orderDateHolder = null;
    target.relativeExpectedProfitHolder = null;
    target.txtExpectedProfit = null;
    target.txtCurrentPrice = null;
    target.labelCommission = null;
  }
}
