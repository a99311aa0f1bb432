/*
 * Binds the four group-row widgets of the expired-order adapter into GroupViewHolder by resource
 * id and nulls them again on unbind; ButterKnife.bind in the holder's constructor runs this
 * constructor.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOExpandableExpiredOrderAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private BOExpandableExpiredOrderAdapter.GroupViewHolder target;

  public BOExpandableExpiredOrderAdapter$GroupViewHolder_ViewBinding(BOExpandableExpiredOrderAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.txtContractName = Utils.findRequiredViewAsType(source, R.id.txt_contract_name, "field 'txtContractName'", TextView.class);
    target.imgOrderSide = Utils.findRequiredViewAsType(source, R.id.img_order_side, "field 'imgOrderSide'", ImageView.class);
    // txtAmount is bound to the txt_payout id, which is where the group row shows the payout
    // amount.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_payout, "field 'txtAmount'", TextView.class);
    target.txtTimeToExpire = Utils.findRequiredViewAsType(source, R.id.txt_time_to_expire, "field 'txtTimeToExpire'", TextView.class);
  }

  @Override
  public void unbind() {
    BOExpandableExpiredOrderAdapter.GroupViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContractName = null;
    target.imgOrderSide = null;
    target.txtAmount = null;
    target.txtTimeToExpire = null;
  }
}
