/*
 * Loads the open position named by the account id and order id extras and shows its details. On
 * Place order it builds an OrderCloseInfo and sends it through the session's CommunicatorAdapter.
 * The returned PendingOrder is kept both in closeRequest and in the static closeRequests map,
 * which CanClosePosition reads to tell whether a new close may be sent. Status events from the
 * adapter pass through handler, which matches them to closeRequest by request id. A rejection
 * re-enables the button, while a fill shows an acknowledgement whose button finishes the screen.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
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
import fenroNix.Amp.OrderSource;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Trade.InvalidOrderInfoEx;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.OrderCloseInfo;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.DeliveryReceiptAdapter;
import com.brilaria.adapters.OpenListAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.HashMap;

/**
 * Screen that shows one open position and sends a market close for all or part of it. The result
 * arrives later as an order status event for the close request.
 */
public class ClosePositionActivity extends AppBaseActivity {
    /**
     * Close requests sent from this screen, by the order id of the position they close.
     */
    private static HashMap<Integer, PendingOrder> closeRequests = new HashMap<Integer, PendingOrder>();
    /**
     * Null when the session check fails or the adapter finds no matching position, and Place order
     * then does nothing.
     */
    private OpenOrder openOrder;
    /**
     * Holds the latest close sent from this instance; handler ignores events whose request id
     * differs from it.
     */
    private PendingOrder closeRequest;
    private CommunicatorAdapter communicatorAdapter;
    private CommonEventsClass customLogout;
    private Dialog unableTOConnectConfirmation;
    /**
     * Elapsed-realtime time of the last accepted Place order tap, used to drop rapid repeats.
     */
    private long mLastClickTime = 0;

    @BindView(R.id.ed_order_number)
    EditText edOrderNo;
    @BindView(R.id.ed_account_number)
    EditText edAccountNo;
    @BindView(R.id.ed_quantity)
    EditText edQuantity;
    @BindView(R.id.ed_trading_mode)
    EditText edBS;
    @BindView(R.id.ed_order_type)
    EditText edOrderType;
    @BindView(R.id.ed_order_price)
    EditText edOrderPrice;
    @BindView(R.id.ed_current_price)
    EditText edCurrentPrice;
    @BindView(R.id.ed_deviation_value)
    EditText edDeviation;
    @BindView(R.id.btn_place_order)
    Button btnPlaceOrder;
    @BindView(R.id.btn_title_left)
    Button tvDone;
    @BindView(R.id.tv_title_content)
    TextView tvClosePositionTitle;
    @BindView(R.id.txt_label_account_id)
    TextView txtLabelAccountId;
    @BindView(R.id.ll_deviation_holder)
    LinearLayout linearLayoutDeviationHolder;
    @BindView(R.id.check_box_deviation)
    CheckBox chDeviation;
    @BindView(R.id.linear_pl_holder)
    LinearLayout linearPLHolder;
    @BindView(R.id.ed_pl)
    EditText editPL;

    /**
     * A position can be closed unless a close sent for it from this screen is still unanswered.
     */
    public static boolean CanClosePosition(OpenOrder order) {
        // The int order id is boxed to look up the map, and a position never closed from this
        // screen has no entry.
        PendingOrder request = closeRequests.get(order.getOrderId());
        // Example: a request in WaitingForResponse, New or Pending blocks a new close; once it is
        // Rejected or FullyFilled, closing is allowed again.
        return request == null || (request.getStatus() != OrderStatus.WaitingForResponse
                && request.getStatus() != OrderStatus.New && request.getStatus() != OrderStatus.Pending);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.close_position_activity);
        ButterKnife.bind(this);

        tvDone.setVisibility(View.VISIBLE);
        tvDone.setText(getResources().getString(R.string.R10857));
        tvDone.setTextColor(getResources().getColor(R.color.blue_200));
        txtLabelAccountId.setText(UtilityClass.getRelevantString(this, R.string.R12));
        btnPlaceOrder.setText(getResources().getString(R.string.R250));

        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this, communicatorAdapter);
            customLogout.addListener();
            // Removing before adding keeps this listener registered only once, even if it was
            // already on the adapter.
            communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
            communicatorAdapter.addOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
            // The account id under the R12 key and the order id under the R75 key are read as int
            // extras; a missing extra reads as 0.
            openOrder = communicatorAdapter.GetOpenOrder(getIntent().getIntExtra(getResources().getString(R.string.R12), 0), getIntent().getIntExtra(getResources().getString(R.string.R75), 0));
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }

        // The quantity stays editable so that part of the position can be closed.
        if (openOrder != null) {
            tvClosePositionTitle.setText(openOrder.getItemCode());
            edOrderNo.setText(String.valueOf(openOrder.getOrderId()));
            edAccountNo.setText(String.valueOf(openOrder.getAccountId()));
            edQuantity.setText(String.valueOf(openOrder.getQuantity()));
            // TradingMode.B shows resource R9, and any other mode shows R10.
            edBS.setText((openOrder.getMode() == TradingMode.B) ? getResources().getString(R.string.R9) : getResources().getString(R.string.R10));
            edOrderType.setText(openOrder.getOrderType().toString());
            // Both prices use the position's own format string and the app-wide thousand-separator
            // flag.
            edOrderPrice.setText(StringHelper.FormatNumber(openOrder.getFormatString(), openOrder.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            edCurrentPrice.setText(StringHelper.FormatNumber(openOrder.getFormatString(), openOrder.getCurrentPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            linearPLHolder.setVisibility(View.VISIBLE);
            // P&L uses a fixed two-decimal pattern and has its surrounding spaces trimmed.
            editPL.setText(StringHelper.formatAmountValue(openOrder.getUnrealisedPl(), "#,##0.00").trim());
        }
        // Until the box is ticked, the deviation field cannot take focus, so the user cannot type
        // a value that would not be sent.
        edDeviation.setFocusable(false);
        chDeviation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edDeviation.setFocusableInTouchMode(true);
                    // Ticking starts the field at 0, so a parseable value is there even if the
                    // user types nothing.
                    edDeviation.setText("0");
                } else {
                    edDeviation.setFocusable(false);
                    // Unticking clears the field; its text is ignored anyway while the box is
                    // unchecked.
                    edDeviation.setText("");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter outlives this screen, so without this removal it would keep posting events
        // to a finished activity's handler.
        if (communicatorAdapter != null)
            communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener, CommunicatorAdapter.OrderStatusChanged);
        if (customLogout != null)
            customLogout.removeListener();
    }

    @Override
    public void onBackPressed() {
        if (customLogout != null)
            customLogout.removeListener();
        // finish comes before overridePendingTransition so the closing screen slides out to the
        // right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.btn_title_left)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_place_order)
    void onPlaceOrderClick() {
        // Example: if CLICK_INTERVAL were 1000, a second tap 300 ms after an accepted one is
        // dropped, and mLastClickTime keeps the first tap's time.
        if (SystemClock.elapsedRealtime() - mLastClickTime < UtilityClass.CLICK_INTERVAL) {
            return;
        }
        // The time is updated only for accepted taps, so a stream of rapid taps is measured from
        // the first one.
        mLastClickTime = SystemClock.elapsedRealtime();
        // This also guards the case where onCreate found no session or no position.
        if (communicatorAdapter == null || openOrder == null) {
            return;
        }
        // The deviation is only sent when its box is ticked; NaN leaves it out, as on the trade ticket.
        OrderCloseInfo closeInfo = new OrderCloseInfo();
        // The position is attached as it is; quantity and deviation are the only values read from
        // the form.
        closeInfo.setOrder(openOrder);
        closeInfo.setQuantity(NumberHelper.TryParseStringToDouble(edQuantity.getText().toString()));
        closeInfo.setDeviation(chDeviation.isChecked() ? NumberHelper.TryParseStringToDouble(edDeviation.getText().toString()) : Double.NaN);
        // Tags the request as coming from the Android close ticket.
        closeInfo.setOrderSource(OrderSource.AndroidCloseOrderTicket);
        try {
            closeRequest = communicatorAdapter.CloseOrder(closeInfo);
            if (closeRequest != null) {
                // The button stays disabled until the status of this close arrives.
                btnPlaceOrder.setEnabled(false);
                // The request is stored under the position's order id, replacing any older one, so
                // CanClosePosition returns false for this position while the request is
                // unanswered.
                closeRequests.put(openOrder.getOrderId(), closeRequest);
            } else {
                // CloseOrder sends nothing for a quantity that is not above 0 and within the open quantity.
                UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), getResources().getString(R.string.R1003), getResources().getString(R.string.R167), null, null);
            }
        } catch (OrderValidationException ove) {
            // Validation failures become a localized message built from the failing order info.
            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), InvalidOrderInfoEx.GetErrorMessage(ove.getInfo(), AppLocalizer.getDefault()), getResources().getString(R.string.R167), null, null);
        } catch (TraderException exx) {
            // Other trader errors carry an id that the adapter maps to text.
            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), communicatorAdapter.GetString(exx.getId()), getResources().getString(R.string.R167), null, null);
        }
    }

    private GenericEventListener OrderStatusChangedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            // handler is declared below but is read only when an event fires, and by then
            // construction has set it.
            Message dataMessage = handler.obtainMessage();
            dataMessage.obj = e;
            // Each event is queued to handler, so events are handled one at a time and in the
            // order they arrive.
            handler.sendMessage(dataMessage);
        }
    };

    /**
     * Runs on the main thread. Only the status of this screen's close request is handled: a
     * rejection re-enables the button, a fill closes the screen.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            OrderStatusEventArgs args = (OrderStatusEventArgs) msg.obj;
            // Drops events that arrive before any close was sent, events without an order, and
            // events for other requests.
            if (closeRequest == null || args.getOrder() == null || args.getOrder().getRequestId() != closeRequest.getRequestId()) {
                return;
            }
            // Any other status, such as New or Pending, matches neither branch and leaves the
            // button disabled while the close is awaited.
            if (args.getStatus() == OrderStatus.Rejected || args.getStatus() == OrderStatus.ExchangeRejected) {
                btnPlaceOrder.setEnabled(true);
                UtilityClass.showAlertDialog(ClosePositionActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R1017), getResources().getString(R.string.R167), null, null);
            } else if (args.getStatus() == OrderStatus.PartiallyFilled || args.getStatus() == OrderStatus.FullyFilled || args.getStatus() == OrderStatus.Executed) {
                showAcknowledgementDialog(ClosePositionActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R19)).show();
            }
        }
    };

    /**
     * Dialog with one button. Confirming clears the selected open-list rows and closes this screen.
     */
    public Dialog showAcknowledgementDialog(Context context, String title, String str) {
        // Wraps the context in a light dialog theme, so the dialog's style does not depend on the
        // activity theme.
        final Dialog messageAlert = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        messageAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the logout confirmation layout; hiding its No button leaves a single
        // acknowledgement button.
        messageAlert.setContentView(R.layout.logout_confirmation_dialog);
        ((TextView) messageAlert.findViewById(R.id.message_title)).setText(title);
        ((TextView) messageAlert.findViewById(R.id.message_content)).setText(str);
        messageAlert.findViewById(R.id.noButton).setVisibility(View.GONE);
        TextView yesButton = (TextView) messageAlert.findViewById(R.id.yesButton);
        yesButton.setText(getResources().getString(R.string.R167));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the static selected rows of both list adapters before leaving.
                OpenListAdapter.mSelectedItem = null;
                DeliveryReceiptAdapter.mSelectedItem = null;
                messageAlert.dismiss();
                // onBackPressed removes the session listener, finishes the screen and plays the
                // exit slide.
                onBackPressed();
            }
        });
        // The dialog is not cancelable, so Back cannot dismiss it and skip the cleanup done by the
        // button.
        messageAlert.setCancelable(false);
        // The dialog is returned without being shown; the caller calls show.
        return messageAlert;
    }

}
