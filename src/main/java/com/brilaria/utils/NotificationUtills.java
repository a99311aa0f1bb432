package com.brilaria.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brilaria.ax1traderClient.R;

public class NotificationUtills {
    public static final String CHANNEL_ID = "channel_id";
    /**
     * requestID is the notification id, so reusing it replaces the earlier notification.
     */
    public static void showNotificationWithChannel(Context context, int requestID, String title, String Text, boolean expandedView, String expandedText) {
        // The channel must exist before posting on API 26 and later, or the notification is not
        // shown.
        createNotificationChannel(context);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(title)
                .setContentText(Text)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setSound(sound);

        if(expandedView &&  expandedText!=null) {
            mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(expandedText));
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

// notificationId is a unique int for each notification that you must define
        notificationManager.notify(requestID, mBuilder.build());
    }

    public static void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getResources().getString(com.fenronix.R.string.app_name);
            String description = "notification channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists is allowed, so this runs safely before every
            // notification.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
