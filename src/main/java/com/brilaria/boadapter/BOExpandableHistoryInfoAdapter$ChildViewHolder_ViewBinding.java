/*
 * Wires the child row's views into a ChildViewHolder and later releases them. The constructor
 * looks up each of the eighteen views by resource ID inside the inflated row and assigns it to the
 * matching holder field, so the adapter can fill the row without repeating these lookups. unbind()
 * reverses that by clearing the same fields and dropping the holder reference. It can run only
 * once per binding, because a second call finds no target and throws.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOExpandableHistoryInfoAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set in the constructor and nulled by unbind(), and a null value
     * is what marks the bindings as already cleared.
     */
    private BOExpandableHistoryInfoAdapter.ChildViewHolder target;

    public BOExpandableHistoryInfoAdapter$ChildViewHolder_ViewBinding(BOExpandableHistoryInfoAdapter.ChildViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. If the row layout lacks the ID, or the view is not of the given
        // class, ButterKnife throws and includes the quoted field name in the message. Note that
        // labelCommission is bound last, from its own label ID.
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
        target.txtlbeExpectedProfit = Utils.findRequiredViewAsType(source, R.id.txt_lbl_expected_profit, "field 'txtlbeExpectedProfit'", TextView.class);
        target.txtExpectedProfit = Utils.findRequiredViewAsType(source, R.id.txt_expected_profit, "field 'txtExpectedProfit'", TextView.class);
        target.linearExpiredTimeHolder = Utils.findRequiredViewAsType(source, R.id.linear_expiredtime_holder, "field 'linearExpiredTimeHolder'", LinearLayout.class);
        target.txtLableExpiredTime = Utils.findRequiredViewAsType(source, R.id.txt_lbl_expired_date, "field 'txtLableExpiredTime'", TextView.class);
        target.txtExpiredTime = Utils.findRequiredViewAsType(source, R.id.txt_expired_date, "field 'txtExpiredTime'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
        target.labelCommission = Utils.findRequiredViewAsType(source, R.id.txt_lbl_commision_paid, "field 'labelCommission'", TextView.class);
    }

    @Override
    public void unbind() {
        BOExpandableHistoryInfoAdapter.ChildViewHolder target = this.target;
        // The field is read into a local and nulled before the views are cleared, so a repeated
        // call fails here instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the row's views be collected even while the holder
        // object itself is still reachable.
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
        target.txtlbeExpectedProfit = null;
        target.txtExpectedProfit = null;
        target.linearExpiredTimeHolder = null;
        target.txtLableExpiredTime = null;
        target.txtExpiredTime = null;
        target.txtAmount = null;
        target.labelCommission = null;
    }
}
