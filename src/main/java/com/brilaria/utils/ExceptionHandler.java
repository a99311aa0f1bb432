/*
 * Once installed as a thread's uncaught-exception handler, it sets the crash flag in the app-rate
 * preferences and then passes the exception to the handler it was given.
 */
package com.brilaria.utils;

import android.content.Context;

/**
 * Records in the app-rate preferences that the app has crashed (see RateTheApp), then hands the
 * exception on to the handler that was installed before.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final Context context;

    public ExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler, Context context) {
        this.defaultHandler = defaultHandler;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // commit rather than apply: the write finishes before the delegate runs, since the process
        // may end right after.
        context.getSharedPreferences(PrefsContract.SHARED_PREFS_APP_RATE, Context.MODE_PRIVATE).edit()
                .putBoolean(PrefsContract.PREF_APP_HAS_CRASHED, true).commit();
        // With no previous handler, the exception stops here after being recorded.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
