/*
 * Shows one pending limit order read-only and lets the user cancel it. onCreate looks up the order
 * from two integer intent extras through the shared CommunicatorAdapter, fills the fields, and
 * subscribes OrderStatusChangedListener to the adapter's order-status events. A tap on the action
 * button goes through onPlaceOrderClick to cancelLimitOrder, which disables the button and hands
 * the order to the adapter. The adapter's later status event is posted to handlerTest, which
 * re-enables the button; for a rejection or cancellation of this same order it shows a dialog
 * whose OK closes the screen. The static isActive flag, set in onStart and onResume and cleared in
 * onStop, keeps that dialog from appearing while the screen is stopped.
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
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.InvalidOrderInfoEx;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.WorkingAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

public class CancelLimitOrderActivity extends AppBaseActivity {
    private String TAG = ClosePositionActivity.class.getSimpleName();
    private Symbol symbol;
    private PendingOrder pendingOrder;
    private CommunicatorAdapter communicatorAdapter;
    /**
     * Static, so it is shared by every instance of this activity; true between onStart and onStop,
     * and also forced true on each cancel request, and handlerTest only shows the result dialog
     * while it is true.
     */
    private static boolean isActive;
    /**
     * Holds the last connection-failure dialog so it is shown only when it is not already on
     * screen.
     */
    private Dialog unableTOConnectConfirmation;

    /**
     * Listener helper built from the adapter; its listener is added in onCreate and removed on
     * back press and in onDestroy.
     */
    private CommonEventsClass customLogout;
    // Broadcast receiver for receiving status from connectivity manager
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Matches connectivity-change broadcasts and is paired with networkChangeReceiver in onResume
     * and onPause.
     */
    private IntentFilter filter;
    @BindView(R.id.btn_place_order)
    Button btnPlaceOrder;
    @BindView(R.id.ed_order_type)
    EditText edOrderType;
    @BindView(R.id.ed_trading_mode)
    EditText edBS;
    @BindView(R.id.ed_order_number)
    EditText edOrderNo;
    @BindView(R.id.ed_account_number)
    EditText edAccountNo;
    @BindView(R.id.ed_quantity)
    EditText edQuantity;
    @BindView(R.id.ed_order_price)
    EditText edOrderPrice;
    @BindView(R.id.ed_current_price)
    EditText edCurrentPrice;
    @BindView(R.id.btn_title_left)
    Button tvDone;
    @BindView(R.id.tv_title_content)
    TextView tvClosePositionTitle;
    @BindView(R.id.ed_deviation_value)
    EditText edDeviation;
    @BindView(R.id.ll_deviation_holder)
    LinearLayout linearLayoutDeviationHolder;
    @BindView(R.id.check_box_deviation)
    CheckBox chDeviation;
    /**
     * Elapsed-realtime stamp of the last accepted tap on the action button, used to drop repeated
     * taps.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.close_position_activity);
        ButterKnife.bind(this);

        tvDone.setVisibility(View.VISIBLE);
        tvDone.setText(getResources().getString(R.string.R10857));
        tvDone.setTextColor(getResources().getColor(R.color.blue_200));
        // Without a live adapter the screen can do nothing: communicatorAdapter and pendingOrder
        // stay null, the fields below stay empty, and the user is asked to reconnect.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            if (communicatorAdapter == null) {
                communicatorAdapter = new CommunicatorAdapter();
                ApplicationConstants.getCurrent().setAdapter(communicatorAdapter);
            }

            customLogout = new CommonEventsClass(this, communicatorAdapter);

            customLogout.addListener();

            if (communicatorAdapter != null) {
                // Re-register the order status listener so it is attached only once
                communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);

                communicatorAdapter.addOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
            }
            // Both extras default to 0 when absent, and that 0 is passed on to GetPendingOrder
            // unchanged.
            if (getIntent() != null)
                pendingOrder = communicatorAdapter.GetPendingOrder(getIntent().getIntExtra(getResources().getString(R.string.R12), 0), getIntent().getIntExtra(getResources().getString(R.string.R70), 0));
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }

        }
        // The receiver is only created here; it is registered in onResume and unregistered in
        // onPause, so its registration follows the visible lifetime of the screen.
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        btnPlaceOrder.setText(getString(R.string.R10968));

        //Hide Deviation
        linearLayoutDeviationHolder.setVisibility(View.INVISIBLE);

        // Fields are filled only when the order was found; otherwise they stay blank.
        if (pendingOrder != null) {
            symbol = (Symbol) pendingOrder.getSymbol();
            tvClosePositionTitle.setText(symbol.getItemCode());
            edOrderNo.setText(String.valueOf(pendingOrder.getPendingId()));
            edAccountNo.setText(String.valueOf(pendingOrder.getAccountId()));
            edQuantity.setText(String.valueOf(pendingOrder.getQuantity()));
            // Mode B picks the first label resource; every other mode gets the second.
            edBS.setText((pendingOrder.getMode() == TradingMode.B) ? getResources().getString(R.string.R9) : getResources().getString(R.string.R10));
            edOrderType.setText(pendingOrder.getOrderType().toString());
            // Both prices go through the order's own format string, the app-wide
            // thousand-separator flag and the "#,##0" pattern, so order price and current price
            // are formatted alike.
            edOrderPrice.setText(StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            edCurrentPrice.setText(StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getCurrentPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            // Quantity, like the deviation field below, is display-only here; setFocusable(false)
            // keeps the keyboard from opening on it.
            edQuantity.setFocusable(false);
        }
        edDeviation.setFocusable(false);
        // The checkbox toggles the deviation field: checking makes it editable by touch with a
        // starting value of "0", and unchecking locks it again and clears it.
        chDeviation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edDeviation.setFocusableInTouchMode(true);
                    edDeviation.setText("0");
                } else {
                    edDeviation.setFocusable(false);
                    edDeviation.setText("");
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration errors are printed and ignored, so a failed registration does not stop the
        // screen from resuming.
        try {
            isActive = true;
            if (networkChangeReceiver == null) {
                networkChangeReceiver = new NetworkChangeReceiver();
            }
            if (filter == null) {
                filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            }
            registerReceiver(networkChangeReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver registered in onResume; the null check mirrors the lazy
        // creation there.
        if (networkChangeReceiver != null)
            unregisterReceiver(networkChangeReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared so that status events arriving while the screen is stopped still re-enable the
        // button but show no dialog.
        isActive = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customLogout != null)
            customLogout.removeListener();
        // Detaches the order-status listener so the adapter no longer delivers events to this
        // finished activity.
        if (communicatorAdapter != null)
            communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
    }

    @Override
    public void onBackPressed() {
        // Back press removes the logout listener first, then finishes directly with a slide-out
        // animation.
        if (customLogout != null)
            customLogout.removeListener();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.btn_title_left)
    void OnTitleBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_place_order)
    void onPlaceOrderClick() {
        // Debounce: a tap within CLICK_INTERVAL of the last accepted tap is ignored; with an
        // interval of 1000 ms, a last tap at 5000 and a new one at 5600, 600 < 1000, so it
        // returns.
        if (SystemClock.elapsedRealtime() - mLastClickTime < UtilityClass.CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            // The button stays disabled until handlerTest receives a status message or the cancel
            // call throws, which blocks a second cancel request for the same order.
            btnPlaceOrder.setClickable(false);
            btnPlaceOrder.setEnabled(false);
            isActive = true;
            cancelLimitOrder();
        } else {
            // The adapter is gone, so the button is kept usable and the reconnect dialog is shown
            // instead.
            btnPlaceOrder.setClickable(true);
            btnPlaceOrder.setEnabled(true);
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }
    }


    /**
     * Sends the cancellation through the adapter; its outcome arrives later as an order-status
     * event. Each failure path re-enables the button: validation errors show the localized
     * InvalidOrderInfo message, other trader errors show the adapter's string for the error id,
     * and any other exception is only printed.
     */
    private void cancelLimitOrder() {

        try {
            communicatorAdapter.CancelOrder(pendingOrder);

        } catch (OrderValidationException ove) {
            btnPlaceOrder.setClickable(true);
            btnPlaceOrder.setEnabled(true);
            InvalidOrderInfo error = ove.getInfo();
            UtilityClass.showAlertDialog(CancelLimitOrderActivity.this, getResources().getString(R.string.R134), InvalidOrderInfoEx.GetErrorMessage(error, AppLocalizer.getDefault()), getResources().getString(R.string.R167), null, null);
        } catch (TraderException exx) {
            btnPlaceOrder.setClickable(true);
            btnPlaceOrder.setEnabled(true);
            UtilityClass.showAlertDialog(CancelLimitOrderActivity.this, getResources().getString(R.string.R134), communicatorAdapter.GetString(exx.getId()), getResources().getString(R.string.R167), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            btnPlaceOrder.setClickable(true);
            btnPlaceOrder.setEnabled(true);
        }
    }

    // Forwards order status events to the UI thread via handlerTest
    private GenericEventListener OrderStatusChangedListener = new GenericEventListener() {
        // Touches no views; it only wraps the event in a message with code 1, so that handlerTest
        // deals with it on the handler's thread.
        @Override
        public void eventTriggered(Object sender, Event e) {
            Log.i("CancelLimitOrder", "OrderStatusChangedListener");
            OrderStatusEventArgs args = (OrderStatusEventArgs) e;

            Message dataMessage = handlerTest.obtainMessage();
            dataMessage.what = 1;
            dataMessage.obj = args;
            handlerTest.sendMessage(dataMessage);
        }
    };

    /**
     * Created without a Looper argument while the activity is constructed on the main thread, so
     * it is bound to the main looper and handleMessage may update views.
     */
    private final Handler handlerTest = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            try {

                // The button is re-enabled for every message, whether or not the event concerns
                // this order.
                btnPlaceOrder.setClickable(true);
                btnPlaceOrder.setEnabled(true);

                switch (msg.what) {

                    case 1:
                        Log.i(TAG, "Order status change listener");
                        OrderStatusEventArgs args = (OrderStatusEventArgs) msg.obj;
                        if (args != null && args.getOrder() != null) {
                            Order order = args.getOrder();
                            if (pendingOrder != null && order != null) {
                                Log.i("Order Status", "Status------------->" + args.getStatus());
                                // Only the final outcomes, Rejected or Cancelled, end the screen;
                                // any other status just leaves the button re-enabled.
                                if (args.getStatus() == OrderStatus.Rejected || args.getStatus() == OrderStatus.Cancelled) {
                                    // Matches the event to this order by pending id when the event
                                    // carries one; if the displayed order has pending id 0,
                                    // request ids are compared instead. Event pendingId 57 against
                                    // displayed 57 takes the first branch; event pendingId 57
                                    // against displayed 0 with equal request ids takes the second.
                                    if (order.getPendingId() > 0 &&
                                            order.getPendingId() == pendingOrder.getPendingId()) {
                                        if (isActive)
                                            showAcknowledgementDialog(CancelLimitOrderActivity.this,
                                                    getResources().getString(R.string.R134),
                                                    getResources().getString(R.string.R1144)).show();
                                    } else if (pendingOrder.getPendingId() == 0 && order.getRequestId() == pendingOrder.getRequestId()) {
                                        if (isActive)
                                            showAcknowledgementDialog(CancelLimitOrderActivity.this,
                                                    getResources().getString(R.string.R134),
                                                    getResources().getString(R.string.R1144)).show();
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds, but does not show, a one-button acknowledgement dialog from the shared confirmation
     * layout, and the caller calls show(). The no button is hidden, and because the dialog is not
     * cancelable the only way out is OK, which clears WorkingAdapter.mSelectedItem and finishes
     * the activity with the same slide animation as back press.
     */
    public Dialog showAcknowledgementDialog(Context context, String title, String str) {
        final Dialog messageAlert = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        messageAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageAlert.setContentView(R.layout.logout_confirmation_dialog);
        TextView message_content = (TextView) messageAlert.findViewById(R.id.message_content);
        TextView yesButton = (TextView) messageAlert.findViewById(R.id.yesButton);
        TextView noButton = (TextView) messageAlert.findViewById(R.id.noButton);
        TextView message_title = (TextView) messageAlert.findViewById(R.id.message_title);
        message_content.setText(str);
        message_title.setText(title);

        noButton.setVisibility(View.GONE);
        yesButton.setText(message_content.getResources().getString(R.string.R167));

        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WorkingAdapter.mSelectedItem = null;
                messageAlert.dismiss();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        messageAlert.setCancelable(false);
        return messageAlert;

    }


}
