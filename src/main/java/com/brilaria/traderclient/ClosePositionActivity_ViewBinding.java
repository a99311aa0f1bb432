/*
 * Finds the close-position form's inputs, labels, deviation and P/L holders, the place-order
 * button and the title-bar left button under a root view, assigns them to the activity's fields,
 * and attaches click handlers that call onPlaceOrderClick and onBackClick. unbind later nulls
 * every assigned field and detaches both listeners, and may run only once per binding.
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

public class ClosePositionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private ClosePositionActivity target;

  /**
   * Raw views kept so their listeners can be removed in unbind regardless of the activity's
   * fields.
   */
  private View btnPlaceOrderView;
  private View btnBackView;

  public ClosePositionActivity_ViewBinding(ClosePositionActivity target) {
    // Searches from the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClosePositionActivity_ViewBinding(final ClosePositionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or of another
    // type, so a layout change breaks binding here rather than later.
    target.edOrderNo = Utils.findRequiredViewAsType(source, R.id.ed_order_number, "field 'edOrderNo'", EditText.class);
    target.edAccountNo = Utils.findRequiredViewAsType(source, R.id.ed_account_number, "field 'edAccountNo'", EditText.class);
    target.edQuantity = Utils.findRequiredViewAsType(source, R.id.ed_quantity, "field 'edQuantity'", EditText.class);
    target.edBS = Utils.findRequiredViewAsType(source, R.id.ed_trading_mode, "field 'edBS'", EditText.class);
    target.edOrderType = Utils.findRequiredViewAsType(source, R.id.ed_order_type, "field 'edOrderType'", EditText.class);
    target.edOrderPrice = Utils.findRequiredViewAsType(source, R.id.ed_order_price, "field 'edOrderPrice'", EditText.class);
    target.edCurrentPrice = Utils.findRequiredViewAsType(source, R.id.ed_current_price, "field 'edCurrentPrice'", EditText.class);
    target.edDeviation = Utils.findRequiredViewAsType(source, R.id.ed_deviation_value, "field 'edDeviation'", EditText.class);
    // The view is looked up once and reused as both the btnPlaceOrder field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btnPlaceOrder' and method 'onPlaceOrderClick'");
    target.btnPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'btnPlaceOrder'", Button.class);
    btnPlaceOrderView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onPlaceOrderClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderClick();
      }
    });
    // The title-bar left button is stored in tvDone but its taps go to onBackClick; btnBackView
    // holds the same view for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'tvDone' and method 'onBackClick'");
    target.tvDone = Utils.castView(view, R.id.btn_title_left, "field 'tvDone'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The remaining views get no listeners and need only field assignment.
    target.tvClosePositionTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvClosePositionTitle'", TextView.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
    target.linearLayoutDeviationHolder = Utils.findRequiredViewAsType(source, R.id.ll_deviation_holder, "field 'linearLayoutDeviationHolder'", LinearLayout.class);
    target.chDeviation = Utils.findRequiredViewAsType(source, R.id.check_box_deviation, "field 'chDeviation'", CheckBox.class);
    target.linearPLHolder = Utils.findRequiredViewAsType(source, R.id.linear_pl_holder, "field 'linearPLHolder'", LinearLayout.class);
    target.editPL = Utils.findRequiredViewAsType(source, R.id.ed_pl, "field 'editPL'", EditText.class);
  }

  @Override
  public void unbind() {
    ClosePositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes any later unbind throw.
    this.target = null;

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
    target.txtLabelAccountId = null;
    target.linearLayoutDeviationHolder = null;
    target.chDeviation = null;
    target.linearPLHolder = null;
    target.editPL = null;

    // Detaching the listeners drops their captured reference to the activity; nulling the view
    // fields leaves the binding holding no views.
    btnPlaceOrderView.setOnClickListener(null);
    btnPlaceOrderView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
