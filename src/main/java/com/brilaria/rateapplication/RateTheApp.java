/*
 * On each init call, decides whether to show a rate-this-app dialog, using counters stored in a
 * private preferences file. Call the setters before init, because all three thresholds start at 0
 * and false; with 0 days and 0 launches the dialog would appear on the first call. init records
 * the first-launch time once. It then shows the dialog when both the launch count and the elapsed
 * days reach their minimums. The dialog's buttons write the flags that later init calls read.
 */
package com.brilaria.rateapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.PrefsContract;

/**
 * Asks the user to rate the app once enough launches and days have passed. Launches are counted
 * by LoginActivity and crashes are recorded by ExceptionHandler, both in the app-rate preferences.
 */
public class RateTheApp {
    private Activity activity;
    /**
     * All the counters and flags below are read from and written to this one file.
     */
    private SharedPreferences preferences;
    private int minDaysUntilPromt;
    private int minLaunchesUntilPromt;
    private boolean showIfAppHasCrashed;

    /**
     * The caller passes true; what the flag selected is not known from the tree, so it is not used.
     */
    public RateTheApp(Activity activity, boolean flag) {
        this.activity = activity;
        preferences = activity.getSharedPreferences(PrefsContract.SHARED_PREFS_APP_RATE, Context.MODE_PRIVATE);
    }

    public void setMinDaysUntilPromt(int minDaysUntilPromt) {
        this.minDaysUntilPromt = minDaysUntilPromt;
    }

    public void setMinLaunchesUntilPromt(int minLaunchesUntilPromt) {
        this.minLaunchesUntilPromt = minLaunchesUntilPromt;
    }

    public void setShowIfAppHasCrashed(boolean showIfAppHasCrashed) {
        this.showIfAppHasCrashed = showIfAppHasCrashed;
    }

    public void init() {
        // Stops for good after Rate or No thanks. After a recorded crash it also stops, unless
        // showIfAppHasCrashed was set to true.
        if (preferences.getBoolean(PrefsContract.PREF_DONT_SHOW_AGAIN, false)
                || (!showIfAppHasCrashed && preferences.getBoolean(PrefsContract.PREF_APP_HAS_CRASHED, false))) {
            return;
        }
        long firstLaunch = preferences.getLong(PrefsContract.PREF_DATE_FIRST_LAUNCH, 0);
        // 0 means the time is not yet recorded. The first call stores the current time, so the day
        // count starts at the first init, not at install.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            preferences.edit().putLong(PrefsContract.PREF_DATE_FIRST_LAUNCH, firstLaunch).commit();
        }
        // DAY_IN_MILLIS is a long, so minDaysUntilPromt is widened before the multiply and cannot
        // overflow; for example, 3 days gives firstLaunch + 259,200,000 ms.
        if (preferences.getLong(PrefsContract.PREF_LAUNCH_COUNT, 0) >= minLaunchesUntilPromt
                && System.currentTimeMillis() >= firstLaunch + minDaysUntilPromt * DateUtils.DAY_IN_MILLIS) {
            showRateDialog();
        }
    }

    /**
     * Rate opens the store and, like "No thanks", stops further prompts; Later starts the launch
     * count again.
     */
    private void showRateDialog() {
        // The dialog keeps the default cancelable setting, so dismissing it with Back changes no
        // preference and the next init may prompt again.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_app_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is set before leaving for the store, so the prompt never
                        // returns, whichever store intent opens.
                        preferences.edit().putBoolean(PrefsContract.PREF_DONT_SHOW_AGAIN, true).commit();
                        String packageName = activity.getPackageName();
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.play_store_uri) + packageName)));
                        } catch (ActivityNotFoundException e) {
                            // Reached when no installed app handles the first store URI. Both URIs
                            // end with the package name.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.play_store_browser_uri) + packageName)));
                        }
                    }
                })
                .setNeutralButton(R.string.rate_app_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the launch count is reset and the first-launch time stays, so the
                        // day condition is already met and the next prompt waits only for the
                        // launch minimum again.
                        preferences.edit().putLong(PrefsContract.PREF_LAUNCH_COUNT, 0).commit();
                    }
                })
                .setNegativeButton(R.string.rate_app_no_thanks, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(PrefsContract.PREF_DONT_SHOW_AGAIN, true).commit();
                    }
                })
                .show();
    }
}
