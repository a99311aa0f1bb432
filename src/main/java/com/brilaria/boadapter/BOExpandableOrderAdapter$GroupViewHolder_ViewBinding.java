/*
 * Binds the four header-row views of an expandable-order group holder by id, each one required and
 * type-checked. It clears them on a single allowed unbind() call, which throws if the bindings
 * were already cleared.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOExpandableOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private BOExpandableOrderAdapter.GroupViewHolder target;

  public BOExpandableOrderAdapter$GroupViewHolder_ViewBinding(
      BOExpandableOrderAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.txtContractName = Utils.findRequiredViewAsType(source, R.id.txt_contract_name, "field 'txtContractName'", TextView.class);
    target.imgOrderSide = Utils.findRequiredViewAsType(source, R.id.img_order_side, "field 'imgOrderSide'", ImageView.class);
    // The amount field is bound to the txt_payout id, so the layout must define that id for the
    // header to bind.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_payout, "field 'txtAmount'", TextView.class);
    target.txtTimeToExpire = Utils.findRequiredViewAsType(source, R.id.txt_time_to_expire, "field 'txtTimeToExpire'", TextView.class);
  }

  @Override
  public void unbind() {
    BOExpandableOrderAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind() fails the null check.
    this.target = null;

    target.txtContractName = null;
    target.imgOrderSide = null;
    target.txtAmount = null;
    target.txtTimeToExpire = null;
  }
}
