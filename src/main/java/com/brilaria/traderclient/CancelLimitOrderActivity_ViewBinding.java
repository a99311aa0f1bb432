/*
 * Wires CancelLimitOrderActivity's annotated fields and its two click handlers to views in its
 * layout, and undoes that wiring in unbind. The constructor looks up each id in the given source
 * view and assigns the result to the matching field. It keeps the two clickable views so that
 * unbind can detach their listeners.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class CancelLimitOrderActivity_ViewBinding implements Unbinder {
  private CancelLimitOrderActivity target;

  /**
   * Place-order button view, kept so unbind can remove its click listener.
   */
  private View view7f090092;

  /**
   * Title-left button view, kept for the same reason.
   */
  private View view7f0900a1;

  public CancelLimitOrderActivity_ViewBinding(CancelLimitOrderActivity target) {
    // Searches the window's decor view, so it finds these views only after the layout is set,
    // which is why onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CancelLimitOrderActivity_ViewBinding(final CancelLimitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type fails here, reporting the quoted field
    // description, instead of leaving a null field.
    target.edOrderNo = Utils.findRequiredViewAsType(source, R.id.ed_order_number, "field 'edOrderNo'", EditText.class);
    target.edAccountNo = Utils.findRequiredViewAsType(source, R.id.ed_account_number, "field 'edAccountNo'", EditText.class);
    target.edQuantity = Utils.findRequiredViewAsType(source, R.id.ed_quantity, "field 'edQuantity'", EditText.class);
    target.edBS = Utils.findRequiredViewAsType(source, R.id.ed_trading_mode, "field 'edBS'", EditText.class);
    target.edOrderType = Utils.findRequiredViewAsType(source, R.id.ed_order_type, "field 'edOrderType'", EditText.class);
    target.edOrderPrice = Utils.findRequiredViewAsType(source, R.id.ed_order_price, "field 'edOrderPrice'", EditText.class);
    target.edCurrentPrice = Utils.findRequiredViewAsType(source, R.id.ed_current_price, "field 'edCurrentPrice'", EditText.class);
    target.edDeviation = Utils.findRequiredViewAsType(source, R.id.ed_deviation_value, "field 'edDeviation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btnPlaceOrder' and method 'onPlaceOrderClick'");
    target.btnPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'btnPlaceOrder'", Button.class);
    view7f090092 = view;
    // Clicks go through DebouncingOnClickListener to onPlaceOrderClick, which adds its own
    // time-based debounce on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'tvDone' and method 'OnTitleBackClick'");
    target.tvDone = Utils.castView(view, R.id.btn_title_left, "field 'tvDone'", Button.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTitleBackClick();
      }
    });
    target.tvClosePositionTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvClosePositionTitle'", TextView.class);
    target.linearLayoutDeviationHolder = Utils.findRequiredViewAsType(source, R.id.ll_deviation_holder, "field 'linearLayoutDeviationHolder'", LinearLayout.class);
    target.chDeviation = Utils.findRequiredViewAsType(source, R.id.check_box_deviation, "field 'chDeviation'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CancelLimitOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and click listeners drops the references between the views and the
    // activity.
    target.edOrderNo = null;
    target.edAccountNo = null;
    target.edQuantity = null;
    target.edBS = null;
    target.edOrderType = null;
    target.edOrderPrice = null;
    target.edCurrentPrice = null;
    target.edDeviation = null;
    target.btnPlaceOrder = null;
    target.tvDone = null;
    target.tvClosePositionTitle = null;
    target.linearLayoutDeviationHolder = null;
    target.chDeviation = null;

    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
