/*
 * Lists an account's financial transactions of deposit and withdrawal kinds for a chosen date
 * range, fetched through the shared communicator adapter. onCreate binds views, builds the two
 * date pickers, the empty result list with its expandable adapter, and the transaction codes
 * offered in the multi-select spinner. onResume registers the task-complete listener and fills the
 * account spinner. The request button sends a search built from the selected account, both dates
 * and any ticked codes. The reply comes back through taskCompleteListener and handlerTest, where
 * it is filtered to the selected account and the offered codes, sorted by transaction id and
 * shown.
 */
package com.brilaria.traderclient;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.AmpFinancialTransaction;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.ComponentModel.TimePeriod;
import fenroNix.Trading.Helpers.AccountHelper;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Localization.LocalizationManager;
import fenroNix.Trading.Search.TransationsSearchInfo;
import fenroNix.Trading.Trade.IAccount;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.ExpandableDepositWithdrawalAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.boadapter.BOAccountAdapter;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.imagehandler.ResourcesAccessor;
import com.brilaria.multispinner.MultiSpinnerSearch;
import com.brilaria.multispinner.SpinnerListener;
import com.brilaria.networkcheck.NetworkCheckUtil;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.TransactionCodePOJO;
import com.brilaria.utils.UtilityClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DepositWithdrawalActivity extends AppBaseActivity {

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.spinner_accounts)
    Spinner spinnerAccounts;

    @BindView(R.id.multiSpinner)
    MultiSpinnerSearch multiSpinnerSearch;

    @BindView(R.id.spinner_transaction_code)
    Spinner spinnerTransactionCode;

    @BindView(R.id.edit_from_date)
    EditText editFromDate;

    @BindView(R.id.edit_to_date)
    EditText editToDate;

    @BindView(R.id.expandable_list_dw)
    ExpandableListView expandableDWlistView;

    @BindView(R.id.txt_lbl_amount)
    TextView txtLabelAmount;

    private SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    /**
     * Start of the search period; set to the current moment by setDateTimeField and replaced only
     * when a day is picked in the from dialog.
     */
    private Date fromDate;
    /**
     * End of the search period, set the same way through the to dialog.
     */
    private Date toDate;
    private Dialog unableTOConnectConfirmation;
    private ProgressDialog progressDialog;
    /**
     * Rebuilt from scratch on every PopulateAvaiableAccounts call, so it holds only the accounts
     * that passed the filters last time.
     */
    private ArrayList<IAccount> accountNumberList;
    private CommonEventsClass customLogout;
    /**
     * Shared with depositWithdrawalAdapter, which keeps this same instance; handlerTest clears and
     * refills it in place and then notifies the adapter.
     */
    private ArrayList<AmpFinancialTransaction> depositWithdrawalList;
    /**
     * Codes offered in the multi-spinner; handlerTest also keeps only transactions whose code
     * appears in this list.
     */
    private ArrayList<TransactionCodePOJO> transactionCodeList;
    private ExpandableDepositWithdrawalAdapter depositWithdrawalAdapter;
    /**
     * Taken once in onCreate; stays null when no current adapter exists, and then onResume
     * registers nothing and loads no accounts.
     */
    private CommunicatorAdapter communicatorAdapter;
    /**
     * Ticked codes joined with a trailing comma, e.g. ticking DEP and ODE gives "DEP,ODE,"; null
     * until the spinner first reports a selection.
     */
    private String selectedTransactioCode;
    /**
     * Nothing in this class changes it, so the code list in onCreate is always filled.
     */
    private TransationSearchType transationSearchType= TransationSearchType.DepositWithdrawalsOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.depositwithdrawal_activity);
        // Runs after setContentView so the layout views exist to be looked up.
        ButterKnife.bind(this);
        imgBack.setVisibility(View.VISIBLE);
        txtTitleContent.setText(getResources().getString(R.string.R422));
        txtLabelAmount.setText(UtilityClass.getRelevantString(this,R.string.R12));
        // Without a live adapter the screen cannot reach the server, so instead of wiring the
        // shared event listener it shows the reconnect prompt.
        if(ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null){
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this, communicatorAdapter);
            // Removed again in onDestroy and onBackPressed.
            customLogout.addListener();
        }else{
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if(unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
            {
                unableTOConnectConfirmation.show();
            }
        }
        // Set before setDateTimeField, which uses it to fill both date fields.
        dateFormatter = new SimpleDateFormat("MM-dd-yyyy", LanguageSetting.getAppLocale());
        setDateTimeField();
        depositWithdrawalList = new ArrayList<>();
        depositWithdrawalAdapter = new ExpandableDepositWithdrawalAdapter(this,expandableDWlistView,depositWithdrawalList);
        // A null indicator hides the default expand arrow on each group row.
        expandableDWlistView.setGroupIndicator(null);
        expandableDWlistView.setAdapter(depositWithdrawalAdapter);
        transactionCodeList = new ArrayList<>();
        if((transationSearchType == TransationSearchType.All) || (transationSearchType == TransationSearchType.DepositWithdrawalsOnly)) {
            // Done before the AppLocalizer lookups that follow, so the labels are resolved with
            // this activity's resources.
            LocalizationManager.setCurrent(new ResourcesAccessor(this));
            // Each entry pairs a localized label with a three-letter code and starts unticked.
            transactionCodeList.add(new TransactionCodePOJO(AppLocalizer.getDefault().GetString(LocalizationId.DepositMoney), "DEP", false));
            transactionCodeList.add(new TransactionCodePOJO(AppLocalizer.getDefault().GetString(LocalizationId.WithdrawMoney), "WID", false));
            transactionCodeList.add(new TransactionCodePOJO(AppLocalizer.getDefault().GetString(LocalizationId.OpeningDeposit), "ODE", false));
            transactionCodeList.add(new TransactionCodePOJO(AppLocalizer.getDefault().GetString(LocalizationId.ClosingWithdrawal), "CWI", false));
            transactionCodeList.add(new TransactionCodePOJO(AppLocalizer.getDefault().GetString(LocalizationId.MarginCallDeposit), "MCD", false));
            transactionCodeList.add(new TransactionCodePOJO(AppLocalizer.getDefault().GetString(LocalizationId.Waiver), "WAV", false));
            transactionCodeList.add(new TransactionCodePOJO(AppLocalizer.getDefault().GetString(LocalizationId.Adjustments), "ADJ", false));
            transactionCodeList.add(new TransactionCodePOJO(AppLocalizer.getDefault().GetString(LocalizationId.ProcessingCharges), "PCH", false));
            transactionCodeList.add(new TransactionCodePOJO(AppLocalizer.getDefault().GetString(LocalizationId.TaxRefundDaily), "TRD", false));
            transactionCodeList.add(new TransactionCodePOJO(AppLocalizer.getDefault().GetString(LocalizationId.TaxRefundMonthly), "TRM", false));
            multiSpinnerSearch.setItems(transactionCodeList, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<TransactionCodePOJO> items) {
                    // The listener receives every item, not only the ticked ones, so selection is
                    // tested here.
                    StringBuilder builder= new StringBuilder();
                    for(int i=0;i<items.size();i++){
                        if(items.get(i).isSelected()) {
                            Log.i("Spinner", items.get(i).getTransactionCodeExpansion() + ":" + items.get(i).isSelected());
                            builder.append(items.get(i).getTransactionCode());
                            builder.append(",");
                        }
                    }
                    // Replaces the previous selection each time; ticking nothing yields an empty
                    // string, which GetAllDepositWithdrawals treats as no code filter.
                    selectedTransactioCode= builder.toString();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(communicatorAdapter != null && communicatorAdapter.getConnected()){
            // Removing before adding keeps repeated resumes from registering the listener twice.
            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
            communicatorAdapter.addTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
            // The account list is loaded only while the device has a network connection.
            if( NetworkCheckUtil.TYPE_NOT_CONNECTED != NetworkCheckUtil.getConnectivityStatus(this))
            {
                PopulateAvaiableAccounts();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(communicatorAdapter != null){
            // Unregistered while paused, so replies arriving then are not forwarded to
            // handlerTest.
            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
        }
    }

    @OnClick(R.id.img_back)
    public void OnBackClick(View view)
    {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(customLogout != null){
            customLogout.removeListener();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(customLogout != null){
            // Removed here as well as in onDestroy; removeListener is guarded only by the null
            // check.
            customLogout.removeListener();
        }
        finish();
        // Slides this screen out to the right while the previous one slides in from the left.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);


    }

    /**
     * Both the date row and its text field open the same from dialog.
     */
    @OnClick(R.id.linear_from_date_holder)
    public void OnFromDateSelection(View v)
    {
        fromDatePickerDialog.show();
    }

    @OnClick(R.id.edit_from_date)
    public void OnEditFromDateSelection(View view) {
        fromDatePickerDialog.show();
    }

    /**
     * Both the date row and its text field open the same to dialog.
     */
    @OnClick(R.id.linear_to_date_holder)
    public void OnToDateSelection(View v)
    {
        toDatePickerDialog.show();
    }

    @OnClick(R.id.edit_to_date)
    public void OnEditToDateSelection(View view) {
        toDatePickerDialog.show();
    }

    @OnClick(R.id.imb_request_dw)
    public void OnRequestDepositWithdrawal(View view)
    {
        GetAllDepositWithdrawals();
    }

    /**
     * Does nothing when no account is selected. Otherwise it shows progress, searches by account
     * id and the current from and to dates, and adds the code filter only when at least one code
     * is ticked. A null request id means nothing was sent, so the dialog is closed at once;
     * otherwise it stays open until handlerTest sees the GetAllFinancialTransactions reply.
     */
    private void GetAllDepositWithdrawals()
    {
        IAccount iAccount = (IAccount) spinnerAccounts.getSelectedItem();
        if(iAccount != null) {

            progressDialog = UtilityClass.showProgressDialog(this,getResources().getString(R.string.R474));
            progressDialog.show();
            TransationsSearchInfo transationsSearchInfo = new TransationsSearchInfo();
            transationsSearchInfo.setAccountId(iAccount.getAccountId());
            TimePeriod timePeriod = new TimePeriod();
            timePeriod.setStart(fromDate);
            timePeriod.setEnd(toDate);
            transationsSearchInfo.setPeriod(timePeriod);
            transationsSearchInfo.getSearchOptions().setIncludeAccount(true);
            transationsSearchInfo.getSearchOptions().setIncludeTimePeriod(true);
            transationsSearchInfo.getTransactionSearchOptions().setIncludeAccount(true);
            // trim makes a blank string count as no codes selected.
            if((selectedTransactioCode != null)&&(selectedTransactioCode.trim().length()>0)){
                transationsSearchInfo.getTransactionSearchOptions().setIncludeTransationCode(true);
                transationsSearchInfo.setTransationsCode(selectedTransactioCode);
            }
            Object requestId = communicatorAdapter.RequestFinancialTransactions(transationsSearchInfo);
            if(requestId == null){
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        }

    }

    /**
     * Runs on whatever thread the adapter raises the event on, so it touches no views and only
     * passes the args to handlerTest as a message with what set to 1.
     */
    public GenericEventListener taskCompleteListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {

            AmpTaskEventArgs args = (AmpTaskEventArgs)e;
            Message msg = handlerTest.obtainMessage();
            msg.what = 1;
            msg.obj = args;
            handlerTest.sendMessage(msg);
        }
    };

    /**
     * Keeps accounts that are neither suspended nor closed and for which AccountHelper allows a
     * summary; binary traders see only those that also have BinaryOptions order rights.
     */
    private void PopulateAvaiableAccounts()
    {
        IAccount[] accounts = communicatorAdapter.getAccounts();
        accountNumberList = new ArrayList<IAccount>();

        for (IAccount account : accounts) {
            // Skip suspended and closed accounts
            if(account.getTradingStatus() != AccountTradingStatus.Suspended &&
                    account.getTradingStatus() != AccountTradingStatus.Closed){

                if (AccountHelper.CanShowSummary(account))
                {
                    if(!ApplicationConstants.isBinaryTrader()){

                        accountNumberList.add(account);
                    }
                    else if(OrderHelper.HasOrderTypeRights(account, AvailableOrderType.BinaryOptions))
                    {
                        accountNumberList.add(account);
                    }
                }
            }
        }

        // Ascending by account id: ids 12 and 5 give 12 - 5 = 7, so 5 is placed first.
        Collections.sort(accountNumberList, new Comparator<IAccount>() {
            public int compare(IAccount object1, IAccount object2) {
                return object1.getAccountId() - object2.getAccountId();
            }
        });

        // A new adapter is installed on each call, replacing the previous account list.
        BOAccountAdapter accountAdapter = new BOAccountAdapter(this, accountNumberList);
        spinnerAccounts.setAdapter(accountAdapter);
    }

    @SuppressLint({"NewApi", "ResourceType"})
    private void setDateTimeField() {

        // Changes the process-wide default locale, not only these dialogs, and it stays changed
        // after this screen.
        Locale.setDefault(new Locale("en"));

        // Both dialogs open on today's date.
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Only year, month and day are replaced, so the time of day stays as it was when
                // the day was picked; a day picked at 15:30 is stored at 15:30.
                newDate.set(year, monthOfYear, dayOfMonth);
                fromDate = newDate.getTime();
                editFromDate.setText(dateFormatter.format(fromDate));
            }

        },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),  newCalendar.get(Calendar.DAY_OF_MONTH));
        fromDatePickerDialog.setTitle(getResources().getString(R.string.R444));
        // Passing the dialog as its own click listener keeps DatePickerDialog's built-in handling:
        // the positive button still delivers onDateSet, the negative one just closes.
        fromDatePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE,getResources().getString(R.string.R167), fromDatePickerDialog);
        fromDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE,getResources().getString(R.string.R60), fromDatePickerDialog);
        toDatePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {


            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                toDate = newDate.getTime();
                editToDate.setText(dateFormatter.format(toDate));
            }

        },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),  newCalendar.get(Calendar.DAY_OF_MONTH));
        toDatePickerDialog.setTitle(getResources().getString(R.string.R437));
        toDatePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE,getResources().getString(R.string.R167), toDatePickerDialog);
        toDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE,getResources().getString(R.string.R60), toDatePickerDialog);

        // Disable future dates in calendar
        Calendar c = Calendar.getInstance();
        // Both pickers accept only days from six months ago up to today; c is moved back six
        // months to give the lower bound.
        c.add(Calendar.MONTH, -6);
        fromDatePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        fromDatePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        toDatePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        toDatePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

        // Both dates default to now, so a search without picking covers the current day only.
        Calendar defaultsDates= Calendar.getInstance();
        fromDate= defaultsDates.getTime();
        toDate= defaultsDates.getTime();
        editFromDate.setText(dateFormatter.format(fromDate));
        editToDate.setText(dateFormatter.format(toDate));
    }

    /**
     * Built in a field initializer while the activity is created on the main thread, so
     * handleMessage runs on the main thread and may update views.
     */
    private final Handler handlerTest = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            if(msg.what == 1){
                AmpTaskEventArgs ampTaskEventArgs = (AmpTaskEventArgs)msg.obj;
                // Replies for other task ids are ignored, and the progress dialog stays as it is.
                if (ampTaskEventArgs.getTaskId() == AmpTaskId.GetAllFinancialTransactions) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Both a response and the adapter's transaction map are needed; otherwise the
                    // list is emptied.
                    if (ampTaskEventArgs.getRequest().getCurrentResponse() != null
                            && communicatorAdapter.getAmpFinancialTransactions() != null) {
                        depositWithdrawalList.clear();
                        for (Object object : communicatorAdapter.getAmpFinancialTransactions().values()) {
                            AmpFinancialTransaction transaction = (AmpFinancialTransaction) object;
                            IAccount selectedAccounts = (IAccount) spinnerAccounts.getSelectedItem();
                            // The selected account is read again for each transaction, so the
                            // results follow whatever the spinner shows when the reply arrives.
                            if (selectedAccounts != null && transaction != null && transaction.getAccountId() == selectedAccounts.getAccountId()) {
                                if(transactionCodeList != null) {
                                    for(TransactionCodePOJO transactionCodePOJO : transactionCodeList) {
                                        // Codes are compared ignoring case, and break stops at the
                                        // first match so each transaction is added once.
                                        if (transactionCodePOJO.getTransactionCode().equalsIgnoreCase(transaction.getTransactionCode())) {
                                            depositWithdrawalList.add(transaction);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Ascending by transaction id, using the same difference rule as the
                        // account sort.
                        Collections.sort(depositWithdrawalList, new Comparator<AmpFinancialTransaction>() {
                            public int compare(AmpFinancialTransaction object1, AmpFinancialTransaction object2) {
                                return object1.getTransactionId() - object2.getTransactionId();
                            }
                        });
                        depositWithdrawalAdapter.notifyDataSetChanged();
                    } else {
                        // No response still refreshes the view, showing an empty list instead of
                        // the previous results.
                        depositWithdrawalList.clear();
                        depositWithdrawalAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    };

    /**
     * Scope of the codes offered; only All and DepositWithdrawalsOnly fill the code list in
     * onCreate.
     */
    public enum TransationSearchType{
        All,
        DepositWithdrawalsOnly,
        CommissionsOnly
    }
}
