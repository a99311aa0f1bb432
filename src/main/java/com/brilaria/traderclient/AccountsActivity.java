/*
 * Lists the user's accounts from the current trading session and links to the account statement,
 * deposit/withdrawal history and request screens. onCreate fills the list only when a session with
 * an adapter exists. Otherwise it shows a relogin prompt, and the list stays empty while the menu
 * links still work. The session listener held in customLogout is registered in onCreate and
 * removed on Back or destroy.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import fenroNix.Trading.Trade.IAccount;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.AccountDropDownAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The bottom-menu Accounts screen: the user's accounts, each opening its AccountSummaryActivity,
 * and the account statement, deposit/withdrawal history and deposit/withdrawal request screens.
 */
public class AccountsActivity extends AppBaseMenuActivity {

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.lv_accounts)
    ListView lvAccounts;

    /**
     * Kept so its showing state can be checked before show.
     */
    private Dialog unableTOConnectConfirmation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.accounts_activity);
        ButterKnife.bind(this);
        showBottomMenu();
        // Highlights the Accounts entry of the bottom menu.
        UtilityClass.showBackground(bottomAccount, this);
        txtTitleContent.setText(getResources().getString(R.string.R84));

        // Both checks are needed, because a current session may exist without an adapter, and the
        // accounts come from the adapter.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            customLogout = new CommonEventsClass(this, ApplicationConstants.getCurrent().getAdapter());
            customLogout.addListener();
            // Copies the adapter's array into one list shared by the list adapter and the click
            // listener, so a row position points to the same account in both.
            final ArrayList<IAccount> accounts = new ArrayList<IAccount>(Arrays.asList(ApplicationConstants.getCurrent().getAdapter().getAccounts()));
            lvAccounts.setAdapter(new AccountDropDownAdapter(this, accounts));
            // AccountSummaryActivity reads the account id as a string extra.
            lvAccounts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(AccountsActivity.this, AccountSummaryActivity.class);
                    // The key is the text of string resource R12, the same key
                    // ClosePositionActivity reads.
                    intent.putExtra(getResources().getString(R.string.R12), String.valueOf(accounts.get(position).getAccountId()));
                    open(intent);
                }
            });
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            // The null check covers the helper returning no dialog, and the showing check avoids
            // calling show twice.
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // customLogout is null when the session check failed, so there is then nothing to remove.
        if (customLogout != null) {
            customLogout.removeListener();
        }
    }

    /**
     * If back key is pressed it moves to the watch list screen
     */
    @Override
    public void onBackPressed() {
        if (customLogout != null) {
            customLogout.removeListener();
        }
        Intent intent = new Intent(this, WatchListActivity.class);
        // With CLEAR_TOP, if a WatchListActivity is already in the task, every activity above it
        // is finished so the watch list becomes the top screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.txt_account_statement)
    void onAccountStatement() {
        open(new Intent(this, AccountStatementActivity.class));
    }

    @OnClick(R.id.txt_deposits_withdrawals)
    void onDepositsWithdrawals() {
        open(new Intent(this, DepositWithdrawalActivity.class));
    }

    /**
     * DepositActivity reads transaction_mode: 0 is the deposit request, 1 the withdrawal request.
     */
    @OnClick(R.id.txt_deposit_request)
    void onDepositRequest() {
        open(new Intent(this, DepositActivity.class).putExtra(getResources().getString(R.string.transaction_mode), 0));
    }

    @OnClick(R.id.txt_withdrawal_request)
    void onWithdrawalRequest() {
        open(new Intent(this, DepositActivity.class).putExtra(getResources().getString(R.string.transaction_mode), 1));
    }

    private void open(Intent intent) {
        startActivity(intent);
        // Every forward move from this screen slides in from the right, mirroring the left slide
        // used on Back.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
