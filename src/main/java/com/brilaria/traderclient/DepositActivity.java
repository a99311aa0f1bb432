/*
 * Runs one screen for two kinds of funds request, a deposit when the intent's transaction-mode
 * extra is 0 and a withdrawal for any other value. onCreate binds the views, shows the rows for
 * that mode and loads the accounts allowed to make the request from the shared communicator
 * adapter. Adapter events reach five listeners, which wrap the event args in a Message with a code
 * from 1 to 5 and post it to handlerTest, where the form is refreshed. onResume attaches those
 * listeners and onPause removes them. The selected account, transfer mode and payment gateway are
 * indexes into lists that getAccountList, setDeliveryMode and UpdatePayGateWay rebuild. Sending a
 * request disables the send button until a response, a master-added event or an error restores it.
 */
package com.brilaria.traderclient;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.AccountSettings1;
import fenroNix.Amp.Trade.AccountAccessType;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Approval.ApprovalActionType;
import fenroNix.Trading.Approval.ApprovalResponseEventArgs;
import fenroNix.Trading.Approval.ApprovalSubType;
import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Trading.Approval.FinancialTransferMode;
import fenroNix.Trading.Approval.NewDeposit;
import fenroNix.Trading.Approval.NewWithdrawal;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Helpers.AccountHelper;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.PayGateSetting;
import fenroNix.Trading.PayGateSettings;
import fenroNix.Trading.PayGateTransaction;
import fenroNix.Trading.PayGateTransactionEventArgs;
import fenroNix.Trading.PayGateTransactionState;
import fenroNix.Trading.PayProcessStatus;
import fenroNix.Trading.PayTransactionStatus;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.Trade.AccountEventArgs;
import fenroNix.Trading.Trade.BalanceEventArgs;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.services.PayGateService;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.DecimalDigitsInputFilter;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DepositActivity extends AppBaseActivity {
    private static final String TAG = DepositActivity.class.getSimpleName();
    /**
     * Index into both accountNumberList and accountArray. getAccountList sets it to 0 when any
     * account qualifies and to -1 when none does, and the account dialog changes it after that.
     */
    private int currentAccountIndex;
    /**
     * Account numbers kept in the same order as accountNumberList, so a position chosen in the
     * account dialog is also the position of the IAccount it names.
     */
    private String[] accountArray;
    /**
     * Accounts that are neither Suspended nor Closed, pass AccountHelper.CanShowSummary, have
     * Trade access and carry the deposit or withdrawal setting for this mode, sorted by ascending
     * account id. It stays null if the adapter throws while the accounts are being read.
     */
    private ArrayList<IAccount> accountNumberList;
    private CommunicatorAdapter communicatorAdapter;
    private CommonEventsClass customLogout;
    /**
     * Created on the first onResume and reused, so each resume registers the receiver with the
     * same connectivity-change filter.
     */
    private IntentFilter filter;


    /**
     * Transfer modes offered to the selected account, rebuilt by setDeliveryMode.
     * transferModeArray holds their display labels at the same positions, and currentTransferMode
     * indexes both.
     */
    private ArrayList<FinancialTransferMode> tradingMode;
    private String[] transferModeArray;
    private int currentTransferMode;

    /**
     * Gateway settings copied from the adapter's settings collection by UpdatePayGateWay.
     * payGateArray holds their names at the same positions, and currentPayGate indexes both.
     */
    private ArrayList<PayGateSetting> payGateSettingList;
    private PayGateSettings payGateSettings;
    private String[] payGateArray;
    private int currentPayGate;

    /**
     * Deposit date and time. It starts at the moment the activity is created, only the picker's
     * set action changes it, and sendDepositRequest copies it into the NewDeposit.
     */
    private Calendar c = Calendar.getInstance();

    /**
     * Last deposit request built by sendDepositRequest; the withdrawal branch there uses a local
     * variable of the same name instead. The pay-gate handlers below return early while this is
     * null, and the online status dialog reads its mode.
     */
    private NewDeposit requestInfo;

    private NetworkChangeReceiver networkChangeReceiver;


    /**
     * Elapsed-realtime stamp of the last accepted send tap. A tap that comes less than
     * UtilityClass.CLICK_INTERVAL after it is dropped.
     */
    private long mLastClickTime = 0;
    /**
     * 0 selects deposit and any other value selects withdrawal. It is read once in onCreate from
     * an int extra whose key is a string resource, and it defaults to 0 when the extra is absent.
     */
    private int transactionMode;
    private Dialog unableTOConnectConfirmation;
    /**
     * Set by setDeliveryMode when OnlinePayment is among the modes offered to the selected
     * account; with the dual_option flag on, it decides whether the resource default mode is
     * preselected.
     */
    private boolean isOnlinePaymentAvailable = false;
    /**
     * Kept as a field so that a newer online-payment status can dismiss the dialog already on
     * screen before showing its own.
     */
    private Dialog depositOnlineResponseConfirmation;
    /**
     * Request id taken from the last pay-gate master update. 0 means no master has been seen, and
     * HandleTransactionUpdate ignores transactions for any other id.
     */
    private int TransMasterId;

    @BindView(R.id.btn_title_left)
    Button btnAccountsBack;
    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.ed_account)
    EditText edAccountNumber;
    @BindView(R.id.ed_deposit_mode)
    EditText edDepositMode;
    @BindView(R.id.ed_account_name)
    EditText edAccountName;
    @BindView(R.id.ed_balance)
    EditText edBalance;
    @BindView(R.id.ed_equity)
    EditText edEquity;
    @BindView(R.id.ed_available_margin)
    EditText edAvaiableMargin;
    @BindView(R.id.ed_deposit_date)
    EditText edDepositDate;
    @BindView(R.id.ed_amount)
    EditText edAmount;
    @BindView(R.id.ed_deposited_bank_account)
    EditText edDepositedBankAccount;
    @BindView(R.id.ed_source_bank_account)
    EditText edSourceBankAccount;
    @BindView(R.id.ed_source_bank_branch)
    EditText edSourceBankBranch;
    @BindView(R.id.ed_source_bank_name)
    EditText edSourceBankName;
    @BindView(R.id.ed_remarks)
    EditText edRemarks;
    @BindView(R.id.ed_resulting_balance)
    EditText edResultingBalance;
    @BindView(R.id.ll_bank_details_holder)
    LinearLayout llBankDetailsHolder;
    @BindView(R.id.ll_deposit_details_holder)
    LinearLayout llDepositDetailsHolder;
    @BindView(R.id.ll_resulting_balance_holder)
    LinearLayout llResultingBalanceHolder;
    @BindView(R.id.linear_deposit_date_holder)
    LinearLayout linearDepositDateHolder;
    @BindView(R.id.linear_margin_holder)
    LinearLayout linearMarginHolder;
    @BindView(R.id.linear_minimum_balance_holder)
    LinearLayout linearMinimumBalance;
    @BindView(R.id.btn_send_request)
    Button btnSendRequest;
    @BindView(R.id.ed_margin)
    EditText edMargin;
    @BindView(R.id.ed_pedning_withdrawals)
    EditText edPendingWithdrawals;
    @BindView(R.id.ed_minimum_balance)
    EditText edMinimumBalance;
    @BindView(R.id.linear_pending_withdrawals_holder)
    LinearLayout linearPendingWithdrawals;
    @BindView(R.id.ed_unrealised_pl)
    EditText edUnrealisedPL;
    @BindView(R.id.linear_unrealised_pl_holder)
    LinearLayout linearUnrealisedPLHolder;
    @BindView(R.id.ed_withdrawable_fund)
    EditText edWithdrawableFund;
    @BindView(R.id.linear_withdrawable_fund_holder)
    LinearLayout linearWithdrawableFundHolder;
    @BindView(R.id.txt_label_account_id)
    TextView txtLabelAccountId;
    @BindView(R.id.txt_label_margin)
    TextView txtLabelMargin;

    @BindView(R.id.txt_label_avilable_margin)
    TextView txtLabelAvailableMargin;
    @BindView(R.id.ed_user_email)
    EditText editUserMail;
    @BindView(R.id.ed_payment_gateway)
    EditText editPaymentGateway;
    @BindView(R.id.ed_amount_deposit)
    EditText editAmountDeposit;
    @BindView(R.id.linear_online_payment_holder)
    LinearLayout linearOnlinePaymentHolder;
    @BindView(R.id.linear_online_payment_deposit_holder)
    LinearLayout linearOnlineDepositHolder;
    @BindView(R.id.txt_amount_currency)
    TextView txtAmountCurrency;
    @BindView(R.id.txt_amount_deposit_currency)
    TextView txtAmountDepositCurrency;

    /**
     * Adapter callbacks do not touch views here. Each listener only packs its args into a Message,
     * with code 1 for approval responses, 2 for account summary, 3 for balance, 4 for task
     * completion and 5 for pay-gate transactions, and hands it to handlerTest.
     */
    private GenericEventListener ApprovalRequestResponse = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {
            ApprovalResponseEventArgs args = (ApprovalResponseEventArgs) e;
            Message msgObj = handlerTest.obtainMessage();
            msgObj.what = 1;
            msgObj.obj = args;
            handlerTest.sendMessage(msgObj);
        }
    };
    /**
     * Public so it can be attached and detached through the adapter's task-complete event in
     * onResume and onPause; it posts code 4.
     */
    public GenericEventListener taskCompleteListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {
            AmpTaskEventArgs args = (AmpTaskEventArgs) e;
            Message msgObj = handlerTest.obtainMessage();
            msgObj.what = 4;
            msgObj.obj = args;
            handlerTest.sendMessage(msgObj);
        }
    };
    /**
     * Posts code 5 carrying the pay-gate transaction args, which handlerTest checks for the
     * master-added and master-updated states.
     */
    public GenericEventListener payGateResponseListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {
            PayGateTransactionEventArgs args = (PayGateTransactionEventArgs) e;
            Message msgObj = handlerTest.obtainMessage();
            msgObj.what = 5;
            msgObj.obj = args;
            handlerTest.sendMessage(msgObj);
        }
    };
    /**
     * Created along with the activity, so handleMessage runs on the activity's thread, where the
     * views may be changed. It picks a branch by msg.what; a code outside 1 to 5 does nothing.
     */
    private final Handler handlerTest = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Any approval response re-enables the send button, whatever its action. Only a
            // NewApproval opens the response dialog, whose OK button then leaves the screen.
            if (msg.what == 1) {
                Log.i("Check", "-------------------------------------------------Approval Request Response Listener");
                btnSendRequest.setClickable(true);
                btnSendRequest.setEnabled(true);
                ApprovalResponseEventArgs args = (ApprovalResponseEventArgs) msg.obj;
                ApprovalActionType action = args.getAction();
                if (action != null && action == ApprovalActionType.NewApproval) {
                    showDepositResponseWindow(args);
                }
            } else if (msg.what == 2) {
                // Ignored while the adapter is disconnected. The form refreshes only when the
                // event's account id matches the selected account, so updates for other accounts
                // leave it alone. The size check comes first, which keeps an empty list from
                // reaching get(-1).
                if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
                    Log.i("Check", "------------------------------------------------------Account summary updated");
                    AccountEventArgs arg1 = ((AccountEventArgs) msg.obj);
                    if (accountNumberList.size() > 0 && accountNumberList.get(currentAccountIndex) != null) {
                        if (accountNumberList.get(currentAccountIndex).getAccountId() == arg1.getAccount().getAccountId()) {
                            updateUIValue(arg1.getAccount());
                        }
                    }
                }
            } else if (msg.what == 3) {
                // Handled the same way as the summary update, except that the account comes from
                // BalanceEventArgs.
                Log.i("Check", "------------------------------------------------------Balance Changed Event");
                if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
                    BalanceEventArgs arg1 = ((BalanceEventArgs) msg.obj);
                    if (accountNumberList.size() > 0 && accountNumberList.get(currentAccountIndex) != null) {
                        if (accountNumberList.get(currentAccountIndex).getAccountId() == arg1.getAccount().getAccountId()) {
                            updateUIValue(arg1.getAccount());
                        }
                    }
                }
            } else if (msg.what == 4) {

                if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
                    AmpTaskEventArgs args = (AmpTaskEventArgs) msg.obj;
                    // A finished GetAllFinancialApprovals task re-renders the selected account; in
                    // withdrawal mode that re-reads ExistingWithdrawalAmount. A finished
                    // GetAllPayGateSettings task rebuilds the gateway list that
                    // RequestPayGateSettings asked for.
                    if (args.getTaskId() == AmpTaskId.GetAllFinancialApprovals) {
                        if (accountNumberList.size() > 0 && accountNumberList.get(currentAccountIndex) != null && accountNumberList.get(currentAccountIndex) != null) {
                            updateUIValue(accountNumberList.get(currentAccountIndex));
                        }
                    } else if (args.getTaskId() == AmpTaskId.GetAllPayGateSettings) {
                        UpdatePayGateWay();
                    }
                }
            } else if (msg.what == 5) {

                if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
                    PayGateTransactionEventArgs args = (PayGateTransactionEventArgs) msg.obj;
                    Log.i(TAG, "PayGateTransaction response");
                    // MasterAdded counts as the answer to an online deposit and re-enables the
                    // send button. MasterUpdated is only logged, and any other state does nothing.
                    if (args.getState() == PayGateTransactionState.MasterAdded) {
                        Log.i(TAG, "PayGateTransaction Master Added");
                        btnSendRequest.setClickable(true);
                        btnSendRequest.setEnabled(true);
                    } else if (args.getState() == PayGateTransactionState.MasterUpdated) {
                        Log.i(TAG, "PayGateTransaction Master Updated");
                    }
                }
            }
        }
    };


    /**
     * Posts code 2 so that handlerTest can refresh the form when the selected account's summary
     * changes.
     */
    private GenericEventListener AccountSummaryListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            AccountEventArgs args = (AccountEventArgs) e;
            Message msgObj = handlerTest.obtainMessage();
            msgObj.what = 2;
            msgObj.obj = args;
            handlerTest.sendMessage(msgObj);
        }
    };

    /**
     * Posts code 3 so that handlerTest can refresh the form when the selected account's balance
     * changes.
     */
    private GenericEventListener BalancedChangeListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            BalanceEventArgs args = (BalanceEventArgs) e;
            Message msgObj = handlerTest.obtainMessage();
            msgObj.what = 3;
            msgObj.obj = args;
            handlerTest.sendMessage(msgObj);
        }
    };

    /**
     * Initialization of the controls
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-title is requested before setContentView, because window features have to be set
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.deposit_activity);
        // Binding has to come before the first use of any @BindView field below.
        ButterKnife.bind(this);
        txtLabelAvailableMargin.setText(UtilityClass.getRelevantString(this, R.string.R14));
        txtLabelAccountId.setText(UtilityClass.getRelevantString(this, R.string.R12));
        txtLabelMargin.setText(UtilityClass.getRelevantString(this, R.string.R128));
        // Puts one special-character filter on four text fields. setFilters replaces the whole
        // filter array, so the edAmount filter set here is swapped out further down for the
        // decimal-digits filter.
        InputFilter mSpecialCharFilter = UtilityClass.getInputFilter(this);
        edAmount.setFilters(new InputFilter[]{mSpecialCharFilter});
        edSourceBankName.setFilters(new InputFilter[]{mSpecialCharFilter});
        edSourceBankBranch.setFilters(new InputFilter[]{mSpecialCharFilter});
        edRemarks.setFilters(new InputFilter[]{mSpecialCharFilter});


        btnAccountsBack.setVisibility(View.VISIBLE);
        btnAccountsBack.setText(getResources().getString(R.string.R84));
        btnAccountsBack.setTextColor(getResources().getColor(R.color.blue_200));

        // The extra's key is itself a string resource, so the caller must put the extra under that
        // same resource value.
        transactionMode = getIntent().getIntExtra(getResources().getString(R.string.transaction_mode), 0);

        // Deposit mode shows the deposit details, and shows the bank-detail rows only when the
        // show_bank_detail_in_deposit flag is set. It hides every withdrawal-only row: resulting
        // balance, margin, pending withdrawals, minimum balance, unrealised P/L and withdrawable
        // fund. The else branch does the reverse.
        if (transactionMode == 0) {
            txtTitleContent.setText(getResources().getString(R.string.R713));
            if (getResources().getBoolean(R.bool.show_bank_detail_in_deposit)) {
                llBankDetailsHolder.setVisibility(View.VISIBLE);
            } else {
                llBankDetailsHolder.setVisibility(View.GONE);
            }
            llDepositDetailsHolder.setVisibility(View.VISIBLE);
            llResultingBalanceHolder.setVisibility(View.GONE);
            linearMarginHolder.setVisibility(View.GONE);
            linearPendingWithdrawals.setVisibility(View.GONE);
            linearMinimumBalance.setVisibility(View.GONE);
            linearUnrealisedPLHolder.setVisibility(View.GONE);
            linearWithdrawableFundHolder.setVisibility(View.GONE);
        } else {
            txtTitleContent.setText(getResources().getString(R.string.R722));
            llBankDetailsHolder.setVisibility(View.GONE);
            llDepositDetailsHolder.setVisibility(View.GONE);
            llResultingBalanceHolder.setVisibility(View.VISIBLE);
            linearMarginHolder.setVisibility(View.VISIBLE);
            linearPendingWithdrawals.setVisibility(View.VISIBLE);
            linearMinimumBalance.setVisibility(View.VISIBLE);
            linearUnrealisedPLHolder.setVisibility(View.VISIBLE);
            linearWithdrawableFundHolder.setVisibility(View.VISIBLE);
        }

        // Without a current session adapter none of this runs. The adapter stays null,
        // accountNumberList stays null, and the later paths that check the adapter simply skip
        // their work.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            this.communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this, communicatorAdapter);
            customLogout.addListener();
            getAccountList();
            if (transactionMode != 0) {
                // Only withdrawal mode asks for financial approvals. The GetAllFinancialApprovals
                // branch of handlerTest redraws the form when a task with that id reports
                // completion.
                this.communicatorAdapter.EnsureAllFinancialApprovalsCreated();
            }
        } else {
            // Shows the unable-to-connect dialog, but only when one is returned and it is not
            // already showing.
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }

        // Shows the creation time in the same MM-dd-yyyy HH:mm:ss pattern that the picker and the
        // response dialogs use.
        edDepositDate.setText(DateHelper.DateFormatter(c.getTime(), "MM-dd-yyyy HH:mm:ss"));

        // Checks each character of the inserted range. A character that is not a letter or digit
        // rejects the whole insertion silently by returning "". A letter or digit that the ASCII
        // class does not match, such as 'é', shows a toast and rejects it too. Returning null
        // keeps the input unchanged, so in effect only A-Z, a-z and 0-9 get through.
        InputFilter mSpecCharFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {


                    Pattern ps = Pattern.compile("^([ A-Za-z0-9_@./#&+-])");
                    Matcher ms = ps.matcher(String.valueOf(source.charAt(i)));


                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        return "";
                    } else if (!ms.find()) {
                        Toast.makeText(DepositActivity.this, DepositActivity.this.getResources().getString(R.string.R20261), Toast.LENGTH_SHORT).show();
                        return "";
                    }
                }
                return null;
            }

        };

        // Both bank-account number fields share this filter.
        edSourceBankAccount.setFilters(new InputFilter[]{mSpecCharFilter});
        edDepositedBankAccount.setFilters(new InputFilter[]{mSpecCharFilter});

        edAmount.setFilters(new InputFilter[]
                {
                        new DecimalDigitsInputFilter(20, 2, edAmount)
                });

        // Runs on every change to the amount, including setText calls made in code. Deposit mode
        // refreshes the estimated gateway amount, and withdrawal mode refreshes the resulting
        // balance.
        edAmount.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (transactionMode == 0) {
                            UpdateEstimatedAmount();
                        } else {
                            updateResultingBalance();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                }
        );
    }

    /**
     * The position is used twice: as an index into transferModeArray for the label, and as
     * FinancialTransferMode.forValue(which + 1) to choose the layout. Position 0, for example,
     * maps to the mode whose value is 1, with no lookup in tradingMode.
     */
    private void UpdateUIOnDepositMode(int which) {
        if (transferModeArray != null && transferModeArray.length > 0) {
            edDepositMode.setText(transferModeArray[which]);
        }

        // Online payment hides the deposit date and bank rows, shows the email, gateway and
        // converted-amount rows, and asks the adapter for gateway settings. The reply comes back
        // as a GetAllPayGateSettings task completion.
        if (FinancialTransferMode.forValue(which + 1) == FinancialTransferMode.OnlinePayment) {
            linearDepositDateHolder.setVisibility(View.GONE);
            llBankDetailsHolder.setVisibility(View.GONE);
            linearOnlinePaymentHolder.setVisibility(View.VISIBLE);
            linearOnlineDepositHolder.setVisibility(View.VISIBLE);
            txtAmountCurrency.setVisibility(View.VISIBLE);
            RequestPayGateSettings();
        } else {
            // Any other mode restores the date row and applies the resource flag to the bank rows
            // again, as onCreate does.
            linearDepositDateHolder.setVisibility(View.VISIBLE);
            if (getResources().getBoolean(R.bool.show_bank_detail_in_deposit)) {
                llBankDetailsHolder.setVisibility(View.VISIBLE);
            } else {
                llBankDetailsHolder.setVisibility(View.GONE);
            }

            linearOnlinePaymentHolder.setVisibility(View.GONE);
            linearOnlineDepositHolder.setVisibility(View.GONE);
            txtAmountCurrency.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without an adapter. Otherwise the settings arrive later through the
     * task-complete listener, not as a return value.
     */
    private void RequestPayGateSettings() {
        if (communicatorAdapter != null) {
            communicatorAdapter.RequestPayGateSettings();
        }
    }


    /**
     * Works out balance minus the typed amount minus existing withdrawals. Commas are stripped
     * because the balance field is shown as "#,##0.00". For example "1,250.00" minus 200 minus 50
     * pending gives "1,000.00". An empty amount clears the result.
     */
    private void updateResultingBalance() {
        if (!TextUtils.isEmpty(edAmount.getText())) {
            double amount = NumberHelper.TryParseDoubleOrDefault(edAmount.getText().toString());
            double resultBalance = UpdateAccountDetails(NumberHelper.TryParseDoubleOrDefault(edBalance.getText().toString().trim().replace(",", "")), amount);
            edResultingBalance.setText(StringHelper.formatAmountValue(resultBalance, "#,##0.00").trim());
        } else {
            edResultingBalance.setText("");
        }
    }

    /**
     * Registers the receiver on each resume, paired with the unregister in onPause. Each adapter
     * listener is removed before it is added so that repeated resumes do not stack duplicate
     * registrations.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (networkChangeReceiver == null) {
            networkChangeReceiver = new NetworkChangeReceiver();
        }
        if (filter == null) {
            filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        }
        registerReceiver(networkChangeReceiver, filter);

        if (communicatorAdapter != null) {
            communicatorAdapter.removeApprovalRequestResponse(ApprovalRequestResponse, CommunicatorAdapter.ApprovalRequestResponse);
            communicatorAdapter.addApprovalRequestResponse(ApprovalRequestResponse, CommunicatorAdapter.ApprovalRequestResponse);

            communicatorAdapter.removeAccountSummaryUpdated(AccountSummaryListener, CommunicatorAdapter.AccountSummaryUpdated);
            communicatorAdapter.addAccountSummaryUpdated(AccountSummaryListener, CommunicatorAdapter.AccountSummaryUpdated);

            communicatorAdapter.removeBalanceChanged(BalancedChangeListener, CommunicatorAdapter.BalanceChanged);
            communicatorAdapter.addBalanceChanged(BalancedChangeListener, CommunicatorAdapter.BalanceChanged);

            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
            communicatorAdapter.addTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);

            communicatorAdapter.removePayGateTransactionResponse(payGateResponseListener, CommunicatorAdapter.PayGateTransactionResponse);
            communicatorAdapter.addPayGateTransactionResponse(payGateResponseListener, CommunicatorAdapter.PayGateTransactionResponse);

        }
    }

    /**
     * OnPause Method
     */
    @Override
    protected void onPause() {
        // Mirrors onResume: the receiver and all five adapter listeners are detached, so adapter
        // events raised while the screen is paused are not received. Messages posted before this
        // point are still handled.
        super.onPause();
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        if (communicatorAdapter != null) {
            communicatorAdapter.removeApprovalRequestResponse(ApprovalRequestResponse, CommunicatorAdapter.ApprovalRequestResponse);
            communicatorAdapter.removeAccountSummaryUpdated(AccountSummaryListener, CommunicatorAdapter.AccountSummaryUpdated);
            communicatorAdapter.removeBalanceChanged(BalancedChangeListener, CommunicatorAdapter.BalanceChanged);
            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
            communicatorAdapter.removePayGateTransactionResponse(payGateResponseListener, CommunicatorAdapter.PayGateTransactionResponse);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The logout listener is removed here as well as in onBackPressed, so finishing through
        // back removes it twice.
        super.onDestroy();
        if (customLogout != null) {
            customLogout.removeListener();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the screen. The slide animation runs right-to-left for deposits and
        // left-to-right for withdrawals.
        if (customLogout != null) {
            customLogout.removeListener();
        }
        finish();
        if (transactionMode == 0) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @OnClick(R.id.btn_title_left)
    void OnBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.ed_account)
    void OnEditTextAccountClick() {
        // The chooser opens only when at least one account qualified, so it never shows an empty
        // list.
        if (accountNumberList != null && accountNumberList.size() > 0) {
            showSingleChoiceAlertDialog();
        }
    }

    @OnClick(R.id.ed_deposit_mode)
    void onEditTextDepositClick() {
        // tradingMode is null until setDeliveryMode runs, which happens only when an account
        // exists.
        if (tradingMode != null && tradingMode.size() > 0) {
            showSingleChoiceTransferModeDialog();
        }
    }


    @OnClick(R.id.ed_payment_gateway)
    void onPayGateWay(View view) {
        // The list is filled by UpdatePayGateWay once the adapter reports its gateway settings, so
        // tapping before that does nothing.
        if (payGateSettingList != null && payGateSettingList.size() > 0) {
            showSingleChoicePayGateDialog();
        }
    }

    @OnClick(R.id.ed_deposit_date)
    void OnEditTextDepositDateClick() {
        showDateTimePickerDialog();
    }

    @OnClick(R.id.btn_send_request)
    void OnButtonSendRequestClick() {
        sendDepositRequest();
    }

    private void sendDepositRequest() {
        // The debounce comes first, so a rapid second tap neither sends again nor changes the
        // button. The button is then disabled and shows a busy label until a response or an error
        // path restores it.
        if (SystemClock.elapsedRealtime() - mLastClickTime < UtilityClass.CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        btnSendRequest.setClickable(false);
        btnSendRequest.setEnabled(false);
        btnSendRequest.setText(getResources().getString(R.string.R473));
        try {
            if (transactionMode == 0) {

                // Checks the selected account's rights again with the same test getAccountList
                // used. With no accounts the index is -1, the get throws, and the generic catch
                // restores the button.
                if (accountNumberList.get(currentAccountIndex).getAccess() == AccountAccessType.Trade && accountNumberList.get(currentAccountIndex).getAccountSettingDeviation().contains(AccountSettings1.DepositRequest)) {
                    requestInfo = new NewDeposit();
                    requestInfo.setAccount(accountNumberList.get(currentAccountIndex));
                    requestInfo.setAmount(NumberHelper.TryParseDoubleOrDefault(UtilityClass.GetEditTextValue(edAmount)));
                    requestInfo.setBankBranch(UtilityClass.GetEditTextValue(edSourceBankBranch));
                    requestInfo.setBankName(UtilityClass.GetEditTextValue(edSourceBankName));
                    requestInfo.setDepositDate(c.getTime());
                    requestInfo.setDepositedAccount(UtilityClass.GetEditTextValue(edDepositedBankAccount));
                    requestInfo.setMode(tradingMode.get(currentTransferMode));
                    requestInfo.setRemarks(UtilityClass.GetEditTextValue(edRemarks));
                    requestInfo.setSourceAccount(UtilityClass.GetEditTextValue(edSourceBankAccount));
                    // An online deposit is sent, PayGateService is started, and the activity
                    // finishes at once, so this screen shows no response dialog for that request.
                    if (tradingMode.get(currentTransferMode) == FinancialTransferMode.OnlinePayment) {
                        // An UnknownException here is passed on to the outer handlers, which
                        // re-enable the button and restore its label.
                        requestInfo.setEmail(UtilityClass.GetEditTextValue(editUserMail));
                        requestInfo.setPayGate(payGateSettingList.get(currentPayGate));
                        requestInfo.setEstimatedAmount(NumberHelper.TryParseDoubleOrDefault(UtilityClass.GetEditTextValue(editAmountDeposit)));
                        communicatorAdapter.SendDepositRequest(requestInfo);
                        Intent intent = new Intent(DepositActivity.this, PayGateService.class);
                        startService(intent);
                        finish();

                    } else {
                        // Other modes are sent only after bank validation passes. When it fails,
                        // nothing is sent and validateBankDetails shows the alert.
                        if (validateBankDetails()) {
                            communicatorAdapter.SendDepositRequest(requestInfo);
                        }
                    }

                } else {
                    // An account without deposit rights gets its button and label restored, and an
                    // alert is shown.
                    btnSendRequest.setClickable(true);
                    btnSendRequest.setEnabled(true);
                    btnSendRequest.setText(getResources().getString(R.string.R719));
                    UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), getResources().getString(R.string.R3069), getResources().getString(R.string.R167), null, null);
                }
            } else {
                // A withdrawal carries only the account, amount and remarks, built in a local
                // request that the deposit field does not see.
                if (accountNumberList.get(currentAccountIndex).getAccess() == AccountAccessType.Trade && accountNumberList.get(currentAccountIndex).getAccountSettingDeviation().contains(AccountSettings1.WithdrawlRequest)) {
                    NewWithdrawal requestInfo = new NewWithdrawal();
                    requestInfo.setAccount(accountNumberList.get(currentAccountIndex));
                    requestInfo.setAmount(NumberHelper.TryParseDoubleOrDefault(UtilityClass.GetEditTextValue(edAmount)));
                    requestInfo.setRemarks(UtilityClass.GetEditTextValue(edRemarks));
                    communicatorAdapter.SendWithdrawalRequest(requestInfo);
                } else {
                    btnSendRequest.setClickable(true);
                    btnSendRequest.setEnabled(true);
                    UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), getResources().getString(R.string.R3069), getResources().getString(R.string.R167), null, null);
                }
            }

        } catch (TraderException ex) {
            // Trader errors are shown with the adapter's localized text for the exception id,
            // after the button and its label are restored.
            btnSendRequest.setClickable(true);
            btnSendRequest.setEnabled(true);
            btnSendRequest.setText(getResources().getString(R.string.R719));
            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), communicatorAdapter.GetString(ex.getId()), getResources().getString(R.string.R167), null, null);
        } catch (Exception e1) {
            // Any other failure is only logged. The button is restored and no alert is shown.
            e1.printStackTrace();
            btnSendRequest.setClickable(true);
            btnSendRequest.setEnabled(true);
            btnSendRequest.setText(getResources().getString(R.string.R719));
        }
    }

    private boolean validateBankDetails() {
        // Validation applies only while bank details are shown. It then requires a non-empty
        // source bank name and re-enables the button before showing the alert.
        if (getResources().getBoolean(R.bool.show_bank_detail_in_deposit)) {
            if (UtilityClass.GetEditTextValue(edSourceBankName) != null && UtilityClass.GetEditTextValue(edSourceBankName).length() > 0) {
                return true;
            } else {
                btnSendRequest.setClickable(true);
                btnSendRequest.setEnabled(true);
                UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), getResources().getString(R.string.R1113), getResources().getString(R.string.R167), null, null);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * get account number list
     */
    protected void getAccountList() {
        try {
            // If getAccounts throws, accountNumberList is never assigned and stays null. Other
            // exceptions in this method are only logged.
            IAccount[] accountSummaryList = communicatorAdapter.getAccounts();
            accountNumberList = new ArrayList<>();
            ArrayList<IAccount> list = new ArrayList<>(Arrays.asList(accountSummaryList));

            for (int i = 0; i < list.size(); i++) {
                // Leaves out Suspended and Closed accounts and those that fail CanShowSummary,
                // then keeps only Trade-access accounts with the deposit or the withdrawal
                // setting, depending on the mode.
                if (list.get(i).getTradingStatus() != AccountTradingStatus.Suspended && (list.get(i).getTradingStatus() != AccountTradingStatus.Closed) && AccountHelper.CanShowSummary(list.get(i))) {
                    if (transactionMode == 0) {
                        if (list.get(i).getAccess() == AccountAccessType.Trade && list.get(i).getAccountSettingDeviation().contains(AccountSettings1.DepositRequest)) {
                            accountNumberList.add(list.get(i));
                        }
                    } else {
                        if (list.get(i).getAccess() == AccountAccessType.Trade && list.get(i).getAccountSettingDeviation().contains(AccountSettings1.WithdrawlRequest)) {
                            accountNumberList.add(list.get(i));
                        }
                    }
                }
            }
            if (accountNumberList.size() > 0) {
                // Orders by account id, so ids 42 and 7 end up as 7 and then 42, and the first
                // selection is the lowest id.
                Collections.sort(accountNumberList, new Comparator<IAccount>() {
                    @Override
                    public int compare(IAccount lhs, IAccount rhs) {
                        return lhs.getAccountId() - rhs.getAccountId();
                    }
                });
            }

            accountArray = new String[accountNumberList.size()];
            for (int i = 0; i < accountNumberList.size(); i++) {
                accountArray[i] = accountNumberList.get(i).getAccountNumber();
            }
            // Selects the first account and, for deposits, builds its transfer modes. With no
            // accounts the index becomes -1 and the form fields are cleared.
            if (accountArray != null && accountArray.length > 0) {
                currentAccountIndex = 0;
                updateUIValue(accountNumberList.get(currentAccountIndex));
                if (transactionMode == 0) {
                    setDeliveryMode();
                }
            } else {
                currentAccountIndex = -1;
                updateUIValue(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null account, or one without Trade access, clears the shown values. Otherwise it fills the
     * common fields and then the fields for the current mode.
     */
    private void updateUIValue(IAccount accountSummary) {
        if (accountSummary != null && accountSummary.getAccess() == AccountAccessType.Trade) {
            edAccountNumber.setText(accountSummary.getAccountNumber());
            edAccountName.setText(accountSummary.getAccountName());
            edBalance.setText(StringHelper.formatAmountValue(accountSummary.getBalance(), "#,##0.00").trim());
            edEquity.setText(StringHelper.formatAmountValue(accountSummary.getEquity(), "#,##0.00").trim());
            double availableMargin = 0.0D;

            // Deposit mode uses the available margin as it is and fills in the account email when
            // there is one; the email field is left alone otherwise.
            if (transactionMode == 0) {
                availableMargin = accountSummary.getAvailableMargin();
                if (accountSummary.getEmailId() != null) {
                    editUserMail.setText(accountSummary.getEmailId());
                }
            } else {

                // The minimum balance comes from an integer resource, and pending withdrawals come
                // from the adapter for this account.
                double minimumBalance = (double) getResources().getInteger(R.integer.minimumbalance);
                double pendingWithdrawals = communicatorAdapter.ExistingWithdrawalAmount(accountSummary);

                // A NaN one-side margin is replaced with 0 on the account object itself, so the
                // formatting and arithmetic below work with a number.
                if (Double.isNaN(accountSummary.getOneSideMargin())) {
                    accountSummary.setOneSideMargin(0);
                }

                edMargin.setText(StringHelper.formatAmountValue(accountSummary.getOneSideMargin(), "#,##0.00").trim());
                edPendingWithdrawals.setText(StringHelper.formatAmountValue(pendingWithdrawals, "#,##0.00").trim());
                edMinimumBalance.setText(StringHelper.formatAmountValue(minimumBalance, "#,##0.00").trim());


                edUnrealisedPL.setText(StringHelper.formatAmountValue(accountSummary.getUnRealisedPl(), "#,##0.00").trim());
                // For example, equity 10,000 minus collateral 1,000, one-side margin 2,000 and
                // pending withdrawals 500 leaves 6,500. When leverage is positive and the
                // canwithdrawfloating_pl flag is off, the leverage value is also subtracted.
                double withdrawableFund = accountSummary.getEquity() - accountSummary.getCollateralSecurity() - accountSummary.getOneSideMargin() - pendingWithdrawals;
                if (accountSummary.getLeverage() > 0) {
                    if (!getResources().getBoolean(R.bool.canwithdrawfloating_pl)) {
                        withdrawableFund -= accountSummary.getLeverage();
                    }
                }

                double balanceAfterWithdrawableFund;

                // Continuing the example with a balance of 8,000: 8,000 - (500 + 6,500) = 1,000.
                // With a minimum balance of 1,500 the shortfall of 500 is taken off, which leaves
                // 6,000.
                balanceAfterWithdrawableFund = accountSummary.getBalance() - (pendingWithdrawals + withdrawableFund);
                if (minimumBalance > 0) {
                    if (balanceAfterWithdrawableFund < minimumBalance) {
                        withdrawableFund = withdrawableFund - (minimumBalance - balanceAfterWithdrawableFund);
                    }
                }


                // A fund that is zero or negative is shown as "0.00" in red instead of as a
                // negative figure.
                if (withdrawableFund > 0) {
                    edWithdrawableFund.setText(StringHelper.formatAmountValue(withdrawableFund, "#,##0.00").trim());
                    edWithdrawableFund.setTextColor(getResources().getColor(UtilityClass.getTredPositiveOrNegative(withdrawableFund)));
                } else {
                    edWithdrawableFund.setText("0.00");
                    edWithdrawableFund.setTextColor(getResources().getColor(R.color.red));
                }
                availableMargin = accountSummary.getAvailableMargin();

                // edBalance has already been set above, so the resulting balance is worked out
                // from this account's new balance.
                updateResultingBalance();
            }
            // The colour comes from the sign of the value, because getTredPositiveOrNegative
            // returns a colour resource id.
            edAvaiableMargin.setText(StringHelper.formatAmountValue(availableMargin, "#,##0.00").trim());
            edAvaiableMargin.setTextColor(getResources().getColor(UtilityClass.getTredPositiveOrNegative(availableMargin)));
            edEquity.setTextColor(getResources().getColor(UtilityClass.getTredPositiveOrNegative(accountSummary.getEquity())));
        } else {
            edAccountNumber.setText("");
            edAccountName.setText("");
            edBalance.setText("");
            edEquity.setText("");
            edAvaiableMargin.setText("");
            edMargin.setText("");
            edPendingWithdrawals.setText("");
            edMinimumBalance.setText("");
            edUnrealisedPL.setText("");
            edWithdrawableFund.setText("");
            txtAmountCurrency.setText("");
        }

    }

    /**
     * show account number list in alert dialog
     */
    private void showSingleChoiceAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Picking an account redraws the form and rebuilds the transfer modes, since online
        // payment depends on the chosen account's settings.
        builder.setSingleChoiceItems(accountArray, currentAccountIndex, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (accountArray != null && accountArray.length > 0) {
                    currentAccountIndex = which;
                    updateUIValue(accountNumberList.get(currentAccountIndex));
                    setDeliveryMode();
                }
            }
        });
        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    private void setDeliveryMode() {
        // Takes every FinancialTransferMode except Unknown. OnlinePayment is included only when
        // the selected account has Trade access and the OnlinePaymentForDeposit setting.
        FinancialTransferMode[] parentArray = FinancialTransferMode.values();
        if (parentArray != null && parentArray.length > 0) {
            tradingMode = new ArrayList<>();
            isOnlinePaymentAvailable = false;

            ArrayList<FinancialTransferMode> optionsList = new ArrayList<>(Arrays.asList(parentArray));
            boolean isCanMakeOnlinePayment = false;
            if (accountNumberList != null && accountNumberList.get(currentAccountIndex).getAccess() == AccountAccessType.Trade && accountNumberList.get(currentAccountIndex).getAccountSettingDeviation().contains(AccountSettings1.OnlinePaymentForDeposit)) {
                isCanMakeOnlinePayment = true;
                try {
                    // Shows the account's currency code beside the converted amount. A missing
                    // currency is only logged.
                    txtAmountDepositCurrency.setText(accountNumberList.get(currentAccountIndex).getAccountCurrency().getCurrencyCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            for (FinancialTransferMode modes : optionsList) {
                if ((modes == FinancialTransferMode.Unknown) || (modes == FinancialTransferMode.OnlinePayment && !isCanMakeOnlinePayment)) {
                    continue;
                }
                tradingMode.add(modes);
            }
            transferModeArray = new String[tradingMode.size()];
            for (int i = 0; i < tradingMode.size(); i++) {
                // Known modes get labels from string resources, and any other mode shows its enum
                // name.
                switch (tradingMode.get(i)) {
                    case TTCopy:
                        transferModeArray[i] = getResources().getString(R.string.R11124);
                        break;
                    case BankTransfer:
                        transferModeArray[i] = getResources().getString(R.string.R11123);
                        break;
                    case OnlinePayment:
                        transferModeArray[i] = getResources().getString(R.string.R11122);
                        // This flag is cleared each time the list is rebuilt, so it follows the
                        // selected account.
                        isOnlinePaymentAvailable = true;
                        break;
                    default:
                        transferModeArray[i] = tradingMode.get(i).toString();
                        break;
                }
            }
            // The resource default mode is preselected only when dual_option is on and online
            // payment is offered. In every other case the first mode is chosen, and the layout for
            // that position is applied at once.
            if (getResources().getBoolean(R.bool.dual_option)) {
                if (isOnlinePaymentAvailable) {
                    currentTransferMode = getResources().getInteger(R.integer.default_payment_mode);
                } else {
                    currentTransferMode = 0;
                }

            } else {
                currentTransferMode = 0;
            }

            UpdateUIOnDepositMode(currentTransferMode);
        } else {
            edDepositMode.setText("");
        }
    }


    private void showSingleChoiceTransferModeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Selecting a mode updates the index before the layout changes, because
        // UpdateEstimatedAmount reads currentTransferMode.
        builder.setSingleChoiceItems(transferModeArray, currentTransferMode, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                currentTransferMode = which;
                UpdateUIOnDepositMode(which);
            }
        });
        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    private void UpdatePayGateWay() {
        // The list follows the adapter collection's own iteration order. After every rebuild the
        // first gateway is selected again, and an empty collection clears the gateway field.
        payGateSettings = communicatorAdapter.getPayGateSettings();
        payGateSettingList = new ArrayList<>(payGateSettings.values());
        if (payGateSettingList != null && payGateSettingList.size() > 0) {
            payGateArray = new String[payGateSettingList.size()];
            for (int i = 0; i < payGateSettingList.size(); i++) {
                payGateArray[i] = payGateSettingList.get(i).getName();
            }
            currentPayGate = 0;
            updatePayGateSetting(currentPayGate);
        } else {
            editPaymentGateway.setText("");
        }
    }

    private void showSingleChoicePayGateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The selection stores the index that sendDepositRequest and UpdateEstimatedAmount later
        // read from payGateSettingList.
        builder.setSingleChoiceItems(payGateArray, currentPayGate, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                currentPayGate = which;
                updatePayGateSetting(currentPayGate);
            }
        });
        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    /**
     * Shows the gateway name and its currency code. A missing currency, or an index outside the
     * list, is only logged.
     */
    private void updatePayGateSetting(int index) {
        try {
            PayGateSetting payGateSetting = payGateSettingList.get(index);
            if (payGateSetting != null) {
                editPaymentGateway.setText(payGateSetting.getName());
                try {
                    txtAmountCurrency.setText(payGateSetting.getCurrency().getCurrencyCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    private void showDateTimePickerDialog() {
        // Locale.setDefault changes the default for the whole process, not just this dialog, and
        // the change stays after it closes.
        Locale.setDefault(new Locale("en"));
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.datetimepicker_dialog);

        final ViewSwitcher viewSwitcher = (ViewSwitcher) dialog.findViewById(R.id.vs_datetimepickerVS);
        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.dp_datepicker);
        final TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.tp_timepicker);

        Calendar calendar = Calendar.getInstance();
        // Only dates up to now, as of opening, can be chosen. The time picker has no limit, so
        // today's date can be paired with a later hour.
        datePicker.setMaxDate(calendar.getTimeInMillis());
        timePicker.setIs24HourView(true);


        final TextView txtShowDatePicker = (TextView) dialog.findViewById(R.id.txt_switchtodate);
        final TextView txtShowTimePicker = (TextView) dialog.findViewById(R.id.txt_switchtotime);
        final TextView txtSetDateTime = (TextView) dialog.findViewById(R.id.txt_setdatetime);
        Button btnResetDateTime = (Button) dialog.findViewById(R.id.btn_resetdatetime);
        TextView txtCancelDialog = (TextView) dialog.findViewById(R.id.txt_canceldialog);

        // The date view is reached with showPrevious and the time view with showNext. The tab just
        // chosen is disabled and coloured as active so it cannot be pressed again.
        txtShowDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSwitcher.showPrevious();
                txtShowDatePicker.setEnabled(false);
                txtShowTimePicker.setEnabled(true);
                txtShowDatePicker.setTextColor(getResources().getColor(R.color.white));
                txtShowTimePicker.setTextColor(getResources().getColor(R.color.button_bg_color));
                txtShowDatePicker.setBackgroundColor(getResources().getColor(R.color.button_bg_color));
                txtShowTimePicker.setBackgroundColor(getResources().getColor(R.color.toggle_option2));


            }

        });
        txtShowTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSwitcher.showNext();
                txtShowDatePicker.setEnabled(true);
                txtShowTimePicker.setEnabled(false);
                txtShowTimePicker.setTextColor(getResources().getColor(R.color.white));
                txtShowDatePicker.setTextColor(getResources().getColor(R.color.button_bg_color));
                txtShowTimePicker.setBackgroundColor(getResources().getColor(R.color.button_bg_color));
                txtShowDatePicker.setBackgroundColor(getResources().getColor(R.color.toggle_option2));

            }
        });
        txtSetDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.set with five fields leaves seconds and milliseconds as c already had
                // them. A time picked as 14:05 can therefore show something like 14:05:37, taken
                // from the creation time.
                c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                edDepositDate.setText(DateHelper.DateFormatter(c.getTime(), "MM-dd-yyyy HH:mm:ss"));
                dialog.cancel();
            }
        });
        btnResetDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset puts the pickers back to the last saved value in c, not to the current
                // time.
                datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
            }
        });

        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        // The pickers open on the saved value, so reopening the dialog shows the last date that
        // was set.
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));

        dialog.show();
    }

    /**
     * Does nothing until a deposit request has been built. It records the master's request id, and
     * then a Requested status shows the waiting dialog and opens the gateway page, while Error
     * shows the failure dialog. Any other status only records the id.
     */
    private void HandleMasterUpdate(PayGateTransactionEventArgs args) {
        if (requestInfo == null) {
            return;
        }

        if (args.getRequestKey() != null) {
            TransMasterId = args.getData().getRequestId();
            if (args.getData().getStatus() == PayProcessStatus.Requested) {
                showOnlinePaymentDepositResponseWindow(args, AppLocalizer.getDefault().GetString(LocalizationId.WaitingForPayment));
                RedirectToBrowser(args.getData());
            } else if (args.getData().getStatus() == PayProcessStatus.Error) {
                showOnlinePaymentDepositResponseWindow(args, AppLocalizer.getDefault().GetString(LocalizationId.PaymentFailed));
            }
        }
    }

    /**
     * Builds the gateway URL as <system web URL>?p1=<request id>&p2=<requesting user
     * id>&p3=<escaped key>. Request 15 for user 3 with key "a b" gives "?p1=15&p2=3&p3=a+b". A
     * toast is shown when nothing can handle the view intent.
     */
    private void RedirectToBrowser(PayGateTransaction payGateTransactionData) {
        String transactionKEy = GetURIEscapeDataString(payGateTransactionData.getTransactionKey());
        String UrL = UtilityClass.msgFormat("{0}?p1={1}&p2={2}&p3={3}", payGateTransactionData.getPayGate().getSystemWebURL(), String.valueOf(payGateTransactionData.getRequestId()), String.valueOf(payGateTransactionData.getRequestedByUserId()), transactionKEy);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UrL));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            UtilityClass.showToastMessage(getApplicationContext(), "No browser");
        }
    }

    /**
     * Only transactions for the master recorded in TransMasterId get through. Without an error and
     * without a Failed status, Requested shows the waiting dialog and Success shows the success
     * text; other statuses do nothing. An error or a Failed status shows the failure dialog.
     */
    private void HandleTransactionUpdate(PayGateTransactionEventArgs args) {
        if (requestInfo == null || TransMasterId == 0 || TransMasterId != args.getData().getRequestId()) {
            return;
        }

        if (!args.getHasError() && (args.getData().getTransStatus() != PayTransactionStatus.Failed)) {

            if (args.getData().getTransStatus() == PayTransactionStatus.Requested) {
                showOnlinePaymentDepositResponseWindow(args, AppLocalizer.getDefault().GetString(LocalizationId.WaitingForPayment));
            } else if (args.getData().getTransStatus() == PayTransactionStatus.Success) {
                showOnlinePaymentDepositResponseWindow(args, AppLocalizer.getDefault().GetString(LocalizationId.PaymentTransactionSuccessMessage));
            }
        } else {
            showOnlinePaymentDepositResponseWindow(args, AppLocalizer.getDefault().GetString(LocalizationId.PaymentFailed));
        }
    }

    /**
     * Only one status dialog is shown at a time. It cannot be cancelled, and its single OK button
     * closes it and leaves the screen through onBackPressed.
     */
    protected void showOnlinePaymentDepositResponseWindow(final PayGateTransactionEventArgs responseArgs, String Status) {
        if (depositOnlineResponseConfirmation != null && depositOnlineResponseConfirmation.isShowing()) {
            depositOnlineResponseConfirmation.dismiss();
        }
        depositOnlineResponseConfirmation = new Dialog(new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth));
        depositOnlineResponseConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        depositOnlineResponseConfirmation.setContentView(R.layout.deposit_online_payment_dialog);
        TextView title = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.dialogTitleText);
        TextView yes = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_ok);
        TextView no = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_cancel);
        TextView txtRequestId = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_request_id);
        TextView txtAccount = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_account);
        TextView txtRequestedDate = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_requested_date);
        TextView txtDepositMode = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_deposit_mode);
        TextView txtAmount = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_amount);
        TextView txtPaymentGateway = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_payment_gateway);
        TextView txtEmail = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_email);
        TextView txtRemarks = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_remarks);

        TextView txtLabelAccountId = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_label_account_id);

        txtLabelAccountId.setText(UtilityClass.getRelevantString(this, R.string.R12));

        title.setText(Status);
        PayGateTransaction payGateTransactionInfo = responseArgs.getData();
        if (payGateTransactionInfo != null) {
            txtRequestId.setText(String.valueOf(payGateTransactionInfo.getRequestId()));
            txtAccount.setText(String.valueOf(payGateTransactionInfo.getAccountId()));

            // The "%20.2f%n" pattern pads the number and adds a line separator, and trim removes
            // both.
            txtAmount.setText((StringHelper.FormatNumber("%20.2f%n", payGateTransactionInfo.getPayRequestAmount(), UtilityClass.isThousandSeparatorEnabled, "#,##0")).trim());
            txtRequestedDate.setText(DateHelper.DateFormatter(payGateTransactionInfo.getRequestTime(), "MM-dd-yyyy HH:mm:ss"));
            // requestInfo is not null here, because both callers return early while it is null.
            txtDepositMode.setText(requestInfo.getMode().toString());
            txtPaymentGateway.setText(payGateTransactionInfo.getPayGate().getName());
            txtEmail.setText(payGateTransactionInfo.getEmail());
            txtRemarks.setText(payGateTransactionInfo.getRemarks());
        }

        no.setVisibility(View.GONE);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                depositOnlineResponseConfirmation.dismiss();
                onBackPressed();

            }
        });
        depositOnlineResponseConfirmation.setCancelable(false);
        depositOnlineResponseConfirmation.show();
    }

    /**
     * Form-encodes the key with UTF-8, so a space becomes '+'. Java requires every platform to
     * support UTF-8, and if the exception were thrown the input would be returned unencoded.
     */
    private String GetURIEscapeDataString(String data) {
        String result = data;

        try {
            result = URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A Deposit subtype shows the deposit title, the beneficiary account, the mode, the
     * transaction date and the deposited-account row, with the bank rows following the resource
     * flag. Any other subtype shows the withdrawal title and the benefactor account and hides
     * those rows. OK then leaves the screen.
     */
    protected void showDepositResponseWindow(ApprovalResponseEventArgs eventArgs) {
        final Dialog depositResponseConfirmation = new Dialog(new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth));
        depositResponseConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        depositResponseConfirmation.setContentView(R.layout.deposit_confirmation_dialog);
        TextView title = (TextView) depositResponseConfirmation.findViewById(R.id.dialogTitleText);
        TextView yes = (TextView) depositResponseConfirmation.findViewById(R.id.txt_ok);
        TextView no = (TextView) depositResponseConfirmation.findViewById(R.id.txt_cancel);
        TextView txtApprovalRequestId = (TextView) depositResponseConfirmation.findViewById(R.id.txt_approval_request_id);
        TextView txtAccount = (TextView) depositResponseConfirmation.findViewById(R.id.txt_account);
        TextView txtRequestedDate = (TextView) depositResponseConfirmation.findViewById(R.id.txt_requested_date);
        TextView txtDepositMode = (TextView) depositResponseConfirmation.findViewById(R.id.txt_deposit_mode);
        TextView txtDepositDate = (TextView) depositResponseConfirmation.findViewById(R.id.txt_deposit_date);
        TextView txtAmount = (TextView) depositResponseConfirmation.findViewById(R.id.txt_amount);
        TextView txtBankName = (TextView) depositResponseConfirmation.findViewById(R.id.txt_bank_name);
        TextView txtBankBranch = (TextView) depositResponseConfirmation.findViewById(R.id.txt_bank_branch);
        TextView txtSourceAccount = (TextView) depositResponseConfirmation.findViewById(R.id.txt_source_account);
        TextView txtDepositedAccount = (TextView) depositResponseConfirmation.findViewById(R.id.txt_deposited_account);
        TextView txtRemarks = (TextView) depositResponseConfirmation.findViewById(R.id.txt_remarks);

        LinearLayout llDepositedHolder = (LinearLayout) depositResponseConfirmation.findViewById(R.id.ll_deposited_holder);
        LinearLayout llBankDetailsHolder = (LinearLayout) depositResponseConfirmation.findViewById(R.id.ll_bank_details_holder);

        TextView txtLabelAccountId = (TextView) depositResponseConfirmation.findViewById(R.id.txt_label_account_id);

        txtLabelAccountId.setText(UtilityClass.getRelevantString(this, R.string.R12));

        FinancialApproval ampInfo = eventArgs.getData().getAmpInformation();

        txtApprovalRequestId.setText(String.valueOf(ampInfo.getApprovalRequestId()));
        txtRequestedDate.setText(DateHelper.DateFormatter(eventArgs.getData().getRequestedDateTime(), "MM-dd-yyyy HH:mm:ss"));
        txtAmount.setText((StringHelper.FormatNumber("%20.2f%n", ampInfo.getRequestedAmount(), UtilityClass.isThousandSeparatorEnabled, "#,##0")).trim());
        txtRemarks.setText(eventArgs.getData().getRemarks());

        if (eventArgs.getData().getApprovalSubType() == ApprovalSubType.Deposit) {
            title.setText(getResources().getString(R.string.R713));
            llDepositedHolder.setVisibility(View.VISIBLE);
            if (getResources().getBoolean(R.bool.show_bank_detail_in_deposit)) {
                llBankDetailsHolder.setVisibility(View.VISIBLE);
            } else {
                llBankDetailsHolder.setVisibility(View.GONE);
            }
            txtAccount.setText(String.valueOf(ampInfo.getBeneficiaryAccount()));

            // The stored transfer mode is an int, so it is turned back into the enum with forValue
            // before it is shown.
            txtDepositMode.setText(FinancialTransferMode.forValue(ampInfo.getTransferMode()).toString());
            txtDepositDate.setText(DateHelper.DateFormatter(ampInfo.getDateOfTransaction(), "MM-dd-yyyy HH:mm:ss"));
            txtBankName.setText(ampInfo.getBankName());
            txtBankBranch.setText(ampInfo.getBranch());
            txtSourceAccount.setText(ampInfo.getSourceBankAccount());
            txtDepositedAccount.setText(ampInfo.getDestinationBankAccount());
        } else {
            title.setText(getResources().getString(R.string.R722));
            txtAccount.setText(String.valueOf(ampInfo.getBenefactorAccount()));
            llDepositedHolder.setVisibility(View.GONE);
            llBankDetailsHolder.setVisibility(View.GONE);
        }

        no.setVisibility(View.GONE);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                depositResponseConfirmation.dismiss();
                onBackPressed();

            }
        });
        depositResponseConfirmation.setCancelable(false);
        depositResponseConfirmation.show();
    }

    /**
     * Balance minus amount minus the current account's existing withdrawals. Existing withdrawals
     * are taken as 0 when no account is selected.
     */
    public double UpdateAccountDetails(double balance, double amount) {
        double balanceInAmount = balance;
        double withdrawalAmount = 0;
        // For example, balance 5,000 and amount 1,200 with 300 already pending gives 3,500.
        if (communicatorAdapter != null && accountNumberList != null && currentAccountIndex >= 0) {
            withdrawalAmount = communicatorAdapter.ExistingWithdrawalAmount(accountNumberList.get(currentAccountIndex));
        }

        return balanceInAmount - (amount) - withdrawalAmount;
    }

    /**
     * Fills the converted-amount field. The typed amount is copied unchanged unless this is an
     * online deposit whose account and gateway currencies differ and the system currency is one of
     * the two. In that case OrderHelper.CurrencyConversion converts it and the result is shown as
     * "#,##0.00".
     */
    public final void UpdateEstimatedAmount() {

        boolean isOnlinePayment = false;

        try {
            if (tradingMode != null) {
                // An empty mode list, or an index past its end, is only logged and counts as not
                // online.
                isOnlinePayment = tradingMode.get(currentTransferMode) != null && tradingMode.get(currentTransferMode) == FinancialTransferMode.OnlinePayment;
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        AccountCurrency systemCurrency = null;
        // The system currency is read only while connected. Without it no conversion can be made,
        // so the amount is copied.
        if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
            systemCurrency = communicatorAdapter.getSystemCurrency();
        }

        if (isOnlinePayment) {
            IAccount account = accountNumberList.get(currentAccountIndex);
            if (account == null || account.getAccountCurrency() == null) {
                UpdateEstimatedAmountSame();
                return;
            }

            // Reaches this list lookup only in online mode. If settings have not arrived yet, the
            // list is null and the typed amount is copied as-is.
            PayGateSetting payGateSetting = payGateSettingList != null ? payGateSettingList.get(currentPayGate) : null;
            if (payGateSetting == null || payGateSetting.getCurrency() == null) {
                UpdateEstimatedAmountSame();
                return;
            }

            AccountCurrency accountCurrency = account.getAccountCurrency();
            AccountCurrency payGateCurrency = payGateSetting.getCurrency();

            if (accountCurrency.getCurrencyId() == payGateCurrency.getCurrencyId()) {
                UpdateEstimatedAmountSame();
                return;
            }

            if (systemCurrency == null) {
                UpdateEstimatedAmountSame();
                return;
            }

            // Conversion is done only when the system currency matches the account or the gateway.
            // For example, an account in one currency and a gateway in a second, with the system
            // in a third, falls back to a plain copy.
            if (systemCurrency.getCurrencyId() != accountCurrency.getCurrencyId() && systemCurrency.getCurrencyId() != payGateCurrency.getCurrencyId()) {
                UpdateEstimatedAmountSame();
                return;
            }


            // When the system currency is the account's, the gateway currency's deposit rate is
            // used with its isDirect flag inverted. Otherwise the gateway's currency is the system
            // one, and the account's deposit rate is used with its own flag.
            if (systemCurrency.getCurrencyId() == accountCurrency.getCurrencyId()) {

                double amount = OrderHelper.CurrencyConversion(NumberHelper.TryParseDoubleOrDefault(edAmount.getText().toString()), payGateCurrency.getDepositRate(), !payGateCurrency.getIsDirect());
                editAmountDeposit.setText(StringHelper.formatAmountValue(amount, "#,##0.00"));
            } else {
                double amount = OrderHelper.CurrencyConversion(NumberHelper.TryParseDoubleOrDefault(edAmount.getText().toString()), accountCurrency.getDepositRate(), accountCurrency.getIsDirect());
                editAmountDeposit.setText(StringHelper.formatAmountValue(amount, "#,##0.00"));
            }
        } else {
            UpdateEstimatedAmountSame();
        }
    }

    /**
     * Copies the raw typed text without formatting, unlike the converted result, which is shown as
     * "#,##0.00".
     */
    private void UpdateEstimatedAmountSame() {
        editAmountDeposit.setText(edAmount.getText());
    }
}
