/*
 * Loads one working order from the shared communicator adapter using two int extras from the
 * intent. It fills the shared order form with that order and sends a price and quantity change
 * through EditOrder. The adapter reports the outcome later as an order-status event.
 * OrderStatusChangedListener passes that event to the main-thread handler, which re-enables the
 * place-order button, closes the screen when the order is edited and shows an alert when it is
 * rejected. Listeners are registered in onCreate only when an adapter exists and are removed in
 * onDestroy. Without an adapter, a connection-failed dialog is shown and the form stays blank.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Trade.InvalidOrderInfoEx;
import fenroNix.Trading.Trade.OrderEditInfo;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.WorkingAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

/**
 * Screen that edits the price and remaining quantity of one working (pending) order. It shares
 * close_position_activity with CancelLimitOrderActivity; the order's take profit and stop loss are
 * sent unchanged.
 */
public class EditLimitOrderActivity extends AppBaseActivity {
    /**
     * Stays null when there is no adapter or the lookup finds nothing; the click and event paths
     * both return early in that case.
     */
    private PendingOrder pendingOrder;
    private CommunicatorAdapter communicatorAdapter;
    private CommonEventsClass customLogout;
    private Dialog unableTOConnectConfirmation;
    /**
     * Elapsed-realtime milliseconds of the last accepted place-order tap; the starting value of 0
     * lets the first tap through.
     */
    private long mLastClickTime = 0;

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
    TextView tvTitle;
    @BindView(R.id.ll_deviation_holder)
    LinearLayout linearLayoutDeviationHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.close_position_activity);
        // Binding must follow setContentView so the lookups can find the layout's views.
        ButterKnife.bind(this);

        tvDone.setVisibility(View.VISIBLE);
        tvDone.setText(getResources().getString(R.string.R10857));
        tvDone.setTextColor(getResources().getColor(R.color.blue_200));
        btnPlaceOrder.setText(getResources().getString(R.string.R282));
        // The shared layout's deviation row has no use when editing an order, so it is removed
        // from the layout flow.
        linearLayoutDeviationHolder.setVisibility(View.GONE);
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this, communicatorAdapter);
            customLogout.addListener();
            // Removing before adding keeps this listener registered at most once on the adapter.
            communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
            communicatorAdapter.addOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
            // The two extras are looked up under names taken from string resources; a missing
            // extra reads as 0.
            pendingOrder = communicatorAdapter.GetPendingOrder(getIntent().getIntExtra(getResources().getString(R.string.R12), 0), getIntent().getIntExtra(getResources().getString(R.string.R70), 0));
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            // The helper may return null, so the dialog is shown only when one exists and is not
            // already visible.
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }
        // Price and quantity stay editable; the other fields only describe the order.
        if (pendingOrder != null) {
            tvTitle.setText(pendingOrder.getItemCode());
            edOrderNo.setText(String.valueOf(pendingOrder.getPendingId()));
            edAccountNo.setText(String.valueOf(pendingOrder.getAccountId()));
            edQuantity.setText(String.valueOf(pendingOrder.getRemainingQuantity()));
            edBS.setText((pendingOrder.getMode() == TradingMode.B) ? getResources().getString(R.string.R9) : getResources().getString(R.string.R10));
            edOrderType.setText(pendingOrder.getOrderType().toString());
            // The order price uses only the order's format string, while the current price also
            // follows the thousand-separator setting with the "#,##0" pattern.
            edOrderPrice.setText(StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getOrderPrice()));
            edCurrentPrice.setText(StringHelper.FormatNumber(pendingOrder.getFormatString(), pendingOrder.getCurrentPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops status events from being posted to a handler whose screen is
        // gone.
        if (communicatorAdapter != null)
            communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
        if (customLogout != null)
            customLogout.removeListener();
    }

    @Override
    public void onBackPressed() {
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
        // Taps closer than CLICK_INTERVAL ms to the last accepted tap are ignored. For example, if
        // the last tap was accepted at 5000 ms, a tap at 5000 + CLICK_INTERVAL − 1 ms is dropped.
        if (SystemClock.elapsedRealtime() - mLastClickTime < UtilityClass.CLICK_INTERVAL) {
            return;
        }
        // The time is recorded before the checks, so a tap that ends in a validation alert still
        // starts a new interval.
        mLastClickTime = SystemClock.elapsedRealtime();
        if (communicatorAdapter == null || pendingOrder == null) {
            return;
        }
        OrderEditInfo editInfo = new OrderEditInfo();
        editInfo.setOrder(pendingOrder);
        editInfo.setPrice(NumberHelper.TryParseStringToDouble(edOrderPrice.getText().toString()));
        editInfo.setQuantity(NumberHelper.TryParseStringToDouble(edQuantity.getText().toString()));
        // an edit without a price or a quantity is not valid: EditOrder would drop it unsent
        if (!editInfo.getValid()) {
            // A positive price picks R1003, because then the quantity is the part that failed;
            // otherwise R1002 is shown.
            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), getResources().getString(editInfo.getPrice() > 0 ? R.string.R1003 : R.string.R1002), getResources().getString(R.string.R167), null, null);
            return;
        }
        // Take profit and stop loss are copied from the order and enabled only when positive, so a
        // stop price of 0 sends the stop loss disabled.
        editInfo.setTakeProfitEnabled(pendingOrder.getLimitPrice() > 0);
        editInfo.setTakeProfit(pendingOrder.getLimitPrice());
        editInfo.setStopLossEnabled(pendingOrder.getStopPrice() > 0);
        editInfo.setStopLoss(pendingOrder.getStopPrice());
        editInfo.setSpread(pendingOrder.getSpread());
        try {
            communicatorAdapter.EditOrder(editInfo);
            // The button is disabled only when EditOrder did not throw; the handler enables it
            // again when this order's status event arrives.
            btnPlaceOrder.setEnabled(false);
        } catch (OrderValidationException ove) {
            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), InvalidOrderInfoEx.GetErrorMessage(ove.getInfo(), AppLocalizer.getDefault()), getResources().getString(R.string.R167), null, null);
        } catch (TraderException exx) {
            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), communicatorAdapter.GetString(exx.getId()), getResources().getString(R.string.R167), null, null);
        }
    }

    /**
     * Runs on whatever thread the adapter fires events on, so it only hands the event to the
     * handler for UI work.
     */
    private GenericEventListener OrderStatusChangedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            Message dataMessage = handler.obtainMessage();
            dataMessage.obj = e;
            handler.sendMessage(dataMessage);
        }
    };

    /**
     * Runs on the main thread and handles only events for this order's pending id.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The cast assumes every event on this channel carries OrderStatusEventArgs.
            OrderStatusEventArgs args = (OrderStatusEventArgs) msg.obj;
            // Events for other orders change nothing, so the button stays disabled until this
            // order's own event comes back.
            if (pendingOrder == null || args.getOrder() == null || args.getOrder().getPendingId() != pendingOrder.getPendingId()) {
                return;
            }
            // Any status for this order re-enables the button, including statuses other than
            // edited or rejected.
            btnPlaceOrder.setEnabled(true);
            if (args.getStatus() == OrderStatus.OrderEdited) {
                // Clears the working list's static selection before the screen closes.
                WorkingAdapter.mSelectedItem = null;
                UtilityClass.showToastMessage(EditLimitOrderActivity.this, getResources().getString(R.string.R76));
                onBackPressed();
            } else if (args.getStatus() == OrderStatus.Rejected) {
                // the title names the server's reason, as the order ticket's does for an order it refused
                String reason = args.getOrder().getRejectReason() != null ? args.getOrder().getRejectReason().toString() : getResources().getString(R.string.R134);
                UtilityClass.showAlertDialog(EditLimitOrderActivity.this, reason, getResources().getString(R.string.R1017), getResources().getString(R.string.R167), null, null);
            }
        }
    };

}
