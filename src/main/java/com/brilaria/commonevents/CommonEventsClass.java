/*
 * Routes trading, chat and payment events from a CommunicatorAdapter and its ChatClient into the
 * UI of one hosting activity. That covers logout and relogin, connection-lost banners and dialogs,
 * account-status alerts, order-count badges, order and chat notifications, and opening
 * online-payment pages in the browser. Each listener field only packs its event into a Message
 * with a numeric code and posts it to handlerTest, whose switch does all dialog and view work on
 * the handler's thread. addListener must run before events are wanted and removeListener when they
 * are not; both pass the same listener instances. Counts, order lists, the connection status and
 * several dialogs are static, so every instance in every activity reads and changes the same
 * values.
 */
package com.brilaria.commonevents;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Communicator.LogoutEventArgs;
import fenroNix.Adapters.Communicator.NotifyOrderCountEventArgs;
import fenroNix.Adapters.Communicator.NotifyOrderCountMode;
import fenroNix.Amp.Approval.ApprovalType;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Net.Chat.ChatMessageEventArgs;
import fenroNix.Net.Chat.ChatQueue;
import fenroNix.Net.Chat.ChatRequestStatus;
import fenroNix.Net.Chat.ChatStatusInfoEventArgs;
import fenroNix.Net.Chat.Room;
import fenroNix.Net.Chat.RoomEventArgs;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Trading.Approval.ApprovalActionType;
import fenroNix.Trading.Approval.ApprovalResponseEventArgs;
import fenroNix.Trading.Approval.ApprovalSubType;
import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Trading.Approval.FinancialTransferMode;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.Connection.ConnectionAttemptEventArgs;
import fenroNix.Trading.Connection.ConnectionStatus;
import fenroNix.Trading.Connection.ConnectionStatusEventArgs;
import fenroNix.Trading.Helpers.AccountHelper;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.PayGateTransaction;
import fenroNix.Trading.PayGateTransactionEventArgs;
import fenroNix.Trading.PayGateTransactionState;
import fenroNix.Trading.PayProcessStatus;
import fenroNix.Trading.PayTransactionStatus;
import fenroNix.Trading.Trade.AccountStatusEventArgs;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderSettledEventArgs;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.SettledOrder;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;
import fenroNix.Utils.Tuple;

import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.BusinessLogicalBinder;
import com.brilaria.networkcheck.NetworkCheckUtil;
import com.brilaria.traderclient.CancelledOrderActivity;
import com.brilaria.traderclient.DeliveryReceiptListActivity;
import com.brilaria.traderclient.DepositActivity;
import com.brilaria.traderclient.ExecutedPositionsActivity;
import com.brilaria.traderclient.LoginActivity;
import com.brilaria.traderclient.OpenPositionsActivity;
import com.brilaria.traderclient.SettledPositionActivity;
import com.brilaria.traderclient.UnfixedOpenOrderActivity;
import com.brilaria.traderclient.WorkingActivity;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.NotificationType;
import com.brilaria.utils.UtilityClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import static android.content.ContentValues.TAG;

/**
 * One instance is built per hosting Activity. The listeners are fields rather than inline objects
 * so that the exact instance passed to each add call can later be passed to the matching remove
 * call, which is what lets addListener remove before adding without stacking registrations.
 */
public class CommonEventsClass {

    /**
     * Source of the trading events and of the chat client. Logout paths check it for null and,
     * when it is missing, start the login screen directly instead of asking the adapter to log
     * out.
     */
    private CommunicatorAdapter communicationAdapter = null;
    /**
     * Hosting activity: used for resources, for findViewById on the badge and banner views, as the
     * base context of every dialog, and to start or finish activities.
     */
    private Activity context;
    private SharedPreferences sharedPreferences;
    /**
     * Set only when the hosting activity implements LoginResponseInterface; code 2 calls it after
     * each login response and skips the call when it is null.
     */
    private LoginResponseInterface loginResponseInterface;

    /**
     * Shared by every instance. Code 11 writes it for Connected or Disconnected,
     * clearAllCountObjects resets it to Unknown, and showConnectionStatusBanner reads it to choose
     * between hiding and showing the connection-lost UI.
     */
    public static ConnectionStatus connectionStatus = ConnectionStatus.Unknown;
    private ChatClient chatClient;
    /**
     * Notification id of the last equity-hit alert: the account id plus 69, or -1 before the first
     * alert.
     */
    private int currentEquityHitAccountId = -1;
    /**
     * Notification id of the last margin-call alert: the account id plus 77, or -1 before the
     * first alert.
     */
    private int currentmarginCallAccountId = -1;
    /**
     * Room from the latest room-created event (code 12). Code 14 raises notifications only for
     * messages whose room name matches this room, ignoring case.
     */
    private Room newChatRoom;


    /**
     * Connection-lost dialog built by showConnectionStatusBanner. It is replaced on each
     * Disconnected pass and dismissed on Connected or on a forced logout.
     */
    Dialog alertDialog;
    /**
     * Equity-hit dialog. Its own OK and dismiss handlers set it back to null, so the next alert
     * builds a fresh dialog, while one still on screen blocks new equity-hit alerts.
     */
    public Dialog accountStatusDialog;

    /**
     * Takes the chat client from the adapter once, and the chat listeners are then added to and
     * removed from that same instance. The preferences file name comes from a string resource; the
     * file is read later for the equity-hit suppression flag.
     */
    public CommonEventsClass(Activity context, CommunicatorAdapter communicatorAdapter) {
        this.context = context;
        this.communicationAdapter = communicatorAdapter;
        this.chatClient = communicatorAdapter.getChatClient();
        this.sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        // Activities without the callback simply skip the account refresh in code 2.
        if (context instanceof LoginResponseInterface)
            this.loginResponseInterface = (LoginResponseInterface) context;
    }

    /**
     * Callback for activities that must refresh their account views once a login response arrives.
     */
    public interface LoginResponseInterface {
        void UpdateAccountDetails();
    }


    /**
     * Runs on whichever thread raises the logout event. It copies server, port and the forced flag
     * into the bundle and the event itself into obj, then posts code 1, so dialogs and activity
     * switches happen on the handler's thread.
     */
    private GenericEventListener UserLogoutListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event eventName) {
            Log.i("Test","Logout Event Listener");
            LogoutEventArgs logoutEventArgs = (LogoutEventArgs) eventName;
            Message msg = handlerTest.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("Server", logoutEventArgs.getServer());
            // Port is sent as text, but code 1 reads only IsForceLogout and Server back from the
            // bundle.
            bundle.putString("Port", String.valueOf(logoutEventArgs.getPort()));
            bundle.putBoolean("IsForceLogout", logoutEventArgs.getForceLogout());
            msg.obj = logoutEventArgs;
            msg.setData(bundle);
            msg.what = 1;
            handlerTest.sendMessage(msg);
        }
    };
    /**
     * Single payment-response dialog. showOnlinePaymentDepositResponseWindow dismisses the
     * previous one before building the replacement.
     */
    private Dialog depositOnlineResponseConfirmation;

    /**
     * Posts code 3 with the sender and arguments paired in a Tuple; the handler branch for code 3
     * only logs.
     */
    private GenericEventListener loginFailedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event eventName) {
            MessageEventArgs messageEventArgs = (MessageEventArgs) eventName;
            Message msg = handlerTest.obtainMessage();
            msg.what = 3;
            msg.obj = new Tuple<Object, MessageEventArgs>(sender, messageEventArgs);
            handlerTest.sendMessage(msg);
        }
    };
    /**
     * Code 5 carries no payload. The handler answers it by checking every account for equity-hit
     * or margin-call status.
     */
    private GenericEventListener ConnectionCompleteListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event eventArgs) {
            Message msg = handlerTest.obtainMessage();
            msg.what = 5;
            handlerTest.sendMessage(msg);
        }
    };

    /**
     * Posts code 2 first. Then, still on the event thread, it creates and initialises the
     * BusinessLogicalBinder once and stores it in ApplicationConstants.
     */
    private GenericEventListener loginResponseListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event eventName) {
            MessageEventArgs messageEventArgs = (MessageEventArgs) eventName;
            Message msg = handlerTest.obtainMessage();
            msg.what = 2;
            msg.obj = new Tuple<Object, MessageEventArgs>(sender, messageEventArgs);
            handlerTest.sendMessage(msg);
            // The null check means only the first login response with no stored binder builds one;
            // later responses reuse the stored binder.
            if (ApplicationConstants.getCurrent().getLogicalBinder() == null) {
                BusinessLogicalBinder binder = new BusinessLogicalBinder(ApplicationConstants.getCurrent().getAdapter());
                ApplicationConstants.getCurrent().setLogicalBinder(binder);
                binder.Initialize();
            }
        }
    };

    /**
     * Posts code 4 with the AccountStatusEventArgs; the handler chooses between the equity-hit
     * alert, the margin-call alert and clearing the counters.
     */
    private GenericEventListener AccountStatusChangedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event eventName) {
            AccountStatusEventArgs accountStatusEventArgs = (AccountStatusEventArgs) eventName;
            Message msg = handlerTest.obtainMessage();
            msg.what = 4;
            msg.obj = accountStatusEventArgs;
            handlerTest.sendMessage(msg);
        }
    };

    /**
     * Posts code 6 with the attempt details; the handler logs out from the second failed attempt
     * on.
     */
    private GenericEventListener ConnectionAttemptFailedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event eventName) {
            ConnectionAttemptEventArgs data = (ConnectionAttemptEventArgs) eventName;
            Message msg = handlerTest.obtainMessage();
            msg.what = 6;
            msg.obj = data;
            handlerTest.sendMessage(msg);
        }
    };

    /**
     * Filters before posting: only positions that reached Executed become code 7, so the handler
     * never sees any other position status.
     */
    private GenericEventListener PositionStatusChangedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event e) {
            Log.i("TradeTicket", "PositionStatusChangedListener");
            PositionStatusEventArgs args = (PositionStatusEventArgs) e;
            if (args.getStatus() == OrderStatus.Executed) {
                Message msg = handlerTest.obtainMessage();
                msg.what = 7;
                msg.obj = args;
                handlerTest.sendMessage(msg);
            }
        }
    };

    /**
     * Posts code 8; the handler then keeps only orders whose status is Settled.
     */
    private GenericEventListener OrderSettledListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event e) {
            Log.i("TradeTicket", "OrderSettledListener");
            OrderSettledEventArgs args = (OrderSettledEventArgs) e;
            Message msg = handlerTest.obtainMessage();
            msg.what = 8;
            msg.obj = args;
            handlerTest.sendMessage(msg);
        }
    };

    /**
     * Posts code 9 with the approval response; the handler branches on its action type.
     */
    private GenericEventListener ApprovalRequestResponse = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event e) {
            ApprovalResponseEventArgs args = (ApprovalResponseEventArgs) e;
            Message msg = handlerTest.obtainMessage();
            msg.what = 9;
            msg.obj = args;
            handlerTest.sendMessage(msg);
        }
    };


    /**
     * Posts code 10, which drives every badge counter update, one order collection per event.
     */
    private GenericEventListener notifyOrderCountListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event e) {
            Log.i("WatchList", "notifyOrderCountListener");
            NotifyOrderCountEventArgs args = (NotifyOrderCountEventArgs) e;
            Message msg = handlerTest.obtainMessage();
            msg.what = 10;
            msg.obj = args;
            handlerTest.sendMessage(msg);
        }
    };

    /**
     * Posts code 11; the handler keeps only the Connected and Disconnected states.
     */
    private GenericEventListener connectionStatusChangedListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event e) {
            ConnectionStatusEventArgs args = (ConnectionStatusEventArgs) e;
            Message msg = handlerTest.obtainMessage();
            msg.what = 11;
            msg.obj = args;
            handlerTest.sendMessage(msg);
        }
    };
    /**
     * Posts code 12; the handler remembers the room and attaches NewMessageReceivedListener to it.
     */
    private GenericEventListener NewRoomCreatedListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {
            Log.i("Chat", "NewRoomCreatedListener");
            RoomEventArgs args = (RoomEventArgs) e;
            Message msg = handlerTest.obtainMessage();
            msg.what = 12;
            msg.obj = args;
            handlerTest.sendMessage(msg);
        }
    };
    /**
     * Posts code 13 for chat messages reported by the chat client. The handler splits them by
     * whether the room has a chat window or is a notice room.
     */
    private GenericEventListener NewChatMessageListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {
            Log.i("Chat", "NewChatMessageListener");
            MessageEventArgs args = (MessageEventArgs) e;
            Message msg = handlerTest.obtainMessage();
            msg.what = 13;
            msg.obj = args;
            handlerTest.sendMessage(msg);
        }
    };
    /**
     * Posts code 14. This listener is attached to individual rooms by code 12, not by addListener,
     * so it fires only for rooms that code 12 has seen.
     */
    private GenericEventListener NewMessageReceivedListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {
            Log.i("Chat", "NewMessageReceivedListener");
            ChatMessageEventArgs args = (ChatMessageEventArgs) e;
            Message msg = handlerTest.obtainMessage();
            msg.what = 14;
            msg.obj = args;
            handlerTest.sendMessage(msg);
        }
    };
    /**
     * Posts code 15 with chat status info; the handler notifies only when the unread-notice count
     * is positive.
     */
    private GenericEventListener ChatStatusUpdateListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {
            Log.i("Chat", "ChatStatusUpdateListener");
            ChatStatusInfoEventArgs args = (ChatStatusInfoEventArgs) e;
            Message msg = handlerTest.obtainMessage();
            msg.what = 15;
            msg.obj = args;
            handlerTest.sendMessage(msg);
        }
    };
    /**
     * Posts code 16, whose only effect is asking the adapter to create its icon resources.
     */
    private GenericEventListener connectionResponseListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event eventName) {
            MessageEventArgs args = (MessageEventArgs) eventName;
            Message msg = handlerTest.obtainMessage();
            msg.what = 16;
            msg.obj = args;
            handlerTest.sendMessage(msg);
        }
    };

    /**
     * Public, so other code can reach the same instance. The handler acts on code 17 only while
     * connected and only for master-added transactions.
     */
    public GenericEventListener payGateResponseListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, fenroNix.Eventing.Interfaces.Event eventName) {
            Log.i("PayGate", "GenericEventListener: payGateResponseListener");
            PayGateTransactionEventArgs args = (PayGateTransactionEventArgs) eventName;
            Message msg = handlerTest.obtainMessage();
            msg.what = 17;
            msg.obj = args;
            handlerTest.sendMessage(msg);

        }
    };


    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs this object. Listener codes 1 to 17 all end up here, and the dialog and view work
     * below needs that thread to be the UI thread.
     */
    private final Handler handlerTest = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i("Test","Logout Handler");
            // Codes map to the listener fields: 1 logout, 2 login response, 3 login failed, 4
            // account status, 5 connection complete, 6 attempt failed, 7 executed position, 8
            // settled order, 9 approval, 10 order counts, 11 connection status, 12 new room, 13
            // chat message, 14 room message, 15 chat status, 16 connection response, 17 pay gate.
            // There is no default case, so any other code is ignored.
            switch (msg.what) {
                case 1:
                    Log.i("CustomLogout", "*************************Logout Response Listener************************");
                    // The logout event is only read in the non-forced branch, where
                    // getForceRelogin decides between reconnecting in place and a full restart.
                    final LogoutEventArgs logoutEventArgs = (LogoutEventArgs) msg.obj;
                    Bundle data = msg.getData();
                    Log.i("CustomLogout", "*************************" + data.getBoolean("IsForceLogout") + "*********************");
                    // A forced logout shows its dialog above the connection dialogs, which the
                    // banner shows again.
                    if (data.getBoolean("IsForceLogout") == true) {
                        Log.w("dev_user", "wwww");
                        if (internetDialog != null && internetDialog.isShowing()) {
                            internetDialog.dismiss();
                        }
                        if (alertDialog != null && alertDialog.isShowing())
                            alertDialog.dismiss();
                        showConnectionStatusBanner();
                        // Kept in the static forceLogoutDialog. While it shows, the Wi-Fi path of
                        // showConnectionStatusBanner only changes the banner text and does not
                        // reshow internetDialog.
                        forceLogoutDialog = UtilityClass.showAlertDialog(context, context.getResources().getString(R.string.R134), context.getResources().getString(R.string.R8) + data.getString("Server"), context.getResources().getString(R.string.R167), null, context.getResources().getString(R.string.force_logout));
                    } else {
                        // A relogin keeps the session. The progress dialog stored in mDialog keeps
                        // showConnectionStatusBanner from raising the connection-lost UI, and code
                        // 2 dismisses it when the login response arrives.
                        if (logoutEventArgs.getForceRelogin()) {
                            Log.i("General Class", "Relogin the Trader");
                            mDialog = UtilityClass.showProgressDialog(context, context.getResources().getString(R.string.R46));
                            // The helper may already have shown the dialog, so show is called only
                            // when it is not showing, and an exception from show is printed rather
                            // than thrown.
                            if (mDialog != null && mDialog.isShowing() == false) {
                                try {
                                    mDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Non-forced logout without relogin starts the login activity with
                            // fixed flags and adds the EXIT extra when the static isExit is set.
                            // It then kills the process, so nothing after killProcess runs.
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(67141632);
                            if (isExit) {
                                loginIntent.putExtra("EXIT", "YES");
                            }
                            context.startActivity(loginIntent);
                            context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                    break;
                case 2:
                    Log.i("CustomLogout", "******************Login Response Listener******************");
                    // Refreshes the hosting activity's account views, then closes the relogin
                    // progress dialog opened by code 1, if it is still showing.
                    if (loginResponseInterface != null)
                        loginResponseInterface.UpdateAccountDetails();
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                    break;
                case 3:
                    Log.i("CustomLogout", "******************Login Failed Listener********************");
                    break;
                case 4:
                    Log.i("CustomLogout", "******************Account Status Changed********************");
                    AccountStatusEventArgs accountStatusEventArgs = (AccountStatusEventArgs) msg.obj;
                    // An equity hit takes precedence over a margin call. Only when neither applies
                    // and AccountHelper reports that positions cannot be shown are all static
                    // counters and lists cleared and the badges redrawn, so each badge then hides.
                    if (accountStatusEventArgs.getCurrentStatus() == AccountTradingStatus.EquityHit) {
                        ShowEquityHitAccountStatus(accountStatusEventArgs.getAccount());
                    } else if (accountStatusEventArgs.getAccount().IsMarginCall()) {
                        ShowMarginCallAccountStatus(accountStatusEventArgs.getAccount());
                    } else {
                        if (!AccountHelper.CanShowPosition(accountStatusEventArgs.getAccount())) {
                            clearAllCountObjects();
                            showCountValue();
                        }

                    }
                    break;
                case 5:
                    Log.i("CustomLogout", "******************Connection Complete Event********************");
                    // On connection complete every account is checked again, so any account
                    // already in equity-hit or margin-call state is reported after each
                    // connection.
                    showAccountStatusResponse();
                    break;
                case 6:
                    Log.i("CustomLogout", "******************ConnectionAttemptFailed********************");
                    ConnectionAttemptEventArgs connectionAttemptEventArgs = (ConnectionAttemptEventArgs) msg.obj;
                    // The attempt number is compared with 2: attempt 1 is ignored, while attempt 2
                    // or any later one shows the toast and asks the adapter to log out.
                    if (connectionAttemptEventArgs.getAttempt() >= 2) {
                        UtilityClass.showToastMessage(context, context.getResources().getString(R.string.R20251));
                        if (communicationAdapter != null)
                            communicationAdapter.Logout();
                    }
                    break;

                case 7:
                    PositionStatusEventArgs apprMsg = (PositionStatusEventArgs) msg.obj;
                    if (apprMsg != null) {
                        OpenOrder order = apprMsg.getOrder();
                        // Chooses between R20218 and R20219 for the text. Mode B uses R20218 and
                        // other modes use R20219, except that in delivery mode a DeliveryUnFixed
                        // tag swaps the two strings. Outside delivery mode the tag is not
                        // consulted.
                        if (order.getMode() == TradingMode.B) {
                            if (context.getResources().getBoolean(R.bool.enable_product_delivery_mode)) {

                                if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
                                    // The notification id is the order id plus 69, so order 1000
                                    // gets id 1069. The text starts with " #1000", followed by the
                                    // chosen string formatted with quantity and item code.
                                    UtilityClass.showNotificationAlert(context, order.getItemCode() + " - " + context.getResources().getString(R.string.R10863), " #" + order.getOrderId() + String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(context.getResources().getString(R.string.R20219), order.getOrderQuantity(), order.getItemCode())), order.getOrderId() + 69, NotificationType.Executed);
                                } else {

                                    UtilityClass.showNotificationAlert(context, order.getItemCode() + " - " + context.getResources().getString(R.string.R10863), " #" + order.getOrderId() + String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(context.getResources().getString(R.string.R20218), order.getOrderQuantity(), order.getItemCode())), order.getOrderId() + 69, NotificationType.Executed);
                                }
                            } else {
                                UtilityClass.showNotificationAlert(context, order.getItemCode() + " - " + context.getResources().getString(R.string.R10863), " #" + order.getOrderId() + String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(context.getResources().getString(R.string.R20218), order.getOrderQuantity(), order.getItemCode())), order.getOrderId() + 69, NotificationType.Executed);
                            }

                        } else {

                            if (context.getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                                if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
                                    UtilityClass.showNotificationAlert(context, order.getItemCode() + " - " + context.getResources().getString(R.string.R10863), " #" + order.getOrderId() + String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(context.getResources().getString(R.string.R20218), order.getOrderQuantity(), order.getItemCode())), order.getOrderId() + 69, NotificationType.Executed);
                                } else {
                                    UtilityClass.showNotificationAlert(context, order.getItemCode() + " - " + context.getResources().getString(R.string.R10863), " #" + order.getOrderId() + String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(context.getResources().getString(R.string.R20219), order.getOrderQuantity(), order.getItemCode())), order.getOrderId() + 69, NotificationType.Executed);
                                }
                            } else {
                                UtilityClass.showNotificationAlert(context, order.getItemCode() + " - " + context.getResources().getString(R.string.R10863), " #" + order.getOrderId() + String.format(LanguageSetting.getAppLocale(), UtilityClass.msgFormat(context.getResources().getString(R.string.R20219), order.getOrderQuantity(), order.getItemCode())), order.getOrderId() + 69, NotificationType.Executed);

                            }


                        }
                    }
                    break;
                case 8:
                    OrderSettledEventArgs OrderSettledmsg = (OrderSettledEventArgs) msg.obj;
                    SettledOrder order = OrderSettledmsg.getOrder();
                    // Uses the settled id both as the number in the text and as the notification
                    // id, unlike code 7, which adds 69 to the order id.
                    if (order.getStatus() == OrderStatus.Settled) {
                        UtilityClass.showNotificationAlert(context, order.getItemCode() + " - " + context.getResources().getString(R.string.R10864), " #" + order.getSettledId() + " " + context.getResources().getString(R.string.R1020) + " " + order.getItemCode(), order.getSettledId(), NotificationType.Settled);
                    }
                    break;
                case 9:
                    ApprovalResponseEventArgs apprEventArgs = (ApprovalResponseEventArgs) msg.obj;
                    ApprovalActionType action = apprEventArgs.getAction();
                    // PostToTradeSystem and Cancel become notifications only for financial
                    // approvals. NewApproval is handled only for the Deposit and Withdrawal
                    // subtypes, and any other action is ignored.
                    if (action == ApprovalActionType.PostToTradeSystem || action == ApprovalActionType.Cancel) {
                        if (apprEventArgs.getData().getApprovalType() == ApprovalType.FinancialApproval) {
                            showApprovalResonseDialog(apprEventArgs);
                        }
                    } else if (action == ApprovalActionType.NewApproval) {
                        if (apprEventArgs.getData().getApprovalSubType() == ApprovalSubType.Deposit || apprEventArgs.getData().getApprovalSubType() == ApprovalSubType.Withdrawal) {
                            FinancialApproval dataFinancial = (FinancialApproval) apprEventArgs.getData().getAmpInformation();
                            // The pattern asks for a 20-wide field with two decimals and a
                            // trailing line separator. trim strips the padding and the separator
                            // before the amount goes into the message.
                            String amountapprove = StringHelper.FormatNumber("%20.2f%n", dataFinancial.getRequestedAmount(), UtilityClass.isThousandSeparatorEnabled, "#,##0").trim();
                            // Two %s slots are filled in order, the account id and then the
                            // amount, each after its label resource.
                            String expression = UtilityClass.getRelevantString(context, R.string.R12) + ": %s " + context.getResources().getString(R.string.R590) + ": %s";
                            String textApprove = "",
                                    textApproveMessage;
                            // The deposit branch builds the title and text but posts nothing; only
                            // the withdrawal branch can raise a notification.
                            if (apprEventArgs.getData().getApprovalSubType() == ApprovalSubType.Deposit) {
                                textApprove = context.getResources().getString(R.string.R713);
                                String accountId = String.valueOf(dataFinancial.getBeneficiaryAccount());
                                textApproveMessage = String.format(LanguageSetting.getAppLocale(), expression, accountId, amountapprove).trim();
                            } else if (apprEventArgs.getData().getApprovalSubType() == ApprovalSubType.Withdrawal) {
                                textApprove = context.getResources().getString(R.string.R722);
                                String accountId = String.valueOf(dataFinancial.getBenefactorAccount());
                                textApproveMessage = String.format(LanguageSetting.getAppLocale(), expression, accountId, amountapprove).trim();
                                // Notifies only when the withdrawing benefactor account belongs to
                                // the logged-in user, with the approval request id as notification
                                // id.
                                if (communicationAdapter.IsMyAccount(dataFinancial.getBenefactorAccount()))
                                    UtilityClass.showNotificationAlert(context, textApprove, textApproveMessage, apprEventArgs.getData().getApprovalRequestId(), NotificationType.WithdrawalRequestReponse);
                            }

                        }
                    }
                    break;
                case 10:
                    NotifyOrderCountEventArgs notifyOrderCountEventArgs = (NotifyOrderCountEventArgs) msg.obj;
                    Log.i("NO", "Within Genereal:" + notifyOrderCountEventArgs.getOrderCollectionType() + "---------" + context.getLocalClassName());
                    // Each collection type updates its own counters. Every path, including
                    // default, falls through to showCountValue, so the badges are redrawn after
                    // any code 10 event.
                    switch (notifyOrderCountEventArgs.getOrderCollectionType()) {
                        case OpenOrders:

                            // canShowNewCount gates only the per-order lists and the new counts.
                            // The totals below are refreshed whether or not it is set.
                            if (notifyOrderCountEventArgs.canShowNewCount()) {
                                if (notifyOrderCountEventArgs.getNotifyMode() == NotifyOrderCountMode.OrderAdded) {
                                    if (context.getResources().getBoolean(R.bool.enable_product_delivery_mode)) {

                                        // In delivery mode, unfixed and unfixed-delivered orders
                                        // go to the unfixed list and all others to the open list.
                                        // With delivery mode off, every order goes to the open
                                        // list.
                                        if (notifyOrderCountEventArgs.getOrder().getOrderTag() == OrderTag.DeliveryUnFixed || notifyOrderCountEventArgs.getOrder().getOrderTag() == OrderTag.DeliveryUnFixedDelivered) {


                                            // Checking contains before add keeps one entry per
                                            // order when the same addition is reported twice;
                                            // ArrayList compares entries with equals.
                                            if (!currentUnfixedOrderList.contains(notifyOrderCountEventArgs.getOrder()))
                                                currentUnfixedOrderList.add(notifyOrderCountEventArgs.getOrder());

                                        } else {

                                            if (!currentOpenOrderList.contains(notifyOrderCountEventArgs.getOrder()))
                                                currentOpenOrderList.add(notifyOrderCountEventArgs.getOrder());

                                        }
                                    } else {

                                        if (!currentOpenOrderList.contains(notifyOrderCountEventArgs.getOrder()))
                                            currentOpenOrderList.add(notifyOrderCountEventArgs.getOrder());

                                    }
                                    // The delivery-note list is tracked separately, so one order
                                    // can sit in both the open or unfixed list and the delivery
                                    // list.
                                    if (UtilityClass.checkDeliveryOrder(context, notifyOrderCountEventArgs.getOrder())) {
                                        if (!currentDeliveryNoteList.contains(notifyOrderCountEventArgs.getOrder()))
                                            currentDeliveryNoteList.add(notifyOrderCountEventArgs.getOrder());
                                    }


                                } else if (notifyOrderCountEventArgs.getNotifyMode() == NotifyOrderCountMode.OrderRemoved) {

                                    if (context.getResources().getBoolean(R.bool.enable_product_delivery_mode)) {


                                        if (notifyOrderCountEventArgs.getOrder().getOrderTag() == OrderTag.DeliveryUnFixed || notifyOrderCountEventArgs.getOrder().getOrderTag() == OrderTag.DeliveryUnFixedDelivered) {
                                            // Removal repeats the routing used when adding, so an
                                            // order is taken from the list it was added to as long
                                            // as its tag has not changed in between.
                                            if (currentUnfixedOrderList.contains(notifyOrderCountEventArgs.getOrder())) {
                                                currentUnfixedOrderList.remove(notifyOrderCountEventArgs.getOrder());
                                            }
                                        } else {
                                            if (currentOpenOrderList.contains(notifyOrderCountEventArgs.getOrder())) {
                                                currentOpenOrderList.remove(notifyOrderCountEventArgs.getOrder());
                                            }

                                        }

                                    } else {
                                        if (currentOpenOrderList.contains(notifyOrderCountEventArgs.getOrder())) {
                                            currentOpenOrderList.remove(notifyOrderCountEventArgs.getOrder());
                                        }

                                    }

                                    if (UtilityClass.checkDeliveryOrder(context, notifyOrderCountEventArgs.getOrder())) {
                                        if (currentDeliveryNoteList.contains(notifyOrderCountEventArgs.getOrder())) {
                                            currentDeliveryNoteList.remove(notifyOrderCountEventArgs.getOrder());
                                        }
                                    }


                                }
                                // New counts are plain list sizes. For example, two added open
                                // orders followed by the removal of one leave newOpenCount at 1.
                                newOpenCount = currentOpenOrderList.size();
                                newDeliveryCount = currentDeliveryNoteList.size();
                                newUnfixedCount = currentUnfixedOrderList.size();


                            }

                            // The delivery total comes straight from the event, unlike the open
                            // and unfixed totals in delivery mode.
                            deliveryCount = notifyOrderCountEventArgs.getDeliveryNoteTotalCount();

                            if (context.getResources().getBoolean(R.bool.enable_product_delivery_mode)) {

                                // In delivery mode the event's open total is not used; both totals
                                // are recounted from every account's open orders. For example,
                                // orders tagged DeliveryUnFixed, DeliveryUnFixedDelivered and one
                                // other tag give unfixedCount 2 and openCount 1.
                                IAccount[] accounts = communicationAdapter.getAccounts();

                                openCount = 0;
                                unfixedCount = 0;

                                for (int i = 0; i < accounts.length; i++) {
                                    OpenOrder[] orders = accounts[i].getOpenOrders().GetOpenOrders();
                                    for (int j = 0; j < orders.length; j++) {

                                        if ((orders[j].getOrderTag() == OrderTag.DeliveryUnFixed) || (orders[j].getOrderTag() == OrderTag.DeliveryUnFixedDelivered)) {
                                            unfixedCount++;
                                        } else {
                                            openCount++;
                                        }


                                    }
                                }


                            } else {
                                openCount = notifyOrderCountEventArgs.getOpenOrderTotalCount();
                            }

                            break;
                        case PendingOrders:

                            if (context.getResources().getBoolean(R.bool.enable_product_delivery_mode)) {

                                // Delivery mode recounts pending orders across all accounts and
                                // skips both market-maker quote types. Four pending orders, one of
                                // them a MarketMakerQuote, give pendingCount 3.
                                IAccount[] accounts = communicationAdapter.getAccounts();

                                pendingCount = 0;

                                for (int i = 0; i < accounts.length; i++) {
                                    Order[] orders = accounts[i].getPendingOrders().GetPendingOrders();
                                    for (int j = 0; j < orders.length; j++) {

                                        if ((orders[j].getOrderType() != OrderType.MarketMakerEPLQuote) && (orders[j].getOrderType() != OrderType.MarketMakerQuote)) {
                                            pendingCount++;
                                        }


                                    }
                                }


                            } else {
                                // Outside delivery mode the working total is taken from the event
                                // as is, quotes included.
                                pendingCount = notifyOrderCountEventArgs.getWorkingOrderTotalCount();

                            }
                            if (notifyOrderCountEventArgs.canShowNewCount()) {
                                // Updates the pending new list in place and uses its size as
                                // newPendingCount, which feeds the working badge.
                                currentPendingList = UpdatedOrderList(notifyOrderCountEventArgs, currentPendingList);
                                newPendingCount = currentPendingList.size();
                            }
                            break;
                        case SettledOrders:
                            if (notifyOrderCountEventArgs.canShowNewCount()) {

                                // Settled, cancelled and executed follow the same shape: the new
                                // list changes only when canShowNewCount is set, and the total
                                // always comes from the event.
                                currentSettledList = UpdatedOrderList(notifyOrderCountEventArgs, currentSettledList);
                                newSettledCount = currentSettledList.size();

                            }
                            settledCount = notifyOrderCountEventArgs.getSettledOrderTotalCount();
                            break;
                        case CancelledOrders:
                            if (notifyOrderCountEventArgs.canShowNewCount()) {
                                currentCancelledList = UpdatedOrderList(notifyOrderCountEventArgs, currentCancelledList);
                                newCancelledCount = currentCancelledList.size();
                            }
                            cancelledCount = notifyOrderCountEventArgs.getCancelledOrderTotalCount();
                            break;
                        case ExecutedOrders:
                            if (notifyOrderCountEventArgs.canShowNewCount()) {
                                currentExecutedList = UpdatedOrderList(notifyOrderCountEventArgs, currentExecutedList);
                                newExecutedCount = currentExecutedList.size();
                            }
                            executedCount = notifyOrderCountEventArgs.getExecutedOrderTotalCount();
                            break;

                        default:
                            break;
                    }

                    showCountValue();

                    break;
                case 11:
                    ConnectionStatusEventArgs connectionStatusEventArgs = (ConnectionStatusEventArgs) msg.obj;
                    // Intermediate states are ignored here, so the static connectionStatus only
                    // ever holds Connected, Disconnected, or the Unknown set at start and by
                    // clearAllCountObjects.
                    if (connectionStatusEventArgs.getStatus() == ConnectionStatus.Connected ||
                            connectionStatusEventArgs.getStatus() == ConnectionStatus.Disconnected) {
                        connectionStatus = connectionStatusEventArgs.getStatus();
                        if (connectionStatusEventArgs.getStatus() == ConnectionStatus.Connected) {

                            // Connected first has UtilityClass clear background fields; the banner
                            // call then hides the banner and closes both connection dialogs.
                            UtilityClass.showBackgroundRemoveFields(context);
                        }
                        showConnectionStatusBanner();


                    }
                    break;
                case 12:
                    RoomEventArgs roomEventArgs = (RoomEventArgs) msg.obj;
                    // newChatRoom is replaced even when isRecentConversation is set; in that case
                    // only the listener wiring and the queue mapping are skipped.
                    newChatRoom = roomEventArgs.getRoom();
                    if (!isRecentConversation)
                        if (!chatClient.IsRoomForNotice(newChatRoom)) {
                            Log.i("ROOM", "New Room CReated:" + context.getClass().getSimpleName());
                            // Removing before adding leaves a single NewMessageReceivedListener on
                            // the room when the same room is reported again.
                            newChatRoom.removeNewMessageReceived(NewMessageReceivedListener, Room.NewMessageReceived);
                            newChatRoom.addNewMessageReceived(NewMessageReceivedListener, Room.NewMessageReceived);
                            ChatQueue[] chatQueues = chatClient.getChatQueues();
                            for (ChatQueue chatQueue : chatQueues) {
                                if (chatQueue.getRequestStatus() == ChatRequestStatus.ChatStarted) {
                                    // Here only started queues that already have a room entry get
                                    // it overwritten with the new room's name; code 13 fills
                                    // entries that are still empty.
                                    if (chatClient.getQueueRoomCollection().get(chatQueue.getQueueId()) != null) {
                                        chatClient.getQueueRoomCollection().put(chatQueue.getQueueId(), newChatRoom.getRoomName());
                                    }
                                }
                            }
                        }
                    break;

                case 13:
                    MessageEventArgs chatMessageEventArgs = (MessageEventArgs) msg.obj;
                    // A room with no open chat window that is not a notice room gets a chat
                    // notification. A room that exists but has a window or is a notice room gets
                    // an app-name notification keyed by its request id. An unknown room gets
                    // nothing.
                    Room room = chatClient.GetRoom(chatMessageEventArgs.getMessage());

                    if (room != null && room.getChatWindow() == null && !chatClient.IsRoomForNotice(room)) {
                        String name = room.GetUserDisplayName(chatMessageEventArgs.getMessage());
                        String userName = room.GetSenderName(chatMessageEventArgs.getMessage());
                        // Messages whose sender matches the logged-in user name, ignoring case,
                        // raise no notification.
                        if (!communicationAdapter.getUserName().equalsIgnoreCase(userName)) {
                            // The room id is parsed as an int to serve as the notification id, so
                            // it must be numeric text or parseInt throws NumberFormatException.
                            // The RTF message body is converted to plain text before display.
                            UtilityClass.showNotificationAlertChat(context, context.getResources().getString(R.string.R1073), name + ":" + UtilityClass.convertRTFTOString(chatMessageEventArgs.getMessage().getItem(MessageTagKey.Message).toString()), Integer.parseInt(room.getRoomId()), room.getRoomName());

                            // Started chat queues that have no room entry yet are bound to this
                            // room's name.
                            for (ChatQueue chatQueue : chatClient.getChatQueues()) {
                                if (chatQueue.getRequestStatus() == ChatRequestStatus.ChatStarted) {
                                    if (chatClient.getQueueRoomCollection().get(chatQueue.getQueueId()) == null) {
                                        chatClient.getQueueRoomCollection().put(chatQueue.getQueueId(), room.getRoomName());
                                    }
                                }
                            }
                        }
                    } else if (room != null) {
                        UtilityClass.showNotificationAlertMessage(context, context.getResources().getString(com.fenronix.R.string.app_name), context.getResources().getString(R.string.R1073), room.getRequestId());
                    }
                    break;
                case 14:
                    ChatMessageEventArgs chatMessage = (ChatMessageEventArgs) msg.obj;
                    String name = chatMessage.getRoom().GetUserDisplayName(chatMessage.getMessage());
                    String userName = chatMessage.getRoom().GetSenderName(chatMessage.getMessage());

                    // Three nested conditions: the message is not from the user, code 12 has
                    // recorded a room, and this message's room has that room's name.
                    if (!communicationAdapter.getUserName().equalsIgnoreCase(userName))
                        if (newChatRoom != null)
                            if (newChatRoom.getRoomName().equalsIgnoreCase(chatMessage.getRoom().getRoomName()))
                                UtilityClass.showNotificationAlertChat(context, context.getResources().getString(R.string.R1073), name + ":" + UtilityClass.convertRTFTOString(chatMessage.getMessage().getItem(MessageTagKey.Message).toString()), Integer.parseInt(chatMessage.getRoom().getRoomId()), chatMessage.getRoom().getRoomName());
                    break;
                case 15:

                    ChatStatusInfoEventArgs chatStatusInfoEventArgs = (ChatStatusInfoEventArgs) msg.obj;
                    // A positive notice count is formatted into R20234 and posted under the fixed
                    // MESSAGE_NOTIFICATION id, so every such status update uses the same
                    // notification id.
                    if (chatStatusInfoEventArgs.getStatusInfo().getUnReadNotices() > 0) {
                        UtilityClass.showNotificationAlert(context, context.getResources().getString(com.fenronix.R.string.app_name), UtilityClass.msgFormat(context.getResources().getString(R.string.R20234), chatStatusInfoEventArgs.getStatusInfo().getUnReadNotices()), UtilityClass.MESSAGE_NOTIFICATION, NotificationType.ShowUnreadMessage);
                    }
                    break;


                case 16:
                    if (communicationAdapter != null)
                        communicationAdapter.EnsureIconResourcesCreated();
                    break;

                case 17:
                    Log.i("PayGate", "handleMessage: pay gate transaction event handler called");
                    // Pay gate events are dropped while the adapter is missing or disconnected.
                    // MasterAdded goes to HandleMasterUpdate, and every other state is only
                    // logged.
                    if (communicationAdapter != null && communicationAdapter.getConnected()) {
                        PayGateTransactionEventArgs payGateTransactionEventArgs = (PayGateTransactionEventArgs) msg.obj;
                        Log.i("PayGate", "Handler response conected");

                        if (payGateTransactionEventArgs.getState() == PayGateTransactionState.MasterAdded) {
                            Log.i(TAG, "PayGateTransaction Master Added");
                            Log.i("PayGate", "Handler : master added");
                            HandleMasterUpdate(payGateTransactionEventArgs);
                        } else {
                            Log.i(TAG, "PayGateTransaction Master Updated");
                            Log.i("PayGate", "Handler : master updated");
                        }
                    }
                    break;

            }
        }
    };

    /**
     * Draws the banner for the current static status first. For each event it removes this
     * instance's listener before adding it, so a repeated call leaves one registration. Chat
     * listeners use the chat client captured in the constructor and, like the others, are added
     * only when the adapter is non-null. The badges are redrawn at the end from the static
     * counters.
     */
    public void addListener() {

        showConnectionStatusBanner();
        if (communicationAdapter != null) {
            communicationAdapter.removeUserLogout(UserLogoutListener, CommunicatorAdapter.UserLogout);
            communicationAdapter.addUserLogout(UserLogoutListener, CommunicatorAdapter.UserLogout);

            communicationAdapter.removeLoginResponse(loginResponseListener, CommunicatorAdapter.LoginResponse);
            communicationAdapter.addLoginResponse(loginResponseListener, CommunicatorAdapter.LoginResponse);

            communicationAdapter.removeLoginFailed(loginFailedListener, CommunicatorAdapter.LoginFailed);
            communicationAdapter.addLoginFailed(loginFailedListener, CommunicatorAdapter.LoginFailed);

            communicationAdapter.removeAccountStatusChanged(AccountStatusChangedListener, CommunicatorAdapter.AccountStatusChanged);
            communicationAdapter.addAccountStatusChanged(AccountStatusChangedListener, CommunicatorAdapter.AccountStatusChanged);

            communicationAdapter.removeConnectionComplete(ConnectionCompleteListener, CommunicatorAdapter.ConnectionComplete);
            communicationAdapter.addConnectionComplete(ConnectionCompleteListener, CommunicatorAdapter.ConnectionComplete);

            communicationAdapter.RemoveConnectionStatusChanged(connectionStatusChangedListener, CommunicatorAdapter.ConnectionStatusChanged);
            communicationAdapter.addConnectionStatusChanged(connectionStatusChangedListener, CommunicatorAdapter.ConnectionStatusChanged);

            communicationAdapter.removeConnectionAttemptFailed(ConnectionAttemptFailedListener, CommunicatorAdapter.ConnectionAttemptFailed);
            communicationAdapter.addConnectionAttemptFailed(ConnectionAttemptFailedListener, CommunicatorAdapter.ConnectionAttemptFailed);

            communicationAdapter.removePositionStatusChanged(PositionStatusChangedListener, CommunicatorAdapter.PositionStatusChanged);
            communicationAdapter.addPositionStatusChanged(PositionStatusChangedListener, CommunicatorAdapter.PositionStatusChanged);

            communicationAdapter.removeOrderStatusChanged(OrderSettledListener, CommunicatorAdapter.OrderSettled);
            communicationAdapter.addOrderStatusChanged(OrderSettledListener, CommunicatorAdapter.OrderSettled);

            communicationAdapter.removeApprovalRequestResponse(ApprovalRequestResponse, CommunicatorAdapter.ApprovalRequestResponse);
            communicationAdapter.addApprovalRequestResponse(ApprovalRequestResponse, CommunicatorAdapter.ApprovalRequestResponse);


            communicationAdapter.removeConnectionResponse(connectionResponseListener, CommunicatorAdapter.ConnectionResponse);
            communicationAdapter.addConnectionResponse(connectionResponseListener, CommunicatorAdapter.ConnectionResponse);

            communicationAdapter.addNotifyOrderCountResponse(notifyOrderCountListener, CommunicatorAdapter.NotifyOrderCountResponse);
            communicationAdapter.removePayGateTransactionResponse(payGateResponseListener, CommunicatorAdapter.PayGateTransactionResponse);
            communicationAdapter.addPayGateTransactionResponse(payGateResponseListener, CommunicatorAdapter.PayGateTransactionResponse);


            chatClient.removeNewRoomCreated(NewRoomCreatedListener, ChatClient.NewRoomCreated);
            chatClient.addNewRoomCreated(NewRoomCreatedListener, ChatClient.NewRoomCreated);

            chatClient.removeNewChatMessage(NewChatMessageListener, ChatClient.NewChatMessage);
            chatClient.addNewChatMessage(NewChatMessageListener, ChatClient.NewChatMessage);

            chatClient.removeChatStatusUpdate(ChatStatusUpdateListener, ChatClient.ChatStatusUpdate);
            chatClient.addChatStatusUpdate(ChatStatusUpdateListener, ChatClient.ChatStatusUpdate);

        }
        showCountValue();
    }

    private void showCountValue() {
        // Each category follows one pattern. When its total view exists, a positive total shows
        // the formatted value and a positive new count shows a small badge, except on the activity
        // that lists that category. A zero or negative total hides the total view and the new
        // badge. A category whose total view is missing from the layout is skipped.
        TextView delivery_TV = (TextView) context.findViewById(R.id.txt_delivery_note_count);
        TextView unfixed_TV = (TextView) context.findViewById(R.id.txt_unfixed_order_count);
        TextView open_TV = (TextView) context.findViewById(R.id.txt_open_order_count);
        TextView working_TV = (TextView) context.findViewById(R.id.txt_working_count);
        TextView settle_TV = (TextView) context.findViewById(R.id.txt_settle_count);
        TextView cancel_TV = (TextView) context.findViewById(R.id.txt_cancelled_count);
        TextView executed_TV = (TextView) context.findViewById(R.id.txt_executed_count);


        TextView newOpenCountTV = (TextView) context.findViewById(R.id.txt_notify_open_order);
        TextView newWorkingCountTV = (TextView) context.findViewById(R.id.txt_notify_working_order);
        TextView newSettlementCountTV = (TextView) context.findViewById(R.id.txt_notify_settled_order);
        TextView newCancelCountTV = (TextView) context.findViewById(R.id.txt_notify_cancelled_order);
        TextView newExecutedCountTV = (TextView) context.findViewById(R.id.txt_notify_executed_order);
        TextView newDeliveryCountTV = (TextView) context.findViewById(R.id.txt_notify_delivery_note);
        TextView newUnfixedCountTV = (TextView) context.findViewById(R.id.txt_notify_unfixed_order);

        TextView watch_list_TV = (TextView) context.findViewById(R.id.txt_watch_list_count);
        TextView advance_watch_list_TV = (TextView) context.findViewById(R.id.txt_advanced_watch_list_count);
        // Both watch-list badges are filled by the same helper, one call per view id.
        UtilityClass.GetWatchListSymbolCount(context, communicationAdapter, watch_list_TV);
        UtilityClass.GetWatchListSymbolCount(context, communicationAdapter, advance_watch_list_TV);

        // Set value to various count text views.
        if (delivery_TV != null) {
            // Example: deliveryCount 12 and newDeliveryCount 3 show the formatted 12 and a badge
            // of 3 on most screens; on DeliveryReceiptListActivity the badge of 3 is hidden.
            if (deliveryCount > 0) {
                delivery_TV.setVisibility(View.VISIBLE);
                delivery_TV.setText(UtilityClass.getCountFormatValue(deliveryCount));
                if (newDeliveryCountTV != null) {
                    if (context instanceof DeliveryReceiptListActivity) {
                        newDeliveryCountTV.setVisibility(View.GONE);
                    } else if (newDeliveryCount > 0) {
                        newDeliveryCountTV.setText(String.valueOf(newDeliveryCount));
                        newDeliveryCountTV.setVisibility(View.VISIBLE);
                    } else {
                        newDeliveryCountTV.setVisibility(View.GONE);
                    }

                }
            } else {
                delivery_TV.setVisibility(View.GONE);
                newDeliveryCountTV.setVisibility(View.GONE);
            }
        }

        if (unfixed_TV != null) {
            // Unfixed badges use unfixedCount and newUnfixedCount, which code 10 fills only in
            // delivery mode; the new badge is hidden on UnfixedOpenOrderActivity.
            if (unfixedCount > 0) {
                unfixed_TV.setVisibility(View.VISIBLE);
                unfixed_TV.setText(UtilityClass.getCountFormatValue(unfixedCount));
                if (newUnfixedCountTV != null) {
                    if (context instanceof UnfixedOpenOrderActivity) {
                        newUnfixedCountTV.setVisibility(View.GONE);
                    } else if (newUnfixedCount > 0) {
                        newUnfixedCountTV.setText(String.valueOf(newUnfixedCount));
                        newUnfixedCountTV.setVisibility(View.VISIBLE);
                    } else {
                        newUnfixedCountTV.setVisibility(View.GONE);
                    }

                }
            } else {
                unfixed_TV.setVisibility(View.GONE);
                newUnfixedCountTV.setVisibility(View.GONE);
            }
        }
        if (open_TV != null) {
            // Open badges use openCount, taken from the event or recounted in delivery mode, and
            // newOpenCount; the new badge is hidden on OpenPositionsActivity.
            if (openCount > 0) {
                open_TV.setVisibility(View.VISIBLE);
                open_TV.setText(UtilityClass.getCountFormatValue(openCount));
                if (newOpenCountTV != null) {
                    if (context instanceof OpenPositionsActivity) {
                        newOpenCountTV.setVisibility(View.GONE);
                    } else if (newOpenCount > 0) {
                        newOpenCountTV.setText(String.valueOf(newOpenCount));
                        newOpenCountTV.setVisibility(View.VISIBLE);
                    } else {
                        newOpenCountTV.setVisibility(View.GONE);
                    }

                }
            } else {
                open_TV.setVisibility(View.GONE);
                newOpenCountTV.setVisibility(View.GONE);
            }
        }
        if (working_TV != null) {
            // The working badge is driven by pendingCount and newPendingCount from the
            // PendingOrders case of code 10; its new badge is hidden on WorkingActivity.
            if (pendingCount > 0) {
                working_TV.setVisibility(View.VISIBLE);
                working_TV.setText(UtilityClass.getCountFormatValue(pendingCount));
                if (newWorkingCountTV != null) {
                    if (context instanceof WorkingActivity) {
                        newWorkingCountTV.setVisibility(View.GONE);
                    } else if (newPendingCount > 0) {
                        newWorkingCountTV.setText(String.valueOf(newPendingCount));
                        newWorkingCountTV.setVisibility(View.VISIBLE);
                    } else {
                        newWorkingCountTV.setVisibility(View.GONE);
                    }

                }
            } else {
                working_TV.setVisibility(View.GONE);
                newWorkingCountTV.setVisibility(View.GONE);
            }
        }


        if (settle_TV != null) {
            // Settled badges use settledCount and newSettledCount; the new badge is hidden on
            // SettledPositionActivity.
            if (settledCount > 0) {
                settle_TV.setVisibility(View.VISIBLE);
                settle_TV.setText(UtilityClass.getCountFormatValue(settledCount));
                if (newSettlementCountTV != null) {
                    if (context instanceof SettledPositionActivity) {
                        newSettlementCountTV.setVisibility(View.GONE);
                    } else if (newSettledCount > 0) {
                        newSettlementCountTV.setText(String.valueOf(newSettledCount));
                        newSettlementCountTV.setVisibility(View.VISIBLE);
                    } else {
                        newSettlementCountTV.setVisibility(View.GONE);
                    }

                }
            } else {
                settle_TV.setVisibility(View.GONE);
                newSettlementCountTV.setVisibility(View.GONE);
            }
        }


        if (cancel_TV != null) {
            // Cancelled badges use cancelledCount and newCancelledCount; the new badge is hidden
            // on CancelledOrderActivity.
            if (cancelledCount > 0) {
                cancel_TV.setVisibility(View.VISIBLE);
                cancel_TV.setText(UtilityClass.getCountFormatValue(cancelledCount));
                if (newCancelCountTV != null) {
                    if (context instanceof CancelledOrderActivity) {
                        newCancelCountTV.setVisibility(View.GONE);
                    } else if (newCancelledCount > 0) {
                        newCancelCountTV.setText(String.valueOf(newCancelledCount));
                        newCancelCountTV.setVisibility(View.VISIBLE);
                    } else {
                        newCancelCountTV.setVisibility(View.GONE);
                    }

                }
            } else {
                cancel_TV.setVisibility(View.GONE);
                newCancelCountTV.setVisibility(View.GONE);
            }
        }

        if (executed_TV != null) {
            // Executed badges use executedCount and newExecutedCount; the new badge is hidden on
            // ExecutedPositionsActivity.
            if (executedCount > 0) {
                executed_TV.setVisibility(View.VISIBLE);
                executed_TV.setText(UtilityClass.getCountFormatValue(executedCount));
                if (newExecutedCountTV != null) {
                    if (context instanceof ExecutedPositionsActivity) {
                        newExecutedCountTV.setVisibility(View.GONE);
                    } else if (newExecutedCount > 0) {
                        newExecutedCountTV.setText(String.valueOf(newExecutedCount));
                        newExecutedCountTV.setVisibility(View.VISIBLE);
                    } else {
                        newExecutedCountTV.setVisibility(View.GONE);
                    }

                }
            } else {
                executed_TV.setVisibility(View.GONE);
                newExecutedCountTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Detaches the same listener instances that addListener attached, including the three chat
     * listeners on the captured chat client. The static counters and lists are left as they are,
     * so the next activity's badges start from them.
     */
    public void removeListener() {
        if (communicationAdapter != null) {
            communicationAdapter.removeUserLogout(UserLogoutListener, CommunicatorAdapter.UserLogout);
            communicationAdapter.removeLoginResponse(loginResponseListener, CommunicatorAdapter.LoginResponse);
            communicationAdapter.removeLoginFailed(loginFailedListener, CommunicatorAdapter.LoginFailed);
            communicationAdapter.removeAccountStatusChanged(AccountStatusChangedListener, CommunicatorAdapter.AccountStatusChanged);
            communicationAdapter.removeConnectionComplete(ConnectionCompleteListener, CommunicatorAdapter.ConnectionComplete);
            communicationAdapter.removeConnectionAttemptFailed(ConnectionAttemptFailedListener, CommunicatorAdapter.ConnectionAttemptFailed);
            communicationAdapter.removePositionStatusChanged(PositionStatusChangedListener, CommunicatorAdapter.PositionStatusChanged);
            // Removing listeners for OrderSettledListener.
            communicationAdapter.removeOrderStatusChanged(OrderSettledListener, CommunicatorAdapter.OrderSettled);
            communicationAdapter.removeApprovalRequestResponse(ApprovalRequestResponse, CommunicatorAdapter.ApprovalRequestResponse);
            communicationAdapter.removeNotifyOrderCountResponse(notifyOrderCountListener, CommunicatorAdapter.NotifyOrderCountResponse);
            communicationAdapter.RemoveConnectionStatusChanged(connectionStatusChangedListener, CommunicatorAdapter.ConnectionStatusChanged);
            communicationAdapter.removeConnectionResponse(connectionResponseListener, CommunicatorAdapter.ConnectionResponse);

            chatClient.removeNewRoomCreated(NewRoomCreatedListener, ChatClient.NewRoomCreated);
            chatClient.removeNewChatMessage(NewChatMessageListener, ChatClient.NewChatMessage);
            chatClient.removeChatStatusUpdate(ChatStatusUpdateListener, ChatClient.ChatStatusUpdate);

            communicationAdapter.removePayGateTransactionResponse(payGateResponseListener,CommunicatorAdapter.PayGateTransactionResponse);

        }

    }


    private void HandleMasterUpdate(PayGateTransactionEventArgs eventArgs) {
        // Acts only when the event carries a request key, and only a Requested status opens the
        // payment page in the browser.
        Log.i("PayGate", "HandleMasterUpdate: master updated " + eventArgs.getData().getStatus());
        if (eventArgs.getRequestKey() != null) {

            if (eventArgs.getData().getStatus() == PayProcessStatus.Requested) {
                RedirectToBrowser(eventArgs.getData());
            } else if (eventArgs.getData().getStatus() == PayProcessStatus.Error) {
            }
        }
    }

    private void HandleTransactionUpdate(PayGateTransactionEventArgs eventArgs) {
        // Logs both statuses, then takes at most one branch. The dialog and the channel
        // notification always get the same localized text under the R11122 title, with the request
        // id as notification id.
        Log.i("PayGate", "HandleTransactionUpdate: master updated " + eventArgs.getData().getTransStatus());
        Log.i("PayGate", "HandleTransactionUpdate: master updated " + eventArgs.getData().getStatus());
        if (eventArgs.getData() != null) {
            // A flagged error or a Failed status is reported first. After that come the Requested
            // and Success checks, and a Cancelled process status is checked last. Each notification
            // uses the request id, so a later status replaces the earlier one.
            if (eventArgs.getError() != null && eventArgs.getHasError() || eventArgs.getData().getTransStatus() == PayTransactionStatus.Failed) {
                // Java's && binds tighter than ||, so the condition reads as (error object present
                // and flagged) or Failed status; a Failed status is reported even without an error
                // object.
                showOnlinePaymentDepositResponseWindow(eventArgs, AppLocalizer.getDefault().GetString(LocalizationId.PaymentFailed));
                UtilityClass.showNotificationWithChannel(context, eventArgs.getData().getRequestId(), context.getResources().getString(R.string.R11122), AppLocalizer.getDefault().GetString(LocalizationId.PaymentFailed), false, null);
            } else if (eventArgs.getData().getTransStatus() == PayTransactionStatus.Requested) {
                showOnlinePaymentDepositResponseWindow(eventArgs, AppLocalizer.getDefault().GetString(LocalizationId.WaitingForPayment));
                UtilityClass.showNotificationWithChannel(context, eventArgs.getData().getRequestId(), context.getResources().getString(R.string.R11122), AppLocalizer.getDefault().GetString(LocalizationId.WaitingForPayment), false, null);
            } else if (eventArgs.getData().getTransStatus() == PayTransactionStatus.Success) {

                showOnlinePaymentDepositResponseWindow(eventArgs, AppLocalizer.getDefault().GetString(LocalizationId.PaymentTransactionSuccessMessage));
                UtilityClass.showNotificationWithChannel(context, eventArgs.getData().getRequestId(), context.getResources().getString(R.string.R11122), AppLocalizer.getDefault().GetString(LocalizationId.PaymentTransactionSuccessMessage), false, null);
            } else if (eventArgs.getData().getStatus() == PayProcessStatus.Cancelled) {

                showOnlinePaymentDepositResponseWindow(eventArgs, AppLocalizer.getDefault().GetString(LocalizationId.Cancelled));
                UtilityClass.showNotificationWithChannel(context, eventArgs.getData().getRequestId(), context.getResources().getString(R.string.R11122), AppLocalizer.getDefault().GetString(LocalizationId.Cancelled), false, null);
            }
        }
    }

    private void RedirectToBrowser(PayGateTransaction  transaction) {
        // Builds the payment page address from the gateway's system URL plus three query values:
        // p1 is the request id, p2 the requesting user id and p3 the URL-encoded transaction key.
        // For example, request 12, user 7 and key "a b/c" give p1=12&p2=7&p3=a+b%2Fc.
        String trasactionKey = GetURIEscapeDataString(transaction.getTransactionKey());
        String webKey = UtilityClass.msgFormat("{0}?p1={1}&p2={2}&p3={3}", transaction.getPayGate().getSystemWebURL(),
                String.valueOf(transaction.getRequestId()), String.valueOf(transaction.getRequestedByUserId()), trasactionKey);

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        // The plain ACTION_VIEW intent only asks the package manager whether any app can open the
        // address. The page itself opens in a Custom Tab, and with no handler a toast is shown
        // instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webKey));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            customTabsIntent.launchUrl(context, Uri.parse(webKey));
            context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            UtilityClass.showToastMessage(context.getApplicationContext(), "No browser");
        }
    }

    /**
     * URLEncoder applies form encoding, so spaces become + and reserved characters become percent
     * escapes. Every Java platform must support UTF-8, so the catch path, which returns the key
     * unencoded, is not expected to run.
     */
    private String GetURIEscapeDataString(String transactionKey){
        try {
            transactionKey = URLEncoder.encode(transactionKey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return transactionKey;
    }

    /**
     * Closes any earlier response dialog, then builds and shows the new one inside runOnUiThread.
     * eventArgs can be read inside the Runnable because it is never reassigned, which makes it
     * effectively final.
     */
    protected void showOnlinePaymentDepositResponseWindow(PayGateTransactionEventArgs eventArgs, final String message) {
        if (depositOnlineResponseConfirmation != null && depositOnlineResponseConfirmation.isShowing())
            depositOnlineResponseConfirmation.dismiss();

        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // The field is reassigned inside the Runnable, so the next call's dismiss at the
                // top reaches this dialog.
                depositOnlineResponseConfirmation = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
                depositOnlineResponseConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
                depositOnlineResponseConfirmation.setContentView(R.layout.deposit_online_payment_dialog);
                TextView messageTitle = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.dialogTitleText);
                TextView yesButton = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_ok);
                TextView noButton = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_cancel);
                TextView requestId = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_request_id);
                TextView account = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_account);
                TextView reqestedDate = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_requested_date);
                TextView transferMode = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_deposit_mode);
                TextView amount = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_amount);
                TextView gateway = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_payment_gateway);
                TextView email = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_email);
                TextView remarks = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_remarks);
                TextView label_account = (TextView) depositOnlineResponseConfirmation.findViewById(R.id.txt_label_account_id);

                label_account.setText(UtilityClass.getRelevantString(context,R.string.R12));

                final PayGateTransaction data = eventArgs.getData();
                // For a successful transaction the message is used as a format pattern and the pay
                // transaction id fills its first slot; any other outcome shows the message
                // unchanged.
                if (data.getTransStatus() == PayTransactionStatus.Success) {
                    messageTitle.setText(UtilityClass.msgFormat(message, data.getPayTransactionId()));
                } else {
                    messageTitle.setText(message);
                }

                if (data != null) {

                    requestId.setText(String.valueOf(data.getRequestId()));
                    account.setText(String.valueOf(data.getAccountId()));
                    // The amount uses the same trimmed two-decimal formatting and
                    // thousand-separator setting as the approval texts in code 9.
                    amount.setText(StringHelper.FormatNumber("%20.2f%n", data.getPayRequestAmount(), UtilityClass.isThousandSeparatorEnabled, "#,##0").trim());
                    // Request time is shown as month-day-year with 24-hour clock time.
                    reqestedDate.setText(DateHelper.DateFormatter(data.getRequestTime(), "MM-dd-yyyy HH:mm:ss"));
                    transferMode.setText(FinancialTransferMode.OnlinePayment.toString());
                    if (data.getPayGate() != null)
                        gateway.setText(data.getPayGate().getName());
                    email.setText(data.getEmail());
                    remarks.setText(data.getRemarks());

                }

                // Only the OK button remains, and with setCancelable(false) below it is the one
                // way to close the dialog.
                noButton.setVisibility(View.GONE);

                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        depositOnlineResponseConfirmation.dismiss();
                        // On DepositActivity, OK also finishes the activity; on any other screen
                        // the user stays where they are.
                        if (context != null && context instanceof DepositActivity) {
                            context.finish();
                        }
                    }
                });
                depositOnlineResponseConfirmation.setCancelable(false);
                try {

                    depositOnlineResponseConfirmation.show();


                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds the order on OrderAdded if it is absent, removes it on OrderRemoved if it is present,
     * ignores other modes, and returns the same list after changing it in place. Starting from
     * [A]: adding A gives [A], adding B gives [A, B], and removing A gives [B].
     */
    private ArrayList<Order> UpdatedOrderList(NotifyOrderCountEventArgs args, ArrayList<Order> osList) {
        if (args.getNotifyMode() == NotifyOrderCountMode.OrderAdded) {

            if (!osList.contains(args.getOrder()))
                osList.add(args.getOrder());

        } else if (args.getNotifyMode() == NotifyOrderCountMode.OrderRemoved) {

            if (osList.contains(args.getOrder())) {
                osList.remove(args.getOrder());
            }

        }
        return osList;
    }

    public void logout() {
        // With an adapter, the adapter's Logout is called after detaching the status listener.
        // Without one, the login screen is started directly and the process is killed.
        if (communicationAdapter != null) {
            // the session that the user ends is no connection problem
            communicationAdapter.RemoveConnectionStatusChanged(connectionStatusChangedListener, CommunicatorAdapter.ConnectionStatusChanged);
            communicationAdapter.Logout();
        } else {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            loginIntent.setFlags(67141632);
            context.startActivity(loginIntent);
            context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Relogin progress dialog from code 1. While it shows, the Disconnected branch of
     * showConnectionStatusBanner does nothing, and code 2 dismisses it.
     */
    private ProgressDialog mDialog;

    /***
     * Showing connection status in top banner
     */
    protected void showConnectionStatusBanner() {
        // Reads the static connectionStatus. Connected hides the banner and closes both the
        // connection-lost dialog and internetDialog. Disconnected shows the banner and dialogs
        // unless the relogin dialog is up. Unknown changes nothing.
        TextView connection_TV = (TextView) context.findViewById(R.id.txt_connection_status);

        if (connectionStatus == ConnectionStatus.Connected) {
            if (connection_TV != null) {
                connection_TV.setVisibility(View.GONE);

            }
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            if (internetDialog != null && internetDialog.isShowing())
                internetDialog.dismiss();
        } else if (connectionStatus == ConnectionStatus.Disconnected) {
            // Skip Show Connection Lost Dialog if already relogin dialog is opened
            if (mDialog == null || !mDialog.isShowing()) {
                // The connection-lost dialog is built only when the banner view exists in the
                // current layout; the internetDialog handling below does not depend on it.
                if (connection_TV != null) {

                    connection_TV.setVisibility(View.VISIBLE);
                    // checkStatus comes from the network_check resource and drives the No button's
                    // text, visibility and click action below.
                    String checkStatus = context.getResources().getString(R.string.network_check);

                    // Any earlier dialog is closed before a new one is built, so at most one
                    // connection-lost dialog from this instance is on screen.
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                    alertDialog = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    alertDialog.setContentView(R.layout.logout_confirmation_dialog);
                    alertDialog.setCancelable(false);
                    TextView messageTitle = (TextView) alertDialog.findViewById(R.id.message_title);
                    TextView messageContent = (TextView) alertDialog.findViewById(R.id.message_content);
                    TextView yesButton = (TextView) alertDialog.findViewById(R.id.yesButton);
                    TextView noButton = (TextView) alertDialog.findViewById(R.id.noButton);

                    messageTitle.setText(context.getResources().getString(R.string.R134));
                    messageContent.setText(context.getResources().getString(R.string.R1074));
                    noButton.setText(context.getResources().getString(R.string.R11035));
                    yesButton.setText(context.getResources().getString(R.string.R167));
                    // Show/Hide 'No' button in the 'Alert Dialog' depending on the check type.

                    if (checkStatus != null && checkStatus.equalsIgnoreCase(context.getResources().getString(R.string.force_logout)))
                        noButton.setVisibility(View.GONE);
                    else if (checkStatus != null && (checkStatus.equalsIgnoreCase(context.getResources().getString(R.string.network_check)) ||
                            checkStatus.equalsIgnoreCase(context.getResources().getString(R.string.network_check_login))))
                        noButton.setText(context.getResources().getString(R.string.R11035));
                    else if (checkStatus == null && context.getResources().getString(R.string.R11035) == null)
                        noButton.setVisibility(View.GONE);
                    // Clicking "Yes"-> log the trader out and return to the login screen
                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            loginIntent.setFlags(67141632);
                            context.startActivity(loginIntent);
                            context.finish();
                            context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    });

                    // Clicking "No" -> open the device settings to check the connection
                    noButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            // The device settings screen opens only for the two network-check
                            // types; for any other type, No just closes the dialog.
                            if (checkStatus != null && (checkStatus.equalsIgnoreCase(context.getResources().getString(R.string.network_check)) ||
                                    checkStatus.equalsIgnoreCase(context.getResources().getString(R.string.network_check_login)))) {
                                Intent dialogintent = new Intent(Settings.ACTION_SETTINGS);
                                dialogintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(dialogintent);
                            }
                        }
                    });
                    try {
                        alertDialog.show();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // internetDialog is static and shared, so one already showing from any activity is
                // left alone. On Wi-Fi an existing dialog is shown again, or the banner text
                // changes to R53 while the forced-logout dialog is up; with no existing dialog,
                // Wi-Fi shows nothing new. Mobile and any other connectivity build a fresh dialog
                // through UtilityClass.
                if (!(internetDialog != null && internetDialog.isShowing())) {
                    int connectivityStatus = NetworkCheckUtil.getConnectivityStatus(context);
                    if (connectivityStatus == NetworkCheckUtil.TYPE_WIFI) {
                        NetworkCheckUtil.getConnectedWifiName(context);
                        if (internetDialog != null && !(internetDialog.isShowing())) {
                            // Skipping Force Logout Dialog if Force Logout Dialog already popup exists
                            if (forceLogoutDialog != null && forceLogoutDialog.isShowing()) {
                                if (connection_TV != null)
                                    connection_TV.setText(context.getResources().getString(R.string.R53));
                            } else if (!(internetDialog != null && internetDialog.isShowing())) {
                                try {
                                    if (internetDialog != null && !(internetDialog.isShowing()))
                                        internetDialog.show();
                                } catch (Exception es) {
                                    es.printStackTrace();
                                }
                            }
                        }

                    } else if (connectivityStatus == NetworkCheckUtil.TYPE_MOBILE) {
                        internetDialog = UtilityClass.showAlertDialog(context, context.getResources().getString(R.string.R134), context.getResources().getString(R.string.R1074), context.getResources().getString(R.string.R167), context.getResources().getString(R.string.R11035), context.getResources().getString(R.string.network_check));
                    } else {
                        internetDialog = UtilityClass.showAlertDialog(context, context.getResources().getString(R.string.R134), context.getResources().getString(R.string.R1074), context.getResources().getString(R.string.R167), context.getResources().getString(R.string.R11035), context.getResources().getString(R.string.network_check));
                    }
                }
            }

        }

    }


    public static String msgFormat(String format, Object... args) {
        // Uses MessageFormat with the app locale, so numbers are formatted for that locale: "{0}
        // items" with 1234 gives "1,234 items" in an English locale. A single quote in the pattern
        // starts a quoted section and is not printed.
        MessageFormat messageFormat = new MessageFormat(format);
        messageFormat.setLocale(LanguageSetting.getAppLocale());
        return messageFormat.format(args);
    }

    // Shows a notification for a confirmed or cancelled deposit/withdrawal request.
    protected void showApprovalResonseDialog(ApprovalResponseEventArgs apprEventArgs) {
        // Reads the financial data from getInformation and uses the approved amount, while the
        // NewApproval path in code 9 reads getAmpInformation and the requested amount. When the
        // data is null the text stays empty but the titled notification is still raised.
        String expression = UtilityClass.getRelevantString(context, R.string.R12) + ": %s " + context.getResources().getString(R.string.R590) + ": %s";
        FinancialApproval dataFinancial = (FinancialApproval) apprEventArgs.getData().getInformation();
        ApprovalSubType subType = apprEventArgs.getData().getApprovalSubType();
        String textApprove, textApproveMessage = "";
        // Deposit titles are R1181 for confirmed and R1183 for cancelled, withdrawal titles R1182
        // and R1184. Each uses the response's request id as notification id, and other subtypes or
        // actions raise nothing.
        if (subType == ApprovalSubType.Deposit) {
            if (dataFinancial != null) {
                String accountId = String.valueOf(dataFinancial.getBeneficiaryAccount());

                // Calls the two-argument FormatNumber, without the thousand-separator setting that
                // code 9 passes.
                String amountapprove = StringHelper.FormatNumber("%20.2f%n", dataFinancial.getApprovedAmount()).trim();
                textApproveMessage = String.format(LanguageSetting.getAppLocale(), expression, accountId, amountapprove);
            }
            if (apprEventArgs.getAction() == ApprovalActionType.PostToTradeSystem) {
                textApprove = context.getResources().getString(R.string.R1181);
                UtilityClass.showNotificationAlert(context, textApprove, textApproveMessage, apprEventArgs.getRequestId(), NotificationType.RequestConfirmed);
            } else if (apprEventArgs.getAction() == ApprovalActionType.Cancel) {
                textApprove = context.getResources().getString(R.string.R1183);
                UtilityClass.showNotificationAlert(context, textApprove, textApproveMessage, apprEventArgs.getRequestId(), NotificationType.RequestCancelled);
            }
        } else if (apprEventArgs.getData().getApprovalSubType() == ApprovalSubType.Withdrawal) {
            if (dataFinancial != null) {
                String accountId = String.valueOf(dataFinancial.getBenefactorAccount());
                String amountapprove = StringHelper.FormatNumber("%20.2f%n", dataFinancial.getApprovedAmount()).trim();
                textApproveMessage = String.format(LanguageSetting.getAppLocale(), expression, accountId, amountapprove);
            }
            if (apprEventArgs.getAction() == ApprovalActionType.PostToTradeSystem) {
                textApprove = context.getResources().getString(R.string.R1182);
                UtilityClass.showNotificationAlert(context, textApprove, textApproveMessage, apprEventArgs.getRequestId(), NotificationType.RequestConfirmed);
            } else if (apprEventArgs.getAction() == ApprovalActionType.Cancel) {
                textApprove = context.getResources().getString(R.string.R1184);
                UtilityClass.showNotificationAlert(context, textApprove, textApproveMessage, apprEventArgs.getRequestId(), NotificationType.RequestCancelled);
            }
        }
    }

    public void exitApplication() {
        // Unlike logout, this keeps the connection status listener attached while the adapter logs
        // out.
        if (communicationAdapter != null) {
            communicationAdapter.Logout();
        } else {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            loginIntent.setFlags(67141632);
            context.startActivity(loginIntent);
            context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Shows the accounts margin call or equity hit status.
     */
    public void showAccountStatusResponse() {
        // An account in both states gets only the equity-hit alert. The try wraps the whole loop,
        // so an exception stops the remaining accounts from being checked.
        try {
            for (IAccount account : communicationAdapter.getAccounts()) {
                if (account.IsEquityHit()) {

                    ShowEquityHitAccountStatus(account);
                } else if (account.IsMarginCall()) {
                    ShowMarginCallAccountStatus(account);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show EquityHit alert message
     *
     * @param account - equity hit trade account
     */
    private void ShowEquityHitAccountStatus(IAccount account) {
        // A dialog still on screen blocks the whole alert, notification included. Otherwise a new
        // dialog is built; unless the is_equity_hit preference is true, the notification id
        // becomes the account id plus 69 and both notification and dialog are shown. With the
        // preference set, the dialog is built but neither is shown.
        try {
            if (accountStatusDialog != null && !accountStatusDialog.isShowing()) {
                accountStatusDialog = showAlertDialogAccount(context, context.getResources().getString(R.string.R425), "#" + account.getAccountNumber() + " " + context.getResources().getString(R.string.R333));
                if (!sharedPreferences.getBoolean(context.getResources().getString(R.string.is_equity_hit), false)) {
                    // The comparison only skips a redundant write; either way the field ends up as
                    // the account id plus 69, for example 74 for account 5.
                    if (currentEquityHitAccountId != account.getAccountId() + 69) {
                        currentEquityHitAccountId = account.getAccountId() + 69;
                    }
                    UtilityClass.showNotificationAlert(context, context.getResources().getString(R.string.R425), "#" + account.getAccountNumber() + " " + context.getResources().getString(R.string.R333), currentEquityHitAccountId, NotificationType.Account);
                    accountStatusDialog.show();
                }
            } else if (accountStatusDialog == null){
                accountStatusDialog = showAlertDialogAccount(context, context.getResources().getString(R.string.R425), "#" + account.getAccountNumber() + " " + context.getResources().getString(R.string.R333));
                if (!sharedPreferences.getBoolean(context.getResources().getString(R.string.is_equity_hit), false)) {
                    if (currentEquityHitAccountId != account.getAccountId() + 69) {
                        currentEquityHitAccountId = account.getAccountId() + 69;
                    }
                UtilityClass.showNotificationAlert(context, context.getResources().getString(R.string.R425), "#" + account.getAccountNumber() + " " + context.getResources().getString(R.string.R333), currentEquityHitAccountId, NotificationType.Account);
                accountStatusDialog.show();
            }
        }} catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Show MarginCall alert message
     *
     * @param account - trade account which is margin-call status
     */
    private void ShowMarginCallAccountStatus(IAccount account) {
        try {
            // No dialog and no repeat check: every call raises the notification, keyed by account
            // id plus 77 (account 5 gives 82, not the 74 its equity-hit alert uses), and a bottom
            // toast with the same text.
            if (currentmarginCallAccountId != account.getAccountId() + 77) {
                currentmarginCallAccountId = account.getAccountId() + 77;
            }

            UtilityClass.showNotificationAlert(context, UtilityClass.getRelevantString(context, R.string.R476),
                    "#" + account.getAccountNumber() + " " + UtilityClass.getRelevantString(context, R.string.R20217),
                    currentmarginCallAccountId, NotificationType.Account);
            UtilityClass.showBottomToastMessage(context, "#" + account.getAccountNumber() + " " + UtilityClass.getRelevantString(context, R.string.R20217));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Show alert dialog message
     *
     * @param context             - context
     * @param headerMessage       - alert header
     * @param alertMessage        - alert message
     * @return alertDialog
     */
    public Dialog showAlertDialogAccount(Context context, String headerMessage, String alertMessage) {
        // Builds the dialog from the context passed in, not the field, and returns it without
        // showing it, so callers call show. The title is red, only the OK button is visible, and
        // the dialog is not cancelable.
        final Dialog messageAlert = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        messageAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageAlert.setContentView(R.layout.logout_confirmation_dialog);
        /* Init UI elements */
        TextView messageContent = (TextView) messageAlert.findViewById(R.id.message_content);
        TextView yesButton = (TextView) messageAlert.findViewById(R.id.yesButton);
        TextView noButton = (TextView) messageAlert.findViewById(R.id.noButton);
        TextView messageTitle = (TextView) messageAlert.findViewById(R.id.message_title);
        messageContent.setText(alertMessage);
        messageTitle.setText(headerMessage);
        messageTitle.setTextColor(messageContent.getResources().getColor(R.color.red));

        noButton.setVisibility(View.GONE);
        yesButton.setText(messageContent.getResources().getString(R.string.R167));

        // Close Button
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing accountStatusDialog lets ShowEquityHitAccountStatus build the next
                // dialog; the dismiss listener below clears it too for dismissals that skip this
                // button.
                messageAlert.dismiss();
                if (accountStatusDialog != null) {
                    accountStatusDialog = null;
                }

            }
        });

        messageAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (accountStatusDialog != null) {
                    accountStatusDialog = null;
                }
            }
        });
        messageAlert.setCancelable(false);
        return messageAlert;
    }
    /*
     * Total and new order counts shown on the count badges.
     */
    public static int  openCount=0,cancelledCount=0,settledCount=0,executedCount=0,pendingCount=0,unfixedCount=0,deliveryCount=0;
    /**
     * Above are the totals from events or recounts; these new counts are sizes of the current
     * lists and feed the small new badges. Being static, both survive activity changes and are
     * shared by every instance until clearAllCountObjects resets them.
     */
    public static int newOpenCount, newCancelledCount, newSettledCount, newExecutedCount, newPendingCount, newUnfixedCount, newDeliveryCount;
    /**
     * Cleared together with the counters by clearAllCountObjects.
     */
    public static HashMap<Integer, BinaryOptionOrder> newOptionOrderMap = new HashMap<Integer, BinaryOptionOrder>();
    public static HashMap<Integer, BinaryOptionOrder> newOptionExpiredOrderMap = new HashMap<Integer, BinaryOptionOrder>();
    /**
     * Per-order lists behind the new counts. Code 10 and UpdatedOrderList add and remove by equals
     * and check contains first, so they never store the same order twice.
     */
    public static ArrayList<Order> currentOpenOrderList = new ArrayList<Order>();
    public static ArrayList<Order> currentUnfixedOrderList = new ArrayList<Order>();
    public static ArrayList<Order> currentDeliveryNoteList = new ArrayList<Order>();
    public static ArrayList<Order> currentPendingList = new ArrayList<>();
    public static ArrayList<Order> currentSettledList = new ArrayList<>();
    public static ArrayList<Order> currentCancelledList = new ArrayList<>();
    public static ArrayList<Order> currentExecutedList = new ArrayList<>();

    /**
     * Shared dialogs: the banner logic shows internetDialog again or replaces it, and a showing
     * forceLogoutDialog stops the Wi-Fi path from reshowing internetDialog.
     */
    public static Dialog internetDialog,unableTOConnectConfirmation,forceLogoutDialog;
    /**
     * isExit adds the EXIT extra on the code 1 restart, and isRecentConversation skips the room
     * wiring in code 12; neither is assigned in this class.
     */
    public static boolean isExit = false,isRecentConversation = false;
    /**
     * Resets every total and new count, empties both option-order maps and all seven order lists,
     * and drops the reference to internetDialog without dismissing it. It does not redraw the
     * badges itself; code 4 calls showCountValue right after it.
     */
    public static void clearAllCountObjects() {
       openCount=0;
        deliveryCount=0;
        unfixedCount=0;
        pendingCount=0;
        cancelledCount=0;
        executedCount=0;
        settledCount=0;
        newOpenCount = 0;
        newDeliveryCount =0;
        newUnfixedCount=0;
        newCancelledCount = 0;
        newExecutedCount = 0;
        newSettledCount = 0;
        newPendingCount = 0;
        newOptionOrderMap.clear();
        newOptionExpiredOrderMap.clear();
        if ( currentDeliveryNoteList != null)
             currentDeliveryNoteList.clear();
        if ( currentOpenOrderList != null)
             currentOpenOrderList.clear();
        if ( currentUnfixedOrderList != null)
             currentUnfixedOrderList.clear();
        if ( currentPendingList != null)
             currentPendingList.clear();
        if ( currentSettledList != null)
             currentSettledList.clear();
        if ( currentCancelledList != null)
             currentCancelledList.clear();
        if ( currentExecutedList != null)
             currentExecutedList.clear();
        // With Unknown, showConnectionStatusBanner does nothing until the next Connected or
        // Disconnected event arrives through code 11.
        connectionStatus=ConnectionStatus.Unknown;
        internetDialog=null;
    }
}
