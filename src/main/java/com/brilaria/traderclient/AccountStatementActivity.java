/*
 * Shows an account statement for an account and date range chosen by the user, as a summary of
 * balances and charges plus expandable lists of positions and orders. The date pickers and account
 * spinner feed GetAccountStatementInfo, which sends the statement request and, outside
 * binary-trader mode, a cancelled-orders request. taskCompleteListener passes each finished task
 * to handlerTest, which parses the statement, merges in the cancelled orders and fills the summary
 * and list fields. The summary and details tabs, the active and closed buttons and the order-type
 * spinner then rebuild the single list view over the data already stored. The mode chosen in
 * onCreate by ApplicationConstants.isBinaryTrader() decides which list fields exist, so every
 * later method branches on that same flag.
 */
package com.brilaria.traderclient;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Tasks.AmpServerRequest;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Accounts.AccountHistoryInfo;
import fenroNix.Trading.Accounts.AccountStatementInfo;
import fenroNix.Trading.Accounts.AccountStatementParser;
import fenroNix.Trading.Accounts.BinaryOrderHistoryInfo;
import fenroNix.Trading.Accounts.OpenPositionHistoryInfo;
import fenroNix.Trading.Accounts.PendingOrderHistoryInfo;
import fenroNix.Trading.Accounts.SettledPositionHistoryInfo;
import fenroNix.Trading.ComponentModel.TimePeriod;
import fenroNix.Trading.Helpers.AccountHelper;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Search.AccountSearchInfo;
import fenroNix.Trading.Trade.AccountStatementRequestInfo;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OrderCollection;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.ExpandableCancelledAdapter;
import com.brilaria.adapters.ExpandableOpenOrderAdapter;
import com.brilaria.adapters.ExpandableSettledOrderAdapter;
import com.brilaria.adapters.ExpandableWorkingOrderAdapter;
import com.brilaria.adapters.OrderTypeStatementAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.binaryoptiontrader.BOTraderActivity;
import com.brilaria.boadapter.BOAccountAdapter;
import com.brilaria.boadapter.BOExpandableActiveHistoryInfoAdapter;
import com.brilaria.boadapter.BOExpandableHistoryInfoAdapter;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkCheckUtil;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Activity whose fields hold the last parsed statement, the chosen dates and the list objects that
 * the expandable adapters are built over, so a tab or spinner change redraws from stored data
 * without a new request.
 */
public class AccountStatementActivity extends AppBaseActivity {
    @BindView(R.id.txt_content_title)
    TextView txtContentTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Summary panel; it and linearDetailsHolder are switched between VISIBLE and INVISIBLE in
     * showAccountSummaryView, and only once a statement has been parsed.
     */
    @BindView(R.id.scollview_account_summary)
    ScrollView scorllAccountSummary;
    @BindView(R.id.linear_detailsholder)
    LinearLayout linearDetailsHolder;
    /**
     * These two rows are made visible by UpdateAccountSummary only when their adjustment is
     * nonzero; a zero value leaves the row's visibility unchanged.
     */
    @BindView(R.id.linear_daily_tds_holder)
    LinearLayout linearDailyTDSHolder;
    @BindView(R.id.linear_monthly_tds_holder)
    LinearLayout linearMonthlyTDSHolder;
    @BindView(R.id.linear_accumulated_storage_holder)
    LinearLayout linearAccumulatedStorageHodler;
    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.edit_from_date)
    EditText editFromDate;
    @BindView(R.id.edit_to_date)
    EditText editToDate;
    @BindView(R.id.spinner_accounts)
    Spinner spinnerAccounts;
    @BindView(R.id.tv_opening_balance)
    TextView txtOpeningBalance;
    @BindView(R.id.tv_withdrawals)
    TextView txtWithdrawals;
    @BindView(R.id.tv_adjustments)
    TextView txtAdjustments;
    @BindView(R.id.tv_other_charges)
    TextView txtOtherCharges;
    @BindView(R.id.tv_miscellaneous)
    TextView txtMiscellaneous;
    @BindView(R.id.tv_closing_balance)
    TextView txtClosingBalance;
    @BindView(R.id.tv_accumulated_storage)
    TextView txtAccumulatedStorage;
    @BindView(R.id.tv_unrealised_pl)
    TextView txtUnrealisedPL;
    @BindView(R.id.tv_realised_storage)
    TextView txtRealisedStorage;
    @BindView(R.id.tv_equity)
    TextView txtEquity;
    @BindView(R.id.tv_deposit)
    TextView txtDeposit;
    @BindView(R.id.tv_commission)
    TextView txtCommission;
    @BindView(R.id.tv_settled_pl)
    TextView txtSettledPL;
    @BindView(R.id.tv_collateral_security)
    TextView txtCollateralSecurity;
    @BindView(R.id.tv_used_margin)
    TextView txtUsedMargin;
    @BindView(R.id.tv_available_margin)
    TextView txtAvailableMargin;
    @BindView(R.id.tv_daily_tds_adjustment)
    TextView txtDailyTDSAdjustment;
    @BindView(R.id.tv_monthly_tds_adjustment)
    TextView txtMonthlyTDSAdjustment;
    @BindView(R.id.spinner_order_type)
    Spinner spinnerOrderType;

    @BindView(R.id.btn_active_orders)
    Button btnActiveOrders;
    @BindView(R.id.btn_closed_orders)
    Button btnClosedOrders;
    @BindView(R.id.btn_account_summary)
    Button btnAccountSummary;
    @BindView(R.id.btn_details)
    Button btnDetails;

    /**
     * Single list view reused for every list type: each switch gives it a new adapter rather than
     * showing a different view.
     */
    @BindView(R.id.expandable_list_active_position)
    ExpandableListView expandableActivePosition;
    @BindView(R.id.expandable_list_closed_position)
    ExpandableListView expandableClosedPosition;

    /**
     * Used as the empty view of every adapter set on expandableActivePosition, so an empty list
     * shows this text instead.
     */
    @BindView(R.id.txt_empty_closed_view)
    TextView txtEmptyExpiry;

    @BindView(R.id.txt_lbl_amount)
    TextView txtLabelAmount;

    @BindView(R.id.txt_label1)
    TextView txtLabel1;
    @BindView(R.id.txt_label2)
    TextView txtLabel2;
    @BindView(R.id.txt_label3)
    TextView txtLabel3;
    @BindView(R.id.txt_label4)
    TextView txtLabel4;

    @BindView(R.id.linear_bo_order_type_label_holder)
    LinearLayout linearBOOrderTypeLabelHolder;

    @BindView(R.id.linear_trader_order_type_label_holder)
    LinearLayout linearTraderOrderTypeLabelHolder;

    @BindView(R.id.linear_settled_pl_holder)
    LinearLayout linearSettledPLHolder;

    @BindView(R.id.linear_realised_storage_holder)
    LinearLayout linearRealisedStorageHolder;

    @BindView(R.id.linear_unrealised_pl)
    LinearLayout linearUnrealisedPL;

    @BindView(R.id.linear_payout_payin)
    LinearLayout linearPayoutPayIn;

    @BindView(R.id.tv_payout_payin)
    TextView txtPayOutPayIn;

    @BindView(R.id.txt_lbl_result)
    TextView txtLabelResult;

    @BindView(R.id.txt_label_payin_payout)
    TextView txtLabelPayInPayOut;

    @BindView(R.id.txt_label_commission)
    TextView txtLabelCommission;

    @BindView(R.id.txt_label_othercharges)
    TextView txtLabelOtherCharges;

    @BindView(R.id.txt_label_used_margin)
    TextView txtLabelUsedMargin;

    @BindView(R.id.txt_label_available_margin)
    TextView txtLabelAvailableMargin;

    @BindView(R.id.linear_option_investment)
    LinearLayout linearOptionInvestment;

    @BindView(R.id.tv_option_investment)
    TextView txtOptionInvestment;


    /**
     * Created only when a connected adapter exists in onCreate; removed in both onBackPressed and
     * onDestroy, so each null check guards the failed-connection path.
     */
    private CommonEventsClass customLogout;
    /**
     * Null when onCreate found no current adapter; onResume, onPause and onDestroy check for that
     * before use.
     */
    private CommunicatorAdapter communicatorAdapter;
    /**
     * Created per request in GetAccountStatementInfo; its showing state also tells onPause whether
     * a request is still pending.
     */
    private ProgressDialog progressDialog;
    /**
     * Last parsed statement, replaced on each statement response; until the first one arrives the
     * summary/details switch changes only buttons and title, not panel visibility.
     */
    private AccountStatementInfo accountStatementInfo;
    /**
     * Both start as the moment setDateTimeField runs and are replaced by the pickers; they are
     * sent as the request range.
     */
    private Date fromDate, toDate;

    private boolean showDefaultActive = true;
    /**
     * Reset to true whenever a new statement arrives, because UpdateAccountSummary always switches
     * back to the summary tab.
     */
    private boolean showDefaultAccountSummary = true;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private SimpleDateFormat dateFormatter;
    /**
     * Rebuilt on each onResume from the adapter's accounts, so it reflects any status change made
     * while the activity was paused.
     */
    private ArrayList<IAccount> accountNumberList;

    private ExpandableWorkingOrderAdapter expandableWorkingOrderAdapter;
    private ExpandableOpenOrderAdapter expandableOpenOrderAdapter;
    private ExpandableSettledOrderAdapter expandableSettledOrderAdapter;
    private ExpandableCancelledAdapter expandableCancelledAdapter;

    private OrderTypeStatementAdapter typeStatementAdapter;
    /**
     * Currently selected order type; passed to showActiveOrder or showTraderOrderType whenever the
     * details tab or spinner redraws the list.
     */
    private String defaultTraderType;

    /**
     * These four lists exist only outside binary-trader mode; they are cleared and refilled in
     * place, and each new adapter is built over the same list object.
     */
    private ArrayList<SettledPositionHistoryInfo> settledPositionHistoryInfoList;
    private ArrayList<OpenPositionHistoryInfo> openPositionHistoryInfoList;
    private ArrayList<PendingOrderHistoryInfo> pendingOrderHistoryInfoList;
    private ArrayList<PendingOrder> cancelledOrderList;
    /**
     * Cancelled orders from the latest cancelled-orders result, kept so they can be merged into a
     * statement that is parsed after they arrive; reset to null with each new request.
     */
    private PendingOrder[] receivedCancelledOrders;

    /**
     * Server time of the last statement response, appended to the title; null between sending a
     * request and its response, so the title shows no timestamp then.
     */
    private Date responseTime;

    private BOExpandableHistoryInfoAdapter expandableClosedOrderAdapter;
    private BOExpandableActiveHistoryInfoAdapter expandableActiveOrderAdapter;
    /**
     * Created only in binary-trader mode; cleared before each request and refilled from the
     * response.
     */
    private ArrayList<BinaryOrderHistoryInfo> binaryActiveOrderHistoryInfo, binaryOrderHinstoryInfo;
    private Intent intent;
    /**
     * Kept so the dialog already returned is shown only if it is not showing yet.
     */
    private Dialog unableTOConnectConfirmation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_account_statment);
        ButterKnife.bind(this);
        imgBack.setVisibility(View.VISIBLE);
        txtTitleContent.setText(getResources().getString(R.string.R263));
        // Listeners and requests are set up only when a current adapter exists; otherwise the user
        // is shown a connection-failed dialog and communicatorAdapter stays null.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(AccountStatementActivity.this, communicatorAdapter);
            customLogout.addListener();
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(AccountStatementActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null) {
                if (!unableTOConnectConfirmation.isShowing()) {
                    unableTOConnectConfirmation.show();
                }
            }
        }
        // Binary mode hides the settled P/L and storage rows and shows the pay-in/pay-out row
        // instead; the rows are otherwise left as the layout defines them.
        if (getResources().getBoolean(R.bool.enable_binary_trader_mode)) {
            linearSettledPLHolder.setVisibility(View.GONE);
            linearRealisedStorageHolder.setVisibility(View.GONE);
            linearAccumulatedStorageHodler.setVisibility(View.GONE);
            linearUnrealisedPL.setVisibility(View.GONE);
            linearPayoutPayIn.setVisibility(View.VISIBLE);
        }
        // Display format for the date fields; built before setDateTimeField, which uses it right
        // away to fill both fields.
        dateFormatter = new SimpleDateFormat("MM-dd-yyyy", LanguageSetting.getAppLocale());
        setDateTimeField();

        // These resource flags choose between alternative label texts without changing what values
        // are shown.
        if (getResources().getBoolean(R.bool.show_result_instead_of_orderid)) {
            txtLabelResult.setText(R.string.R621);
        } else {
            txtLabelResult.setText(R.string.R28);
        }

        if (getResources().getBoolean(R.bool.show_payinpayout_instead_of_optionpl)) {
            txtLabelPayInPayOut.setText(R.string.R837);
        } else {
            txtLabelPayInPayOut.setText(R.string.R11082);
        }

        txtLabelCommission.setText(UtilityClass.getAlfaAfricaRelevantString(this, R.string.R275));
        txtLabelUsedMargin.setText(UtilityClass.getRelevantString(this, R.string.R15));
        txtLabelAvailableMargin.setText(UtilityClass.getRelevantString(this, R.string.R14));

        // Only the lists for the active mode are created here, so the other mode's lists stay null
        // and every later branch must test the same flag before touching them.
        if (ApplicationConstants.isBinaryTrader()) {
            defaultTraderType = getResources().getString(R.string.R260);
            typeStatementAdapter = new OrderTypeStatementAdapter(this, getResources().getStringArray(R.array.option_order_type_statement));
            linearBOOrderTypeLabelHolder.setVisibility(View.VISIBLE);
            linearTraderOrderTypeLabelHolder.setVisibility(View.GONE);
            binaryOrderHinstoryInfo = new ArrayList<>();
            binaryActiveOrderHistoryInfo = new ArrayList<>();
        } else {
            defaultTraderType = getResources().getString(R.string.R103);
            typeStatementAdapter = new OrderTypeStatementAdapter(this, getResources().getStringArray(R.array.order_type_statement));
            linearBOOrderTypeLabelHolder.setVisibility(View.GONE);
            linearTraderOrderTypeLabelHolder.setVisibility(View.VISIBLE);
            settledPositionHistoryInfoList = new ArrayList<>();
            openPositionHistoryInfoList = new ArrayList<>();
            pendingOrderHistoryInfoList = new ArrayList<>();
            cancelledOrderList = new ArrayList<>();
            // Builds the initial list adapter for the trader default type over the still-empty
            // lists, so the details view has an adapter before any data arrives.
            showTraderOrderType(defaultTraderType);
        }

        spinnerOrderType.setAdapter(typeStatementAdapter);
        spinnerOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen type first so that later tab switches in
                // showAccountSummaryView redraw the same type.
                defaultTraderType = (String) adapterView.getItemAtPosition(i);
                if (ApplicationConstants.isBinaryTrader()) {
                    showActiveOrder(defaultTraderType);
                } else {
                    showTraderOrderType(defaultTraderType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Starts on the summary tab; its panels stay as laid out until a statement exists.
        showAccountSummaryView(showDefaultAccountSummary);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when a connected adapter exists. Removing before adding keeps exactly one
        // registration even when onResume runs again after onPause kept the listener registered.
        if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
            communicatorAdapter.addTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
            // Accounts are reloaded only when the device reports a network connection; otherwise
            // the spinner keeps its previous adapter, or none on the first resume.
            if (NetworkCheckUtil.TYPE_NOT_CONNECTED != NetworkCheckUtil.getConnectivityStatus(AccountStatementActivity.this)) {
                PopulateAvaiableAccounts();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (communicatorAdapter != null) {
            // Unregistered while paused unless a statement request is still pending, so other
            // results that arrive in the background are not applied. The next onResume registers
            // again and reloads the accounts.
            if (progressDialog == null || !progressDialog.isShowing()) {
                communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (communicatorAdapter != null) {
            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
        }
        if (customLogout != null) {
            customLogout.removeListener();
        }
    }

    /**
     * After the default back handling, binary-trader mode starts BOTraderActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, so an existing instance above the back stack is brought forward and
     * the activities above it are cleared; other modes just finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (customLogout != null) {
            customLogout.removeListener();
        }
        if (ApplicationConstants.isBinaryTrader()) {
            intent = new Intent(AccountStatementActivity.this, BOTraderActivity.class);
            finish();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Both the frame and the edit field open the same picker, so tapping either part of the date
     * control behaves the same.
     */
    @OnClick(R.id.img_back)
    public void OnBackClick(View v) {
        onBackPressed();
    }

    @OnClick(R.id.frame_from_date)
    public void OnFromDateSelection(View v) {
        fromDatePickerDialog.show();
    }

    @OnClick(R.id.edit_from_date)
    public void OnEditFromDateSelection(View v) {
        fromDatePickerDialog.show();
    }

    @OnClick(R.id.frame_to_date)
    public void OnToDateSelection(View v) {
        toDatePickerDialog.show();
    }

    @OnClick(R.id.edit_to_date)
    public void OnEditToDateSelection(View v) {
        toDatePickerDialog.show();
    }

    /**
     * Sends a request for the account and dates currently selected; results arrive later through
     * taskCompleteListener.
     */
    @OnClick(R.id.btn_get_statement)
    public void OnGetStatement(View v) {
        GetAccountStatementInfo();
    }

    @OnClick(R.id.btn_account_summary)
    public void OnAccountSummary(View view) {
        showDefaultAccountSummary = true;
        showAccountSummaryView(true);
    }

    @OnClick(R.id.btn_active_orders)
    public void OnActiveOrder(View view) {
        showDefaultActive = true;
        showActiveOrder(getResources().getString(R.string.R103));
    }

    @OnClick(R.id.btn_closed_orders)
    public void OnClosedOrder(View view) {
        showDefaultActive = false;
        showActiveOrder(getResources().getString(R.string.R11088));
    }

    /**
     * Switches between the summary tab and the details tab by restyling both buttons and the
     * title, which carries the last response time when one exists. The panels swap only after a
     * statement exists. The details tab also rebuilds the list for defaultTraderType, so showing
     * details always redraws from the current list contents.
     */
    private void showAccountSummaryView(boolean isShow) {
        if (isShow) {

            if (responseTime != null) {
                txtContentTitle.setText(getResources().getString(R.string.R700) + " " + DateHelper.DateFormatter(responseTime, "MM-dd-yyyy HH:mm:ss"));
            } else {
                txtContentTitle.setText(getResources().getString(R.string.R700));
            }

            btnAccountSummary.setBackgroundResource(R.drawable.bo_positions_background);
            btnAccountSummary.setTextColor(getResources().getColor(R.color.white_75));

            btnDetails.setBackgroundResource(android.R.color.transparent);
            btnDetails.setTextColor(getResources().getColor(R.color.bo_right_control_position_title));
            if (accountStatementInfo != null) {
                linearDetailsHolder.setVisibility(View.INVISIBLE);
                scorllAccountSummary.setVisibility(View.VISIBLE);
            }
        } else {

            if (responseTime != null) {
                txtContentTitle.setText(getResources().getString(R.string.R701) + " " + DateHelper.DateFormatter(responseTime, "MM-dd-yyyy HH:mm:ss"));
            } else {
                txtContentTitle.setText(getResources().getString(R.string.R701));
            }

            btnDetails.setBackgroundResource(R.drawable.bo_positions_background);
            btnDetails.setTextColor(getResources().getColor(R.color.white_75));

            btnAccountSummary.setBackgroundResource(android.R.color.transparent);
            btnAccountSummary.setTextColor(getResources().getColor(R.color.bo_right_control_position_title));
            if (accountStatementInfo != null) {
                scorllAccountSummary.setVisibility(View.INVISIBLE);
                linearDetailsHolder.setVisibility(View.VISIBLE);
            }
            if (ApplicationConstants.isBinaryTrader()) {
                showActiveOrder(defaultTraderType);

            } else {
                showTraderOrderType(defaultTraderType);
            }

        }
    }

    /**
     * Picks column labels and an adapter for one of four trader order types, compared
     * case-insensitively with the localized resource strings. Each match builds a new adapter over
     * the shared list, so the list shows whatever the last response stored there. A string
     * matching none of the four leaves the previous adapter in place, but the view is still made
     * visible.
     */
    private void showTraderOrderType(String defaultTraderType) {
        if (defaultTraderType.equalsIgnoreCase(getResources().getString(R.string.R260))) {
            txtLabel1.setText(getResources().getString(R.string.R148));
            txtLabel2.setText(getResources().getString(R.string.R11));
            txtLabel3.setText(getResources().getString(R.string.R27));
            txtLabel4.setText(getResources().getString(R.string.R306));
            expandableSettledOrderAdapter = new ExpandableSettledOrderAdapter(AccountStatementActivity.this, expandableActivePosition, settledPositionHistoryInfoList);
            expandableActivePosition.setGroupIndicator(null);
            expandableActivePosition.setAdapter(expandableSettledOrderAdapter);
            expandableActivePosition.setEmptyView(txtEmptyExpiry);
        } else if (defaultTraderType.equalsIgnoreCase(getResources().getString(R.string.R103))) {
            txtLabel1.setText(getResources().getString(R.string.R317));
            txtLabel2.setText(getResources().getString(R.string.R11));
            txtLabel3.setText(getResources().getString(R.string.R27));
            txtLabel4.setText(getResources().getString(R.string.R306));
            expandableOpenOrderAdapter = new ExpandableOpenOrderAdapter(AccountStatementActivity.this, expandableActivePosition, openPositionHistoryInfoList);
            expandableActivePosition.setGroupIndicator(null);
            expandableActivePosition.setAdapter(expandableOpenOrderAdapter);
            expandableActivePosition.setEmptyView(txtEmptyExpiry);
        } else if (defaultTraderType.equalsIgnoreCase(getResources().getString(R.string.R261))) {
            txtLabel1.setText(getResources().getString(R.string.R70));
            txtLabel2.setText(getResources().getString(R.string.R11));
            txtLabel3.setText(getResources().getString(R.string.R328));
            txtLabel4.setText(getResources().getString(R.string.R306));
            expandableWorkingOrderAdapter = new ExpandableWorkingOrderAdapter(AccountStatementActivity.this, expandableActivePosition, pendingOrderHistoryInfoList);
            expandableActivePosition.setGroupIndicator(null);
            expandableActivePosition.setAdapter(expandableWorkingOrderAdapter);
            expandableActivePosition.setEmptyView(txtEmptyExpiry);
        } else if (defaultTraderType.equalsIgnoreCase(getResources().getString(R.string.R88))) {
            txtLabel1.setText(getResources().getString(R.string.R70));
            txtLabel2.setText(getResources().getString(R.string.R11));
            txtLabel3.setText(getResources().getString(R.string.R27));
            txtLabel4.setText(getResources().getString(R.string.R306));
            expandableCancelledAdapter = new ExpandableCancelledAdapter(AccountStatementActivity.this, expandableActivePosition, cancelledOrderList);
            expandableActivePosition.setGroupIndicator(null);
            expandableActivePosition.setAdapter(expandableCancelledAdapter);
            expandableActivePosition.setEmptyView(txtEmptyExpiry);

        }
        expandableActivePosition.setVisibility(View.VISIBLE);

    }

    /**
     * Binary-mode list switch between active and closed orders: it restyles the two buttons, sets
     * the amount column label and builds a new adapter over the matching list. A type matching
     * neither string changes nothing.
     */
    private void showActiveOrder(String defaultTraderType) {
        if (defaultTraderType.equalsIgnoreCase(getResources().getString(R.string.R103))) {
            txtLabelAmount.setText(getResources().getString(R.string.R590));
            btnActiveOrders.setBackgroundResource(R.drawable.bo_positions_background);
            btnActiveOrders.setTextColor(getResources().getColor(R.color.white_75));

            btnClosedOrders.setBackgroundResource(android.R.color.transparent);
            btnClosedOrders.setTextColor(getResources().getColor(R.color.bo_right_control_position_title));

            expandableActiveOrderAdapter = new BOExpandableActiveHistoryInfoAdapter(AccountStatementActivity.this, expandableActivePosition, binaryActiveOrderHistoryInfo);
            expandableActivePosition.setGroupIndicator(null);
            expandableActivePosition.setAdapter(expandableActiveOrderAdapter);
            expandableActivePosition.setEmptyView(txtEmptyExpiry);
        } else if (defaultTraderType.equalsIgnoreCase(getResources().getString(R.string.R11088))) {
            // Closed orders label the amount column either as payout or as profit/loss, depending
            // on this resource flag.
            if(getResources().getBoolean(R.bool.show_Payout_instead_of_ProfitLoss)){
                txtLabelAmount.setText(getResources().getString(R.string.R599));
            }else{
                txtLabelAmount.setText(getResources().getString(R.string.R168));
            }
            btnClosedOrders.setBackgroundResource(R.drawable.bo_positions_background);
            btnClosedOrders.setTextColor(getResources().getColor(R.color.white_75));

            btnActiveOrders.setBackgroundResource(android.R.color.transparent);
            btnActiveOrders.setTextColor(getResources().getColor(R.color.bo_right_control_position_title));

            expandableClosedOrderAdapter = new BOExpandableHistoryInfoAdapter(AccountStatementActivity.this, expandableActivePosition, binaryOrderHinstoryInfo);
            expandableActivePosition.setGroupIndicator(null);
            expandableActivePosition.setAdapter(expandableClosedOrderAdapter);
            expandableActivePosition.setEmptyView(txtEmptyExpiry);

        }
    }

    @OnClick(R.id.btn_details)
    public void OnDetails(View view) {
        showDefaultAccountSummary = false;
        showAccountSummaryView(false);
    }

    /**
     * Does no UI work itself; it wraps each finished task in message 1 and queues it on
     * handlerTest, so parsing and view updates run on the thread the handler was created on, the
     * activity's thread.
     */
    public GenericEventListener taskCompleteListener = new GenericEventListener() {
        public void eventTriggered(Object sender, Event e) {

            final AmpTaskEventArgs arg = (AmpTaskEventArgs) e;
            Message msg = handlerTest.obtainMessage();
            msg.what = 1;
            msg.obj = arg;
            handlerTest.sendMessage(msg);
        }
    };

    /**
     * Message 1 carries an AmpTaskEventArgs. A task with no current response is dropped. Statement
     * and cancelled-orders results can arrive in either order, and both branches keep the
     * cancelled orders merged into the current statement.
     */
    private final Handler handlerTest = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    AmpTaskEventArgs arg = (AmpTaskEventArgs) msg.obj;
                    if (arg.getRequest().getCurrentResponse() != null) {
                        if (arg.getTaskId() == AmpTaskId.GetAccountStatment) {
                            // The statement response ends the request, so the progress dialog is
                            // dismissed here; this also lets onPause unregister the listener
                            // again.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            String currentResponse = (String) arg.getRequest().getCurrentResponse();
                            // Replaces the previous statement outright. Cancelled orders already
                            // received for the current request are merged into the new object.
                            accountStatementInfo = AccountStatementParser.ParseAccountStatement(currentResponse);
                            if (receivedCancelledOrders != null) {
                                accountStatementInfo.AddCancelledOrders(receivedCancelledOrders);
                            }
                            // Refreshes the cancelled list from the new statement object, which
                            // now includes any orders merged just above.
                            UpdateCancelledOrders();
                            Log.i("Response", "Account:" + currentResponse);
                            // Fills the summary and lists and stamps the title with the response's
                            // message time.
                            UpdateAccountSummary(accountStatementInfo, arg.getRequest().getResponseMsgTime());
                        }
                        // Cancelled orders are kept and merged into the current statement if it
                        // has already been parsed. If this result arrives first, the kept orders
                        // are merged when the statement response is parsed.
                        if (arg.getTaskId() == AmpTaskId.GetAllCancelledOrders) {
                            // The cancelled orders come from the request's tag, not its response;
                            // a null tag keeps any earlier cached orders but still refreshes the
                            // list.
                            OrderCollection value = (OrderCollection) arg.getRequest().getTag();
                            if (value != null) {
                                // Copies the collection's values into the cache array so a
                                // statement parsed later can receive them.
                                receivedCancelledOrders = (PendingOrder[]) value.values().toArray(new PendingOrder[value.size()]);
                                if (accountStatementInfo != null) {
                                    accountStatementInfo.AddCancelledOrders(receivedCancelledOrders);
                                }

                            }
                            UpdateCancelledOrders();
                        }
                    } else {
                        return;
                    }
                    break;
            }

        }
    };

    /**
     * Keeps each account that is neither suspended nor closed and allows a summary; in
     * binary-trader mode the account must also have binary-option order rights. The kept accounts
     * are sorted by id and given to the spinner in a new adapter.
     */
    private void PopulateAvaiableAccounts() {
        IAccount[] accounts = communicatorAdapter.getAccounts();
        accountNumberList = new ArrayList<>();
        for (IAccount account : accounts) {
            if (account.getTradingStatus() != AccountTradingStatus.Suspended && account.getTradingStatus() != AccountTradingStatus.Closed) {

                if (AccountHelper.CanShowSummary(account)) {
                    if (!ApplicationConstants.isBinaryTrader()) {
                        accountNumberList.add(account);
                    } else {
                        if (OrderHelper.HasOrderTypeRights(account, AvailableOrderType.BinaryOptions)) {
                            accountNumberList.add(account);
                        }
                    }
                }
            }

        }
        Collections.sort(accountNumberList, new Comparator<IAccount>() {
            @Override
            public int compare(IAccount o1, IAccount o2) {
                // Ascending by account id: ids 7, 3 and 12 end up ordered 3, 7, 12.
                return o1.getAccountId() - o2.getAccountId();
            }
        });
        spinnerAccounts.setAdapter(new BOAccountAdapter(this, accountNumberList));
    }

    /**
     * Does nothing when no account is selected. Otherwise it shows the progress dialog, clears
     * responseTime, sends the statement request and, outside binary mode, a cancelled-orders
     * request for the same account and period, then empties the lists so old rows are not shown
     * with the new statement.
     */
    public void GetAccountStatementInfo() {
        AmpServerRequest request = null;
        IAccount account = (IAccount) spinnerAccounts.getSelectedItem();
        if (account != null) {
            progressDialog = UtilityClass.showProgressDialog(AccountStatementActivity.this, getResources().getString(R.string.R474));
            progressDialog.show();
            responseTime = null;

            // Define parameters for requesting Account Statement.
            AccountStatementRequestInfo accountStatementRequestInfo = new AccountStatementRequestInfo();
            accountStatementRequestInfo.setAccountId(account.getAccountId());
            accountStatementRequestInfo.getOptions().setFromTime(fromDate);
            accountStatementRequestInfo.getOptions().setToTime(toDate);

            // Requesting for Account Statement
            request = communicatorAdapter.RequestAccountStatement(accountStatementRequestInfo);

            // Lists are cleared after the requests are sent; results reach the handler as queued
            // messages, so a result is handled only after this method returns and the clearing is
            // done.
            if (ApplicationConstants.isBinaryTrader()) {
                binaryOrderHinstoryInfo.clear();
                binaryActiveOrderHistoryInfo.clear();
            } else {
                //Request for Cancelled Order.
                AccountSearchInfo accountSearchInfo = new AccountSearchInfo();
                accountSearchInfo.setAccountId(account.getAccountId());
                TimePeriod timePeriod = new TimePeriod();
                timePeriod.setStart(fromDate);
                timePeriod.setEnd(toDate);
                accountSearchInfo.setPeriod(timePeriod);
                // Both options are set so the search is limited to this account and to the chosen
                // period.
                accountSearchInfo.getSearchOptions().setIncludeAccount(true);
                accountSearchInfo.getSearchOptions().setIncludeTimePeriod(true);
                communicatorAdapter.RequestCancelledOrders(accountSearchInfo);
                settledPositionHistoryInfoList.clear();
                openPositionHistoryInfoList.clear();
                pendingOrderHistoryInfoList.clear();
                cancelledOrderList.clear();
                // Drops cancelled orders cached from an earlier request, so they cannot be merged
                // into this request's statement.
                receivedCancelledOrders = null;
            }
            // When the statement request could not be created nothing will dismiss the dialog
            // through the handler, so it is dismissed here.
            if (request == null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

        }
    }

    /**
     * Builds both date pickers with localized titles and buttons, limits them to the last six
     * months up to now and sets both dates to the current moment.
     */
    private void setDateTimeField() {
        // Changes the process-wide default locale to English before the pickers are built; this
        // affects every later default-locale formatting in the process, not only this screen.
        Locale.setDefault(new Locale("en"));
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Calendar.getInstance holds the current time, and set changes only year, month
                // and day, so the picked date keeps the time of day at which it was chosen.
                // monthOfYear is zero-based like Calendar.MONTH, so it passes through unchanged.
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                fromDate = newDate.getTime();
                editFromDate.setText(dateFormatter.format(fromDate));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        fromDatePickerDialog.setTitle(getResources().getString(R.string.R444));
        // Passing the dialog itself as the click listener means the positive button applies the
        // picked date through the dialog's own handling, and the negative one closes it.
        fromDatePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getResources().getString(R.string.R167), fromDatePickerDialog);
        fromDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getResources().getString(R.string.R60), fromDatePickerDialog);

        toDatePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                toDate = newDate.getTime();
                editToDate.setText(dateFormatter.format(toDate));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        toDatePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getResources().getString(R.string.R167), toDatePickerDialog);
        toDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getResources().getString(R.string.R60), toDatePickerDialog);
        toDatePickerDialog.setTitle(getResources().getString(R.string.R437));

        Calendar calendar = Calendar.getInstance();
        // The lower bound is six months before now: if today is the 20th, the earliest selectable
        // day is the 20th six months back.
        calendar.add(Calendar.MONTH, -6);
        // Each picker's maximum is read from a new Calendar, so it is the moment this line runs,
        // and no future day can be picked.
        fromDatePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        fromDatePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

        toDatePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        toDatePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

        Calendar date = Calendar.getInstance();
        // Both dates start as the same current moment, so an unchanged request covers a range of a
        // single day.
        fromDate = date.getTime();
        toDate = date.getTime();
        editFromDate.setText(dateFormatter.format(fromDate));
        editToDate.setText(dateFormatter.format(toDate));

    }

    /**
     * Copies every total from the parsed statement into the summary fields, refills the lists for
     * the active mode from the statement arrays, then stores the response time and returns to the
     * summary tab.
     */
    private void UpdateAccountSummary(AccountStatementInfo accountInfo, Date response) {
        // A statement with no start info shows an opening balance of 0.
        double openingBalanceOfDay = accountInfo.getStartInfo() != null ? accountInfo.getStartInfo().getOpeningBalanceOfDay() : 0;
        double deposit = accountInfo.GetDeposit();
        double withdrawal = accountInfo.GetWithdrawal();
        double adjustment = accountInfo.GetAdjustments();
        // The shown commission includes VAT: a commission of 10 and VAT of 1.5 show as 11.50.
        double commission = accountInfo.GetCommission() + accountInfo.GetVAT();
        double settledPl = accountInfo.GetSettledPl();
        double tds = accountInfo.GetTDS();
        double dailyTDSAdjustment = accountInfo.GetTDSDailyAdjustment();
        double monthlyTDSAdjustment = accountInfo.GetTDSMonthlyAdjustment();
        double settledStorage = accountInfo.GetSettledStorage();
        double miscelleneousTransactions = accountInfo.GetMiscellaneousTransactions();
        double payInPayOut = accountInfo.GetPayInPayOut();

        double manualIncome = accountInfo.GetOptionInvestment();

        // Closing figures come from the end info, or from the start info when there is no end
        // info; if both are missing, the closing, storage, P/L, equity, collateral and margin
        // fields keep their previous text.
        AccountHistoryInfo ended = accountInfo.getEndInfo() != null ? accountInfo.getEndInfo() : accountInfo.getStartInfo();
        // The #,##0.00 pattern groups thousands and keeps two decimals, so 1234.5 is shown as
        // 1,234.50.
        txtOpeningBalance.setText(StringHelper.formatAmountValue(openingBalanceOfDay, "#,##0.00"));
        txtDeposit.setText(StringHelper.formatAmountValue(deposit, "#,##0.00"));
        txtWithdrawals.setText(StringHelper.formatAmountValue(withdrawal, "#,##0.00"));
        txtAdjustments.setText(StringHelper.formatAmountValue(adjustment, "#,##0.00"));
        txtCommission.setText(StringHelper.formatAmountValue(commission, "#,##0.00"));
        txtRealisedStorage.setText(StringHelper.formatAmountValue(settledStorage, "#,##0.00"));
        txtSettledPL.setText(StringHelper.formatAmountValue(settledPl, "#,##0.00"));
        txtOtherCharges.setText(StringHelper.formatAmountValue(tds, "#,##0.00"));
        txtPayOutPayIn.setText(StringHelper.formatAmountValue(payInPayOut, "#,##0.00"));
        if (ended != null) {
            double closingBalance = ended.getBalance();
            double accumulatedStorage = ended.getAccumulatingStorage();
            double unrealisedPl = ended.getUnRealisedPL();
            double equity = ended.getEquity();
            double collateral = ended.getCollateralSecurity();
            double usedMargin = ended.getUsedMargin();
            double availableMargin = ended.getAvailableMargin();
            txtClosingBalance.setText(StringHelper.formatAmountValue(closingBalance, "#,##0.00"));
            txtAccumulatedStorage.setText(StringHelper.formatAmountValue(accumulatedStorage, "#,##0.00"));
            txtUnrealisedPL.setText(StringHelper.formatAmountValue(unrealisedPl, "#,##0.00"));
            txtEquity.setText(StringHelper.formatAmountValue(equity, "#,##0.00"));
            txtCollateralSecurity.setText(StringHelper.formatAmountValue(collateral, "#,##0.00"));
            txtUsedMargin.setText(StringHelper.formatAmountValue(usedMargin, "#,##0.00"));
            txtAvailableMargin.setText(StringHelper.formatAmountValue(availableMargin, "#,##0.00"));
        }
        txtMiscellaneous.setText(StringHelper.formatAmountValue(miscelleneousTransactions, "#,##0.00"));
        txtOptionInvestment.setText(StringHelper.formatAmountValue(manualIncome, "#,##0.00"));

        // The option investment row is shown only in binary-trader mode, although its value is
        // always written.
        if (ApplicationConstants.isBinaryTrader()) {
            linearOptionInvestment.setVisibility(View.VISIBLE);
        } else {
            linearOptionInvestment.setVisibility(View.GONE);
        }

        // The label text for the TDS amount depends on this resource flag; the value shown stays
        // the same.
        if (getResources().getBoolean(R.bool.OtherCharges_label_change_to_TDS)) {
            txtLabelOtherCharges.setText(R.string.R433);
        } else {
            txtLabelOtherCharges.setText(R.string.R439);
        }

        if (dailyTDSAdjustment != 0) {
            linearDailyTDSHolder.setVisibility(View.VISIBLE);
            txtDailyTDSAdjustment.setText(StringHelper.formatAmountValue(dailyTDSAdjustment, "#,##0.00"));
        }
        if (monthlyTDSAdjustment != 0) {
            linearMonthlyTDSHolder.setVisibility(View.VISIBLE);
            txtMonthlyTDSAdjustment.setText(StringHelper.formatAmountValue(monthlyTDSAdjustment, "#,##0.00"));
        }

        if (ApplicationConstants.isBinaryTrader()) {
            BinaryOrderHistoryInfo[] binaryOrderHistoryInfo = accountInfo.GetBinayrOrders();
            BinaryOrderHistoryInfo[] binaryActiveOrders = accountInfo.GetBinayrActiveOrders();
            // A list is replaced only when the response has at least one entry. A null or empty
            // array leaves it as it was, which after GetAccountStatementInfo has cleared it means
            // empty.
            if (binaryOrderHistoryInfo != null && binaryOrderHistoryInfo.length > 0) {
                binaryOrderHinstoryInfo.clear();
                binaryOrderHinstoryInfo.addAll(Arrays.asList(binaryOrderHistoryInfo));
                Collections.sort(binaryOrderHinstoryInfo, new Comparator<BinaryOrderHistoryInfo>() {
                    @Override
                    public int compare(BinaryOrderHistoryInfo o1, BinaryOrderHistoryInfo o2) {
                        // Each list is sorted ascending by its own id, so orders 42, 17 and 30 are
                        // listed as 17, 30, 42.
                        return o1.getBOOrderId() - o2.getBOOrderId();
                    }
                });
            }

            if (binaryActiveOrders != null && binaryActiveOrders.length > 0) {
                binaryActiveOrderHistoryInfo.clear();
                binaryActiveOrderHistoryInfo.addAll(Arrays.asList(binaryActiveOrders));
                Collections.sort(binaryActiveOrderHistoryInfo, new Comparator<BinaryOrderHistoryInfo>() {
                    @Override
                    public int compare(BinaryOrderHistoryInfo o1, BinaryOrderHistoryInfo o2) {
                        return o1.getBOOrderId() - o2.getBOOrderId();
                    }
                });
            }
        } else {
            // Settled, open and pending lists follow the same rule: refilled only from a non-empty
            // array and sorted ascending by settlement, position or pending-order id.
            SettledPositionHistoryInfo[] settledPositionHistoryInfo = accountInfo.GetSettledPositions();
            if (settledPositionHistoryInfo != null && settledPositionHistoryInfo.length > 0) {
                settledPositionHistoryInfoList.clear();
                settledPositionHistoryInfoList.addAll(Arrays.asList(settledPositionHistoryInfo));
                Collections.sort(settledPositionHistoryInfoList, new Comparator<SettledPositionHistoryInfo>() {
                    @Override
                    public int compare(SettledPositionHistoryInfo o1, SettledPositionHistoryInfo o2) {
                        return o1.getSettlementId() - o2.getSettlementId();
                    }
                });

            }

            OpenPositionHistoryInfo[] openPositionHistoryInfo = accountInfo.GetOpenPositions();
            if (openPositionHistoryInfo != null && openPositionHistoryInfo.length > 0) {
                openPositionHistoryInfoList.clear();
                openPositionHistoryInfoList.addAll(Arrays.asList(openPositionHistoryInfo));
                Collections.sort(openPositionHistoryInfoList, new Comparator<OpenPositionHistoryInfo>() {
                    @Override
                    public int compare(OpenPositionHistoryInfo o1, OpenPositionHistoryInfo o2) {
                        return o1.getPositionId() - o2.getPositionId();
                    }
                });
            }

            PendingOrderHistoryInfo[] pendingOrderHistoryInfo = accountInfo.GetPendingOrders();
            if (pendingOrderHistoryInfo != null && pendingOrderHistoryInfo.length > 0) {
                pendingOrderHistoryInfoList.clear();
                pendingOrderHistoryInfoList.addAll(Arrays.asList(pendingOrderHistoryInfo));
                Collections.sort(pendingOrderHistoryInfoList, new Comparator<PendingOrderHistoryInfo>() {
                    @Override
                    public int compare(PendingOrderHistoryInfo o1, PendingOrderHistoryInfo o2) {
                        return o1.getPendingOrderId() - o2.getPendingOrderId();
                    }
                });
            }
        }
        // The time is stored before the view switch so the summary title includes it.
        responseTime = response;
        showDefaultAccountSummary = true;
        // Always returns to the summary tab; the details list is rebuilt from the refilled lists
        // only when the user opens the details tab.
        showAccountSummaryView(true);
    }

    /**
     * Refills the cancelled list from the current statement, including orders merged from the
     * cancelled-orders result, sorted ascending by pending id. It does nothing before a statement
     * exists, and a null or empty array leaves the list as it was.
     */
    private void UpdateCancelledOrders() {
        if (accountStatementInfo != null) {
            PendingOrder[] cancelledOrders = accountStatementInfo.GetCancelledOrders();
            if (cancelledOrders != null && cancelledOrders.length > 0) {
                cancelledOrderList.clear();
                cancelledOrderList.addAll(Arrays.asList(cancelledOrders));
                Collections.sort(cancelledOrderList, new Comparator<PendingOrder>() {
                    @Override
                    public int compare(PendingOrder o1, PendingOrder o2) {
                        return o1.getPendingId() - o2.getPendingId();
                    }
                });
            }
        }
    }
}
