/*
 * Binds the views of an account statement screen to fields of AccountStatementActivity and routes
 * taps on ten of those views to the activity's handler methods, using ButterKnife's Utils helpers.
 * The constructor finds each view under a root view and stores it in the matching activity field.
 * For each clickable view it also keeps the view in one of the view7f… fields, so unbind can later
 * remove the listener. The expected lifecycle is one construction after the activity's layout is
 * in place, then a single unbind call. After unbind, both the activity's view fields and this
 * object's own references are null.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

/**
 * As an Unbinder, the owner holds this object and calls unbind when the views go away, for example
 * when the activity is destroyed.
 */
public class AccountStatementActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind call, so unbind uses it as the marker
   * for whether bindings are still live.
   */
  private AccountStatementActivity target;

  /**
   * Each view7f… field holds one view that got a click listener in the constructor; the name is
   * only a slot, and unbind reads all ten of them to detach listeners.
   */
  private View view7f090186;

  private View view7f0901dd;

  private View view7f090214;

  private View view7f090177;

  private View view7f090139;

  private View view7f09013b;

  private View view7f09007a;

  private View view7f090084;

  private View view7f09007b;

  private View view7f090081;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set; if
   * it is not, the first required lookup fails and construction throws.
   */
  public AccountStatementActivity_ViewBinding(AccountStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. Every click therefore calls
   * into this activity instance until unbind removes the listeners.
   */
  public AccountStatementActivity_ViewBinding(final AccountStatementActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the error message when the id is missing under source
    // or the view is not a TextView.
    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    // One lookup serves two purposes: the cast result fills the activity field, and the untyped
    // view is kept for the listener and for unbind. The description names both so a failure points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'OnBackClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090186 = view;
    // DebouncingOnClickListener forwards to doClick but drops further clicks on any debounced view
    // until the main thread has handled a posted re-enable. A quick double tap on back therefore
    // calls OnBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBackClick(v);
      }
    });
    target.spinnerAccounts = Utils.findRequiredViewAsType(source, R.id.spinner_accounts, "field 'spinnerAccounts'", Spinner.class);
    // The from-date EditText has its own handler, OnEditFromDateSelection. The surrounding
    // frame_from_date view, bound near the end, calls a different method, OnFromDateSelection, so
    // a tap on the field and a tap on its frame reach separate code.
    view = Utils.findRequiredView(source, R.id.edit_from_date, "field 'editFromDate' and method 'OnEditFromDateSelection'");
    target.editFromDate = Utils.castView(view, R.id.edit_from_date, "field 'editFromDate'", EditText.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnEditFromDateSelection(v);
      }
    });
    // This repeats the from-date pairing for the to-date field: the EditText calls
    // OnEditToDateSelection and frame_to_date calls OnToDateSelection.
    view = Utils.findRequiredView(source, R.id.edit_to_date, "field 'editToDate' and method 'OnEditToDateSelection'");
    target.editToDate = Utils.castView(view, R.id.edit_to_date, "field 'editToDate'", EditText.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnEditToDateSelection(v);
      }
    });
    // The lookups from here on only fill fields and add no listeners. Each one is required, so if
    // a single id is missing from the layout, the whole binding throws.
    target.txtOpeningBalance = Utils.findRequiredViewAsType(source, R.id.tv_opening_balance, "field 'txtOpeningBalance'", TextView.class);
    target.txtDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'txtDeposit'", TextView.class);
    target.txtWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals, "field 'txtWithdrawals'", TextView.class);
    target.txtAdjustments = Utils.findRequiredViewAsType(source, R.id.tv_adjustments, "field 'txtAdjustments'", TextView.class);
    target.txtCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'txtCommission'", TextView.class);
    target.txtRealisedStorage = Utils.findRequiredViewAsType(source, R.id.tv_realised_storage, "field 'txtRealisedStorage'", TextView.class);
    target.txtSettledPL = Utils.findRequiredViewAsType(source, R.id.tv_settled_pl, "field 'txtSettledPL'", TextView.class);
    target.txtLabelOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_label_othercharges, "field 'txtLabelOtherCharges'", TextView.class);
    target.txtOtherCharges = Utils.findRequiredViewAsType(source, R.id.tv_other_charges, "field 'txtOtherCharges'", TextView.class);
    target.txtClosingBalance = Utils.findRequiredViewAsType(source, R.id.tv_closing_balance, "field 'txtClosingBalance'", TextView.class);
    target.txtAccumulatedStorage = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_storage, "field 'txtAccumulatedStorage'", TextView.class);
    target.txtUnrealisedPL = Utils.findRequiredViewAsType(source, R.id.tv_unrealised_pl, "field 'txtUnrealisedPL'", TextView.class);
    target.txtEquity = Utils.findRequiredViewAsType(source, R.id.tv_equity, "field 'txtEquity'", TextView.class);
    target.txtCollateralSecurity = Utils.findRequiredViewAsType(source, R.id.tv_collateral_security, "field 'txtCollateralSecurity'", TextView.class);
    target.txtUsedMargin = Utils.findRequiredViewAsType(source, R.id.tv_used_margin, "field 'txtUsedMargin'", TextView.class);
    target.txtAvailableMargin = Utils.findRequiredViewAsType(source, R.id.tv_available_margin, "field 'txtAvailableMargin'", TextView.class);
    target.txtMiscellaneous = Utils.findRequiredViewAsType(source, R.id.tv_miscellaneous, "field 'txtMiscellaneous'", TextView.class);
    target.txtDailyTDSAdjustment = Utils.findRequiredViewAsType(source, R.id.tv_daily_tds_adjustment, "field 'txtDailyTDSAdjustment'", TextView.class);
    target.txtMonthlyTDSAdjustment = Utils.findRequiredViewAsType(source, R.id.tv_monthly_tds_adjustment, "field 'txtMonthlyTDSAdjustment'", TextView.class);
    target.linearDailyTDSHolder = Utils.findRequiredViewAsType(source, R.id.linear_daily_tds_holder, "field 'linearDailyTDSHolder'", LinearLayout.class);
    target.linearMonthlyTDSHolder = Utils.findRequiredViewAsType(source, R.id.linear_monthly_tds_holder, "field 'linearMonthlyTDSHolder'", LinearLayout.class);
    // The field and id names are used exactly as spelled in the activity and the layout; renaming
    // either side breaks this lookup.
    target.scorllAccountSummary = Utils.findRequiredViewAsType(source, R.id.scollview_account_summary, "field 'scorllAccountSummary'", ScrollView.class);
    target.linearDetailsHolder = Utils.findRequiredViewAsType(source, R.id.linear_detailsholder, "field 'linearDetailsHolder'", LinearLayout.class);
    // The account summary and details buttons both report to the activity. Any switching between
    // summary and details content happens in OnAccountSummary and OnDetails, not here.
    view = Utils.findRequiredView(source, R.id.btn_account_summary, "field 'btnAccountSummary' and method 'OnAccountSummary'");
    target.btnAccountSummary = Utils.castView(view, R.id.btn_account_summary, "field 'btnAccountSummary'", Button.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnAccountSummary(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_details, "field 'btnDetails' and method 'OnDetails'");
    target.btnDetails = Utils.castView(view, R.id.btn_details, "field 'btnDetails'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnDetails(v);
      }
    });
    // Two ExpandableListView fields are bound here; only their lookups are visible, and any
    // adapters are attached by the activity itself.
    target.expandableClosedPosition = Utils.findRequiredViewAsType(source, R.id.expandable_list_closed_position, "field 'expandableClosedPosition'", ExpandableListView.class);
    target.expandableActivePosition = Utils.findRequiredViewAsType(source, R.id.expandable_list_active_position, "field 'expandableActivePosition'", ExpandableListView.class);
    target.txtEmptyExpiry = Utils.findRequiredViewAsType(source, R.id.txt_empty_closed_view, "field 'txtEmptyExpiry'", TextView.class);
    target.txtContentTitle = Utils.findRequiredViewAsType(source, R.id.txt_content_title, "field 'txtContentTitle'", TextView.class);
    target.linearSettledPLHolder = Utils.findRequiredViewAsType(source, R.id.linear_settled_pl_holder, "field 'linearSettledPLHolder'", LinearLayout.class);
    target.linearRealisedStorageHolder = Utils.findRequiredViewAsType(source, R.id.linear_realised_storage_holder, "field 'linearRealisedStorageHolder'", LinearLayout.class);
    target.linearAccumulatedStorageHodler = Utils.findRequiredViewAsType(source, R.id.linear_accumulated_storage_holder, "field 'linearAccumulatedStorageHodler'", LinearLayout.class);
    target.linearUnrealisedPL = Utils.findRequiredViewAsType(source, R.id.linear_unrealised_pl, "field 'linearUnrealisedPL'", LinearLayout.class);
    target.linearPayoutPayIn = Utils.findRequiredViewAsType(source, R.id.linear_payout_payin, "field 'linearPayoutPayIn'", LinearLayout.class);
    target.txtPayOutPayIn = Utils.findRequiredViewAsType(source, R.id.tv_payout_payin, "field 'txtPayOutPayIn'", TextView.class);
    target.linearOptionInvestment = Utils.findRequiredViewAsType(source, R.id.linear_option_investment, "field 'linearOptionInvestment'", LinearLayout.class);
    target.txtOptionInvestment = Utils.findRequiredViewAsType(source, R.id.tv_option_investment, "field 'txtOptionInvestment'", TextView.class);
    // The active and closed order buttons follow the same pattern as the summary buttons: a typed
    // field plus a debounced listener calling OnActiveOrder or OnClosedOrder.
    view = Utils.findRequiredView(source, R.id.btn_active_orders, "field 'btnActiveOrders' and method 'OnActiveOrder'");
    target.btnActiveOrders = Utils.castView(view, R.id.btn_active_orders, "field 'btnActiveOrders'", Button.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnActiveOrder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_closed_orders, "field 'btnClosedOrders' and method 'OnClosedOrder'");
    target.btnClosedOrders = Utils.castView(view, R.id.btn_closed_orders, "field 'btnClosedOrders'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClosedOrder(v);
      }
    });
    target.txtLabelAmount = Utils.findRequiredViewAsType(source, R.id.txt_lbl_amount, "field 'txtLabelAmount'", TextView.class);
    target.txtLabelResult = Utils.findRequiredViewAsType(source, R.id.txt_lbl_result, "field 'txtLabelResult'", TextView.class);
    target.txtLabelPayInPayOut = Utils.findRequiredViewAsType(source, R.id.txt_label_payin_payout, "field 'txtLabelPayInPayOut'", TextView.class);
    target.txtLabelCommission = Utils.findRequiredViewAsType(source, R.id.txt_label_commission, "field 'txtLabelCommission'", TextView.class);
    target.txtLabelUsedMargin = Utils.findRequiredViewAsType(source, R.id.txt_label_used_margin, "field 'txtLabelUsedMargin'", TextView.class);
    target.txtLabelAvailableMargin = Utils.findRequiredViewAsType(source, R.id.txt_label_available_margin, "field 'txtLabelAvailableMargin'", TextView.class);
    // The second Spinner is bound only as a field. No selection listener is set up here, so any
    // reaction to its choices must be wired by the activity.
    target.spinnerOrderType = Utils.findRequiredViewAsType(source, R.id.spinner_order_type, "field 'spinnerOrderType'", Spinner.class);
    target.linearBOOrderTypeLabelHolder = Utils.findRequiredViewAsType(source, R.id.linear_bo_order_type_label_holder, "field 'linearBOOrderTypeLabelHolder'", LinearLayout.class);
    target.linearTraderOrderTypeLabelHolder = Utils.findRequiredViewAsType(source, R.id.linear_trader_order_type_label_holder, "field 'linearTraderOrderTypeLabelHolder'", LinearLayout.class);
    target.txtLabel1 = Utils.findRequiredViewAsType(source, R.id.txt_label1, "field 'txtLabel1'", TextView.class);
    target.txtLabel2 = Utils.findRequiredViewAsType(source, R.id.txt_label2, "field 'txtLabel2'", TextView.class);
    target.txtLabel3 = Utils.findRequiredViewAsType(source, R.id.txt_label3, "field 'txtLabel3'", TextView.class);
    target.txtLabel4 = Utils.findRequiredViewAsType(source, R.id.txt_label4, "field 'txtLabel4'", TextView.class);
    // This view gets a listener but no activity field. view7f0901dd is its only reference, which
    // unbind needs in order to detach the listener.
    view = Utils.findRequiredView(source, R.id.frame_from_date, "method 'OnFromDateSelection'");
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnFromDateSelection(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_to_date, "method 'OnToDateSelection'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnToDateSelection(v);
      }
    });
    // The get-statement button is likewise only reachable through view7f090177. OnGetStatement is
    // the last handler wired, and construction finishes once it is set.
    view = Utils.findRequiredView(source, R.id.btn_get_statement, "method 'OnGetStatement'");
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnGetStatement(v);
      }
    });
  }

  /**
   * The order is: check for a prior unbind, clear this.target, null the activity's fields, then
   * detach listeners. A second call throws IllegalStateException, because the first call already
   * set this.target to null.
   */
  @Override
  public void unbind() {
    // Copying to a local first allows this.target to be cleared before the field clearing below,
    // while the local keeps a reference for that work.
    AccountStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy. Code in the
    // activity that reads these fields after unbind gets null.
    target.txtTitleContent = null;
    target.imgBack = null;
    target.spinnerAccounts = null;
    target.editFromDate = null;
    target.editToDate = null;
    target.txtOpeningBalance = null;
    target.txtDeposit = null;
    target.txtWithdrawals = null;
    target.txtAdjustments = null;
    target.txtCommission = null;
    target.txtRealisedStorage = null;
    target.txtSettledPL = null;
    target.txtLabelOtherCharges = null;
    target.txtOtherCharges = null;
    target.txtClosingBalance = null;
    target.txtAccumulatedStorage = null;
    target.txtUnrealisedPL = null;
    target.txtEquity = null;
    target.txtCollateralSecurity = null;
    target.txtUsedMargin = null;
    target.txtAvailableMargin = null;
    target.txtMiscellaneous = null;
    target.txtDailyTDSAdjustment = null;
    target.txtMonthlyTDSAdjustment = null;
    target.linearDailyTDSHolder = null;
    target.linearMonthlyTDSHolder = null;
    target.scorllAccountSummary = null;
    target.linearDetailsHolder = null;
    target.btnAccountSummary = null;
    target.btnDetails = null;
    target.expandableClosedPosition = null;
    target.expandableActivePosition = null;
    target.txtEmptyExpiry = null;
    target.txtContentTitle = null;
    target.linearSettledPLHolder = null;
    target.linearRealisedStorageHolder = null;
    target.linearAccumulatedStorageHodler = null;
    target.linearUnrealisedPL = null;
    target.linearPayoutPayIn = null;
    target.txtPayOutPayIn = null;
    target.linearOptionInvestment = null;
    target.txtOptionInvestment = null;
    target.btnActiveOrders = null;
    target.btnClosedOrders = null;
    target.txtLabelAmount = null;
    target.txtLabelResult = null;
    target.txtLabelPayInPayOut = null;
    target.txtLabelCommission = null;
    target.txtLabelUsedMargin = null;
    target.txtLabelAvailableMargin = null;
    target.spinnerOrderType = null;
    target.linearBOOrderTypeLabelHolder = null;
    target.linearTraderOrderTypeLabelHolder = null;
    target.txtLabel1 = null;
    target.txtLabel2 = null;
    target.txtLabel3 = null;
    target.txtLabel4 = null;

    // Each listener captured the activity through target, so removing it stops the view from
    // keeping the activity reachable. Each field is then cleared so this object also lets the view
    // go. This list must cover the same ten views that received listeners in the constructor.
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    // The two frames and the get-statement button are cleared last. They have no activity fields,
    // so they appear only in this listener section.
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
  }
}
