/*
 * Binds AccountSummaryActivity's annotated fields to views of its layout and wires the title-left
 * button, following the generated Butter Knife pattern. The constructor first lets the base
 * binding bind the inherited fields. It then looks up each view by id under source and stores it
 * in the activity. unbind reverses this by nulling every field and detaching the click listener
 * before it delegates to the base class, and a second unbind throws.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;
import com.brilaria.customwidget.MyProgressBar;

public class AccountSummaryActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private AccountSummaryActivity target;

  /**
   * Kept apart from target.btnAccountsBack so unbind can still remove the click listener after the
   * activity's field is nulled.
   */
  private View btnAccountsBackView;

  public AccountSummaryActivity_ViewBinding(AccountSummaryActivity target) {
    // Uses the window's decor view as the search root, which holds the layout set by
    // setContentView, so this must run after setContentView.
    this(target, target.getWindow ().getDecorView ());
  }

  public AccountSummaryActivity_ViewBinding(final AccountSummaryActivity target, View source) {
    // The base binding runs first and binds the inherited views before this class's own fields.
    super (target, source);

    this.target = target;

    // Every lookup is required. If the id is missing under source, or the view has another type,
    // Butter Knife throws an exception whose message uses the given field description.
    target.txtTitleContent = Utils.findRequiredViewAsType (source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.accountStatus = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_status, "field 'accountStatus'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_balance, "field 'accountBalance'", TextView.class);
    target.availableMargin = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_avl_margin, "field 'availableMargin'", TextView.class);
    target.usedMargin = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_used_margin, "field 'usedMargin'", TextView.class);
    target.leverage = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_leverage, "field 'leverage'", TextView.class);
    target.equity = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_equity, "field 'equity'", TextView.class);
    target.profitLoss = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_profit, "field 'profitLoss'", TextView.class);
    target.accountNumber = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_number, "field 'accountNumber'", TextView.class);
    target.txtLabelAvailableMargin = Utils.findRequiredViewAsType (source, R.id.tv_label_account_summary_avl_margin, "field 'txtLabelAvailableMargin'", TextView.class);
    target.txtLabelUsedMargin = Utils.findRequiredViewAsType (source, R.id.txt_label_used_margin, "field 'txtLabelUsedMargin'", TextView.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType (source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);

    // The button is looked up as a plain View and then cast, because the same view serves both the
    // field and the click handler named in the description.
    btnAccountsBackView = Utils.findRequiredView (source, R.id.btn_title_left, "field 'btnAccountsBack' and method 'OnBackClick'");
    target.btnAccountsBack = Utils.castView (btnAccountsBackView, R.id.btn_title_left, "field 'btnAccountsBack'", Button.class);
    // DebouncingOnClickListener drops a second click that comes in quick succession, so a double
    // tap calls OnBackClick once.
    btnAccountsBackView.setOnClickListener (new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
        target.OnBackClick ();
      }
    });

    target.txtCurrencyCode = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_currency_code, "field 'txtCurrencyCode'", TextView.class);

    target.scrollView = Utils.findRequiredViewAsType (source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
    target.flCancelled = Utils.findRequiredViewAsType (source, R.id.fl_cancelled, "field 'flCancelled'", FrameLayout.class);
    target.customSeekbar = Utils.findRequiredViewAsType (source, R.id.customSeekbar, "field 'customSeekbar'", MyProgressBar.class);
    target.linearLayoutAccountCurrencyHolder = Utils.findRequiredViewAsType (source, R.id.linearLayout_account_currency, "field 'linearLayoutAccountCurrencyHolder'", LinearLayout.class);
    target.txtAccountName = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_name, "field 'txtAccountName'", TextView.class);
    target.txtAccountAccess = Utils.findRequiredViewAsType (source, R.id.tv_account_summary_access, "field 'txtAccountAccess'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSummaryActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException ("Bindings already cleared.");
    }
    // Clearing target first releases the binding's own reference to the activity.
    this.target = null;

    target.txtTitleContent = null;
    target.accountStatus = null;
    target.accountBalance = null;
    target.availableMargin = null;
    target.usedMargin = null;
    target.leverage = null;
    target.equity = null;
    target.profitLoss = null;
    target.accountNumber = null;
    target.txtLabelAvailableMargin = null;
    target.txtLabelUsedMargin = null;
    target.txtLabelAccountId = null;
    target.btnAccountsBack = null;
    target.txtCurrencyCode = null;
    target.scrollView = null;
    target.flCancelled = null;
    target.customSeekbar = null;
    target.linearLayoutAccountCurrencyHolder = null;
    target.txtAccountName = null;
    target.txtAccountAccess = null;

    // Detaching the listener stops the button from calling back into an activity whose fields are
    // already null.
    btnAccountsBackView.setOnClickListener (null);
    btnAccountsBackView = null;

    // Base fields are released last, the reverse of the constructor's order.
    super.unbind ();
  }
}
