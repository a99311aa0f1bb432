/*
 * Wires each view field of a CancelledOrderAdapter.ViewHolder to a view in an inflated row, and
 * clears those fields again. The constructor does all the lookups once, against the row's root
 * view. unbind() releases them, and it may run only once per instance.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class CancelledOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Setting it to null in unbind() marks this binding as spent.
   */
  private CancelledOrderAdapter.ViewHolder target;

  /**
   * Each lookup searches below source. If an ID is missing from the inflated layout, or the view
   * is of another type, findRequiredViewAsType fails at once, and its message names the field
   * through the quoted description. The error surfaces when the row is built, not later when the
   * field is used.
   */
  public CancelledOrderAdapter$ViewHolder_ViewBinding(CancelledOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cancelledOrderSymbolName = Utils.findRequiredViewAsType(source, R.id.tv_item_code, "field 'cancelledOrderSymbolName'", TextView.class);
    target.cancelledOrderAccountValue = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'cancelledOrderAccountValue'", TextView.class);
    target.cancelledOrderPendingIdValue = Utils.findRequiredViewAsType(source, R.id.tv_pending_id, "field 'cancelledOrderPendingIdValue'", TextView.class);
    target.cancelledOrderBSValue = Utils.findRequiredViewAsType(source, R.id.tv_trading_mode, "field 'cancelledOrderBSValue'", TextView.class);
    target.cancelledOrderQuantityValue = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'cancelledOrderQuantityValue'", TextView.class);
    target.cancelledOrderTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'cancelledOrderTypeValue'", TextView.class);
    target.cancelledOrderPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'cancelledOrderPriceValue'", TextView.class);
    target.cancelledOrderDeliveryModeValue = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'cancelledOrderDeliveryModeValue'", TextView.class);
    target.txtPlacedTime = Utils.findRequiredViewAsType(source, R.id.tv_placed_time, "field 'txtPlacedTime'", TextView.class);
    target.txtCancelledTime = Utils.findRequiredViewAsType(source, R.id.tv_cancelled_time, "field 'txtCancelledTime'", TextView.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
    target.llSubHolder = Utils.findRequiredViewAsType(source, R.id.ll_sub_holder, "field 'llSubHolder'", LinearLayout.class);
    target.llTitleHolder = Utils.findRequiredViewAsType(source, R.id.ll_title_holder, "field 'llTitleHolder'", LinearLayout.class);
    // imgArrow, llSubHolder and llTitleHolder are the views the adapter shows, hides or restyles
    // to expand a row.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below can still
    // reach the holder.
    CancelledOrderAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so the holder no
    // longer keeps them alive.
    target.cancelledOrderSymbolName = null;
    target.cancelledOrderAccountValue = null;
    target.cancelledOrderPendingIdValue = null;
    target.cancelledOrderBSValue = null;
    target.cancelledOrderQuantityValue = null;
    target.cancelledOrderTypeValue = null;
    target.cancelledOrderPriceValue = null;
    target.cancelledOrderDeliveryModeValue = null;
    target.txtPlacedTime = null;
    target.txtCancelledTime = null;
    target.txtLabelAccountId = null;
    target.llSubHolder = null;
    target.llTitleHolder = null;
    target.imgArrow = null;
  }
}
