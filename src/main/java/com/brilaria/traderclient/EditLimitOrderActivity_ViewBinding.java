/*
 * Finds the views of EditLimitOrderActivity under a root view and assigns them to the activity's
 * fields. Clicks on the place-order and title-left views go to onPlaceOrderClick and
 * OnTitleBackClick through debouncing listeners. The one-argument constructor searches the
 * window's decor view. unbind() nulls the fields, detaches both listeners and throws if called a
 * second time.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class EditLimitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which marks the binding as spent.
   */
  private EditLimitOrderActivity target;

  /**
   * The two clickable views are kept separately from the activity's fields so their listeners can
   * be removed in unbind().
   */
  private View btnPlaceOrderView;
  private View tvDoneView;

  public EditLimitOrderActivity_ViewBinding(EditLimitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout makes the required lookups fail here, before the activity reads
   * any field.
   */
  public EditLimitOrderActivity_ViewBinding(final EditLimitOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btnPlaceOrder' and method 'onPlaceOrderClick'");
    target.btnPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'btnPlaceOrder'", Button.class);
    btnPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderClick();
      }
    });
    target.edOrderType = Utils.findRequiredViewAsType(source, R.id.ed_order_type, "field 'edOrderType'", EditText.class);
    target.edBS = Utils.findRequiredViewAsType(source, R.id.ed_trading_mode, "field 'edBS'", EditText.class);
    target.edOrderNo = Utils.findRequiredViewAsType(source, R.id.ed_order_number, "field 'edOrderNo'", EditText.class);
    target.edAccountNo = Utils.findRequiredViewAsType(source, R.id.ed_account_number, "field 'edAccountNo'", EditText.class);
    target.edQuantity = Utils.findRequiredViewAsType(source, R.id.ed_quantity, "field 'edQuantity'", EditText.class);
    target.edOrderPrice = Utils.findRequiredViewAsType(source, R.id.ed_order_price, "field 'edOrderPrice'", EditText.class);
    target.edCurrentPrice = Utils.findRequiredViewAsType(source, R.id.ed_current_price, "field 'edCurrentPrice'", EditText.class);
    // The title-left view is bound to the field tvDone and cast to Button, so the layout must give
    // it a Button or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'tvDone' and method 'OnTitleBackClick'");
    target.tvDone = Utils.castView(view, R.id.btn_title_left, "field 'tvDone'", Button.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTitleBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitle'", TextView.class);
    // The deviation holder is only bound here; the activity hides it after binding.
    target.linearLayoutDeviationHolder = Utils.findRequiredViewAsType(source, R.id.ll_deviation_holder, "field 'linearLayoutDeviationHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditLimitOrderActivity target = this.target;
    // A second unbind() fails here, before anything is cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlaceOrder = null;
    target.edOrderType = null;
    target.edBS = null;
    target.edOrderNo = null;
    target.edAccountNo = null;
    target.edQuantity = null;
    target.edOrderPrice = null;
    target.edCurrentPrice = null;
    target.tvDone = null;
    target.tvTitle = null;
    target.linearLayoutDeviationHolder = null;

    // Listeners are removed after the fields are nulled, using the separately kept references.
    btnPlaceOrderView.setOnClickListener(null);
    btnPlaceOrderView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
