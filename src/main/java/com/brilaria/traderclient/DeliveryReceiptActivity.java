/*
 * Shows a receipt for one open order, looked up by an account id and an order id passed as int
 * intent extras. onCreate binds the views, builds a DeliveryReceiptInfo from the order and renders
 * it with LoadDeliveryReceipt. Unless the product delivery flag is set, it also requests the
 * account's bank accounts. That answer arrives through taskCompleteListener, which posts it to
 * handler; handler copies the first bank account into the receipt and renders it again. The task
 * listener and a connectivity receiver are active from onResume to onPause. If no adapter exists,
 * only a connection-failed dialog is shown.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Communicator.DeliveryReceiptInfo;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.Trade.AmpBankAccount;
import fenroNix.Amp.Trade.AmpBankAccounts;
import fenroNix.Amp.Trade.UnitsExp;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.EnglishNumberToWords;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.math.BigDecimal;

public class DeliveryReceiptActivity extends AppBaseActivity {
    @BindView(R.id.tv_title_content) TextView txtDeliveryReceiptTitle;
    @BindView(R.id.txt_dr_accountid) TextView txtAccountId;
    @BindView(R.id.txt_dr_accountname) TextView txtAccountName;
    @BindView(R.id.txt_dr_bankname) TextView txtBankName;
    @BindView(R.id.txt_dr_bankaccountnumber) TextView txtBankAccountNumber;
    @BindView(R.id.txt_dr_positionid) TextView txtPositionId;
    @BindView(R.id.txt_dr_itemcode) TextView txtItemCode;
    @BindView(R.id.txt_dr_buysell) TextView txtBuySell;
    @BindView(R.id.txt_dr_quantity) TextView txtQuantity;
    @BindView(R.id.txt_dr_price) TextView txtPrice;
    @BindView(R.id.txt_dr_totalcost) TextView txtTotalCost;
    @BindView(R.id.txt_dr_initialmargin) TextView txtInitialMargin;
    @BindView(R.id.txt_dr_confirmedtime) TextView txtConfirmedTime;
    @BindView(R.id.txt_dr_deliverydate) TextView txtDeliveryDate;
    @BindView(R.id.txt_dr_expirydate) TextView txtExpiryDate;
    @BindView(R.id.txt_label_account_id) TextView txtLabelAccountId;
    @BindView(R.id.txt_label_position_id) TextView txtLabelPositionId;
    @BindView(R.id.txt_label_initial_margin) TextView txtLabelInitialMargin;
    @BindView(R.id.btn_title_left) Button doneText;

    @BindView(R.id.ll_bank_holder) LinearLayout linearLayoutBankDetailsHolder;

    /**
     * Filled from the adapter in onCreate, and left null when getIntent returns null.
     */
    private OpenOrder openOrder;

    private CommunicatorAdapter communicatorAdapter;

    /**
     * Carries the order plus the bank name and account number set by handler. LoadDeliveryReceipt
     * and RequestBankAccountsBankName do nothing while it is null, which is the case when onCreate
     * found no adapter.
     */
    private DeliveryReceiptInfo deliveryReceiptInfo;

    private CommonEventsClass customLogout;

    /**
     * Matches connectivity broadcasts and is used to register networkChangeReceiver in onResume.
     */
    private IntentFilter filter;
    private  NetworkChangeReceiver networkChangeReceiver;

    /**
     * Only assigned when onCreate finds no adapter; in that case no receipt field is filled.
     */
    private Dialog unableTOConnectConfirmation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.delivery_receipt_activity);
        // Runs after setContentView so every @BindView id can be found; all the view calls below
        // depend on it.
        ButterKnife.bind(this);

        txtLabelInitialMargin.setText(UtilityClass.getRelevantString(DeliveryReceiptActivity.this,R.string.R274));
        txtLabelPositionId.setText(UtilityClass.getRelevantString(DeliveryReceiptActivity.this,R.string.R317));
        txtLabelAccountId.setText(UtilityClass.getRelevantString(DeliveryReceiptActivity.this,R.string.R12));

        // With the product delivery flag on, the bank section is hidden and further down the bank
        // accounts are never requested.
        if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
            linearLayoutBankDetailsHolder.setVisibility(View.GONE);
        } else {
            linearLayoutBankDetailsHolder.setVisibility(View.VISIBLE);
        }

        // The title-left button serves as a done button, and its click is routed to OnBackClick.
        doneText.setVisibility(View.VISIBLE);
        doneText.setText(getResources().getString(R.string.R10857));
        doneText.setTextColor(getResources().getColor(R.color.blue_200));
        txtDeliveryReceiptTitle.setText(UtilityClass.getRelevantString(DeliveryReceiptActivity.this, R.string.R627));
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // Both the current ApplicationConstants and its adapter must exist; otherwise nothing is
        // loaded.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();

            customLogout = new CommonEventsClass(DeliveryReceiptActivity.this, communicatorAdapter);
            // Stays registered until back is pressed or the activity is destroyed, unlike
            // taskCompleteListener, which is removed on every pause.
            customLogout.addListener();

            if (this.getIntent() != null) {
                // The keys are string resources; an extra that is missing gives 0 for that id.
                openOrder = communicatorAdapter.GetOpenOrder(getIntent().getIntExtra(getResources().getString(R.string.R12), 0), getIntent().getIntExtra(getResources().getString(R.string.R75), 0));
            }

            deliveryReceiptInfo = new DeliveryReceiptInfo(openOrder);

            if (!getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                // The bank request goes out before the first render, so the receipt can show
                // without bank fields until the handler re-renders it. Its listener is added
                // first, as the answer may come before onResume.
                communicatorAdapter.addTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
                RequestBankAccountsBankName();
            }

            LoadDeliveryReceipt();
        } else {
            // The helper's dialog is shown only if one was returned and it is not already showing.
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(DeliveryReceiptActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregisterReceiver in onPause, so connectivity broadcasts are received only
        // while the screen is in front.
        registerReceiver(networkChangeReceiver,filter);

        if (communicatorAdapter != null) {
            // Removing first and then adding keeps this from stacking on top of the registration
            // onCreate made in non-product mode.
            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);

            communicatorAdapter.addTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (communicatorAdapter != null) {
            // A bank response that completes while paused is not delivered to this listener, so it
            // does not update the receipt.
            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
        }
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // onBackPressed removes the listener too; this covers the activity ending some other way.
        if (customLogout != null) {
            customLogout.removeListener();
        }

    }

    @OnClick(R.id.btn_title_left)
    void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes with a slide-right transition instead of calling super.onBackPressed.
        if (customLogout != null) {
            customLogout.removeListener();
        }
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Forwards task results to the main thread through the handler
    public GenericEventListener taskCompleteListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event event) {
            // The cast assumes every TaskComplete event the adapter sends is an AmpTaskEventArgs.
            final AmpTaskEventArgs eventArgs = (AmpTaskEventArgs) event;
            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = eventArgs;
            handler.sendMessage(message);
        }
    };

    /**
     * A Handler built with no Looper uses the creating thread's looper. This field is set up as
     * the activity is constructed, so messages are handled on the main thread and may touch views.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 1) {
                final AmpTaskEventArgs eventArgs = (AmpTaskEventArgs) msg.obj;
                if (eventArgs.getTaskId() == AmpTaskId.GetBankAccountBankName) {
                    // check if the task has completed successfully
                    if (eventArgs.getRequest() != null && !eventArgs.getRequest().getFailed() && eventArgs.getRequest().getCurrentResponse() != null) {
                        final AmpBankAccounts ampBankAccounts = (AmpBankAccounts) eventArgs.getRequest().getCurrentResponse();
                        // An empty response leaves the receipt as it was first rendered.
                        if (ampBankAccounts.size() > 0) {
                            // Only the first value in the response's iteration order is used.
                            final AmpBankAccount ampBankAccount = (AmpBankAccount) ampBankAccounts.values().toArray()[0];
                            deliveryReceiptInfo.setBankName(ampBankAccount.getAccountName());
                            deliveryReceiptInfo.setBankAccountNumber(ampBankAccount.getBankAccountNumber());
                            // Renders the whole receipt again, this time with the bank fields set.
                            LoadDeliveryReceipt();
                        }
                    }
                }
            }
        }
    };

    /**
     * Asks for the bank accounts of the order's account. handler acts only on completions whose
     * task id is GetBankAccountBankName.
     */
    private void RequestBankAccountsBankName() {
        if (deliveryReceiptInfo != null) {
            communicatorAdapter.RequestBankAccountBankName(deliveryReceiptInfo.getOrder().getAccount());
        }
    }

    /**
     * Can be called more than once. Each call overwrites every field except the expiry and
     * delivery dates, which keep their earlier text when the order has no such date.
     */
    private void LoadDeliveryReceipt() {
        if (deliveryReceiptInfo != null) {
            txtAccountId.setText(String.valueOf(deliveryReceiptInfo.getOrder().getAccountId()));
            txtAccountName.setText(deliveryReceiptInfo.getCustomerName());
            txtBankName.setText(deliveryReceiptInfo.getBankName());
            txtBankAccountNumber.setText(deliveryReceiptInfo.getBankAccountNumber());
            txtPositionId.setText(String.valueOf(deliveryReceiptInfo.getOrder().getOrderId()));
            txtItemCode.setText(deliveryReceiptInfo.getOrder().getItemCode());
            // Mode B shows string R9; every other mode shows R10.
            txtBuySell.setText(deliveryReceiptInfo.getOrder().getMode() == TradingMode.B
                    ? getResources().getString(R.string.R9)
                    : getResources().getString(R.string.R10));
            // In product delivery mode, the quantity is followed by the UnitsExp value for the
            // symbol's unit id.
            if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                txtQuantity.setText(String.valueOf(deliveryReceiptInfo.getOrder().getOrderQuantity()) + " " + UnitsExp.forValue(deliveryReceiptInfo.getOrder().getSymbol().getUnitId()));
            } else {
                txtQuantity.setText(String.valueOf(deliveryReceiptInfo.getOrder().getOrderQuantity()));
            }

            // The formatted price is followed by the currency name for the symbol's currency id.
            txtPrice.setText(StringHelper.FormatNumber(deliveryReceiptInfo.getOrder().getFormatString(),
                    deliveryReceiptInfo.getOrder().getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0")
                    + " " + communicatorAdapter.GetCurrecyName(deliveryReceiptInfo.getOrder().getSymbol().getCurrencyId()));

            // intValue truncates toward zero, so a total cost of 1234.9 is shown as 1234, with
            // 1234 in words.
            int totalCost = Double.valueOf(deliveryReceiptInfo.getTotalCost()).intValue();
            txtTotalCost.setText(totalCost + " ("+ EnglishNumberToWords.convert(totalCost) + ")");

            // Margin settings depend on both the symbol and the account's group.
            SymbolSetting symbolSetting = communicatorAdapter.GetSymbolSetting(deliveryReceiptInfo.getOrder().getSymbol().getId(), deliveryReceiptInfo.getOrder().getAccount().getGroupId());

            double initialMargin = OrderHelper.CalculateMargin(deliveryReceiptInfo.getOrder(), symbolSetting, deliveryReceiptInfo.getOrder().getOrderQuantity());

            // The margin is split on the decimal point of its plain decimal text form. For example, 250.5
            // gives "250" and "5", which become the whole part and the part after "and".
            String[] margin = BigDecimal.valueOf(initialMargin).toPlainString().split("\\.");

            // BigDecimal.valueOf goes through Double.toString, so a whole margin such as 250.0
            // becomes "250.0" and still splits into two parts.
            int lengthOfMargin = margin.length;

            int wholeNumber = 0;
            int remainingNumber = 0;
            if (lengthOfMargin > 0) {
                wholeNumber = Double.valueOf(margin[0]).intValue();
                // A negative margin keeps its sign in the whole part: -3.5 gives -3 and 5.
                remainingNumber = lengthOfMargin > 1 ? Double.valueOf(margin[1]).intValue() : 0;
            }

            // When the fraction is nonzero, the plain decimal text is shown before the words.
            // Otherwise the truncated whole number is shown.
            if (remainingNumber > 0) {
                txtInitialMargin.setText(BigDecimal.valueOf(initialMargin).toPlainString() + " (" + EnglishNumberToWords.convert(wholeNumber) + " and " + EnglishNumberToWords.convert(remainingNumber) + ")");
            } else {
                // In this branch the figure shown is the truncated whole part: for 250.0,
                // remainingNumber is 0 and the text is 250 followed by it in words.
                txtInitialMargin.setText(wholeNumber + " ("+ EnglishNumberToWords.convert(wholeNumber) + ")");
            }

            // The confirmed time includes seconds; the two dates below show only month, day and
            // year.
            txtConfirmedTime.setText(DateHelper.DateFormatter(deliveryReceiptInfo.getOrder().getConfirmedTime(), "MM-dd-yyyy HH:mm:ss"));

            // A null date is skipped, leaving the view's existing text.
            if (deliveryReceiptInfo.getOrder().getExpiryDate() != null) {
                txtExpiryDate.setText(DateHelper.DateFormatter(deliveryReceiptInfo.getOrder().getExpiryDate(), "MM-dd-yyyy"));
            }

            if (deliveryReceiptInfo.getOrder().getValueDate() != null) {
                txtDeliveryDate.setText(DateHelper.DateFormatter(deliveryReceiptInfo.getOrder().getValueDate(), "MM-dd-yyyy"));
            }
        }
    }
}
