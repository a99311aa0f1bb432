/*
 * Connects an OpenListAdapter.ViewHolder to the child views of one inflated row. The constructor
 * finds each view by its resource id and stores it in the matching holder field, and unbind later
 * drops all of those references. ButterKnife.bind, called from the holder's constructor, finds
 * this class by the holder's binary name plus the _ViewBinding suffix and calls its (target, View)
 * constructor. The ids and field names here must match the holder's @BindView annotations and the
 * row layout, or binding fails at run time.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

/**
 * Implements ButterKnife's Unbinder so the caller can release the holder's view references; each
 * instance serves one holder for one bind and unbind cycle.
 */
public class OpenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; the constructor sets it and unbind clears it to null, which is how a
   * repeated unbind is detected.
   */
  private OpenListAdapter.ViewHolder target;

  /**
   * Runs once per newly inflated row, when the holder is built, so these lookups are not repeated
   * for recycled rows. source must be the row root that contains every id below.
   */
  public OpenListAdapter$ViewHolder_ViewBinding(OpenListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the view to the given class. If
    // the id is absent or the view has another type, it throws IllegalStateException naming the
    // quoted field, so a layout change that drops or retypes a view fails here rather than in
    // getView.
    target.txtItemCode = Utils.findRequiredViewAsType(source, R.id.tv_openListSymbolName, "field 'txtItemCode'", TextView.class);
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'txtCurrentPrice'", TextView.class);
    target.txtAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'txtAccountId'", TextView.class);
    target.txtPositionId = Utils.findRequiredViewAsType(source, R.id.tv_settled_id, "field 'txtPositionId'", TextView.class);
    target.txtTradingMode = Utils.findRequiredViewAsType(source, R.id.tv_trading_mode, "field 'txtTradingMode'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'txtQuantity'", TextView.class);
    target.txtExecutedPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price_value, "field 'txtExecutedPrice'", TextView.class);
    // The P/L field is bound to tv_price and the position id field to tv_settled_id, so ids and
    // field names do not always agree; edit by id, not by name.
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
    target.txtLabelMargin = Utils.findRequiredViewAsType(source, R.id.txt_label_margin, "field 'txtLabelMargin'", TextView.class);
    target.txtLabelPositionId = Utils.findRequiredViewAsType(source, R.id.txt_label_position_id, "field 'txtLabelPositionId'", TextView.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
    // The LinearLayouts bound from here are the containers that getView shows, hides or
    // highlights.
    target.llRootHolder = Utils.findRequiredViewAsType(source, R.id.ll_root_holder, "field 'llRootHolder'", LinearLayout.class);
    target.llSubHolder = Utils.findRequiredViewAsType(source, R.id.ll_sub_holder, "field 'llSubHolder'", LinearLayout.class);
    target.llTitleHolder = Utils.findRequiredViewAsType(source, R.id.ll_title_holder, "field 'llTitleHolder'", LinearLayout.class);
    target.llOffsetPosition = Utils.findRequiredViewAsType(source, R.id.ll_offset_position, "field 'llOffsetPosition'", LinearLayout.class);
    target.llCloseNewHolder = Utils.findRequiredViewAsType(source, R.id.ll_close_new_holder, "field 'llCloseNewHolder'", LinearLayout.class);
    target.llModifyHolder = Utils.findRequiredViewAsType(source, R.id.ll_modify_holder, "field 'llModifyHolder'", LinearLayout.class);
    target.llDeliveryReceipt = Utils.findRequiredViewAsType(source, R.id.ll_delivery_receipt_holder, "field 'llDeliveryReceipt'", LinearLayout.class);
    target.llOrderTag = Utils.findRequiredViewAsType(source, R.id.ll_order_tag_holder, "field 'llOrderTag'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'imgArrow'", ImageView.class);
    target.txtLabelCommission = Utils.findRequiredViewAsType(source, R.id.txt_label_commission, "field 'txtLabelCommission'", TextView.class);
    target.llBaseCurrencyRate = Utils.findRequiredViewAsType(source, R.id.linear_layout_base_currency_rate, "field 'llBaseCurrencyRate'", LinearLayout.class);
    target.txtBaseCurrencyRate = Utils.findRequiredViewAsType(source, R.id.tv_base_currency_rate, "field 'txtBaseCurrencyRate'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the holder fields are nulled, so any later
    // call finds null and throws.
    OpenListAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance ends here with IllegalStateException, so callers may
    // unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the inflated views be garbage-collected even while the holder is
    // still referenced; any use of the holder after this point gets a NullPointerException.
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
    target.txtLabelMargin = null;
    target.txtLabelPositionId = null;
    target.txtLabelAccountId = null;
    target.llRootHolder = null;
    target.llSubHolder = null;
    target.llTitleHolder = null;
    target.llOffsetPosition = null;
    target.llCloseNewHolder = null;
    target.llModifyHolder = null;
    target.llDeliveryReceipt = null;
    target.llOrderTag = null;
    target.imgArrow = null;
    target.txtLabelCommission = null;
    target.llBaseCurrencyRate = null;
    target.txtBaseCurrencyRate = null;
  }
}
