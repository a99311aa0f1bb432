/*
 * Connects a working-order row's ViewHolder to the views of its inflated row. The constructor
 * looks up nineteen text views, four layouts and one arrow image by id and assigns them to the
 * holder's fields. Unbind clears every one of those fields and can run only once.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class WorkingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkingAdapter.ViewHolder target;

  /**
   * The target is stored so that unbind can clear the same holder later.
   */
  public WorkingAdapter$ViewHolder_ViewBinding(WorkingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to match the requested class; otherwise
    // the lookup fails, with the quoted field description identifying which field.
    target.txtItemCode = Utils.findRequiredViewAsType(source, R.id.tv_item_code, "field 'txtItemCode'", TextView.class);
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'txtCurrentPrice'", TextView.class);
    target.txtAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'txtAccountId'", TextView.class);
    target.txtPendingId = Utils.findRequiredViewAsType(source, R.id.tv_pending_id, "field 'txtPendingId'", TextView.class);
    target.txtTradingMode = Utils.findRequiredViewAsType(source, R.id.tv_trademode, "field 'txtTradingMode'", TextView.class);
    target.txtOrderQuantity = Utils.findRequiredViewAsType(source, R.id.tv_order_qty, "field 'txtOrderQuantity'", TextView.class);
    target.txtRemainingQuantity = Utils.findRequiredViewAsType(source, R.id.tv_remaining_qty, "field 'txtRemainingQuantity'", TextView.class);
    target.txtOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'txtOrderPrice'", TextView.class);
    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'txtOrderType'", TextView.class);
    target.txtTakeProfit = Utils.findRequiredViewAsType(source, R.id.tv_take_profit, "field 'txtTakeProfit'", TextView.class);
    target.txtStopLoss = Utils.findRequiredViewAsType(source, R.id.tv_stop_loss, "field 'txtStopLoss'", TextView.class);
    target.txtTimeInForce = Utils.findRequiredViewAsType(source, R.id.tv_time_in_force, "field 'txtTimeInForce'", TextView.class);
    target.txtOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'txtOrderDate'", TextView.class);
    target.txtRelatedPosition = Utils.findRequiredViewAsType(source, R.id.tv_related_position, "field 'txtRelatedPosition'", TextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'txtValidity'", TextView.class);
    // The modify and cancel text views receive click listeners in the adapter each time a row is
    // bound.
    target.txtModifyOrder = Utils.findRequiredViewAsType(source, R.id.txt_modify_order, "field 'txtModifyOrder'", TextView.class);
    target.txtCancelOrder = Utils.findRequiredViewAsType(source, R.id.txt_cancel_order, "field 'txtCancelOrder'", TextView.class);
    target.txtOrderTag = Utils.findRequiredViewAsType(source, R.id.txtordertag, "field 'txtOrderTag'", TextView.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
    // These four layouts control expansion, highlighting, the action buttons and the order-tag
    // row.
    target.llSubHolder = Utils.findRequiredViewAsType(source, R.id.ll_sub_holder, "field 'llSubHolder'", LinearLayout.class);
    target.llTitleHolder = Utils.findRequiredViewAsType(source, R.id.ll_title_holder, "field 'llTitleHolder'", LinearLayout.class);
    target.llButtonHolder = Utils.findRequiredViewAsType(source, R.id.ll_button_holder, "field 'llButtonHolder'", LinearLayout.class);
    target.llOrderTag = Utils.findRequiredViewAsType(source, R.id.ll_order_tag_holder, "field 'llOrderTag'", LinearLayout.class);
    // The expand arrow is shown or hidden together with the sub-holder layout.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkingAdapter.ViewHolder target = this.target;
    // Because target is nulled first, a repeated unbind throws rather than clearing an
    // already-empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the holder keeps no references to
    // the row's views.
    target.txtItemCode = null;
    target.txtCurrentPrice = null;
    target.txtAccountId = null;
    target.txtPendingId = null;
    target.txtTradingMode = null;
    target.txtOrderQuantity = null;
    target.txtRemainingQuantity = null;
    target.txtOrderPrice = null;
    target.txtOrderType = null;
    target.txtTakeProfit = null;
    target.txtStopLoss = null;
    target.txtTimeInForce = null;
    target.txtOrderDate = null;
    target.txtRelatedPosition = null;
    target.txtValidity = null;
    target.txtModifyOrder = null;
    target.txtCancelOrder = null;
    target.txtOrderTag = null;
    target.txtLabelAccountId = null;
    target.llSubHolder = null;
    target.llTitleHolder = null;
    target.llButtonHolder = null;
    target.llOrderTag = null;
    target.imgArrow = null;
  }
}
