/*
 * Binds each field of ExecutedPositionAdapter.ViewHolder to its view in an inflated list row and
 * later releases them. The constructor looks up every view by id under the given source view and
 * casts it to the field's type, so the holder is fully filled once it returns. unbind sets the
 * same sixteen fields back to null so the holder stops referencing the row's views, and it can
 * succeed only once per binding.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExecutedPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private ExecutedPositionAdapter.ViewHolder target;

  public ExecutedPositionAdapter$ViewHolder_ViewBinding(ExecutedPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws with a message naming the field when the id is not found
    // under source or the view has another type, so the row layout must contain all sixteen ids
    // with matching view classes.
    target.txtItemCode = Utils.findRequiredViewAsType(source, R.id.tv_item_code, "field 'txtItemCode'", TextView.class);
    target.txtAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'txtAccountId'", TextView.class);
    target.txtPositionId = Utils.findRequiredViewAsType(source, R.id.tv_position_id, "field 'txtPositionId'", TextView.class);
    target.txtTradingMode = Utils.findRequiredViewAsType(source, R.id.tv_trading_mode, "field 'txtTradingMode'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'txtQuantity'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'txtPrice'", TextView.class);
    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'txtOrderType'", TextView.class);
    target.txtConfirmedDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'txtConfirmedDate'", TextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'txtValidity'", TextView.class);
    target.txtPendingId = Utils.findRequiredViewAsType(source, R.id.tv_pending_id, "field 'txtPendingId'", TextView.class);
    target.txtLabelPositionId = Utils.findRequiredViewAsType(source, R.id.txt_label_position_id, "field 'txtLabelPositionId'", TextView.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
    target.llRootHolder = Utils.findRequiredViewAsType(source, R.id.ll_root_holder, "field 'llRootHolder'", LinearLayout.class);
    target.llSubHolder = Utils.findRequiredViewAsType(source, R.id.ll_sub_holder, "field 'llSubHolder'", LinearLayout.class);
    target.llTitleHolder = Utils.findRequiredViewAsType(source, R.id.ll_title_holder, "field 'llTitleHolder'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExecutedPositionAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its own reference to the holder
    // as well.
    this.target = null;

    target.txtItemCode = null;
    target.txtAccountId = null;
    target.txtPositionId = null;
    target.txtTradingMode = null;
    target.txtQuantity = null;
    target.txtPrice = null;
    target.txtOrderType = null;
    target.txtConfirmedDate = null;
    target.txtValidity = null;
    target.txtPendingId = null;
    target.txtLabelPositionId = null;
    target.txtLabelAccountId = null;
    target.llRootHolder = null;
    target.llSubHolder = null;
    target.llTitleHolder = null;
    target.imgArrow = null;
  }
}
