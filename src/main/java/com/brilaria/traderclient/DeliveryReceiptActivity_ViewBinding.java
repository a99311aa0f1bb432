/*
 * Binds DeliveryReceiptActivity's views by looking each one up by id under a source view and
 * storing it in the activity's fields, in the style of ButterKnife's generated bindings. The left
 * title button also gets a click listener that calls the activity's OnBackClick. unbind() reverses
 * all of this: it nulls every field, detaches that listener, and marks the binding as cleared. It
 * may be called only once per binding.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class DeliveryReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call detects
   * that the bindings are already gone and throws.
   */
  private DeliveryReceiptActivity target;

  /**
   * Keeps the back button so that unbind can remove the click listener from the same view it was
   * attached to.
   */
  private View view7f0900a1;

  public DeliveryReceiptActivity_ViewBinding(DeliveryReceiptActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryReceiptActivity_ViewBinding(final DeliveryReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.txtDeliveryReceiptTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtDeliveryReceiptTitle'", TextView.class);
    target.txtAccountId = Utils.findRequiredViewAsType(source, R.id.txt_dr_accountid, "field 'txtAccountId'", TextView.class);
    target.txtAccountName = Utils.findRequiredViewAsType(source, R.id.txt_dr_accountname, "field 'txtAccountName'", TextView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_dr_bankname, "field 'txtBankName'", TextView.class);
    target.txtBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.txt_dr_bankaccountnumber, "field 'txtBankAccountNumber'", TextView.class);
    target.txtPositionId = Utils.findRequiredViewAsType(source, R.id.txt_dr_positionid, "field 'txtPositionId'", TextView.class);
    target.txtItemCode = Utils.findRequiredViewAsType(source, R.id.txt_dr_itemcode, "field 'txtItemCode'", TextView.class);
    target.txtBuySell = Utils.findRequiredViewAsType(source, R.id.txt_dr_buysell, "field 'txtBuySell'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_dr_quantity, "field 'txtQuantity'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_dr_price, "field 'txtPrice'", TextView.class);
    target.txtTotalCost = Utils.findRequiredViewAsType(source, R.id.txt_dr_totalcost, "field 'txtTotalCost'", TextView.class);
    target.txtInitialMargin = Utils.findRequiredViewAsType(source, R.id.txt_dr_initialmargin, "field 'txtInitialMargin'", TextView.class);
    target.txtConfirmedTime = Utils.findRequiredViewAsType(source, R.id.txt_dr_confirmedtime, "field 'txtConfirmedTime'", TextView.class);
    target.txtDeliveryDate = Utils.findRequiredViewAsType(source, R.id.txt_dr_deliverydate, "field 'txtDeliveryDate'", TextView.class);
    target.txtExpiryDate = Utils.findRequiredViewAsType(source, R.id.txt_dr_expirydate, "field 'txtExpiryDate'", TextView.class);
    target.txtLabelInitialMargin = Utils.findRequiredViewAsType(source, R.id.txt_label_initial_margin, "field 'txtLabelInitialMargin'", TextView.class);
    target.txtLabelPositionId = Utils.findRequiredViewAsType(source, R.id.txt_label_position_id, "field 'txtLabelPositionId'", TextView.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
    target.linearLayoutBankDetailsHolder = Utils.findRequiredViewAsType(source, R.id.ll_bank_holder, "field 'linearLayoutBankDetailsHolder'", LinearLayout.class);
    // The back button is fetched once as a plain View, so one reference serves the typed field,
    // the stored listener view and the click wiring.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'doneText' and method 'OnBackClick'");
    target.doneText = Utils.castView(view, R.id.btn_title_left, "field 'doneText'", Button.class);
    view7f0900a1 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a quick
    // double tap does not run OnBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the target captured by the constructor rather than the field, so the listener keeps
        // the activity reachable until unbind detaches it.
        target.OnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure while nulling them leaves the binding marked as
    // cleared.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.txtDeliveryReceiptTitle = null;
    target.txtAccountId = null;
    target.txtAccountName = null;
    target.txtBankName = null;
    target.txtBankAccountNumber = null;
    target.txtPositionId = null;
    target.txtItemCode = null;
    target.txtBuySell = null;
    target.txtQuantity = null;
    target.txtPrice = null;
    target.txtTotalCost = null;
    target.txtInitialMargin = null;
    target.txtConfirmedTime = null;
    target.txtDeliveryDate = null;
    target.txtExpiryDate = null;
    target.txtLabelInitialMargin = null;
    target.txtLabelPositionId = null;
    target.txtLabelAccountId = null;
    target.linearLayoutBankDetailsHolder = null;
    target.doneText = null;

    // Removing the listener releases the anonymous handler that holds the activity.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
