/*
 * Connects the four fields of the adapter's group-row holder to views in an inflated group row,
 * and clears them again on unbind, which throws if it is called twice.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOExpandableActiveHistoryInfoAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private BOExpandableActiveHistoryInfoAdapter.GroupViewHolder target;

  public BOExpandableActiveHistoryInfoAdapter$GroupViewHolder_ViewBinding(
      BOExpandableActiveHistoryInfoAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.txtContractName = Utils.findRequiredViewAsType(source, R.id.txt_contract_name, "field 'txtContractName'", TextView.class);
    target.imgOrderSide = Utils.findRequiredViewAsType(source, R.id.img_order_side, "field 'imgOrderSide'", ImageView.class);
    // txtAmount is found under the id txt_payout, so the field name and id name differ; the
    // adapter writes the formatted order amount into it.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_payout, "field 'txtAmount'", TextView.class);
    target.txtTimeToExpire = Utils.findRequiredViewAsType(source, R.id.txt_time_to_expire, "field 'txtTimeToExpire'", TextView.class);
  }

  @Override
  public void unbind() {
    BOExpandableActiveHistoryInfoAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the exception above.
    this.target = null;

    target.txtContractName = null;
    target.imgOrderSide = null;
    target.txtAmount = null;
    target.txtTimeToExpire = null;
  }
}
