/*
 * Wires the header row of a deposit/withdrawal entry to its GroupViewHolder. Three TextViews and
 * the expand arrow are looked up in the inflated row and stored in the holder, and unbind nulls
 * them again. The holder's ButterKnife.bind call creates this binding.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableDepositWithdrawalAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ExpandableDepositWithdrawalAdapter.GroupViewHolder target;

  public ExpandableDepositWithdrawalAdapter$GroupViewHolder_ViewBinding(
      ExpandableDepositWithdrawalAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.txtAccountId = Utils.findRequiredViewAsType(source, R.id.txt_account_id, "field 'txtAccountId'", TextView.class);
    target.txtTransactionId = Utils.findRequiredViewAsType(source, R.id.txt_transaction_id, "field 'txtTransactionId'", TextView.class);
    target.txtTransactionCode = Utils.findRequiredViewAsType(source, R.id.txt_transaction_code, "field 'txtTransactionCode'", TextView.class);
    // The arrow must be an ImageView; a missing or mistyped view makes construction throw with the
    // field name in the message.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpandableDepositWithdrawalAdapter.GroupViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAccountId = null;
    target.txtTransactionId = null;
    target.txtTransactionCode = null;
    target.imgArrow = null;
  }
}
