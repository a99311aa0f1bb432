/*
 * Looks up the running app's own package through PackageManager and returns its version name.
 */
package com.brilaria.applicationconfiginfo;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the application's own package information.
 */
public class GetApplicationConfigInfo {

    /**
     * The versionName of the installed package, or an empty string when it cannot be read.
     */
    public static String getApplicationVersionName(Context context) {
        try {
            // Flags 0 request no extra package data, because only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The checked NameNotFoundException is turned into an empty result, so callers never
            // receive the exception.
            return "";
        }
    }
}
