/*
 * Binds the child-row widgets of the expired-order adapter. The constructor looks up fifteen views
 * by resource id in the inflated row and stores each one in the matching ChildViewHolder field,
 * and unbind nulls those same fields. The holder's constructor reaches this class through
 * ButterKnife.bind. Each field here must therefore match one @BindView field in ChildViewHolder,
 * and the layout must contain every id.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOExpandableExpiredOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being populated; unbind sets it to null, which marks the binding as
   * released.
   */
  private BOExpandableExpiredOrderAdapter.ChildViewHolder target;

  public BOExpandableExpiredOrderAdapter$ChildViewHolder_ViewBinding(BOExpandableExpiredOrderAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // If the view is absent it throws, with the quoted field name in the error, so a missing
    // layout id fails here instead of leaving a null field.
    target.txtStrikePrice = Utils.findRequiredViewAsType(source, R.id.txt_strike_price, "field 'txtStrikePrice'", TextView.class);
    target.txtCommisionPaid = Utils.findRequiredViewAsType(source, R.id.txt_commision_paid, "field 'txtCommisionPaid'", TextView.class);
    target.txtExpiryPrice = Utils.findRequiredViewAsType(source, R.id.txt_expiry_price, "field 'txtExpiryPrice'", TextView.class);
    target.txtLabelOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_lbl_other_charges, "field 'txtLabelOtherCharges'", TextView.class);
    target.txtOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_other_charges, "field 'txtOtherCharges'", TextView.class);
    target.txtOrderDate = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txtOrderDate'", TextView.class);
    target.linearExpiryTDSHolder = Utils.findRequiredViewAsType(source, R.id.linear_expiry_tds_holder, "field 'linearExpiryTDSHolder'", LinearLayout.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtAccountId = Utils.findRequiredViewAsType(source, R.id.txt_account_id, "field 'txtAccountId'", TextView.class);
    target.orderDateHolder = Utils.findRequiredViewAsType(source, R.id.linear_result_orderdate, "field 'orderDateHolder'", LinearLayout.class);
    target.relativeExpectedProfitHolder = Utils.findRequiredViewAsType(source, R.id.relative_expected_profit_holder, "field 'relativeExpectedProfitHolder'", RelativeLayout.class);
    // txtExpiredTimeLabel and txtExpiredTime are bound to the expected-profit ids, and the adapter
    // writes the expiry label and expiry time into them.
    target.txtExpiredTimeLabel = Utils.findRequiredViewAsType(source, R.id.txt_lbl_expected_profit, "field 'txtExpiredTimeLabel'", TextView.class);
    target.txtExpiredTime = Utils.findRequiredViewAsType(source, R.id.txt_expected_profit, "field 'txtExpiredTime'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.labelCommission = Utils.findRequiredViewAsType(source, R.id.txt_lbl_commision_paid, "field 'labelCommission'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target field is copied to a local and cleared before the views are nulled, so a second
    // unbind call finds null and throws instead of running again.
    BOExpandableExpiredOrderAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStrikePrice = null;
    target.txtCommisionPaid = null;
    target.txtExpiryPrice = null;
    target.txtLabelOtherCharges = null;
    target.txtOtherCharges = null;
    target.txtOrderDate = null;
    target.linearExpiryTDSHolder = null;
    target.txtOrderId = null;
    target.txtAccountId = null;
    target.orderDateHolder = null;
    target.relativeExpectedProfitHolder = null;
    target.txtExpiredTimeLabel = null;
    target.txtExpiredTime = null;
    target.txtAmount = null;
    target.labelCommission = null;
  }
}
