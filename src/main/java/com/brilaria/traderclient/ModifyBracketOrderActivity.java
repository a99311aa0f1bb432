/*
 * Shows an existing open position and lets the user change or add its take-profit (limit) and
 * stop-loss (stop) levels, then sends the change to the trading adapter. onCreate looks up the
 * order from two intent extras, fills the read-only fields, and shows each level section only when
 * both the account and the symbol allow that order type. Checkbox toggles, arrow buttons and
 * typing all feed the pip-distance and profit/loss preview boxes, and the Modify button wraps both
 * levels and their enabled flags into a BracketOrderEditInfo. Order and position status events are
 * registered in onResume and removed in onPause; they are posted to a Handler that re-enables
 * Modify and shows a rejection alert or an edited acknowledgement. The isModified flag links the
 * request to the reply so the acknowledgement appears once per edit sent from this screen.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Extensions.TradingModeEx;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Helpers.SymbolHelper;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Trade.BracketOrderEditInfo;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.InvalidOrderInfoEx;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.OpenListAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.math.BigDecimal;
import java.util.EnumSet;

public class ModifyBracketOrderActivity extends AppBaseActivity {

    @BindView(R.id.btn_title_left)
    Button tvDone;
    @BindView(R.id.ed_account_number)
    EditText edAccountNo;
    @BindView(R.id.ed_order_number)
    EditText edOrderNo;
    @BindView(R.id.ed_quantity)
    EditText edQuantity;
    @BindView(R.id.ed_trading_mode)
    EditText edTradingMode;
    @BindView(R.id.ed_order_type)
    EditText edOrderType;
    @BindView(R.id.ed_order_price)
    EditText edOrderPrice;
    @BindView(R.id.tv_title_content)
    TextView txtModifyBracketOrderTitle;
    @BindView(R.id.ed_current_price)
    EditText edCurrentPrice;
    @BindView(R.id.ed_take_profit_value)
    EditText edTakeProfit;
    @BindView(R.id.ed_stop_loss_value)
    EditText edStopLoss;
    @BindView(R.id.check_box_take_profit)
    CheckBox chTakeProfit;
    @BindView(R.id.check_box_stop_loss)
    CheckBox chStopLoss;
    @BindView(R.id.btn_take_profit_up_arrow)
    ImageButton btnTakeProfitUpArrow;
    @BindView(R.id.btn_take_profit_down_arrow)
    ImageButton btnTakeProfitDownArrow;
    @BindView(R.id.btn_stop_loss_up_arrow)
    ImageButton btnStopLossUpArrow;
    @BindView(R.id.btn_stop_loss_down_arrow)
    ImageButton btnStopLossDownArrow;
    @BindView(R.id.ll_stoploss_checkbox_holder)
    LinearLayout linearLayoutSLCheckboxHolder;
    @BindView(R.id.ll_takeprofit_checkbox_holder)
    LinearLayout linearLayoutTPCheckboxHolder;
    @BindView(R.id.linearLayoutStopLossHolder)
    LinearLayout linearLayoutStopLossHolder;
    @BindView(R.id.linearLayoutTakeProfitHolder)
    LinearLayout linearLayoutTakeProfitHolder;
    @BindView(R.id.btn_modify)
    Button btnModify;
    @BindView(R.id.linear_pl_holder)
    LinearLayout linearPLHolder;
    @BindView(R.id.ed_pl)
    EditText editPL;
    @BindView(R.id.linear_stoploss_pip_pl_holder)
    LinearLayout linearStopLossPipPlHolder;
    @BindView(R.id.ed_stoploss_pip)
    EditText editStopLossPip;
    @BindView(R.id.ed_stoploss_pl)
    EditText editStopLossPl;
    @BindView(R.id.linear_takeprofit_pip_pl_holder)
    LinearLayout linearTakeProfitPipPlHolder;
    @BindView(R.id.ed_takeprofit_pip)
    EditText editTakeProfitPip;
    @BindView(R.id.ed_takeprofit_pl)
    EditText editTakeProfitPl;

    @BindView(R.id.txt_label_account_id)
    TextView txtLabelAccountId;

    private String TAG = ModifyBracketOrderActivity.class.getSimpleName();
    /**
     * Last level produced by an arrow button or by the checkbox default-price sync. It is reset to
     * 0.0 when its checkbox is cleared. The values actually submitted are parsed from the text
     * boxes, not taken from these fields.
     */
    private double takeProfitValue = 0.0;
    private double stopLossValue = 0.0;
    /**
     * Stays null when no adapter was available in onCreate. In that case the field filling, the
     * timer and the visibility checks are all skipped, and Modify shows the connection dialog
     * instead of sending.
     */
    private OpenOrder openOrder;
    /**
     * The open order's symbol, cast to the concrete Symbol type. The arrow buttons and the
     * default-price sync read its tick, prices and format string.
     */
    private Symbol symbol;
    /**
     * Only created when an open order was found, so onResume and onPause null-check it before
     * starting or stopping updates.
     */
    private UITimer uiTimer;
    private CommunicatorAdapter communicatorAdapter;
    /**
     * isActive gates whether status dialogs may be shown. isModified is set when this screen sends
     * an edit and cleared when the matching OrderEdited event arrives, so the acknowledgement
     * appears only once per request.
     */
    public boolean isActive = false, isModified = false;

    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    private Dialog alertDialog;
    private Dialog unableTOConnectConfirmation;
    private CommonEventsClass customLogout;
    /**
     * Time of the last accepted Modify click, on the SystemClock.elapsedRealtime clock. It is used
     * to ignore rapid repeat taps.
     */
    private long mLastClickTime = 0;

    /**
     * Overriding handler to handle message coming from event listener
     */

    private final Handler handlerTest = new Handler()
    {
        // Handler() with no looper argument binds to the thread that builds the activity, the main
        // thread. Because of that, the event work below can touch views even though the adapter
        // may raise events elsewhere.
        @Override
        public void handleMessage(android.os.Message msg)
        {
            // Any order or position reply ends the wait that OnModifyClick began by disabling the
            // button. The button is therefore re-enabled before the message type is even checked.
            try {
                btnModify.setClickable(true);
                btnModify.setEnabled(true);

                // what is 1 for messages from OrderStatusChangedListener and 2 for messages from
                // PositionStatusChangedListener. Any other value is ignored.
                if (msg.what == 1) {
                    Log.i(TAG, "Order status change listener");

                    OrderStatusEventArgs e = (OrderStatusEventArgs) msg.obj;

                    if (e != null && e.getOrder() != null) {
                        Order order = e.getOrder();

                        if (openOrder != null && order != null) {

                            Log.i("Order Status", "Status------------->" + e.getStatus());
                            // Only rejection or cancellation shows anything here. All other order
                            // statuses just re-enable the button.
                            if (e.getStatus() == OrderStatus.Rejected || e.getStatus() == OrderStatus.Cancelled) {

                                // An event is matched to this order by pending id when the event
                                // carries one. If this order has no pending id yet (0), the
                                // request id is used instead. For example, an order with pending
                                // id 0 and request id 17 alerts on a rejected event with request
                                // id 17.
                                if (order.getPendingId() > 0 && order.getPendingId() == openOrder.getPendingId()) {
                                    if (isActive) {
                                        // The alert text is built from the event's pending id and
                                        // item code between two localized strings. It is shown
                                        // only if it is not already visible.
                                        alertDialog = UtilityClass.showMessageAlertDialog(ModifyBracketOrderActivity.this, ModifyBracketOrderActivity.this.getResources().getString(R.string.R134), " #" + e.getOrder().getPendingId() + " " + e.getOrder().getItemCode() + " " + getResources().getString(R.string.R1141), true);
                                        if (alertDialog != null && !alertDialog.isShowing()) {
                                            alertDialog.show();
                                        }
                                    }
                                } else if (openOrder.getPendingId() == 0 && order.getRequestId() == openOrder.getRequestId()) {
                                    if (isActive) {
                                        alertDialog = UtilityClass.showMessageAlertDialog(ModifyBracketOrderActivity.this, ModifyBracketOrderActivity.this.getResources().getString(R.string.R134), " #" + e.getOrder().getPendingId() + " " + e.getOrder().getItemCode() + " " + getResources().getString(R.string.R1141), true);
                                        if (alertDialog != null && !alertDialog.isShowing()) {
                                            alertDialog.show();
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                else if (msg.what == 2) {

                    Log.i(TAG, "Position status change listener");
                    PositionStatusEventArgs e = (PositionStatusEventArgs) msg.obj;

                    if (e != null && e.getOrder() != null) {

                        OpenOrder openOrder1 = e.getOrder();

                        Log.i("Position Status", "Current Open Order Pending Id:------------->" + openOrder.getPendingId());
                        Log.i("Position Status", "Received Open Order Pending Id:------------->" + openOrder1.getPendingId());
                        Log.i("Position Status", "Status------------->" + e.getStatus());

                        // Only position events whose pending id is positive and equal to this
                        // order's pending id are acted on.
                        if (openOrder != null && openOrder1 != null && openOrder1.getPendingId() > 0 && openOrder1.getPendingId() == openOrder.getPendingId()) {

                            if (e.getStatus() == OrderStatus.OrderEdited) {
                                if (isActive) {

                                    // Hide the keyboard once modify order request is returned
                                    UtilityClass.hideKeyboard(ModifyBracketOrderActivity.this);

                                    // The flag is cleared before the dialog is shown, so a
                                    // repeated OrderEdited event for the same order does not pop a
                                    // second acknowledgement. Edits made by other screens never
                                    // set the flag.
                                    if (isModified) {
                                        isModified = false;
                                        showAcknowledgementDialog(ModifyBracketOrderActivity.this,
                                                getResources().getString(R.string.R134),
                                                getResources().getString(R.string.R1137));


                                    }
                                }
                            }
                        }
                    }


                }

            }
            catch (Exception ex) {
                // Any failure while handling an event is printed and swallowed, so a malformed
                // event cannot crash the main thread.
                ex.printStackTrace();

            }
        }
    };

    /**
     * Handling of event listeners
     */
    private GenericEventListener OrderStatusChangedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event evt) {

            // Does no UI work itself. It only forwards the event to handlerTest so the handling
            // runs on the handler's thread.
            Log.i("ModifyBracketOrder","OrderStatusChangedListener");

            // Pass event and triggered sender to handler
            OrderStatusEventArgs receivedOrderStatusEvent = (OrderStatusEventArgs) evt;

            // Create a new message to send data to caller
            Message msg = handlerTest.obtainMessage();

            // Tag 1 routes this message to the order-status branch of handleMessage.
            msg.what = 1;
            msg.obj = receivedOrderStatusEvent;
            handlerTest.sendMessage(msg);

        }
    };

    private GenericEventListener PositionStatusChangedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event evt) {
            Log.i("ModifyBracketOrder","PositionStatusChangedListener");
            // Pass event and triggered sender to handler
            PositionStatusEventArgs receivedPositionStatusEvent = (PositionStatusEventArgs) evt;

            // Create a new message to send data to caller
            Message msg = handlerTest.obtainMessage();

            // Tag 2 routes this message to the position-status branch of handleMessage.
            msg.what = 2;
            msg.obj = receivedPositionStatusEvent;
            handlerTest.sendMessage(msg);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature has to be requested before setContentView, and ButterKnife.bind must
        // run after it so the annotated views can be found.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.modify_bracket_order_activity);
        ButterKnife.bind(this);
        tvDone.setVisibility(View.VISIBLE);
        tvDone.setText(getResources().getString(R.string.R10857));
        tvDone.setTextColor(getResources().getColor(R.color.blue_200));
        // label for the account id
        txtLabelAccountId.setText(UtilityClass.getRelevantString(ModifyBracketOrderActivity.this, R.string.R12));

        // Broadcast to track network on off
        networkChangeReceiver = new NetworkChangeReceiver();
        // The filter and receiver are only built here. They are registered in onResume and
        // unregistered in onPause.
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // The adapter is read from the application-wide holder. If it is missing, the connection
        // dialog is shown and openOrder stays null.
        if (ApplicationConstants.getCurrent() !=null && ApplicationConstants.getCurrent().getAdapter() != null) {

            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            // The logout listener is added here and removed in onDestroy.
            customLogout = new CommonEventsClass(ModifyBracketOrderActivity.this, communicatorAdapter);

            // Handle custom logout
            customLogout.addListener();

            if (getIntent() != null) {
                // open order detail
                openOrder = communicatorAdapter.GetOpenOrder(getIntent().getIntExtra(getResources().getString(R.string.R12), 0), getIntent().getIntExtra(getResources().getString(R.string.R75), 0));
            }
        }
        else {

            // Displaying error if trading client adapter is disconnected
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(ModifyBracketOrderActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);

            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }

        }

        // At default pip and pl textbox and holders to visible and updated by 0

        linearStopLossPipPlHolder.setVisibility(View.VISIBLE);
        // Both pip/PL rows start visible and show "0". The update methods overwrite these only
        // when the matching checkbox is checked, so an unset level keeps showing zero.
        linearTakeProfitPipPlHolder.setVisibility(View.VISIBLE);

        editTakeProfitPip.setText("0");
        editStopLossPip.setText("0");
        editStopLossPl.setText("0");
        editTakeProfitPl.setText("0");

        if(openOrder != null){

            symbol = (Symbol) openOrder.getSymbol();
            //set order item code
            txtModifyBracketOrderTitle.setText(symbol.getItemCode());

            //set order id
            edOrderNo.setText(String.valueOf(openOrder.getOrderId()));

            //set account id
            edAccountNo.setText(String.valueOf(openOrder.getAccountId()));

            if (communicatorAdapter != null) {
               // A level section appears only when its order type is in both the account's allowed
               // set and the symbol's allowed set.
               EnumSet<AvailableOrderType> accountAvailableOrderTypes = openOrder.getAccount().getAvailableOrderTypes();
               EnumSet<AvailableOrderType> symbolAvailableOrderTypes = symbol.getAvailableOrderType();

                Log.i("Check", "Account OrderType Enum:" + accountAvailableOrderTypes);
                Log.i("Check", "Symbol OrderType Enum:" + symbolAvailableOrderTypes);
                // The symbol setting is looked up by symbol id together with the account's group
                // id. It is used here for the buy-and-sell check and again when Modify is pressed.
                SymbolSetting symbolSetting = communicatorAdapter.GetSymbolSetting(symbol.getId(), openOrder.getAccount().getGroupId());

                // Check for entry/profit level
                if (accountAvailableOrderTypes != null && symbolAvailableOrderTypes != null && accountAvailableOrderTypes.contains(AvailableOrderType.Limit) && symbolAvailableOrderTypes.contains(AvailableOrderType.Limit)) {
                    // Can place both buy and sell order
                    if (OrderHelper.CanPlaceBuyAndSellOrder(symbolSetting)) {

                        linearLayoutTakeProfitHolder.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutTakeProfitHolder.setVisibility(View.INVISIBLE);
                    }

                } else {

                    linearLayoutTakeProfitHolder.setVisibility(View.INVISIBLE);
                }

                // Check for stop/loss level
                if (accountAvailableOrderTypes != null && symbolAvailableOrderTypes != null && accountAvailableOrderTypes.contains(AvailableOrderType.Stop) && symbol.getAvailableOrderType().contains(AvailableOrderType.Stop)) {
                    // Can place both buy and sell order
                    if (OrderHelper.CanPlaceBuyAndSellOrder(symbolSetting)) {

                        linearLayoutStopLossHolder.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutStopLossHolder.setVisibility(View.INVISIBLE);
                    }

                } else {


                    linearLayoutStopLossHolder.setVisibility(View.INVISIBLE);
                }
            }

            //set quantity
            edQuantity.setText(String.valueOf(openOrder.getQuantity()));

            //set order type
            edOrderType.setText(openOrder.getOrderType().toString());

            //set trading mode (Buy/Sell)
            edTradingMode.setText(openOrder.getMode() == TradingMode.B ? getResources().getString(R.string.R9) : getResources().getString(R.string.R10));

            //edit box to display order price
            edOrderPrice.setText(StringHelper.FormatNumber(openOrder.getFormatString(), openOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

            //edit box to display current price
            edCurrentPrice.setText(StringHelper.FormatNumber(openOrder.getFormatString(), openOrder.getCurrentPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

            linearPLHolder.setVisibility(View.VISIBLE);

            editPL.setText(StringHelper.formatAmountValue(openOrder.getUnrealisedPl(),"#,##0.00").trim());

            // A stop price above zero means a stop level already exists. The checkbox is set here
            // before its listener is attached later in onCreate, so the existing price is not
            // replaced by a computed default. Because the text watcher is not attached yet either,
            // the preview is updated explicitly, and only after the box is checked, since
            // UpdateStopLossPipPL does nothing while it is unchecked.
            if(openOrder.getStopPrice() > 0)
            {
                // edit box to display stopLoss value
                edStopLoss.setFocusableInTouchMode(true);

                // set check box of stop/loss level to true
                chStopLoss.setChecked(true);

                edStopLoss.setText(StringHelper.FormatNumber(openOrder.getFormatString(), openOrder.getStopPrice()));

                UpdateStopLossPipPL(StringHelper.FormatNumber(openOrder.getFormatString(), openOrder.getStopPrice()));

                // set up and down arrow colour to active

                btnStopLossDownArrow.setBackgroundColor(getResources().getColor(R.color.black));
                btnStopLossUpArrow.setBackgroundColor(getResources().getColor(R.color.black));

            }
            else{

                // With no stop level, the box starts non-focusable so it cannot be typed into
                // until the checkbox is ticked.
                edStopLoss.setFocusable(false);

                // set check box of stop/loss level to false
                chStopLoss.setChecked(false);

                // reset value to empty
                edStopLoss.setText("");
            }

            // Same setup as the stop-loss branch, driven by the limit price. The preview is again
            // updated explicitly after the checkbox is set.
            if(openOrder.getLimitPrice() > 0)
            {
                edTakeProfit.setFocusableInTouchMode(true);

                // set check box of take profit level to true
                chTakeProfit.setChecked(true);

                // edit box to display takeProfit value
                edTakeProfit.setText(StringHelper.FormatNumber(openOrder.getFormatString(), openOrder.getLimitPrice()));
                UpdateTakeProfitPipPL(StringHelper.FormatNumber(openOrder.getFormatString(), openOrder.getLimitPrice()));
                // set up and down arrow colour to active

                btnTakeProfitDownArrow.setBackgroundColor(getResources().getColor(R.color.black));
                btnTakeProfitUpArrow.setBackgroundColor(getResources().getColor(R.color.black));

            }
            else{

                edTakeProfit.setFocusable(false);

                // set check box of take profit level to false
                chTakeProfit.setChecked(false);

                // reset value to empty
                edTakeProfit.setText("");
            }

            // Re-reads the order's unrealised P/L and current price on each tick, with 1000 as the
            // timer interval argument. Nothing refreshes while the adapter reports it is
            // disconnected, and the timer only runs between onResume and onPause.
            uiTimer = new UITimer(new Runnable() {
                @Override
                public void run() {

                    if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
                        if (openOrder != null) {
                            editPL.setText(StringHelper.formatAmountValue(openOrder.getUnrealisedPl(), "#,##0.00").trim());
                            edCurrentPrice.setText(StringHelper.FormatNumber(openOrder.getFormatString(), openOrder.getCurrentPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

                        }
                    }
                }
            }, 1000);

        }

        // Adding on check change listener to take profit checkbox
        chTakeProfit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // When the user ticks the box, a computed default take-profit price is filled in
                // first, and then the box becomes editable and the arrows are drawn as active.
                if (isChecked) {
                    SynchContingentPriceCheckBoxUpdate(chTakeProfit);
                    edTakeProfit.setFocusableInTouchMode(true);
                    // set up and down arrow colour to active

                    btnTakeProfitDownArrow.setBackgroundColor(getResources().getColor(R.color.black));
                    btnTakeProfitUpArrow.setBackgroundColor(getResources().getColor(R.color.black));

                }
                else {

                    // Hide the keyboard only if the stop loss box is not focusable either

                    if(!edStopLoss.isFocusable()) {
                        // Hide the keyboard
                        UtilityClass.hideKeyboard(ModifyBracketOrderActivity.this);
                    }

                    // The box text is left as it was. EditBracketOrderDetails still sends that
                    // text, together with an enabled flag of false.
                    takeProfitValue = 0.0;
                    edTakeProfit.setFocusable(false);

                    // set up and down arrow colour to inactive

                    btnTakeProfitDownArrow.setBackgroundColor(getResources().getColor(R.color.orange_mixed_gray));
                    btnTakeProfitUpArrow.setBackgroundColor(getResources().getColor(R.color.orange_mixed_gray));

                }
            }
        });

        // Adding on check change listener to stop loss checkbox
        chStopLoss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    SynchContingentPriceCheckBoxUpdate(chStopLoss);
                    edStopLoss.setFocusableInTouchMode(true);
                    // set up and down arrow colour to active

                    btnStopLossDownArrow.setBackgroundColor(getResources().getColor(R.color.black));
                    btnStopLossUpArrow.setBackgroundColor(getResources().getColor(R.color.black));
                }
                else{

                    // Hide the keyboard only if the take profit box is not focusable either

                    if(!edTakeProfit.isFocusable()) {
                        //Hide Keyboard if edit text is not active
                        UtilityClass.hideKeyboard(ModifyBracketOrderActivity.this);
                    }

                    stopLossValue = 0.0;
                    edStopLoss.setFocusable(false);

                    // set up and down arrow colour to inactive

                    btnStopLossDownArrow.setBackgroundColor(getResources().getColor(R.color.orange_mixed_gray));
                    btnStopLossUpArrow.setBackgroundColor(getResources().getColor(R.color.orange_mixed_gray));

                }
            }
        });

        // Stop loss editbox addtextchanged
        edStopLoss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try{

                    // Every keystroke recomputes the stop-loss pip and P/L preview. A
                    // RuntimeException from partial input is printed and ignored so typing can
                    // continue.
                    UpdateStopLossPipPL(s.toString());
                }
                catch(RuntimeException e)
                {
                    e.printStackTrace();
                }


            }
            @Override
            public void afterTextChanged(Editable editable) {

                // Keeps the cursor at the end of the text, including after the arrow buttons or
                // the sync method replace the whole text.
                edStopLoss.setSelection(edStopLoss.getText().length());
            }
        });

        // Take profit editbox addtextchanged
        edTakeProfit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {

                    // Typing in the take-profit box recomputes its preview in the same way, and
                    // errors are printed and ignored.
                    UpdateTakeProfitPipPL(s.toString());
                }
                catch(RuntimeException e)
                {
                    e.printStackTrace();
                }


            }
            @Override
            public void afterTextChanged(Editable editable) {

                edTakeProfit.setSelection(edTakeProfit.getText().length());
            }
        });
    }

    /**
     * Previews the take-profit level as a distance in price ticks from the order price and as the
     * P/L at that price. Example: order price 1.1000, take profit 1.1050, price tick 0.0001 gives
     * |1.1000 - 1.1050| / 0.0001 = 50, shown as "50.00". With a tick of 0, the raw price
     * difference is shown instead.
     */
    private void UpdateTakeProfitPipPL(String s)
    {
        // Take profit changed
        if (openOrder != null && chTakeProfit.isChecked()) {

            double takeprofit = NumberHelper.TryParseDoubleOrDefault(s.toString());

            // Distance between the open price and the take profit value
            double takeprofit_pip = Math.abs(openOrder.getOrderPrice() - takeprofit);
            if(openOrder.getSymbol().getPriceTick() != 0.0)
            {
                // Express the distance in price ticks
                takeprofit_pip = takeprofit_pip / openOrder.getSymbol().getPriceTick();

            }

            editTakeProfitPip.setText(StringHelper.formatAmountValue(takeprofit_pip,"#,##0.00"));

            // Start take profit pl value calculation

            TradingMode tradingMode = openOrder.getMode();
            // The P/L is calculated as if the position were closed at the take-profit price, from
            // the order's mode, quantity and order price. It is then converted into the account's
            // currency.
            double openPrice = openOrder.getOrderPrice();
            double limitPrice = takeprofit;
            // Calculating PL of the instrument
            double pl = OrderHelper.CalculateFloatingPL(openOrder.getSymbol(), tradingMode, openOrder.getQuantity(), openPrice, limitPrice);
            // Converting PL value from symbol currency to account currency
            double profit = OrderHelper.CurrencyConversion(openOrder.getAccount(), pl);

            editTakeProfitPl.setText(StringHelper.formatAmountValue(profit,"#,##0.00"));

            edTakeProfit.setSelection(edTakeProfit.getText().length());
        }
    }
    /**
     * Same calculation as UpdateTakeProfitPipPL, applied to the stop-loss level. Example: order
     * price 1.2000, stop 1.2030, tick 0.0001 gives 30 pips. Math.abs drops the direction, so only
     * the P/L value shows which side of the order price the level is on.
     */
    private void UpdateStopLossPipPL(String s)
    {

        if (openOrder != null && chStopLoss.isChecked()) {

            double stoploss = NumberHelper.TryParseDoubleOrDefault(s);

            // Distance between the open price and the stop loss value, in price ticks
            double stoploss_pip = Math.abs(openOrder.getOrderPrice() - stoploss);
            if(openOrder.getSymbol().getPriceTick() != 0.0) {
                stoploss_pip = stoploss_pip / openOrder.getSymbol().getPriceTick();
            }

            // The pip distance is formatted with two decimals and a thousands separator, so 30
            // appears as "30.00".
            editStopLossPip.setText(StringHelper.formatAmountValue(stoploss_pip,"#,##0.00"));

            // Start stop loss pl calculation

            TradingMode tradingMode = openOrder.getMode();
            double openPrice = openOrder.getOrderPrice();
            double limitPrice = stoploss;
            // Calculating PL of the instrument
            double pl = OrderHelper.CalculateFloatingPL(openOrder.getSymbol(), tradingMode, openOrder.getQuantity(), openPrice, limitPrice);
            // Converting PL value from symbol currency to account currency
            double stopLoss = OrderHelper.CurrencyConversion(openOrder.getAccount(), pl);

            editStopLossPl.setText(StringHelper.formatAmountValue(stopLoss,"#,##0.00"));

            edStopLoss.setSelection(edStopLoss.getText().length());

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The screen counts as active from onStart onward. isActive is set again in onResume and
        // cleared only in onDestroy.
        isActive = true;
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {

            isActive = true;

            // Check if broadcast receiver is not initialized
            if (networkChangeReceiver == null) {
                // The receiver and filter are rebuilt if they were ever cleared, so registration
                // below always has non-null arguments.
                networkChangeReceiver = new NetworkChangeReceiver();
            }

            // Check if filter is not initialized
            if (filter == null) {
                filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            }

            // Register broadcast receiver for connectivity change
            registerReceiver(networkChangeReceiver, filter);


            // Removing each listener before adding it means repeated onResume calls cannot
            // register it twice. onPause removes both, so status events are only handled while
            // this screen is in the foreground.
            if (communicatorAdapter != null) {
                communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
                communicatorAdapter.addOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);

                communicatorAdapter.removePositionStatusChanged(PositionStatusChangedListener, CommunicatorAdapter.PositionStatusChanged);
                communicatorAdapter.addPositionStatusChanged(PositionStatusChangedListener, CommunicatorAdapter.PositionStatusChanged);
            }

            if (uiTimer != null) {
                // Live P/L and price refresh only runs while the screen is in the foreground.
                uiTimer.startUpdates();
            }
        }

        catch(Exception e){

            e.printStackTrace();

        }

    }

    @Override
    protected void onPause() {
        super.onPause();


        // After this point, order and position events for a pending Modify are not delivered to
        // this screen until the next onResume.
        if (communicatorAdapter != null) {

            // Removing OrderStatus listener after done with it
            communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);

            // Removing PositionStatus listener after done with it
            communicatorAdapter.removePositionStatusChanged(PositionStatusChangedListener, CommunicatorAdapter.PositionStatusChanged);

        }

        if (uiTimer != null) {
            uiTimer.stopUpdates();
        }
        // Removing broadcast receiver for connectivity change
        if (networkChangeReceiver != null) {
            // Pairs with the registerReceiver call in onResume.
            unregisterReceiver(networkChangeReceiver);
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // From here on, handleMessage shows no rejection or acknowledgement dialogs.
        isActive = false;

        // Removing custom logout
        if (customLogout != null) {
            // Pairs with the addListener call made in onCreate when an adapter was present.
            customLogout.removeListener();
        }

    }


    @OnClick(R.id.btn_title_left)
    void OnLeftDoneClick() {
        // The Done button closes the screen the same way the back key does.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Hide the keyboard before closing
        UtilityClass.hideKeyboard(this);
        // The transition is overridden right after finish so the slide animation applies to this
        // close.
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @OnClick(R.id.btn_stop_loss_down_arrow)
    void OnStopLossDownArrowClick() {

        if (chStopLoss.isChecked()) {
            // Parses the box, passes it through SymbolHelper.DoPriceTickCorrection with the symbol
            // tick, then steps down one tick. For example, a tick of 0.01 and a corrected value of
            // 10.05 give 10.04. The new text triggers the watcher, which refreshes the preview.
            stopLossValue = SymbolHelper.DoPriceTickCorrection(symbol.getTick(), NumberHelper.TryParseStringToDouble(edStopLoss.getText().toString()), false);

            // Subtract one tick to decrease
            stopLossValue = (stopLossValue - symbol.getTick());
            edStopLoss.setText(StringHelper.FormatNumber(symbol.getFormatString(),stopLossValue));
        }

    }

    @OnClick(R.id.btn_stop_loss_up_arrow)
    void OnStopLossUpArrowClick() {

        if (chStopLoss.isChecked()) {
            // Same as the down arrow, but adds one tick. The arrows use symbol.getTick, while the
            // pip preview divides by getPriceTick.
            stopLossValue = SymbolHelper.DoPriceTickCorrection(symbol.getTick(), NumberHelper.TryParseStringToDouble(edStopLoss.getText().toString()), false);

            // Add one tick to increase
            stopLossValue = stopLossValue + symbol.getTick();
            edStopLoss.setText(StringHelper.FormatNumber(symbol.getFormatString(),stopLossValue));
        }
    }

    @OnClick(R.id.btn_take_profit_up_arrow)
    void OnTakeProfitUpArrowClick() {

        if (chTakeProfit.isChecked()) {
            // Take-profit up arrow: tick-correct the typed value, then add one tick. The text
            // change updates the preview.
            takeProfitValue = SymbolHelper.DoPriceTickCorrection(symbol.getTick(), NumberHelper.TryParseStringToDouble(edTakeProfit.getText().toString()), false);
            takeProfitValue = takeProfitValue + symbol.getTick();
            edTakeProfit.setText(StringHelper.FormatNumber(symbol.getFormatString(),takeProfitValue));
        }
    }

    @OnClick(R.id.btn_take_profit_down_arrow)
    void OnTakeProfitDownArrowClick() {

        if (chTakeProfit.isChecked()) {

            // Take-profit down arrow: tick-correct the typed value, then subtract one tick.
            takeProfitValue = SymbolHelper.DoPriceTickCorrection(symbol.getTick(), NumberHelper.TryParseStringToDouble(edTakeProfit.getText().toString()), false);
            takeProfitValue = takeProfitValue - symbol.getTick();
            edTakeProfit.setText(StringHelper.FormatNumber(symbol.getFormatString(),takeProfitValue));
        }
    }

    @OnClick(R.id.ll_takeprofit_checkbox_holder)
    void OnTakeProfitCheckboxHolderClick() {
        // Tapping the row toggles the checkbox, which runs the checkbox listener just like tapping
        // the box itself.
        if (chTakeProfit.isChecked()) {
            chTakeProfit.setChecked(false);
        }
        else {
            chTakeProfit.setChecked(true);
        }

    }

    @OnClick(R.id.ll_stoploss_checkbox_holder)
    void OnStopLossCheckboxHolder() {
        // Tapping the stop-loss row toggles its checkbox, which runs the stop-loss listener.
        if (chStopLoss.isChecked()) {
            chStopLoss.setChecked(false);
        }

        else {

             chStopLoss.setChecked(true);
        }

    }

    @OnClick(R.id.btn_modify)
    void OnModifyClick() {

        // A tap within UtilityClass.CLICK_INTERVAL of the last accepted tap is ignored. The
        // timestamp is only updated for accepted taps.
        if (SystemClock.elapsedRealtime() - mLastClickTime < UtilityClass.CLICK_INTERVAL){
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
        // The button stays disabled until a status event, a validation error or one of the
        // branches below re-enables it.
        btnModify.setClickable(false);
        btnModify.setEnabled(false);


        // The global adapter is checked again at click time, so a connection lost after onCreate
        // shows the connection dialog instead of sending.
        if (ApplicationConstants.getCurrent() !=null && ApplicationConstants.getCurrent().getAdapter() != null && communicatorAdapter != null && openOrder != null) {


            // openOrder and communicatorAdapter must have been set in onCreate. The check above
            // confirms both, along with an adapter existing now.
            SymbolSetting symbolSetting = communicatorAdapter.GetSymbolSetting(openOrder.getSymbol().getId(), openOrder.getAccount().getGroupId());

            // Sends only when the symbol is tradable and its setting for the account's group
            // allows trading. Otherwise the button is re-enabled and an alert is shown.
            if ( symbol.getTradable() && symbolSetting.isAvailableForTrading()) {

                //Edit Bracket Order Call
                EditBracketOrderDetails();
            } else {

                btnModify.setClickable(true);
                btnModify.setEnabled(true);
                UtilityClass.showAlertDialog(ModifyBracketOrderActivity.this, getResources().getString(R.string.R134), UtilityClass.getRelevantString(this, R.string.R1069), getResources().getString(R.string.R167), null, null);
            }

        }
        else {

            btnModify.setClickable(true);
            btnModify.setEnabled(true);
            // Displaying error if trading client adapter is disconnected
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(ModifyBracketOrderActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);

            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }
    }

    /**
     * Builds the edit request from both boxes and their checkbox states. isModified is set before
     * sending so that the OrderEdited reply triggers the acknowledgement dialog in handleMessage.
     */
    private void EditBracketOrderDetails()
    {
        try {

            isActive = true;
            isModified = true;

            BracketOrderEditInfo bracketOrderEditInfo = new BracketOrderEditInfo();

            bracketOrderEditInfo.setOrder(openOrder);
            bracketOrderEditInfo.setTakeProfitEnabled(chTakeProfit.isChecked());
            // Both prices are parsed from the box text even when their checkbox is clear, and are
            // sent together with the matching enabled flag.
            bracketOrderEditInfo.setTakeProfit(NumberHelper.TryParseStringToDouble(edTakeProfit.getText().toString()));
            bracketOrderEditInfo.setStopLossEnabled(chStopLoss.isChecked());
            bracketOrderEditInfo.setStopLoss(NumberHelper.TryParseStringToDouble(edStopLoss.getText().toString()));

            communicatorAdapter.EditBracketOrder(bracketOrderEditInfo);

            // Re-enable the button right away when neither level is set
            if (!chTakeProfit.isChecked() && !chStopLoss.isChecked()) {

                // With both levels off, the button is made usable again here instead of waiting
                // for a status event.
                btnModify.setClickable(true);
                btnModify.setEnabled(true);
            }
        }
        catch (OrderValidationException orderValidationEx) {

           btnModify.setClickable(true);
            btnModify.setEnabled(true);

            // The validation details are turned into a localized message through
            // InvalidOrderInfoEx and the default AppLocalizer.
            InvalidOrderInfo invalidOrderInfo = orderValidationEx.getInfo();

            UtilityClass.showAlertDialog(ModifyBracketOrderActivity.this, getResources().getString(R.string.R134), InvalidOrderInfoEx.GetErrorMessage(invalidOrderInfo, AppLocalizer.getDefault()), getResources().getString(R.string.R167), null, null);
        }
        catch (TraderException ex)
        {
               btnModify.setClickable(true);
                btnModify.setEnabled(true);
                // For trader errors, the message text is looked up through the adapter using the
                // exception's id.
                UtilityClass.showAlertDialog(ModifyBracketOrderActivity.this, getResources().getString(R.string.R134), communicatorAdapter.GetString((ex.getId())), getResources().getString(R.string.R167), null, null);
        }
        catch (Exception ex)
        {
            // Any other failure is only printed. The button is re-enabled and no dialog is shown.
            ex.printStackTrace();

             btnModify.setClickable(true);
             btnModify.setEnabled(true);
        }
    }

    /**
     * Fills a default level when a checkbox is ticked. The price comes from GetContigentPrice for
     * the level's order type (Stop or Limit) and the order's toggled trading mode. Nothing happens
     * when the account is null, the symbol is null, or the symbol tick is not positive.
     */
    private void SynchContingentPriceCheckBoxUpdate( CheckBox checkBox)
    {
        IAccount account = openOrder.getAccount();
        if(account != null) {
            ISymbol symbol = this.symbol;
            if (symbol != null && symbol.getTick() > 0.0) {
                BigDecimal bdSymbolTick = BigDecimal.valueOf(symbol.getTick());
                double bid = symbol.getBid();
                double ask = symbol.getAsk();
                OrderType orderType = openOrder.getOrderType();

                int checkBoxId = checkBox.getId();
                switch (checkBoxId) {


                    case R.id.check_box_stop_loss:
                        if (chStopLoss.isChecked()) {
                            // The stop level uses OrderType.Stop with the order's mode toggled by
                            // TradingModeEx.Toggle.
                            stopLossValue = GetContigentPrice(account, symbol, OrderType.Stop,TradingModeEx.Toggle(openOrder.getMode()));
                            Log.i(TAG, "SynchContingetPrice:Stop Price Value->" + stopLossValue);

                            String formattedStopValue = StringHelper.FormatNumber(symbol.getFormatString(), stopLossValue);
                            edStopLoss.setText(formattedStopValue);
                            // The preview is updated directly here, and the setText just above
                            // also triggers the text watcher.
                            UpdateStopLossPipPL(formattedStopValue);
                        }
                        else {

                            stopLossValue = 0.0;
                        }

                        break;

                    case R.id.check_box_take_profit:
                        if (chTakeProfit.isChecked()) {
                            // The take-profit level uses OrderType.Limit with the same toggled
                            // mode.
                            takeProfitValue = GetContigentPrice(account, symbol, OrderType.Limit,TradingModeEx.Toggle(openOrder.getMode()));
                            Log.i(TAG, "SynchContingetPrice:Take Profit Value->" + takeProfitValue);

                            String formattedTakeProfitValue = StringHelper.FormatNumber(symbol.getFormatString(), takeProfitValue);
                            edTakeProfit.setText(formattedTakeProfitValue);
                            UpdateTakeProfitPipPL(formattedTakeProfitValue);

                        }
                        else {
                            takeProfitValue = 0.0;

                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns the contingent price for the symbol.
     */
    protected double GetContigentPrice(IAccount account, ISymbol symbol, OrderType orderType, TradingMode tradingMode) {

        // Delegates straight to OrderHelper. Being protected, it can be overridden by a subclass
        // to supply a different default price.
        return OrderHelper.GetContigentPrice(account, symbol, orderType, tradingMode);
    }

    /**
     * Holds the edited-order dialog so a second call returns early while one is still showing.
     */
    private Dialog orderEditedDialog = null;
    public  void showAcknowledgementDialog(Context context, String title, String message) {

        if (orderEditedDialog != null && orderEditedDialog.isShowing()) {
            return;
        }
        // The dialog is themed through a ContextThemeWrapper so it uses the light minimum-width
        // dialog style.
        orderEditedDialog =
                new Dialog(new ContextThemeWrapper(context,
                        R.style.Theme_Holo_Light_Dialog_MinWidth));

        orderEditedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the logout confirmation layout as a one-button message. The second button is
        // hidden and the first is relabelled with the R167 string.
        orderEditedDialog.setContentView(R.layout.logout_confirmation_dialog);
        TextView content = (TextView) orderEditedDialog.findViewById(R.id.message_content);
        TextView yesButton = (TextView) orderEditedDialog.findViewById(R.id.yesButton);
        TextView noButton = (TextView) orderEditedDialog.findViewById(R.id.noButton);
        TextView contentTitle = (TextView) orderEditedDialog.findViewById(R.id.message_title);

        content.setText(message);
        contentTitle.setText(title);

        noButton.setVisibility(View.GONE);
        yesButton.setText(content.getResources().getString(R.string.R167));

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the static selected item in OpenListAdapter, then dismisses the dialog
                // and closes this screen with the slide animation.
                OpenListAdapter.mSelectedItem = null;

                orderEditedDialog.dismiss();
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Not cancelable, so the only way out is the button, which also closes the screen.
        orderEditedDialog.setCancelable(false);
        orderEditedDialog.show();
    }
}
