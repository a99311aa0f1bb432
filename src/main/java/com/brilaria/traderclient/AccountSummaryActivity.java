/*
 * Shows one trading account's summary (number, status, balance, margins, leverage, equity,
 * unrealised P/L, currency, name and access) and keeps it current while the screen is in the
 * foreground. onCreate reads the account id from the launching intent, takes the shared
 * CommunicatorAdapter and fills the views once. onResume subscribes two adapter listeners and a
 * connectivity receiver, and onPause removes them again. Adapter events are wrapped in Messages
 * and passed to handlerTest, which checks the connection and the account id before calling
 * updateAccountSummary. Without an adapter, an unable-to-connect dialog is shown and no adapter
 * listeners are attached.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.CurrencyConversionMode;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.Trade.AccountEventArgs;
import fenroNix.Trading.Trade.BalanceEventArgs;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.customwidget.MyProgressBar;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

public class AccountSummaryActivity extends AppBaseMenuActivity {

  @BindView (R.id.tv_title_content) TextView txtTitleContent;

  @BindView (R.id.tv_account_summary_status) TextView accountStatus;
  @BindView (R.id.tv_account_summary_balance) TextView accountBalance;

  @BindView (R.id.tv_account_summary_avl_margin) TextView availableMargin;

  @BindView (R.id.tv_account_summary_used_margin) TextView usedMargin;

  @BindView (R.id.tv_account_summary_leverage) TextView leverage;

  @BindView (R.id.tv_account_summary_equity) TextView equity;

  @BindView (R.id.tv_account_summary_profit) TextView profitLoss;

  @BindView (R.id.tv_account_summary_number) TextView accountNumber;

  @BindView (R.id.tv_label_account_summary_avl_margin) TextView txtLabelAvailableMargin;
  @BindView (R.id.txt_label_used_margin) TextView txtLabelUsedMargin;
  @BindView (R.id.txt_label_account_id) TextView txtLabelAccountId;

  @BindView (R.id.btn_title_left) Button btnAccountsBack;
  @BindView (R.id.tv_account_summary_currency_code) TextView txtCurrencyCode;

  @BindView (R.id.bottomScroller) HorizontalScrollView scrollView;
  @BindView (R.id.fl_cancelled) FrameLayout flCancelled;
  @BindView (R.id.customSeekbar) MyProgressBar customSeekbar;
  @BindView (R.id.linearLayout_account_currency) LinearLayout linearLayoutAccountCurrencyHolder;
  @BindView (R.id.tv_account_summary_name) TextView txtAccountName;
  @BindView (R.id.tv_account_summary_access) TextView txtAccountAccess;

  /**
   * Id of the account this screen shows, parsed from the intent in onCreate; every incoming event
   * is compared against it.
   */
  private int accountid;
  /**
   * Stays null when there was no current adapter at onCreate; every later use is guarded by a null
   * check.
   */
  private CommunicatorAdapter communicatorAdapter;

  private NetworkChangeReceiver networkChangeReceiver;
  private IntentFilter filter;

  private Dialog unableTOConnectConfirmation;

  /**
   * Created on the thread that constructs the activity, so handleMessage runs on the UI thread's
   * looper and may touch views. Code 1 carries AccountEventArgs, code 2 carries BalanceEventArgs,
   * and any other code is ignored.
   */
  private final Handler handlerTest = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Events are dropped when the adapter is missing or disconnected, or when they concern
      // another account. For example, an update for account 7 changes nothing while accountid is
      // 5.
      if (msg.what == 1) {
        if (communicatorAdapter != null &&
            communicatorAdapter.getConnected()) {
          AccountEventArgs param = (AccountEventArgs) msg.obj;
          if (accountid == param.getAccount().getAccountId()) {
            updateAccountSummary(param.getAccount());
          }
        }

      } else if (msg.what == 2) {
        if (communicatorAdapter != null &&
            communicatorAdapter.getConnected()) {
          BalanceEventArgs param = (BalanceEventArgs) msg.obj;
          if (accountid == param.getAccount().getAccountId()) {
            updateAccountSummary(param.getAccount());
          }
        }
      }
    }
  };

  /**
   * Registered in onResume, it does no UI work itself: it only wraps the event as message 1, so
   * the update runs on handlerTest's thread. The cast assumes this event always delivers
   * AccountEventArgs.
   */
  private GenericEventListener AccountSummaryListener = new GenericEventListener() {
    @Override
    public void eventTriggered(Object sender, Event args) {
      final AccountEventArgs param = (AccountEventArgs) args;
      final Message m = handlerTest.obtainMessage();
      m.what = 1;
      m.obj = param;
      handlerTest.sendMessage(m);
    }
  };

  /**
   * Same hand-off as AccountSummaryListener, but as message 2 with BalanceEventArgs; both paths
   * end in updateAccountSummary.
   */
  private GenericEventListener BalancedChangeListener = new GenericEventListener() {
    @Override
    public void eventTriggered(Object sender, Event args) {
      final BalanceEventArgs param = (BalanceEventArgs) args;
      final Message m = handlerTest.obtainMessage();
      m.what = 2;
      m.obj = param;
      handlerTest.sendMessage(m);
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    requestWindowFeature (Window.FEATURE_NO_TITLE);
    setContentView (R.layout.accountsummary_activity);

    // Must follow setContentView, because binding looks the views up in the inflated layout; the
    // bound fields are null before this call.
    ButterKnife.bind (this);

    showBottomMenu ();

    // imgBack is inherited and is null-checked before it is hidden.
    if (imgBack != null) {
      imgBack.setVisibility (View.GONE);
    }

    txtTitleContent.setText (getResources ().getString (R.string.R162));
    btnAccountsBack.setVisibility(View.VISIBLE);
    btnAccountsBack.setText(getResources().getString(R.string.R84));
    btnAccountsBack.setTextColor(getResources().getColor(R.color.blue_200));

    txtLabelAvailableMargin.setText(UtilityClass.getRelevantString(this, R.string.R10966));
    txtLabelUsedMargin.setText(UtilityClass.getRelevantString(this, R.string.R15));
    txtLabelAccountId.setText(UtilityClass.getRelevantString(this, R.string.R12));

    customSeekbar.setProgress (5);
    UtilityClass.showBackground(bottomAccount,this);

    // Posted so it runs after layout, when flCancelled's left and top are set; called directly
    // here, it would read them before layout.
    scrollView.post(new Runnable() {
      @Override
      public void run() {
        scrollView.scrollTo(flCancelled.getLeft(), flCancelled.getTop());
      }
    });

    // The extra is read under the key held in string resource R12 and parsed as an int. A missing
    // or non-numeric extra makes Integer.valueOf throw NumberFormatException, and onCreate fails.
    accountid = Integer.valueOf (getIntent ().getStringExtra (getResources ().getString (R.string.R12)));
    // Only when there is a current adapter does the screen attach the logout listener and draw the
    // first summary. GetAccount's result goes straight to updateAccountSummary, which dereferences
    // it.
    if (ApplicationConstants.getCurrent () != null
        && ApplicationConstants.getCurrent ().getAdapter () != null) {
      communicatorAdapter = ApplicationConstants.getCurrent ().getAdapter ();
      customLogout = new CommonEventsClass (this, communicatorAdapter);
      customLogout.addListener ();
      IAccount account = communicatorAdapter.GetAccount (accountid);
      updateAccountSummary (account);
    } else {
      // The dialog is shown only if one was returned and it is not already visible.
      unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
      if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
        unableTOConnectConfirmation.show();
      }

    }
  }

  @Override
  protected void onResume() {
    super.onResume ();

    // The receiver and the filter are created once and reused. Registration repeats on every
    // resume and is balanced by the unregister in onPause.
    if (networkChangeReceiver == null) {
      networkChangeReceiver = new NetworkChangeReceiver ();
    }
    if (filter == null) {
      filter = new IntentFilter ("android.net.conn.CONNECTIVITY_CHANGE");
    }
    registerReceiver (networkChangeReceiver, filter);
    // Each listener is removed before it is added, so repeated resumes do not register the same
    // listener twice for an event.
    if (communicatorAdapter != null) {

      communicatorAdapter.removeAccountSummaryUpdated (AccountSummaryListener, CommunicatorAdapter.AccountSummaryUpdated);
      communicatorAdapter.addAccountSummaryUpdated (AccountSummaryListener, CommunicatorAdapter.AccountSummaryUpdated);

      communicatorAdapter.removeBalanceChanged (BalancedChangeListener, CommunicatorAdapter.BalanceChanged);
      communicatorAdapter.addBalanceChanged (BalancedChangeListener, CommunicatorAdapter.BalanceChanged);

    }

  }

  @Override
  protected void onPause() {
    super.onPause ();
    if (networkChangeReceiver != null) {
      unregisterReceiver (networkChangeReceiver);
    }
    // Stops updates while paused. Changes made during the pause show only after onResume
    // re-subscribes and a new event arrives.
    if (communicatorAdapter != null) {
      communicatorAdapter.removeAccountSummaryUpdated (AccountSummaryListener, CommunicatorAdapter.AccountSummaryUpdated);
      communicatorAdapter.removeBalanceChanged (BalancedChangeListener, CommunicatorAdapter.BalanceChanged);
    }
  }

  /**
   * Detaches the logout listener before finishing and replaces the default transition with a slide
   * to the right.
   */
  @Override
  public void onBackPressed() {
    if (customLogout != null) {
      customLogout.removeListener ();
    }
    finish ();
    overridePendingTransition (R.anim.slide_in_left, R.anim.slide_out_right);

  }

  @Override
  protected void onStop() {
    super.onStop ();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy ();
    // Also detaches the logout listener for exits that do not pass through onBackPressed.
    if (customLogout != null) {
      customLogout.removeListener ();
    }
  }

  /**
   * Wired to the title-left button by the generated view binding; it behaves exactly like the
   * system back key.
   */
  @OnClick(R.id.btn_title_left)
  void OnBackClick() {
    onBackPressed();
  }

  /**
   * Suspended or Closed accounts get their text fields cleared instead of showing values.
   * Otherwise each amount is formatted with the pattern #,##0.00 and coloured: green when above
   * zero, red otherwise. Equity 0 is red, because 0 > 0 is false.
   */
  private void updateAccountSummary(IAccount account) {
    if (account.getTradingStatus () == AccountTradingStatus.Suspended || account.getTradingStatus () == AccountTradingStatus.Closed) {
      makeFieldsEmpty ();
    } else {

      accountNumber.setText(String.valueOf(account.getAccountNumber()));
      accountStatus.setText(String.valueOf(account.getTradingStatus ()));
      accountBalance.setText (StringHelper.formatAmountValue (account.getBalance (), "#,##0.00"));

      // Balance only ever turns red here. A balance of 0 or less, e.g. -12.5, makes the condition
      // true, and a later positive balance does not reset the colour. Used margin below follows
      // the same rule.
      if(!(Double.valueOf(account.getBalance ()) > 0))
        accountBalance.setTextColor(getResources().getColor(R.color.red));

      availableMargin.setText(StringHelper.formatAmountValue(account.getAvailableMargin (), "#,##0.00"));

      if(Double.valueOf(account.getAvailableMargin ()) > 0)
        availableMargin.setTextColor(getResources().getColor(R.color.green));
      else
        availableMargin.setTextColor(getResources().getColor(R.color.red));

      usedMargin.setText(StringHelper.formatAmountValue(account.getUsedMargin (), "#,##0.00"));

      if(!(Double.valueOf(account.getUsedMargin ()) > 0))
        usedMargin.setTextColor(getResources().getColor(R.color.red));

      leverage.setText(StringHelper.formatAmountValue(account.getLeverage(), "#,##0.00"));

      if(Double.valueOf(account.getLeverage()) > 0)
        leverage.setTextColor(getResources().getColor(R.color.green));
      else
        leverage.setTextColor(getResources().getColor(R.color.red));

      equity.setText(StringHelper.formatAmountValue(account.getEquity(), "#,##0.00"));

      if(Double.valueOf(account.getEquity()) > 0)
        equity.setTextColor(getResources().getColor(R.color.green));
      else
        equity.setTextColor(getResources().getColor(R.color.red));

      profitLoss.setText(StringHelper.formatAmountValue(account.getUnRealisedPl(), "#,##0.00"));

      if(Double.valueOf(account.getUnRealisedPl()) > 0)
        profitLoss.setTextColor(getResources().getColor(R.color.green));
      else
        profitLoss.setTextColor(getResources().getColor(R.color.red));

      // The currency row needs a non-null AccountCurrency, the show_account_currency flag, a
      // non-null code and a conversion mode other than None. If any of these fails the row is
      // hidden, and this activity never makes it visible again.
      AccountCurrency accountCurrency = account.getAccountCurrency ();
      if (accountCurrency != null && getResources().getBoolean(R.bool.show_account_currency)) {
        if (accountCurrency.getCurrencyCode () != null && accountCurrency.getConversionMode () != CurrencyConversionMode.None)
          txtCurrencyCode.setText(accountCurrency.getCurrencyCode ());
        else
          linearLayoutAccountCurrencyHolder.setVisibility(View.GONE);
      } else {
        linearLayoutAccountCurrencyHolder.setVisibility(View.GONE);
      }

      txtAccountName.setText (account.getAccountName ());
      // getAccess() is dereferenced, so a null access value throws NullPointerException here.
      txtAccountAccess.setText (account.getAccess ().toString ());

    }
  }

  /**
   * Clears only the eight value fields; their colours, the name, the access field and the currency
   * row keep whatever the last update set.
   */
  protected void makeFieldsEmpty() {
    accountNumber.setText("");
    accountStatus.setText("");
    accountBalance.setText("");
    availableMargin.setText("");
    usedMargin.setText("");
    leverage.setText("");
    equity.setText("");
    profitLoss.setText("");

  }

}
