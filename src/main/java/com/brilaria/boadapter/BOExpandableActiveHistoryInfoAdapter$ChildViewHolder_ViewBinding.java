/*
 * Connects each field of the adapter's child-row holder to its view in an inflated detail row, and
 * later clears those fields again. The constructor looks up every view by resource id inside the
 * given source view and stores it in the matching holder field. unbind then drops the holder
 * reference and nulls the same fields, so each binding can be undone only once.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOExpandableActiveHistoryInfoAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private BOExpandableActiveHistoryInfoAdapter.ChildViewHolder target;

  /**
   * Every lookup is required: findRequiredViewAsType fails if source has no view with that id or
   * the view is not of the given class, and the quoted field name goes into that failure's
   * message.
   */
  public BOExpandableActiveHistoryInfoAdapter$ChildViewHolder_ViewBinding(
      BOExpandableActiveHistoryInfoAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.txtStrikePrice = Utils.findRequiredViewAsType(source, R.id.txt_strike_price, "field 'txtStrikePrice'", TextView.class);
    target.txtCommisionPaid = Utils.findRequiredViewAsType(source, R.id.txt_commision_paid, "field 'txtCommisionPaid'", TextView.class);
    target.txtExpiryPrice = Utils.findRequiredViewAsType(source, R.id.txt_expiry_price, "field 'txtExpiryPrice'", TextView.class);
    target.txtLabelOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_lbl_other_charges, "field 'txtLabelOtherCharges'", TextView.class);
    target.txtOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_other_charges, "field 'txtOtherCharges'", TextView.class);
    target.txtOrderDate = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txtOrderDate'", TextView.class);
    // The adapter hides this holder and linearAmountStatus on every detail row, but the layout
    // must still contain both because the lookup is required.
    target.linearExpiryTDSHolder = Utils.findRequiredViewAsType(source, R.id.linear_expiry_tds_holder, "field 'linearExpiryTDSHolder'", LinearLayout.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtAccountId = Utils.findRequiredViewAsType(source, R.id.txt_account_id, "field 'txtAccountId'", TextView.class);
    target.relativeExpectedProfitHolder = Utils.findRequiredViewAsType(source, R.id.relative_expected_profit_holder, "field 'relativeExpectedProfitHolder'", RelativeLayout.class);
    target.txtlbeExpectedProfit = Utils.findRequiredViewAsType(source, R.id.txt_lbl_expected_profit, "field 'txtlbeExpectedProfit'", TextView.class);
    target.txtExpectedProfit = Utils.findRequiredViewAsType(source, R.id.txt_expected_profit, "field 'txtExpectedProfit'", TextView.class);
    target.linearExpiredTimeHolder = Utils.findRequiredViewAsType(source, R.id.linear_expiredtime_holder, "field 'linearExpiredTimeHolder'", LinearLayout.class);
    // The expired-time label and value come from the ids txt_lbl_expired_date and
    // txt_expired_date, so the id names differ from the field names here.
    target.txtLableExpiredTime = Utils.findRequiredViewAsType(source, R.id.txt_lbl_expired_date, "field 'txtLableExpiredTime'", TextView.class);
    target.txtExpiredTime = Utils.findRequiredViewAsType(source, R.id.txt_expired_date, "field 'txtExpiredTime'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.linearAmountStatus = Utils.findRequiredViewAsType(source, R.id.linear_amount_status, "field 'linearAmountStatus'", LinearLayout.class);
    // labelCommission is bound to txt_lbl_commision_paid; the adapter replaces its text each time
    // a detail row is bound.
    target.labelCommission = Utils.findRequiredViewAsType(source, R.id.txt_lbl_commision_paid, "field 'labelCommission'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keep a local reference before clearing the field, so the views can still be nulled through
    // it afterwards.
    BOExpandableActiveHistoryInfoAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, one for one, so the holder no longer keeps references
    // to the row's views.
    target.txtStrikePrice = null;
    target.txtCommisionPaid = null;
    target.txtExpiryPrice = null;
    target.txtLabelOtherCharges = null;
    target.txtOtherCharges = null;
    target.txtOrderDate = null;
    target.linearExpiryTDSHolder = null;
    target.txtOrderId = null;
    target.txtAccountId = null;
    target.relativeExpectedProfitHolder = null;
    target.txtlbeExpectedProfit = null;
    target.txtExpectedProfit = null;
    target.linearExpiredTimeHolder = null;
    target.txtLableExpiredTime = null;
    target.txtExpiredTime = null;
    target.txtAmount = null;
    target.linearAmountStatus = null;
    target.labelCommission = null;
  }
}
