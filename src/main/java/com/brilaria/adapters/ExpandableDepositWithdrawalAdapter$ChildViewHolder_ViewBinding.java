/*
 * Wires the detail row of a deposit/withdrawal entry to its ChildViewHolder. The constructor looks
 * up five TextViews in the inflated row and stores them in the holder, and unbind sets them back
 * to null. The holder's ButterKnife.bind call creates this binding, so the fields are filled
 * before the adapter writes any text.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableDepositWithdrawalAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ExpandableDepositWithdrawalAdapter.ChildViewHolder target;

  public ExpandableDepositWithdrawalAdapter$ChildViewHolder_ViewBinding(
      ExpandableDepositWithdrawalAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the row has no view with that id or
    // that view is not a TextView, so a layout mismatch fails here instead of later.
    target.txtCrAmount = Utils.findRequiredViewAsType(source, R.id.txt_cr_amount, "field 'txtCrAmount'", TextView.class);
    target.txtDrAmount = Utils.findRequiredViewAsType(source, R.id.txt_dr_amount, "field 'txtDrAmount'", TextView.class);
    target.txtBalAmountPostTransaction = Utils.findRequiredViewAsType(source, R.id.txt_bal_amount_post_transaction, "field 'txtBalAmountPostTransaction'", TextView.class);
    target.txtNarration = Utils.findRequiredViewAsType(source, R.id.txt_narration, "field 'txtNarration'", TextView.class);
    target.txtTransactionDate = Utils.findRequiredViewAsType(source, R.id.txt_transaction_date, "field 'txtTransactionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableDepositWithdrawalAdapter.ChildViewHolder target = this.target;
    // Clearing works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCrAmount = null;
    target.txtDrAmount = null;
    target.txtBalAmountPostTransaction = null;
    target.txtNarration = null;
    target.txtTransactionDate = null;
  }
}
