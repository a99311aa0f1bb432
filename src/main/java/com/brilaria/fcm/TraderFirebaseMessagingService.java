/*
 * Receives Firebase Cloud Messaging messages and posts each one as a system notification.
 * onMessageReceived logs the sender and hands the message's notification payload to
 * sendNotification. sendNotification builds a notification whose tap and Refresh action both open
 * AboutActivity, registers the notification channel on Android 8.0 and later, and posts it under
 * one fixed ID. The channel ID comes from the same string resource in the builder and in the
 * channel, so the two must stay in step.
 */
package com.brilaria.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brilaria.ax1traderClient.R;
import com.brilaria.traderclient.AboutActivity;
import com.brilaria.traderclient.LoginActivity;
import com.brilaria.utils.NotificationUtills;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TraderFirebaseMessagingService extends FirebaseMessagingService{

    private static final String TAG = TraderFirebaseMessagingService.class.getSimpleName();

    public TraderFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i(TAG, "From:" + remoteMessage.getFrom());

        // A data-only message has no notification payload, so getNotification returns null and the
        // notification falls back to the default title and body.
        sendNotification(remoteMessage.getNotification(), remoteMessage.getData());
    }


    private void handleNotification(String messageBody) {
        if (NotificationUtills.isAppIsInBackground(getApplicationContext())) {
            Log.i(TAG, "If the app is in foreground");
        } else {
            Log.i(TAG, "If the app is in background,firebase hanldes the notification");
        }
    }

    private void scheduleJob() {
    }

    private void handleNow(String json) {
        try {
            JSONObject data = new JSONObject(json);
            handleDataMessage(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleDataMessage(JSONObject json) {

        try {
            String title = json.getString("title");
            String message = json.getString("message");
            String imageUrl = json.getString("image");
            String timeStamp = json.getString("timeStamp");

            Intent resultIntent = new Intent(getApplicationContext(), LoginActivity.class);

            // Text and image messages alike are shown as a text notification; the image URL and
            // the time stamp are not used.
            NotificationUtills.showNotificationMessage(this, title, message, resultIntent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param notificationBody FCM notification payload received, or null.
     */
    private void sendNotification(RemoteMessage.Notification notificationBody, Map<String, String> data) {
        Intent intent = new Intent(this, AboutActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, updated in place. FLAG_IMMUTABLE is required for apps targeting Android
        // 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String notificationTitle = "default Title", notificationContent = "default body";
        // The defaults apply only when there is no payload at all. A payload without a title or
        // body passes null through to the builder.
        if (notificationBody != null) {
            notificationTitle = notificationBody.getTitle();
            notificationContent = notificationBody.getBody();
        }


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setChannelId matters on Android 8.0 and later, where a notification whose channel does
        // not exist is not shown; older versions ignore it.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(notificationTitle)
                .setContentText(notificationContent)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setContentInfo("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .addAction(R.drawable.ic_action_refresh, "Refresh", pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher)
                .setChannelId(getString(R.string.app_language));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel that already exists does not reset it, so the importance, lights and
        // vibration below take effect only when the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = getString(R.string.app_language);
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("CHANNEL_DESC");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Vibration timings alternate off and on in milliseconds: wait 100, vibrate 200, wait
            // 300, vibrate 400, wait 500.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);
        }
        int NOTIFICATION_ID = 0;
        // Posting under the constant ID 0 replaces any earlier notification from this method, so
        // only the latest message stays visible.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }
}
