/*
 * Static helpers shared by the trading client's screens. They pick colour and drawable resources
 * from values and order results, and show toasts and dialogs, most of them built on one
 * confirmation layout. They post status-bar notifications, build quantity lists, format numbers,
 * times and messages, and convert RTF and streams to text. Every notification path calls
 * createNotificationChannel before building, then tags the notification with CHANNEL_ID and
 * groupNotificationKey, and most paths call showGroupSummary after posting. State shared across
 * calls lives in static fields: the SharedPreferences cached by the first preference-checking
 * notification call, plus public mutable flags and sizes.
 */
package com.brilaria.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderResult;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradingMode;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderRejectReason;
import fenroNix.Trading.Trade.TradingMode;

import com.rtfparserkit.converter.text.StringTextConverter;
import com.rtfparserkit.parser.RtfStringSource;
import com.brilaria.ax1traderClient.R;
import com.brilaria.binaryoptiontrader.BOTraderActivity;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.managesymbolandfield.FieldEnum;
import com.brilaria.managesymbolandfield.FieldsPOJO;
import com.brilaria.networkcheck.NetworkCheckUtil;
import com.brilaria.traderclient.AccountsActivity;
import com.brilaria.traderclient.ChatQueueActivity;
import com.brilaria.traderclient.ChatWindowActivity;
import com.brilaria.traderclient.ExecutedPositionsActivity;
import com.brilaria.traderclient.LoginActivity;
import com.brilaria.traderclient.MessageActivity;
import com.brilaria.traderclient.RecentConversationActivity;
import com.brilaria.traderclient.SettledPositionActivity;
import com.brilaria.traderclient.WatchListActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Holds no instance state: every field and method is static, so callers use it without creating an
 * object.
 */
public class UtilityClass {
    private static final String TAG = UtilityClass.class.getSimpleName();
    /**
     * Filled on the first call to showNotificationAlert or showNotificationAlertBinaryOrder from
     * that call's context; later calls reuse it whatever context they pass.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Returned by getBinaryOrderResultText for an UnKnown result, and matches the "-" written
     * directly by the other result-text methods.
     */
    public static final String defaultOrderResult = "-";
    /**
     * DecimalFormat patterns: the first keeps two decimals with grouping, so 1234.5 gives
     * "1,234.50" with English symbols; the second drops decimals, so 1234.6 gives "1,235".
     */
    public static final String AMOUNT_VALUE_FORMAT = "#,##0.00", PRICE_VALUE_FORMAT = "#,##0";
    /**
     * Pads to a width of ten with two decimals and a trailing line separator, so 3.14159 gives "
     * 3.14" followed by a newline.
     */
    public static final String formatString = "%10.2f%n";
    public static final String formatStringTwoDecimalPoints = "%20.2f%n";
    /**
     * A fixed id, so each posted summary replaces the previous one instead of adding another.
     */
    public static final int GRUOP_SUMMARY_ID = 1982;
    /**
     * Set on every notification built in this class, including the summary, so the system can
     * bundle them under one group.
     */
    public static final String groupNotificationKey = "APP_NOTIFICATIOn_GROUP";
    /**
     * The channel that createNotificationChannel registers. Every builder here except
     * getNotificationSummary passes it, and on API 26 and above a notification needs an existing
     * channel to be shown.
     */
    public static final String CHANNEL_ID = "channel_id";

    /**
     * The cutoff is strictly above 50: 51 gives the call-button drawable, while 50 and anything
     * lower give the put-button drawable.
     */
    public static int getPayoutPercentageBackground(int payoutPercentage) {
        int resourceId;
        if (payoutPercentage > 50) {
            resourceId = R.drawable.bo_call_button;
        } else {
            resourceId = R.drawable.bo_put_button;
        }
        return resourceId;
    }

    /**
     * Zero takes the neutral white_50 colour, and so does NaN, because both comparisons are false
     * for it.
     */
    public static int getTextHighlightBackground(double value) {
        int resourceId;
        if (value > 0) {
            resourceId = R.color.bo_call_greeen;
        } else if (value < 0) {
            resourceId = R.color.bo_put_red;
        } else {
            resourceId = R.color.white_50;
        }
        return resourceId;
    }

    /**
     * Only strictly positive values are green; zero is red like the negatives.
     */
    public static int getTredPositiveOrNegative(final double value) {
        return value > 0 ? R.color.green : R.color.red;
    }

    public static void showToastMessage(final Context context, final String msg) {
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The text is red where the toast has the default toast layout with android.R.id.message; a
     * text toast has no view from Android 11 on and shows in the system's colours.
     */
    public static void showBottomToastMessage(final Context context, final String msg) {
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        if (toast.getView() != null) {
            TextView v = toast.getView().findViewById(android.R.id.message);
            v.setTextColor(context.getResources().getColor(R.color.red));
        }
        toast.show();
    }

    /**
     * Marks the given tab as selected, then makes the chat tab follow the adapter's chat flag.
     * When product delivery mode is off, it also hides the delivery note and unfixed-order frames
     * together.
     */
    public static void showBackground(final TextView btnMarketHover, final Activity activity) {
        btnMarketHover.setBackgroundResource(R.drawable.bottom_hover_button);
        btnMarketHover.setTextColor(activity.getResources().getColor(R.color.black));
        // Chat visibility changes only when both a current instance and its adapter exist;
        // otherwise the chat tab keeps whatever visibility it had.
        if (ApplicationConstants.getCurrent() != null){
            if (ApplicationConstants.getCurrent().getAdapter() != null) {
                final TextView chat = activity.findViewById(R.id.tv_bottom_chat);
                if (!ApplicationConstants.getCurrent().getAdapter().getChatEnabled()) {
                    if (chat != null) {
                        chat.setVisibility(View.GONE);
                    }
                } else {
                    if (chat != null) {
                        chat.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        final FrameLayout flDeliveryLayout = activity.findViewById(R.id.fl_delivery_note);
        final FrameLayout flUnFixedOrder = activity.findViewById(R.id.fl_unfixed_order);
        if (!activity.getResources().getBoolean(R.bool.enable_product_delivery_mode)){
            flDeliveryLayout.setVisibility(View.GONE);
            flUnFixedOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same chat and delivery handling as showBackground without restyling a tab. When
     * chat is turned off while a chat screen is open, it also leaves that screen.
     */
    public static void showBackgroundRemoveFields(Activity activity) {
        if (ApplicationConstants.getCurrent() != null){
            if (ApplicationConstants.getCurrent().getAdapter() != null) {
                final TextView chat = activity.findViewById(R.id.tv_bottom_chat);
                if (!ApplicationConstants.getCurrent().getAdapter().getChatEnabled()) {
                    if (chat != null) {
                        chat.setVisibility(View.GONE);
                    }
                    // The tab is hidden first, then the chat screen closes: the queue screen
                    // through a back press, the window and recent-conversation screens through
                    // their own GoBackActivity(true).
                    if (activity instanceof ChatQueueActivity){
                        activity.onBackPressed();
                    } else if (activity instanceof ChatWindowActivity){
                        ((ChatWindowActivity)activity).GoBackActivity(true);

                    } else if (activity instanceof RecentConversationActivity){
                        ((RecentConversationActivity)activity).GoBackActivity(true);
                    }
                } else {
                    if (chat != null) {
                        chat.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        final FrameLayout flDeliveryLayout = activity.findViewById(R.id.fl_delivery_note);
        // This variant checks the frame for null, so it also works on layouts without a delivery
        // note frame.
        if (!activity.getResources().getBoolean(R.bool.enable_product_delivery_mode) && flDeliveryLayout != null){
            flDeliveryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a filter that accepts an edit only if every inserted character is a space, an ASCII
     * letter or digit, a newline, or one of _ @ . / # & + -. Pasting "ab$c" inserts nothing and
     * shows the warning toast once, because returning "" drops the whole inserted chunk. Returning
     * null keeps the edit as typed.
     */
    public static InputFilter getInputFilter(Context context){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    // Each character is matched on its own against a one-character class, so
                    // find() succeeds only for an allowed character.
                    if (!Pattern.compile("([ A-Za-z0-9_@./#&+\n-])").
                            matcher(String.valueOf(source.charAt(i))).find()) {
                        Toast.makeText(context, context.getResources().getString(R.string.R20261),
                                Toast.LENGTH_SHORT).show();
                        return "";
                    }
                }
                return null;
            }
        };
        return filter;
    }

    /**
     * The pattern "0" with up to twenty fraction digits avoids both exponent notation and
     * grouping, and takes the decimal separator from the app locale. For example, 1.5E-7 gives
     * "0.00000015", 1234567.0 gives "1234567", and 2.5 gives "2,5" in a locale that uses a decimal
     * comma.
     */
    public static String DoubleToStringWithLocaleNotation(double doubleValue) {
        DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(LanguageSetting.getAppLocale()));
        df.setMaximumFractionDigits(20);
        return df.format(doubleValue);
    }

    /**
     * Posts a notification only while the stored enable flag is true; the flag counts as true when
     * it has never been saved. The type chooses the screen a tap opens, and the id either replaces
     * an earlier notification or, when it is -1, is drawn at random.
     */
    public static void showNotificationAlert(Context context, String title, String message, int notificationId, NotificationType type) {

        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        }
        boolean flag = sharedPreferences.getBoolean(context.getResources().getString(R.string.enable_application_notification), true);
        if (flag) {
            long when = System.currentTimeMillis();
            // Casting to int keeps the low 32 bits of the time. The result serves as the
            // PendingIntent request code, so notifications posted at different milliseconds keep
            // separate intents instead of FLAG_UPDATE_CURRENT rewriting one shared intent.
            final int uniqueCounter = (int) (when);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent notificationIntent;
            // Must run before the notification is posted, because on API 26 and above a post to a
            // channel that does not exist is not shown. Creating a channel that already exists
            // keeps the existing one.
            createNotificationChannel(context);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(getAppNotificationIcon(context));
            builder.setContentTitle(title);
            builder.setTicker(title);
            builder.setContentText(message);
            builder.setAutoCancel(true);
            builder.setSound(alarmSound);
            // The pattern waits 100 ms and then vibrates for 1000 ms. On API 26 and above the
            // channel's settings decide sound and vibration, not these builder calls.
            builder.setVibrate(new long[]{100, 1000});
            builder.setGroup(groupNotificationKey);

            // Executed and Settled open their position lists, and the five request and account
            // types open AccountsActivity. ShowUnreadMessage opens MessageActivity, and any other
            // type opens WatchListActivity.
            switch (type) {
                case Executed:
                    notificationIntent = new Intent(context, ExecutedPositionsActivity.class);
                    break;
                case Settled:
                    notificationIntent = new Intent(context, SettledPositionActivity.class);
                    break;
                case DepositRequestResponse:
                    notificationIntent = new Intent(context, AccountsActivity.class);
                    break;
                case WithdrawalRequestReponse:
                    notificationIntent = new Intent(context, AccountsActivity.class);
                    break;
                case RequestCancelled:
                    notificationIntent = new Intent(context, AccountsActivity.class);
                    break;
                case RequestConfirmed:
                    notificationIntent = new Intent(context, AccountsActivity.class);
                    break;
                case Account:
                    notificationIntent = new Intent(context, AccountsActivity.class);
                    break;
                case ShowUnreadMessage:
                    notificationIntent = new Intent(context, MessageActivity.class);
                    break;
                default:
                    notificationIntent = new Intent(context, WatchListActivity.class);
            }
            // REORDER_TO_FRONT brings an existing instance of the target screen to the front
            // instead of stacking a new one. Every notification intent in this class carries the
            // same "Notification" extra.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            notificationIntent.putExtra("Notification", "StatusbarNotitification");
            // FLAG_IMMUTABLE is required for apps targeting API 31 and above. FLAG_UPDATE_CURRENT
            // refreshes the extras when an equal intent and request code already exist.
            PendingIntent contentIntent = PendingIntent.getActivity(context, uniqueCounter, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(contentIntent);

            NotificationManager uniqueNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // -1 is the marker for "no id". Random ids come from getRandonNumber, so the new
            // notification normally sits beside earlier ones instead of replacing them.
            if(notificationId != -1){
                uniqueNotificationManager.notify(notificationId, builder.build());
            }
            else {
                uniqueNotificationManager.notify(getRandonNumber(), builder.build());
            }
            // Runs after the individual post so the summary sits in the same group; it only posts
            // anything on API 24 and 25.
            showGroupSummary(uniqueNotificationManager, context);
        }
        else {
            Log.i(UtilityClass.class.getSimpleName(), "Notification option not enabled");
        }
    }
    /**
     * Posts a chat notification without checking the enable preference and without a vibration
     * pattern. A tap opens ChatWindowActivity with the room name in the "ROOMNAME" extra.
     */
    public static void showNotificationAlertChat(Context context, String title, String message, int notificationId,String roomName) {

        long when = System.currentTimeMillis();
        final int uniqueCounter = (int) (when);

        final Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent;
        createNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(getAppNotificationIcon(context));
        builder.setContentTitle(title);
        builder.setTicker(title);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(alarmSound);
        builder.setGroup(groupNotificationKey);
        notificationIntent = new Intent(context,ChatWindowActivity.class);
        // CLEAR_TOP closes any screens above an existing ChatWindowActivity in the task, so the
        // tap returns to that chat window.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("Notification", "StatusbarNotitification");
        notificationIntent.putExtra("ROOMNAME", roomName);
        PendingIntent contentIntent = PendingIntent.getActivity(context, uniqueCounter, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);

        NotificationManager uniqueNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if(notificationId != -1){
            uniqueNotificationManager.notify(notificationId, builder.build());
        }
        else {
            uniqueNotificationManager.notify(getRandonNumber(), builder.build());
        }
        showGroupSummary(uniqueNotificationManager, context);
    }


    /**
     * Works like the chat variant, with no preference check and no vibration, but opens
     * MessageActivity and carries no room extra.
     */
    public static void showNotificationAlertMessage(Context context, String title, String message, int notificationId) {

        long when = System.currentTimeMillis();
        final int uniqueCounter = (int) (when);

        final Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent;
        createNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(getAppNotificationIcon(context));
        builder.setContentTitle(title);
        builder.setTicker(title);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(alarmSound);
        builder.setGroup(groupNotificationKey);
        notificationIntent = new Intent(context,MessageActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("Notification", "StatusbarNotitification");
        PendingIntent contentIntent = PendingIntent.getActivity(context, uniqueCounter, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);

        NotificationManager uniqueNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if(notificationId != -1){
            uniqueNotificationManager.notify(notificationId, builder.build());
        }
        else {
            uniqueNotificationManager.notify(getRandonNumber(), builder.build());
        }
        showGroupSummary(uniqueNotificationManager, context);
    }


    /**
     * Uses the same preference check as showNotificationAlert. A tap opens BOTraderActivity with
     * "Option" set to "Expired". Unlike the other posters, only a positive id is used as given;
     * zero and negative ids both get a random one.
     */
    public static void showNotificationAlertBinaryOrder(Context context, String title, String message, int notificationId) {

        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        }
        boolean flag = sharedPreferences.getBoolean(context.getResources().getString(R.string.enable_application_notification), true);
        if (flag) {
            long when = System.currentTimeMillis();
            final int uniqueCounter = (int) (when);
            Intent notificationIntent;
            final Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            createNotificationChannel(context);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(getAppNotificationIcon(context));
            builder.setContentTitle(title);
            builder.setTicker(title);
            builder.setContentText(message);
            builder.setAutoCancel(true);
            builder.setSound(alarmSound);
            builder.setGroup(groupNotificationKey);
            notificationIntent = new Intent(context, BOTraderActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            notificationIntent.putExtra("Notification", "StatusbarNotitification");
            notificationIntent.putExtra("Option", "Expired");
            PendingIntent contentIntent = PendingIntent.getActivity(context, uniqueCounter, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(contentIntent);
            NotificationManager uniqueNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if(notificationId > 0){
                uniqueNotificationManager.notify(notificationId, builder.build());
            }
            else {
                uniqueNotificationManager.notify(getRandonNumber(), builder.build());
            }
            showGroupSummary(uniqueNotificationManager, context);
        }
        else {
            Log.i(UtilityClass.class.getSimpleName(), "Notification option not enabled");
        }
    }

    private static void showGroupSummary(NotificationManager notificationManager, Context context){
        // Posts the group summary only on API 24 and 25; on 23 and below, and on 26 and above,
        // this method posts nothing.
        if (Build.VERSION.SDK_INT > 23 && Build.VERSION.SDK_INT < 26) {

            Notification notification = getNotificationSummary(context);
            notificationManager.notify(GRUOP_SUMMARY_ID, notification);
        }
    }

    /**
     * Builds a summary in the shared group, titled with the app name. It uses the builder without
     * a channel id, unlike the other notifications in this class, and is posted by
     * showGroupSummary under GRUOP_SUMMARY_ID.
     */
    public static Notification getNotificationSummary(Context context){
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(getAppNotificationIcon(context));
        builder.setGroupSummary(true);
        builder.setContentTitle(context.getResources().getString(com.fenronix.R.string.app_name));
        builder.setContentText(context.getResources().getString(R.string.R20273));
        builder.setGroup(groupNotificationKey);
        builder.setAutoCancel(true);

        return builder.build();
    }

    /**
     * nextInt(8999) returns 0 to 8998, so ids fall in 1000 to 9998. A fresh Random is made on each
     * call, and repeated ids replace the earlier notification.
     */
    private static int getRandonNumber() {
        Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(9999 - 1000) + 1000;
        return randomInt;
    }

    /**
     * Returns the dialog without showing it, so the caller must call show(). Back presses and
     * outside taps do not dismiss it.
     */
    public static ProgressDialog showProgressDialog(Context context, String message){

        ProgressDialog progress = new ProgressDialog(context, ProgressDialog.THEME_TRADITIONAL);
        progress.setMessage(message);
        progress.setCancelable(false);
        return progress;
    }

    /**
     * -1 leaves a margin or the gravity at its default, and weight 0 leaves the weight unset. For
     * example, (MATCH_PARENT, WRAP_CONTENT, 8, -1, -1, 1f) sets only a top margin of 8 and a
     * weight of 1.
     */
    public static LinearLayout.LayoutParams setCustomLayoutParams(int width, int height, int top_margin, int left_margin, int gravity, float weight ){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width,height);
        if (top_margin != -1){
            params.topMargin = top_margin;
        }
        if (left_margin !=-1){
            params.leftMargin = left_margin;
        }
        if (gravity != -1){
            params.gravity = gravity;
        }
        if (weight != 0){
            params.weight = weight;
        }

        return params;
    }

    /**
     * Returns the field's text with leading and trailing whitespace removed, so a field holding
     * only spaces gives "".
     */
    public static String GetEditTextValue(EditText edittext) {
        String str = edittext.getText().toString().trim();
        if (str != null)
            return str;
        else
            return "";
    }

    /**
     * Builds quantity choices. The list starts with 0 and a few fractional steps below 1, then
     * whole values whose spacing grows with size. For min 0.25, max 30 and step 0.25, the list is
     * 0, 0.25, 0.5, 0.75, 1 to 9, 10, 20, 30. For min 1, max 25 and step 1, it is 0, 1 to 9, 10,
     * 20, 25. The elements mix types: 0 is an Integer, the fractions are Floats, and the rest are
     * Doubles.
     */
    public static List<Object> PopulateQuantityComboboxItems(double minLotV, double maxLotV, double calcStepV,
                                                             boolean isDeliveryOrder) {

        Log.i("Utitly", "Min:" + minLotV + "\n" + "Max:" + maxLotV + "\n" + "Step:" + calcStepV);

        // tempValue starts at the minimum and tracks the last listed value, which seeds the
        // whole-number stage.
        double tempValue = minLotV, templots;
        // Step used to align the values; stays 0 unless the fractional step does not divide 1
        double lotStep = 0;

        List<Object> arrayList = new ArrayList<Object>();
        // A negative minimum adds neither this 0 nor the minimum nor any fractional entries; only
        // the whole-number stage and the maximum remain.
        if (minLotV >= 0) {
            arrayList.add(0);
        }

        if (calcStepV % 1 != 0) {
            if (minLotV >= 0) {
                int count = 0;
                // Steps are added in float arithmetic, and at most five values below 1 are listed.
                // With step 0.25 the loop adds 0.25, 0.5 and 0.75, then stops at 1.0.
                for (float i = (float) minLotV; i < 1; i = (float) (i + calcStepV)) {
                    arrayList.add(i);
                    tempValue = i;
                    count = count + 1;
                    if (count >= 5)
                        break;
                }

                // Evaluated in double arithmetic. 1 % 0.25 is exactly 0, so lotStep stays 0. 1 %
                // 0.3 leaves about 0.1, so lotStep becomes 0.3 and the later values are snapped to
                // multiples of 0.3.
                if (1 % calcStepV != 0)
                    lotStep = calcStepV;
            }
        } else {
            if (minLotV >= 0) {
                arrayList.add(minLotV);
            }
        }

        // Rounds the last fraction plus one step, with a floor of 1. In the 0.75 and 0.25 example
        // this gives 1, and in the whole-step example it gives 2, since 1 was already added.
        tempValue = Math.round(tempValue + calcStepV);

        if (tempValue < 1)
            tempValue = 1;

        do {
            // With a non-zero lotStep, each candidate moves up to the next multiple of it. For
            // example, 1 with step 0.3 becomes about 1.2, and 2 becomes about 2.1.
            tempValue = CalcDecimalLots(tempValue, lotStep);

            // Spacing depends on size: below 10 the step is 1, below 100 it is 10, below 500 it is
            // 50, below 1000 it is 100, and below 10000 it is 1000. At 10000 or more the loop
            // stops. The loop also ends once the next candidate exceeds the maximum, so 30 is the
            // last value when the maximum is 30.
            if (tempValue <= maxLotV) {
                if (tempValue < 10) {
                    arrayList.add(tempValue);
                    templots = tempValue + 1;

                    tempValue = Math.round(templots);

                } else if (tempValue < 100) {
                    arrayList.add(tempValue);
                    templots = tempValue + 10;

                    tempValue = Math.round(templots);

                } else if (tempValue < 500) {
                    arrayList.add(tempValue);
                    templots = tempValue + 50;
                    tempValue = Math.round(templots);

                } else if (tempValue < 1000) {
                    arrayList.add(tempValue);
                    templots = tempValue + 100;
                    tempValue = Math.round(templots);

                } else if (tempValue < 10000) {
                    arrayList.add(tempValue);
                    templots = tempValue + 1000;
                    tempValue = Math.round(templots);
                } else {
                    break;
                }
            }

        } while (tempValue <= maxLotV);

        // contains() compares with equals, so the maximum is appended only if no equal Double is
        // already listed. In the first example 30.0 is not added twice, while in the second 25.0
        // is appended after 20.0.
        if (!arrayList.contains(maxLotV))
            arrayList.add(maxLotV);

        Log.i("Result", "Array:" + arrayList);

        return arrayList;
    }

    /**
     * The flag selects the behaviour by comparing against resource strings, ignoring case. With
     * the force-logout text, No is hidden and Yes restarts at login. With either network-check
     * text, No opens system Settings. When both flag and notext are null, No is hidden. The dialog
     * is shown here as well as returned.
     */
    public static Dialog showAlertDialog(final Activity context, String title, String message,
                                         String yestext, String notext, final String flag) {

        final Dialog dialog = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.logout_confirmation_dialog);
        dialog.setCancelable(false);
        TextView message_title = (TextView) dialog.findViewById(R.id.message_title);
        TextView message_content = (TextView) dialog.findViewById(R.id.message_content);
        TextView yes_btn_txt = (TextView) dialog.findViewById(R.id.yesButton);
        TextView no_btn_txt = (TextView) dialog.findViewById(R.id.noButton);
        message_title.setText(title);
        message_content.setText(message);
        no_btn_txt.setText(notext);
        yes_btn_txt.setText(yestext);

        if (flag != null && flag.equalsIgnoreCase(context.getResources().getString(R.string.force_logout))) {
            no_btn_txt.setVisibility(View.GONE);
        } else if (flag != null && (flag.equalsIgnoreCase(context.getResources().getString(R.string.network_check)) || flag.equalsIgnoreCase(context.getResources().getString(R.string.network_check_login)))) {
            no_btn_txt.setText(notext);
        } else if (flag == null && notext == null) {
            no_btn_txt.setVisibility(View.GONE);
        }

        yes_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Connectivity is checked again at tap time, so Yes leaves for login only if the
                // device is still offline and otherwise just dismisses.
                if (flag != null && flag.equalsIgnoreCase(context.getResources().getString(R.string.network_check))) {
                    if (NetworkCheckUtil
                            .getConnectivityStatus(context) == NetworkCheckUtil.TYPE_NOT_CONNECTED) {
                        Intent i = new Intent(context, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(i);
                        context.finish();
                        context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        // Close all views before launching Login
                        android.os.Process.killProcess(android.os.Process
                                .myPid());
                    } else {
                        Log.i("UtilityClass", "NetWork Connected");
                    }

                } else if (flag != null && flag.equalsIgnoreCase(context.getResources().getString(R.string.network_check_login))) {
                    // With the login network-check flag, Yes only dismisses the dialog.
                    Log.i("Utility Class", "Network check in login");
                } else if (flag != null && flag.equalsIgnoreCase(context.getResources().getString(R.string.force_logout))) {
                    Intent i = new Intent(context, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                    context.finish();
                    context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    // Close all views before launching Login
                    android.os.Process.killProcess(android.os.Process
                            .myPid());
                }
            }
        });

        no_btn_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the two network-check flags give No an action beyond dismissing.
                if (flag != null && (flag.equalsIgnoreCase(context.getResources().getString(R.string.network_check)) ||
                        flag.equalsIgnoreCase(context.getResources().getString(R.string.network_check_login)))) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        });
        // If showing fails, the exception is printed and the unshown dialog is still returned to
        // the caller.
        try {
            Log.w("jordan", "network problem5&6");
            dialog.show();
        } catch (Exception e) {
            Log.w("jordan", "network problem5&6 achacho");
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Shown immediately and cancelable. With a handler, Yes clears CommonEventsClass.isExit and
     * delegates to logout(). Without one, Yes sets isExit, starts LoginActivity and ends the
     * process.
     */
    public static void showLogoutDialog(final Context context, final CommonEventsClass logout, String title, String message) {

        final Dialog dialog = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.logout_confirmation_dialog);
        TextView message_content = (TextView) dialog.findViewById(R.id.message_content);
        TextView yes_btn_txt = (TextView) dialog.findViewById(R.id.yesButton);
        TextView no_btn_txt = (TextView) dialog.findViewById(R.id.noButton);
        TextView message_title = (TextView) dialog.findViewById(R.id.message_title);

        message_content.setText(message);
        message_title.setText(title);

        yes_btn_txt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if (logout != null) {
                    CommonEventsClass.isExit = false;
                    logout.logout();
                } else {
                    CommonEventsClass.isExit = true;
                    Intent i = new Intent(context, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                    // Close all views before launching Login
                    android.os.Process.killProcess(android.os.Process
                            .myPid());
                }
            }
        });

        no_btn_txt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Has a single button, labelled with R167, that always starts LoginActivity and then ends the
     * process. The dialog is not cancelable, and the caller must show it.
     */
    public static Dialog showUnableTOConnect(final Context context, String title, String message) {

        final Dialog dialog = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.logout_confirmation_dialog);
        TextView message_content = (TextView) dialog.findViewById(R.id.message_content);
        TextView yes_btn_txt = (TextView) dialog.findViewById(R.id.yesButton);
        TextView no_btn_txt = (TextView) dialog.findViewById(R.id.noButton);
        TextView message_title = (TextView) dialog.findViewById(R.id.message_title);

        message_content.setText(message);
        message_title.setText(title);
        no_btn_txt.setVisibility(View.GONE);
        // The label is read through the view's resources, which come from the themed dialog
        // context.
        yes_btn_txt.setText(message_content.getResources().getString(R.string.R167));

        yes_btn_txt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent i = new Intent(context, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(i);

                // Close all views before launching Login
                android.os.Process.killProcess(android.os.Process
                        .myPid());

            }
        });

        dialog.setCancelable(false);
        return dialog;

    }

    /**
     * Has a single button that only dismisses. Cancelability follows the argument, and the caller
     * must show the dialog.
     */
    public static Dialog showMessageAlertDialog(Context context, String title, String message, boolean isCancelable) {
        final Dialog dialog = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.logout_confirmation_dialog);
        TextView message_content = (TextView) dialog.findViewById(R.id.message_content);
        TextView yes_btn_txt = (TextView) dialog.findViewById(R.id.yesButton);
        TextView no_btn_txt = (TextView) dialog.findViewById(R.id.noButton);
        TextView message_title = (TextView) dialog.findViewById(R.id.message_title);

        message_content.setText(message);
        message_title.setText(title);
        no_btn_txt.setVisibility(View.GONE);
        yes_btn_txt.setText(message_content.getResources().getString(R.string.R167));

        yes_btn_txt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(isCancelable);
        return dialog;

    }

    /**
     * Built from its own layout and returned unshown and not cancelable. A null network name is
     * replaced by "Your Wifi" before it is placed into the three texts.
     */
    public static Dialog showPoorInternetDialog(final Context context, String title, String wifiName) {
        final Dialog dialog = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.internet_strength_dialog);
        TextView txt_connection_details = (TextView) dialog.findViewById(R.id.txt_conntection_details);
        TextView txt_forget_wifi_option = (TextView) dialog.findViewById(R.id.txt_forget_wifi_option);
        TextView btn_forget_wifi = (TextView) dialog.findViewById(R.id.btn_forget_wifi);
        TextView btn_ok = (TextView) dialog.findViewById(R.id.btn_ok);
        TextView btn_disable_wifi = (TextView) dialog.findViewById(R.id.btn_disable_wifi);

        if (wifiName == null) {
            wifiName = "Your Wifi";
        }
        // String.format receives the already formatted text as an argument. Any % left in the
        // result, for example in wifiName, is shown as written.
        txt_connection_details.setText(String.format(LanguageSetting.getAppLocale(), "%s",
                msgFormat(context.getResources().getString(R.string.R20259),
                        context.getResources().getString(com.fenronix.R.string.app_name), wifiName)));
        txt_forget_wifi_option.setText(String.format(LanguageSetting.getAppLocale(), "%s",
                msgFormat(context.getResources().getString(R.string.R20260), wifiName)));
        btn_forget_wifi.setText(String.format(LanguageSetting.getAppLocale(), "%s",
                msgFormat(context.getResources().getString(R.string.R11045), wifiName)));

        // The forget and disable buttons act on the network but leave the dialog open; only OK
        // dismisses it.
        btn_forget_wifi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NetworkCheckUtil.forgetConnectedWifi(context);
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK restarts at login only when no connection exists at tap time; otherwise it
                // just logs.
                if (NetworkCheckUtil.getConnectivityStatus(context) == NetworkCheckUtil.TYPE_NOT_CONNECTED) {
                    Intent i = new Intent(context, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                    // Close all views before launching Login
                    android.os.Process.killProcess(android.os.Process
                            .myPid());
                } else {
                    Log.i("poorInterne", "Already Connected");
                }
            }
        });

        btn_disable_wifi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NetworkCheckUtil.disableConnectedWifi(context);
            }
        });

        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shown immediately; the flag hides the category field removal section, and OK only dismisses.
     */
    public static void showAboutEditFields(Context context, boolean hideCategoryFieldRemove) {
        final Dialog dialog = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.about_edit_fields);
        TextView btn_ok = (TextView) dialog.findViewById(R.id.btn_ok);
        LinearLayout ll_category_field_remove = (LinearLayout) dialog.findViewById(R.id.ll_category_field_remove);

        if (hideCategoryFieldRemove) {
            ll_category_field_remove.setVisibility(View.GONE);
        }

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static void vibrateFewSeconds(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 50 milliseconds
        v.vibrate(50);
    }

    /**
     * Does nothing when no view has focus. HIDE_NOT_ALWAYS leaves the keyboard up if the user
     * opened it explicitly.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Parses the RTF string and returns its plain text with every '?' removed, so "Is it ok?"
     * becomes "Is it ok". Any parse exception leaves the value null, and the method then returns
     * "". The input and output are both written to the debug log.
     */
    public static String convertRTFTOString(String mDecrypted) {
        String valueAfterConversion = null;
        try {
            Log.d(TAG, "convertRTFTOString: rtf : " + mDecrypted);
            RtfStringSource source = new RtfStringSource(mDecrypted);
            StringTextConverter c = new StringTextConverter();
            c.convert(source);
            valueAfterConversion = c.getText();
            Log.d(TAG, "convertRTFTOString: plain text : " + valueAfterConversion);
            Log.i("Check", "DEc =" + valueAfterConversion);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (valueAfterConversion != null) {
            valueAfterConversion = valueAfterConversion.replace("?", "");
        } else {
            return "";
        }
        return valueAfterConversion;
    }


    /**
     * In delivery mode it shows the product name and falls back to the item code when the name is
     * null; otherwise it always shows the item code.
     */
    public static CharSequence showSymbolTitleText(final Context context, final ISymbol symbol){
        if (context.getResources().getBoolean(R.bool.enable_product_delivery_mode)){
            if (symbol.getName() != null){
                return symbol.getName();
            } else {
                return symbol.getItemCode();
            }
        } else {
            return symbol.getItemCode();
        }
    }

    /**
     * True only when delivery mode is on, the order's mode is B, and the group settings for the
     * order's symbol include DeliveryReceipt. Short-circuiting means the account and group chain
     * is read only after the first two checks pass.
     */
    public static boolean checkDeliveryOrder(Context context, Order order){
        return context.getResources().getBoolean(R.bool.enable_product_delivery_mode)
            && order.getMode() == TradingMode.B
                && OrderHelper.CheckAvaiableOrderSetting(
                        order.getAccount().getGroup().GetGroupSettings(order.getSymbol().getId()),
            AvailableOrderSettings.DeliveryReceipt);
    }

    /**
     * Any other tag, null included, gives an empty string.
     */
    public static String GetOrderTagString(final Context context, final OrderTag orderTag) {
        if (orderTag == OrderTag.DeliveryUnFixed){
            return context.getResources().getString(R.string.R11052);//"UnFixed";
        } else if (orderTag == OrderTag.DeliveryFixed){
            return context.getResources().getString(R.string.R11053);
        }
        return "";
    }


    /**
     * Uses the part before the first dot as a drawable name, so "gold_bar.png" looks up
     * "gold_bar". A null, blank or unmatched path gives 0, and so does ".png", whose first part is
     * empty.
     */
    public static int getDeliveryInstrumentImage(Context context, String imagePath){
        int result = 0;
        if (imagePath != null && imagePath.trim().length() > 0){
            final String[] imageName = imagePath.split("\\.");
            if (imageName != null && imageName.length > 0) {
                int imageId = context.getResources().getIdentifier(imageName[0], "drawable", context.getPackageName());
                result = (imageId != 0) ? imageId : 0;
            }
        }
        return result;
    }

    public static String getRelevantString(final Context context, int stringId){
        String result;
        if (context.getResources().getBoolean(R.bool.enable_product_delivery_mode)){
            // In delivery mode the ids listed below are swapped for their alternative resources,
            // and any other id is returned as is; outside delivery mode every id is returned
            // unchanged.
            switch (stringId){
                case R.string.R40 : //"Manage symbols"
                    result = context.getResources().getString(R.string.R11063); //"Manage products"
                    break;
                case R.string.R75 : //"Order ID"
                    result = context.getResources().getString(R.string.R11064); //"Order ID"
                    break;
                case R.string.R20217 : //"margin call reached"
                    result = context.getResources().getString(R.string.R20265); //"margin call reached"
                    break;
                case R.string.R476 : //"Margin call"
                    result = context.getResources().getString(R.string.R11071); //"Margin call"
                    break;

                case R.string.R128 : //"Margin"
                    result = context.getResources().getString(R.string.R11065); //"Margin"
                    break;
                case R.string.R274 : //"Initial margin"
                    result = context.getResources().getString(R.string.R11066); //"Initial margin"
                    break;
                case R.string.R12 : //"Account"
                    result = context.getResources().getString(R.string.R11067); //"Account"
                    break;
                case R.string.R15 :
                    result = context.getResources().getString(R.string.R11062); //"Used margin"
                    break;
                case R.string.R10966:
                    result = context.getResources().getString(R.string.R11059); //"Free margin"
                    break;
                case R.string.R14:
                    result = context.getResources().getString(R.string.R11061); //"Available margin"
                    break;
                case R.string.R11:
                    result = context.getResources().getString(R.string.R11060); //"Product"
                    break;
                case R.string.R419:
                    result = context.getResources().getString(R.string.R11068); //"Intraday margin"
                    break;
                case R.string.R420:
                    result = context.getResources().getString(R.string.R11069); //"BTST margin"
                    break;
                case R.string.R421:
                    result = context.getResources().getString(R.string.R11070); //"Overnight margin"
                    break;
                case R.string.R317:
                    result = context.getResources().getString(R.string.R11064); //"Order ID"
                    break;
                case R.string.R1069:
                    result = context.getResources().getString(R.string.R20268);
                    break;
                case R.string.R627:
                    result = context.getResources().getString(R.string.R11072); //"Delivery receipt"
                    break;
                case R.string.R1096:
                    result = context.getResources().getString(R.string.R20269); //"Not enough balance, unable to edit the order"
                    break;
                case R.string.R1037:
                    result = context.getResources().getString(R.string.R20266);
                    break;
                case R.string.R1067:
                    result = context.getResources().getString(R.string.R20267); //"Not enough balance"
                    break;
                default:
                    result = context.getResources().getString(stringId);
                    break;
            }
        } else {
            result = context.getResources().getString(stringId);
        }
        return result;
    }

    /**
     * When commission_as_brokerage is true, the R839 text is returned whatever id is passed;
     * otherwise the passed id's text is returned.
     */
    public static String getAlfaAfricaRelevantString(final Context context, int stringId){
        String result;
        if (context.getResources().getBoolean(R.bool.commission_as_brokerage)){
            result = context.getResources().getString(R.string.R839); //"Brokerage"
        } else {
            result = context.getResources().getString(stringId);
        }
        return result;
    }

    /**
     * Writes the watch-list size as "(n)", or "" when the list is empty. If the adapter, its
     * symbol manager, the array or the view is null, the method changes nothing.
     */
    public static void GetWatchListSymbolCount(
            final Context context, final CommunicatorAdapter communicatorAdapter, TextView watchListCount){
        if (communicatorAdapter != null && communicatorAdapter.symbolManager != null) {
            final Symbol[] arrSymbols = communicatorAdapter.symbolManager.getCurrentWatchListSymbols();
            if (arrSymbols != null) {
                if (watchListCount != null) {
                    watchListCount.setText(arrSymbols.length > 0 ? UtilityClass.getCountFormatValue(arrSymbols.length) : "");
                }
            }
        }
    }

    /**
     * For example, 12 gives "(12)".
     */
    public static String getCountFormatValue(final int count){
        return "(" + String.valueOf(count) + ")";
    }

    /**
     * Won, Lose and Tie have images; UnKnown and any other result get the transparent colour
     * resource.
     */
    public static int getBinaryOrderResultImage(BinaryOptionOrderResult orderResult){
        switch (orderResult){
            case Won:
                return R.drawable.bo_win;
            case Lose:
                return R.drawable.bo_lose;
            case Tie:
                return R.drawable.bo_tie;
        }
        return android.R.color.transparent;
    }

    /**
     * Tie gives either the tie text or "-", depending on show_tie_instead_of_hyphen. UnKnown gives
     * "-", and any other constant gives its enum name.
     */
    public static String getBinaryOrderResultProfitLossModeText(final Context context, BinaryOptionOrderResult orderResult){
        String result;
        switch (orderResult){
            case Won:
                result = context.getResources().getString(R.string.R10993); // "Profit"
                break;
            case Lose:
                result = context.getResources().getString(R.string.R11077); // "Loss"
                break;
            case Tie:
                if (context.getResources().getBoolean(R.bool.show_tie_instead_of_hyphen)) {
                    result =  context.getResources().getString(R.string.R11083); // "Tie"
                } else {
                    result = "-";
                }
                break;
            case UnKnown:
                result = "-";
                break;
            default:
                result = orderResult.toString();
        }
        return result;
    }

    /**
     * Only UnKnown is replaced by "-"; every other result shows its enum name.
     */
    public static String getBinaryOrderResultText(BinaryOptionOrderResult orderResult){
        String result;
        if (orderResult == BinaryOptionOrderResult.UnKnown){
            result = UtilityClass.defaultOrderResult;
        } else {
            result = orderResult.toString();
        }
        return result;
    }

    /**
     * Only Up gives the up arrow; every other value, null included, gives the down arrow.
     */
    public static int getOrderSideImage(final BinaryOptionTradingMode optionTradingMode){
        return optionTradingMode == BinaryOptionTradingMode.Up ? R.drawable.bo_arrows_up : R.drawable.bo_arrows_down;
    }

    public static int getOrderSideColor(final BinaryOptionTradingMode optionTradingMode){
        return optionTradingMode == BinaryOptionTradingMode.Up ? R.color.bo_call_greeen : R.color.bo_put_red;
    }

    /**
     * Hours are not wrapped at 24, so 90061000 ms gives "25:01:01", while minutes and seconds wrap
     * at 60. The digits follow the app locale.
     */
    public static String GetOpenOrderExpiryTimeString(final long milliSeconds){
        return String.format(LanguageSetting.getAppLocale(), "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) % TimeUnit.MINUTES.toSeconds(1)
        );
    }

    /**
     * Maps results exactly as getBinaryOrderResultProfitLossModeText does.
     */
    public static String getBinaryOrderTypeText(final Context context, BinaryOptionOrderResult orderResult){
        String result;
        switch (orderResult){
            case Won:
                result = context.getResources().getString(R.string.R10993); // Profit
                break;
            case Lose:
                result = context.getResources().getString(R.string.R11077); // Loss
                break;
            case Tie:
                if (context.getResources().getBoolean(R.bool.show_tie_instead_of_hyphen)) {
                    result = context.getResources().getString(R.string.R11083); // Tie
                } else {
                    result = "-";
                }
                break;
            case UnKnown:
                result = "-";
                break;
            default:
                result = orderResult.toString();
        }
        return result;
    }

    /**
     * Fills {0}, {1} and so on with the arguments. An apostrophe starts quoted text, so "Don't
     * {0}" comes out as "Dont {0}" with the placeholder unfilled; a literal apostrophe must be
     * written as ''.
     */
    public static String msgFormat(String pattern, Object... arguments) {
        MessageFormat formatter = new MessageFormat(pattern);
        formatter.setLocale(LanguageSetting.getAppLocale());
        return formatter.format(arguments);
    }

    /**
     * Decodes with the platform default charset and appends "\n" after every line, so "a\r\nb"
     * becomes "a\nb\n". An empty stream gives "". On a read error the text read so far is
     * returned, and the stream is closed in every case.
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Returns the generic rejection text for a null order and for every reject reason except
     * DeviationNotFullyFilled, which gets its own text.
     */
    public static String getRejectReasonMessage(final Context context, final Order order){
        String result = context.getResources().getString(R.string.R1141); //"Request rejected";
        if (order == null){
            return result;
        }
        if (order.getRejectReason() == OrderRejectReason.DeviationNotFullyFilled) {
            result = context.getResources().getString(R.string.R20291); //"Partially filled";
        }
        return result;
    }


    /**
     * Returns a new list on each call, with five fields in the order Bid, Ask, Openprice, High,
     * Low, all marked selected; callers can change it freely.
     */
    public  static  ArrayList<FieldsPOJO> getDefaultFieldList(){

        ArrayList<FieldsPOJO> dataContractList = new ArrayList<FieldsPOJO>();
        FieldsPOJO pojo = new FieldsPOJO();
        pojo.setFieldName(FieldEnum.Bid);
        pojo.setSelected(true);
        dataContractList.add(pojo);

        FieldsPOJO pojo1 = new FieldsPOJO();
        pojo1.setFieldName(FieldEnum.Ask);
        pojo1.setSelected(true);
        dataContractList.add(pojo1);



        FieldsPOJO pojo5 = new FieldsPOJO();
        pojo5.setFieldName(FieldEnum.Openprice);
        pojo5.setSelected(true);
        dataContractList.add(pojo5);

        FieldsPOJO pojo6 = new FieldsPOJO();
        pojo6.setFieldName(FieldEnum.High);
        pojo6.setSelected(true);
        dataContractList.add(pojo6);

        FieldsPOJO pojo7 = new FieldsPOJO();
        pojo7.setFieldName(FieldEnum.Low);
        pojo7.setSelected(true);
        dataContractList.add(pojo7);

        return  dataContractList;
    }

    /**
     * Places the caret after the last character, for example after text has been set
     * programmatically.
     */
    public static void setEditTextCursorRightPosition(EditText edittext) {
        edittext.setSelection(edittext.getText().length());
    }

    /**
     * Prefers a drawable named "ic_launcher" in the app's package and falls back to the mipmap
     * launcher icon when none exists.
     */
    public static int getAppLauncherIcon(Context context){
        int resourceId = context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName());
        if (resourceId != 0) {
            return resourceId;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

    /**
     * Prefers a drawable named "ic_notify" in the app's package and falls back to the mipmap
     * launcher icon when none exists.
     */
    public static int getAppNotificationIcon(Context context){
        int resourceId = context.getResources().getIdentifier("ic_notify", "drawable", context.getPackageName());
        if (resourceId != 0) {
            return resourceId;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

    /**
     * The view intent is sent only if some activity can handle it; otherwise a short "Not
     * available" toast appears instead.
     */
    public static void openInBrowser(final Context context, String url){
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if(intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            showToastMessage(context.getApplicationContext(), "Not available");
        }
    }

    /**
     * Removes only the notification with this id; the group summary stays posted.
     */
    public static void cancelNotification(Context context, int notificationId){
        NotificationManager uniqueNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        uniqueNotificationManager.cancel(notificationId);

    }

    /**
     * Throws for a birth date later than now. Otherwise the age is the difference of calendar
     * years, reduced by one when the conditions below treat this year's birthday as still ahead.
     */
    public static int getAge(Date dob) {
        Calendar today = Calendar.getInstance();
        Calendar birthDate = Calendar.getInstance();

        birthDate.setTime(dob);
        if (birthDate.after(today)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }

        int age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);

        // Not yet had the birthday this year
        if ((birthDate.get(Calendar.DAY_OF_YEAR) - today
                .get(Calendar.DAY_OF_YEAR) > 3)
                || (birthDate.get(Calendar.MONTH) > today.get(Calendar.MONTH))
                || (birthDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthDate
                .get(Calendar.DATE) > today.get(Calendar.DATE))) {
            age--;
        }

        return age;
    }

    /**
     * Posts through NotificationManagerCompat without the enable-preference check, the group key
     * or a tap intent. PRIORITY_HIGH applies below API 26, where there are no channels. The long
     * text is shown as a big-text style only when the flag is set and the text is non-null.
     */
    public static void showNotificationWithChannel(Context context, int notificationID, String title, String message, boolean isExtendedNotification, String longTextMessage) {
        createNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (isExtendedNotification && longTextMessage != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(longTextMessage));
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notificationID, builder.build());
    }

    /**
     * Does nothing below API 26. The channel takes the app name as its name and default
     * importance, and registering it again with the same id keeps the existing channel.
     */
    public static void createNotificationChannel(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            String channelName = context.getResources().getString(com.fenronix.R.string.app_name);
            String description = "notification channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * An empty or null url is replaced by a fixed default web address. Launch failures, such as
     * having no app that can open the page, are caught and printed.
     */
    public static void customBrowser(Context context, String url) {
        try {

            if (TextUtils.isEmpty(url)) {
                url = "https://www.google.com/";
            }
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves a value up to the next multiple of calcStep: the remainder is subtracted from the step
     * and the difference added, so 1 with 0.3 gives about 1.2. A value already on a multiple moves
     * up one full step, and a zero step returns the value unchanged.
     */
    private static double CalcDecimalLots(double balance, double calcStep) {
        if(calcStep != 0) {
            double remainder = balance % calcStep;
            double toAddValue = calcStep - remainder;
            return balance + toAddValue;
        }
        return balance;
    }

    public static int width ;
    public static int height ;
    public static boolean checkNoContracts = false;

    /**
     * A form's checks before it is sent: each required field holds text and the e-mail field an address; the first
     * field that fails shows its message.
     */
    public static boolean validateForm(EditText email, EditText... required) {
        // Required fields are checked in argument order and the e-mail only after all of them
        // pass. Whitespace-only text counts as empty, and an empty e-mail fails the address
        // pattern even when it is not listed as required.
        for (EditText field : required) {
            if (field.getText().toString().trim().length() == 0) {
                field.setError(field.getResources().getString(R.string.R1046));
                field.requestFocus();
                return false;
            }
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches()) {
            email.setError(email.getResources().getString(R.string.R1047));
            email.requestFocus();
            return false;
        }
        return true;
    }
    public static boolean isThousandSeparatorEnabled = false;
    /**
     * 2097152 bytes is 2 × 1024 × 1024.
     */
    public static final long MAX_FILE_SIZE = 2097152; // 2 MB
    public static long CLICK_INTERVAL =500;
    /**
     * "en" is the two-letter language code for English.
     */
    public static final String DEFAULT_COUNTRY_AND_PICKER_LANGUAGE_CODE = "en";
    public static int MESSAGE_NOTIFICATION = 501;
    /**
     * The padlock is a character outside the Basic Multilingual Plane, so it is stored as a
     * surrogate pair and this string's length() is 2.
     */
    public static final String LOCK_SYMBOL = "🔒";

}
