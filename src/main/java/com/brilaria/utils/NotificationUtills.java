/*
 * Posts local notifications on one shared channel and tells whether the app has a foreground
 * process. Each posting method first creates the channel, because from API 26 a notification on a
 * missing channel is not shown. It then builds with CHANNEL_ID and posts through
 * NotificationManagerCompat. Ids decide replacement across both methods:
 * showNotificationWithChannel uses the caller's requestID, showNotificationMessage always uses 0,
 * and a later post with an id already in use replaces the earlier one.
 */
package com.brilaria.utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brilaria.ax1traderClient.R;

import java.util.Arrays;
import java.util.List;

public class NotificationUtills {
    /**
     * Every notification here uses this one channel, so its settings apply to all of them.
     */
    public static final String CHANNEL_ID = "channel_id";
    public static void showNotificationWithChannel(Context context, int requestID, String title, String Text, boolean expandedView, String expandedText) {
        createNotificationChannel(context);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // PRIORITY_HIGH and the default notification sound take effect only below API 26; from API
        // 26 the channel's IMPORTANCE_DEFAULT governs.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(title)
                .setContentText(Text)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setSound(sound);

        // The long text is shown expanded only when expandedView is set and expandedText is
        // non-null; otherwise only Text appears.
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
            // The channel name is the app_name string from the com.fenronix R class.
            CharSequence name = context.getResources().getString(com.fenronix.R.string.app_name);
            String description = "notification channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Posts a notification that opens the given intent when tapped; each call replaces the last.
     */
    public static void showNotificationMessage(Context context, String title, String message, Intent intent) {
        createNotificationChannel(context);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so a tap opens the most recent intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManagerCompat.from(context).notify(0, mBuilder.build());
    }

    /**
     * True unless one of the foreground processes belongs to this package.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null process list is treated as background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // pkgList lists every package running in a process, so a foreground process that
                // merely includes this package counts as foreground.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && Arrays.asList(process.pkgList).contains(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }
}
