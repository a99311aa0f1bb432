/*
 * Sets up process-wide state at app start and reapplies the locale on configuration changes.
 * onCreate registers the localization and resource helpers and the connection's context, then
 * chains a crash handler in front of the existing default. For one build flavor it also subscribes
 * to a push-notification topic.
 */
package com.brilaria.traderclient;

import android.app.Application;
import android.content.res.Configuration;

import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Trading.Localization.LocalizationManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.brilaria.ax1traderClient.R;
import com.brilaria.imagehandler.ResourcesAccessor;
import com.brilaria.utils.BuildConst;
import com.brilaria.utils.ExceptionHandler;
import com.brilaria.utils.LocaleHelper;
import com.brilaria.utils.ResourceConstant;

public class ApplicationContext extends Application {


    @Override
    public void onCreate() {


        super.onCreate();

        LocalizationManager.setCurrent(new ResourcesAccessor(this));

        new ResourceConstant(this);

        CommunicatorConnection.setContextMethod(this);

        // The instanceof test stops one ExceptionHandler from wrapping another; otherwise the
        // previous default is passed into the new handler.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(defaultHandler, this));
        }

        // Subscribes only when both boolean resources are true and the flavor is exactly
        // optionDualOption; debug builds use a fixed test topic, other builds the topic named in
        // resources.
        if (getResources().getBoolean(R.bool.enable_push_notification)
                && getResources().getBoolean(R.bool.dual_option)
                && BuildConst.getFlavor().equals("optionDualOption")) {
            if (BuildConst.isDebug()) {
                FirebaseMessaging.getInstance().subscribeToTopic("LocalTestingTopic");
            } else {
                FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.notification_topic));
            }
        }
    }
  
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Called for its effect on this application context; the returned context is not used.
        LocaleHelper.onAttach(this);
    }
}
