package com.brilaria.utils;

/*
 * PrefsContract
 *
 * This is a contract to know the shared preference keys and also shared preference file name
 * */

public class PrefsContract {

    /**
     * Name of the preference file. The other constants are keys stored inside it.
     */
    public static final String SHARED_PREFS_APP_RATE = "apprate_prefs";
    public static final String PREF_LAUNCH_COUNT = "pref_launch_count";
    public static final String PREF_DATE_FIRST_LAUNCH = "pref_date_first_launch";
    public static final String PREF_DONT_SHOW_AGAIN = "pref_dont_show_again";
    public static final String PREF_APP_HAS_CRASHED= "pref_app_has_crashed";
}
