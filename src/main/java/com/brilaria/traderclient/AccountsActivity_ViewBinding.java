/*
 * Binds AccountsActivity's title and account list and wires the four menu text views to its click
 * methods, after the base class has bound the shared menu views. Each clickable view is kept in a
 * field so unbind can detach its listener. unbind clears this class's bindings first and then
 * calls the base unbind.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class AccountsActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  private AccountsActivity target;

  private View statementView;
  private View depositsWithdrawalsView;
  private View depositRequestView;
  private View withdrawalRequestView;

  public AccountsActivity_ViewBinding(AccountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountsActivity_ViewBinding(final AccountsActivity target, View source) {
    // The base binding runs first, so the inherited bottom-menu fields are set before this class
    // binds its own.
    super(target, source);

    this.target = target;

    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.lvAccounts = Utils.findRequiredViewAsType(source, R.id.lv_accounts, "field 'lvAccounts'", ListView.class);
    // These views have no field in the activity, only a click method, so the lookup's description
    // names just the method.
    statementView = Utils.findRequiredView(source, R.id.txt_account_statement, "method 'onAccountStatement'");
    // The debouncing listener ignores taps that follow an accepted one too closely, so a double
    // tap does not open the screen twice.
    statementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountStatement();
      }
    });
    depositsWithdrawalsView = Utils.findRequiredView(source, R.id.txt_deposits_withdrawals, "method 'onDepositsWithdrawals'");
    depositsWithdrawalsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepositsWithdrawals();
      }
    });
    depositRequestView = Utils.findRequiredView(source, R.id.txt_deposit_request, "method 'onDepositRequest'");
    depositRequestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepositRequest();
      }
    });
    withdrawalRequestView = Utils.findRequiredView(source, R.id.txt_withdrawal_request, "method 'onWithdrawalRequest'");
    withdrawalRequestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawalRequest();
      }
    });
  }

  @Override
  public void unbind() {
    AccountsActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleContent = null;
    target.lvAccounts = null;

    statementView.setOnClickListener(null);
    statementView = null;
    depositsWithdrawalsView.setOnClickListener(null);
    depositsWithdrawalsView = null;
    depositRequestView.setOnClickListener(null);
    depositRequestView = null;
    withdrawalRequestView.setOnClickListener(null);
    withdrawalRequestView = null;

    // The base unbind comes last, after this class has released its own views.
    super.unbind();
  }
}
