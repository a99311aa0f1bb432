/*
 * Binds the contract detail screen's views into the fields of a ContractDetailActivity, and later
 * clears them. The constructor looks up each view by id under a root view, checks its class, and
 * stores it in the matching activity field. It also gives the back image a debounced click
 * listener that calls the activity's OnBackClick. unbind reverses all of this once: it nulls every
 * field the constructor set and removes that listener. Any later call to unbind throws
 * IllegalStateException.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

/**
 * Implements Unbinder, so whoever holds this object can drop the activity's view references with
 * one call to unbind.
 */
public class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ContractDetailActivity target;

  private View view7f0900a1;

  /**
   * Searches the window's decor view, so each id must already be somewhere in the activity's full
   * view hierarchy when this runs.
   */
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each findRequiredViewAsType call throws
   * IllegalStateException if the id is absent or the view is not of the given class. The quoted
   * text names the field in that message, so a layout that drops or retypes one of these views
   * fails here instead of later.
   */
  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    this.target = target;

    // Scratch reference for the single view that gets a click listener rather than a field.
    View view;
    target.contractDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'contractDetailsTitle'", TextView.class);
    target.symbolText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_symbol, "field 'symbolText'", TextView.class);
    target.symbolType = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_type, "field 'symbolType'", TextView.class);
    target.symbolNameText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_name, "field 'symbolNameText'", TextView.class);
    target.tickText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_tick, "field 'tickText'", TextView.class);
    target.contractSizeText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_conctract_size, "field 'contractSizeText'", TextView.class);
    target.fndText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_fnd, "field 'fndText'", TextView.class);
    target.ltdText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_ltd, "field 'ltdText'", TextView.class);
    target.buyStorageRateText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_buy_storage_rate, "field 'buyStorageRateText'", TextView.class);
    target.sellStorageRateText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_sell_storage_rate, "field 'sellStorageRateText'", TextView.class);
    target.limitMinPipsText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_limit_min_pips, "field 'limitMinPipsText'", TextView.class);
    target.stopMinPipsText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_stop_min_pips, "field 'stopMinPipsText'", TextView.class);
    target.initialMarginText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_initial_margin, "field 'initialMarginText'", TextView.class);
    target.overnightMarginText = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_overnight_margin, "field 'overnightMarginText'", TextView.class);
    target.txtIntradayMargin = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_intraday_margin, "field 'txtIntradayMargin'", TextView.class);
    target.txtBtstMargin = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_btst_margin, "field 'txtBtstMargin'", TextView.class);
    target.txtBuyStorageLabel = Utils.findRequiredViewAsType(source, R.id.txt_buy_storage_label, "field 'txtBuyStorageLabel'", TextView.class);
    target.txtSellStorageLabel = Utils.findRequiredViewAsType(source, R.id.txt_sell_storage_label, "field 'txtSellStorageLabel'", TextView.class);
    target.txtLimitUp = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_circuitlimit_up, "field 'txtLimitUp'", TextView.class);
    target.txtLimtiDown = Utils.findRequiredViewAsType(source, R.id.tv_contract_details_circuitlimit_down, "field 'txtLimtiDown'", TextView.class);
    target.txtLableSymbol = Utils.findRequiredViewAsType(source, R.id.txt_label_symbol, "field 'txtLableSymbol'", TextView.class);
    target.txtLabelInitialMargin = Utils.findRequiredViewAsType(source, R.id.txt_label_initial_margin, "field 'txtLabelInitialMargin'", TextView.class);
    target.txtLabelIntradayMargin = Utils.findRequiredViewAsType(source, R.id.txt_label_intraday_margin, "field 'txtLabelIntradayMargin'", TextView.class);
    target.txtLabelBtstMargin = Utils.findRequiredViewAsType(source, R.id.txt_label_btst_margin, "field 'txtLabelBtstMargin'", TextView.class);
    target.txtLabelOvernightMargin = Utils.findRequiredViewAsType(source, R.id.txt_label_overnight_margin, "field 'txtLabelOvernightMargin'", TextView.class);
    // The holders are cast to LinearLayout and doneText to Button, so the layout must declare
    // those ids with those classes or subclasses.
    target.linearLayoutFND = Utils.findRequiredViewAsType(source, R.id.ll_FND_Holder, "field 'linearLayoutFND'", LinearLayout.class);
    target.linearLayoutLTD = Utils.findRequiredViewAsType(source, R.id.ll_LTD_Holder, "field 'linearLayoutLTD'", LinearLayout.class);
    target.linearLayoutIntraday = Utils.findRequiredViewAsType(source, R.id.ll_intraday_margin_holder, "field 'linearLayoutIntraday'", LinearLayout.class);
    target.linearLayoutBtst = Utils.findRequiredViewAsType(source, R.id.ll_btst_margin_holder, "field 'linearLayoutBtst'", LinearLayout.class);
    target.linearLayoutMarketSession = Utils.findRequiredViewAsType(source, R.id.ll_market_session_content_holder, "field 'linearLayoutMarketSession'", LinearLayout.class);
    target.linearLayoutMarketSessionRootHolder = Utils.findRequiredViewAsType(source, R.id.ll_market_session_root_holder, "field 'linearLayoutMarketSessionRootHolder'", LinearLayout.class);
    target.doneText = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'doneText'", Button.class);
    // Looked up without a type check because only setOnClickListener, which every View has, is
    // used. If the id is missing, the quoted text names the method in the error.
    view = Utils.findRequiredView(source, R.id.img_title_back, "method 'OnBackClick'");
    // The back image is kept here so that unbind can detach its listener after the target fields have
    // been cleared.
    view7f0900a1 = view;
    // A DebouncingOnClickListener ignores further clicks on debounced views until the current
    // click has been handed back to the main thread, so rapid taps call OnBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the constructor's final target parameter captured by this listener, not the
        // this.target field.
        target.OnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the field can be nulled first while the steps below still reach the
    // activity.
    ContractDetailActivity target = this.target;
    // Any unbind after the first fails here, because the first one left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so activity code that reads these fields after
    // unbind sees null.
    target.contractDetailsTitle = null;
    target.symbolText = null;
    target.symbolType = null;
    target.symbolNameText = null;
    target.tickText = null;
    target.contractSizeText = null;
    target.fndText = null;
    target.ltdText = null;
    target.buyStorageRateText = null;
    target.sellStorageRateText = null;
    target.limitMinPipsText = null;
    target.stopMinPipsText = null;
    target.initialMarginText = null;
    target.overnightMarginText = null;
    target.txtIntradayMargin = null;
    target.txtBtstMargin = null;
    target.txtBuyStorageLabel = null;
    target.txtSellStorageLabel = null;
    target.txtLimitUp = null;
    target.txtLimtiDown = null;
    target.txtLableSymbol = null;
    target.txtLabelInitialMargin = null;
    target.txtLabelIntradayMargin = null;
    target.txtLabelBtstMargin = null;
    target.txtLabelOvernightMargin = null;
    target.linearLayoutFND = null;
    target.linearLayoutLTD = null;
    target.linearLayoutIntraday = null;
    target.linearLayoutBtst = null;
    target.linearLayoutMarketSession = null;
    target.linearLayoutMarketSessionRootHolder = null;
    target.doneText = null;

    // Once the listener is removed, the back image no longer calls OnBackClick.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
