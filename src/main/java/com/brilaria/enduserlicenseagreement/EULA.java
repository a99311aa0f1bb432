/*
 * Shows a modal licence dialog until the user accepts it. showCustomEULADialog reads the
 * acceptance flag from the default shared preferences and returns at once when it is set.
 * Otherwise it builds a dialog whose Accept button stores the flag and whose Decline button
 * finishes the host activity.
 */
package com.brilaria.enduserlicenseagreement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brilaria.ax1traderClient.R;

/**
 * End user licence agreement shown until the user accepts it; declining closes the activity.
 * Acceptance is kept in the default preferences.
 */
public class EULA {
    private static final String PREF_EULA_ACCEPTED = "eula_accepted";
    private Activity activity;

    public EULA(Activity activity) {
        this.activity = activity;
    }

    public void showCustomEULADialog() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing key reads as false, so a fresh install always gets the dialog.
        if (preferences.getBoolean(PREF_EULA_ACCEPTED, false)) {
            return;
        }
        // The dialog is not cancelable, so Back and outside taps cannot close it; only Accept or
        // Decline can.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.eula_title)
                .setMessage(R.string.eula_text)
                .setCancelable(false)
                .setPositiveButton(R.string.eula_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // commit writes synchronously, so the flag is saved before the dialog goes
                        // away.
                        preferences.edit().putBoolean(PREF_EULA_ACCEPTED, true).commit();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.eula_decline, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The flag is left unset, so the next call shows the dialog again.
                        activity.finish();
                    }
                })
                .show();
    }
}
