/*
 * Connects each view field of DeliveryReceiptAdapter.ViewHolder to a child of an inflated row, and
 * later disconnects them. The constructor runs when the ViewHolder constructor calls
 * ButterKnife.bind(this, view), which finds this class from the holder's class name. It fills the
 * same fields that carry @BindView in ViewHolder, using the same ids. unbind reverses that step
 * and may be called once per binding; the held target is the only state and shows whether the
 * binding is still live.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class DeliveryReceiptAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; the constructor sets it and unbind nulls it, so null
   * means the bindings were already cleared.
   */
  private DeliveryReceiptAdapter.ViewHolder target;

  /**
   * Looks up every view under source by id and casts it to the field's type. Each lookup is a
   * required one that throws rather than leaving a field null, so the row layout must contain
   * every one of these ids.
   */
  public DeliveryReceiptAdapter$ViewHolder_ViewBinding(DeliveryReceiptAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type, so it has to match the field being written.
    target.txtItemCode = Utils.findRequiredViewAsType(source, R.id.tv_openListSymbolName, "field 'txtItemCode'", TextView.class);
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'txtCurrentPrice'", TextView.class);
    target.txtAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'txtAccountId'", TextView.class);
    // Fields and ids are paired as written here; for example, txtPositionId reads tv_settled_id. A
    // new field needs the same id here as in its @BindView annotation.
    target.txtPositionId = Utils.findRequiredViewAsType(source, R.id.tv_settled_id, "field 'txtPositionId'", TextView.class);
    target.txtTradingMode = Utils.findRequiredViewAsType(source, R.id.tv_trading_mode, "field 'txtTradingMode'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'txtQuantity'", TextView.class);
    target.txtExecutedPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price_value, "field 'txtExecutedPrice'", TextView.class);
    // txtPL is bound to tv_price, and the adapter writes the order price into it.
    target.txtPL = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'txtPL'", TextView.class);
    target.txtTakeProfit = Utils.findRequiredViewAsType(source, R.id.tv_take_profit, "field 'txtTakeProfit'", TextView.class);
    target.txtStopLoss = Utils.findRequiredViewAsType(source, R.id.tv_stop_loss, "field 'txtStopLoss'", TextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'txtValidity'", TextView.class);
    target.txtStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'txtStorage'", TextView.class);
    target.txtMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'txtMargin'", TextView.class);
    target.txtCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'txtCommission'", TextView.class);
    target.txtConfirmdate = Utils.findRequiredViewAsType(source, R.id.tv_ordered_date, "field 'txtConfirmdate'", TextView.class);
    target.txtExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'txtExpiryDate'", TextView.class);
    target.txtModify = Utils.findRequiredViewAsType(source, R.id.txt_modify_order, "field 'txtModify'", TextView.class);
    target.txtCloseOrder = Utils.findRequiredViewAsType(source, R.id.txt_close_order, "field 'txtCloseOrder'", TextView.class);
    target.txtOffsetPosition = Utils.findRequiredViewAsType(source, R.id.txt_offset_position, "field 'txtOffsetPosition'", TextView.class);
    target.txtValueDate = Utils.findRequiredViewAsType(source, R.id.tv_value_date, "field 'txtValueDate'", TextView.class);
    target.txtDeliveryReceipt = Utils.findRequiredViewAsType(source, R.id.txt_delivery_receipt, "field 'txtDeliveryReceipt'", TextView.class);
    target.txtOrderTag = Utils.findRequiredViewAsType(source, R.id.txtordertag, "field 'txtOrderTag'", TextView.class);
    target.txtLabelPositionId = Utils.findRequiredViewAsType(source, R.id.txt_label_position_id, "field 'txtLabelPositionId'", TextView.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
    target.llSubHolder = Utils.findRequiredViewAsType(source, R.id.ll_sub_holder, "field 'llSubHolder'", LinearLayout.class);
    target.llTitleHolder = Utils.findRequiredViewAsType(source, R.id.ll_title_holder, "field 'llTitleHolder'", LinearLayout.class);
    target.llOffsetPosition = Utils.findRequiredViewAsType(source, R.id.ll_offset_position, "field 'llOffsetPosition'", LinearLayout.class);
    target.llCloseNewHolder = Utils.findRequiredViewAsType(source, R.id.ll_close_new_holder, "field 'llCloseNewHolder'", LinearLayout.class);
    target.llModifyHolder = Utils.findRequiredViewAsType(source, R.id.ll_modify_holder, "field 'llModifyHolder'", LinearLayout.class);
    target.llDeliveryReceipt = Utils.findRequiredViewAsType(source, R.id.ll_delivery_receipt_holder, "field 'llDeliveryReceipt'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'imgArrow'", ImageView.class);
    target.txtLabelCommission = Utils.findRequiredViewAsType(source, R.id.txt_label_commission, "field 'txtLabelCommission'", TextView.class);
  }

  /**
   * Drops the holder's references to its views; a second call is an error.
   */
  @Override
  public void unbind() {
    DeliveryReceiptAdapter.ViewHolder target = this.target;
    // The first call nulls the field below, so any later call reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are dropped, which is what makes a repeat call fail at the check
    // above.
    this.target = null;

    // Each field bound in the constructor is reset here. A field added there needs a matching line
    // here, or the holder keeps that view after unbind.
    target.txtItemCode = null;
    target.txtCurrentPrice = null;
    target.txtAccountId = null;
    target.txtPositionId = null;
    target.txtTradingMode = null;
    target.txtQuantity = null;
    target.txtExecutedPrice = null;
    target.txtPL = null;
    target.txtTakeProfit = null;
    target.txtStopLoss = null;
    target.txtValidity = null;
    target.txtStorage = null;
    target.txtMargin = null;
    target.txtCommission = null;
    target.txtConfirmdate = null;
    target.txtExpiryDate = null;
    target.txtModify = null;
    target.txtCloseOrder = null;
    target.txtOffsetPosition = null;
    target.txtValueDate = null;
    target.txtDeliveryReceipt = null;
    target.txtOrderTag = null;
    target.txtLabelPositionId = null;
    target.txtLabelAccountId = null;
    target.llSubHolder = null;
    target.llTitleHolder = null;
    target.llOffsetPosition = null;
    target.llCloseNewHolder = null;
    target.llModifyHolder = null;
    target.llDeliveryReceipt = null;
    target.imgArrow = null;
    target.txtLabelCommission = null;
  }
}
