/*
 * Binds the views of a bracket-order edit screen to the fields of a ModifyBracketOrderActivity and
 * forwards their clicks to its handler methods. The constructor finds each required view under a
 * source view by id, casts it, and stores it in the activity's field. For eight of these views it
 * also attaches a debounced click listener that calls one handler on the activity. It keeps those
 * eight views itself so that unbind() can detach their listeners after it has nulled every
 * activity field. unbind() clears everything the constructor set and can run only once per
 * binding.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ModifyBracketOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null marks the bindings as cleared, which
   * is how a second unbind() is detected.
   */
  private ModifyBracketOrderActivity target;

  /**
   * These eight fields keep each view that was given a click listener, one per listener set in the
   * constructor, so unbind() can still reach those views after it has nulled the activity's
   * fields.
   */
  private View btnModifyView;
  private View btnTitleLeftView;
  private View stopLossUpArrowView;
  private View stopLossDownArrowView;
  private View takeProfitUpArrowView;
  private View takeProfitDownArrowView;
  private View takeProfitCheckboxHolderView;
  private View stopLossCheckboxHolderView;

  /**
   * Searches under the window's decor view, which contains whatever setContentView installed, so
   * this constructor only works after the layout has been inflated; a required id that cannot be
   * found makes the lookup throw.
   */
  public ModifyBracketOrderActivity_ViewBinding(ModifyBracketOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyBracketOrderActivity_ViewBinding(final ModifyBracketOrderActivity target,
      View source) {
    // Stored before any lookup so unbind() has the activity to clear, and kept in the final
    // parameter so each listener below can call back into it.
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted description is used only to
    // build the error message when the id is absent or the view has another type.
    target.edOrderNo = Utils.findRequiredViewAsType(source, R.id.ed_order_number, "field 'edOrderNo'", EditText.class);
    target.edAccountNo = Utils.findRequiredViewAsType(source, R.id.ed_account_number, "field 'edAccountNo'", EditText.class);
    target.edQuantity = Utils.findRequiredViewAsType(source, R.id.ed_quantity, "field 'edQuantity'", EditText.class);
    target.edOrderType = Utils.findRequiredViewAsType(source, R.id.ed_order_type, "field 'edOrderType'", EditText.class);
    target.edTradingMode = Utils.findRequiredViewAsType(source, R.id.ed_trading_mode, "field 'edTradingMode'", EditText.class);
    target.edOrderPrice = Utils.findRequiredViewAsType(source, R.id.ed_order_price, "field 'edOrderPrice'", EditText.class);
    target.edCurrentPrice = Utils.findRequiredViewAsType(source, R.id.ed_current_price, "field 'edCurrentPrice'", EditText.class);
    target.edStopLoss = Utils.findRequiredViewAsType(source, R.id.ed_stop_loss_value, "field 'edStopLoss'", EditText.class);
    target.edTakeProfit = Utils.findRequiredViewAsType(source, R.id.ed_take_profit_value, "field 'edTakeProfit'", EditText.class);
    target.chStopLoss = Utils.findRequiredViewAsType(source, R.id.check_box_stop_loss, "field 'chStopLoss'", CheckBox.class);
    target.chTakeProfit = Utils.findRequiredViewAsType(source, R.id.check_box_take_profit, "field 'chTakeProfit'", CheckBox.class);
    // Clickable views are fetched in two steps, first as a plain View and then cast, because the
    // same View is stored in the activity field, kept for unbind(), and given the listener. The
    // description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'OnModifyClick'");
    target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
    btnModifyView = view;
    // A DebouncingOnClickListener drops clicks that arrive before it re-enables itself. A fast
    // double tap therefore calls OnModifyClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnModifyClick();
      }
    });
    // The left title button is stored in a field named tvDone but typed as a Button, and a click
    // on it calls OnLeftDoneClick.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'tvDone' and method 'OnLeftDoneClick'");
    target.tvDone = Utils.castView(view, R.id.btn_title_left, "field 'tvDone'", Button.class);
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLeftDoneClick();
      }
    });
    // The four arrow buttons use the same pattern, with one handler per arrow and direction. Each
    // one has its own saved view so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_stop_loss_up_arrow, "field 'btnStopLossUpArrow' and method 'OnStopLossUpArrowClick'");
    target.btnStopLossUpArrow = Utils.castView(view, R.id.btn_stop_loss_up_arrow, "field 'btnStopLossUpArrow'", ImageButton.class);
    stopLossUpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnStopLossUpArrowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop_loss_down_arrow, "field 'btnStopLossDownArrow' and method 'OnStopLossDownArrowClick'");
    target.btnStopLossDownArrow = Utils.castView(view, R.id.btn_stop_loss_down_arrow, "field 'btnStopLossDownArrow'", ImageButton.class);
    stopLossDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnStopLossDownArrowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_profit_up_arrow, "field 'btnTakeProfitUpArrow' and method 'OnTakeProfitUpArrowClick'");
    target.btnTakeProfitUpArrow = Utils.castView(view, R.id.btn_take_profit_up_arrow, "field 'btnTakeProfitUpArrow'", ImageButton.class);
    takeProfitUpArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTakeProfitUpArrowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_profit_down_arrow, "field 'btnTakeProfitDownArrow' and method 'OnTakeProfitDownArrowClick'");
    target.btnTakeProfitDownArrow = Utils.castView(view, R.id.btn_take_profit_down_arrow, "field 'btnTakeProfitDownArrow'", ImageButton.class);
    takeProfitDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTakeProfitDownArrowClick();
      }
    });
    // These two holders are bound without a listener, so no view is kept for them and unbind()
    // only nulls their fields.
    target.linearLayoutTakeProfitHolder = Utils.findRequiredViewAsType(source, R.id.linearLayoutTakeProfitHolder, "field 'linearLayoutTakeProfitHolder'", LinearLayout.class);
    target.linearLayoutStopLossHolder = Utils.findRequiredViewAsType(source, R.id.linearLayoutStopLossHolder, "field 'linearLayoutStopLossHolder'", LinearLayout.class);
    // The checkbox holder rows are clickable. The click is taken on the whole LinearLayout row,
    // and the CheckBox fields bound above get no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_takeprofit_checkbox_holder, "field 'linearLayoutTPCheckboxHolder' and method 'OnTakeProfitCheckboxHolderClick'");
    target.linearLayoutTPCheckboxHolder = Utils.castView(view, R.id.ll_takeprofit_checkbox_holder, "field 'linearLayoutTPCheckboxHolder'", LinearLayout.class);
    takeProfitCheckboxHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnTakeProfitCheckboxHolderClick();
      }
    });
    // The handler called for the stop-loss holder is OnStopLossCheckboxHolder, which has no
    // "Click" suffix. The string passed here must match that handler name for the error message.
    view = Utils.findRequiredView(source, R.id.ll_stoploss_checkbox_holder, "field 'linearLayoutSLCheckboxHolder' and method 'OnStopLossCheckboxHolder'");
    target.linearLayoutSLCheckboxHolder = Utils.castView(view, R.id.ll_stoploss_checkbox_holder, "field 'linearLayoutSLCheckboxHolder'", LinearLayout.class);
    stopLossCheckboxHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnStopLossCheckboxHolder();
      }
    });
    // The remaining views are lookup-only and get no listener.
    target.txtModifyBracketOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtModifyBracketOrderTitle'", TextView.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
    target.linearPLHolder = Utils.findRequiredViewAsType(source, R.id.linear_pl_holder, "field 'linearPLHolder'", LinearLayout.class);
    target.editPL = Utils.findRequiredViewAsType(source, R.id.ed_pl, "field 'editPL'", EditText.class);
    target.linearStopLossPipPlHolder = Utils.findRequiredViewAsType(source, R.id.linear_stoploss_pip_pl_holder, "field 'linearStopLossPipPlHolder'", LinearLayout.class);
    target.linearTakeProfitPipPlHolder = Utils.findRequiredViewAsType(source, R.id.linear_takeprofit_pip_pl_holder, "field 'linearTakeProfitPipPlHolder'", LinearLayout.class);
    target.editStopLossPip = Utils.findRequiredViewAsType(source, R.id.ed_stoploss_pip, "field 'editStopLossPip'", EditText.class);
    target.editStopLossPl = Utils.findRequiredViewAsType(source, R.id.ed_stoploss_pl, "field 'editStopLossPl'", EditText.class);
    target.editTakeProfitPip = Utils.findRequiredViewAsType(source, R.id.ed_takeprofit_pip, "field 'editTakeProfitPip'", EditText.class);
    target.editTakeProfitPl = Utils.findRequiredViewAsType(source, R.id.ed_takeprofit_pl, "field 'editTakeProfitPl'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local variable because this.target is cleared before the activity's fields are
    // nulled through it.
    ModifyBracketOrderActivity target = this.target;
    // A second call to unbind() throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views. Each field set in
    // the constructor must appear here, or that view stays referenced after unbind.
    target.edOrderNo = null;
    target.edAccountNo = null;
    target.edQuantity = null;
    target.edOrderType = null;
    target.edTradingMode = null;
    target.edOrderPrice = null;
    target.edCurrentPrice = null;
    target.edStopLoss = null;
    target.edTakeProfit = null;
    target.chStopLoss = null;
    target.chTakeProfit = null;
    target.btnModify = null;
    target.tvDone = null;
    target.btnStopLossUpArrow = null;
    target.btnStopLossDownArrow = null;
    target.btnTakeProfitUpArrow = null;
    target.btnTakeProfitDownArrow = null;
    target.linearLayoutTakeProfitHolder = null;
    target.linearLayoutStopLossHolder = null;
    target.linearLayoutTPCheckboxHolder = null;
    target.linearLayoutSLCheckboxHolder = null;
    target.txtModifyBracketOrderTitle = null;
    target.txtLabelAccountId = null;
    target.linearPLHolder = null;
    target.editPL = null;
    target.linearStopLossPipPlHolder = null;
    target.linearTakeProfitPipPlHolder = null;
    target.editStopLossPip = null;
    target.editStopLossPl = null;
    target.editTakeProfitPip = null;
    target.editTakeProfitPl = null;

    // Each listener captured the activity through the final target parameter. Clearing it removes
    // that reference from the view, and nulling the saved field then releases the view from this
    // binding.
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    stopLossUpArrowView.setOnClickListener(null);
    stopLossUpArrowView = null;
    stopLossDownArrowView.setOnClickListener(null);
    stopLossDownArrowView = null;
    takeProfitUpArrowView.setOnClickListener(null);
    takeProfitUpArrowView = null;
    takeProfitDownArrowView.setOnClickListener(null);
    takeProfitDownArrowView = null;
    takeProfitCheckboxHolderView.setOnClickListener(null);
    takeProfitCheckboxHolderView = null;
    stopLossCheckboxHolderView.setOnClickListener(null);
    stopLossCheckboxHolderView = null;
  }
}
