/*
 * Background service that turns pay-gate transaction events from the shared communicator adapter
 * into user notifications. onCreate registers the listener on the adapter and onDestroy removes
 * it. The listener sends newly added transactions to handleMasterAdded and all other states to
 * handleMasterUpdated. Those handlers show a waiting, failed, success or cancelled notification
 * and call stopSelf on every outcome except waiting, which triggers onDestroy and unregistration.
 */
package com.brilaria.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.PayGateTransaction;
import fenroNix.Trading.PayGateTransactionEventArgs;
import fenroNix.Trading.PayGateTransactionState;
import fenroNix.Trading.PayProcessStatus;
import fenroNix.Trading.PayTransactionStatus;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.NotificationUtills;
import com.brilaria.utils.UtilityClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayGateService extends Service {
    private static final String TAG = PayGateService.class.getSimpleName();
    /**
     * Set only when a current adapter exists at onCreate; otherwise it stays null, which onDestroy
     * checks.
     */
    private CommunicatorAdapter communicatorAdapter;
    /**
     * Application context for notifications and resource strings; it is set in onCreate, so the
     * handlers rely on onCreate having run.
     */
    private Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: ");
        mContext = getApplicationContext();
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            // Removing before adding leaves this listener registered once even if it was already
            // attached. The listener field is initialised at construction, so it is non-null here.
            communicatorAdapter.removePayGateTransactionResponse(payGateResponseListener, CommunicatorAdapter.PayGateTransactionResponse);
            communicatorAdapter.addPayGateTransactionResponse(payGateResponseListener, CommunicatorAdapter.PayGateTransactionResponse);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so no bound client holds the service alive after stopSelf.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: ");
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent. The intent is ignored, and onCreate re-registers the listener on
        // recreation.
        return Service.START_STICKY;
    }


    // PayGateTransactionResponse handler
    public GenericEventListener payGateResponseListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            Log.i(TAG, "GenericEventListener: ");
            // The cast requires every event raised for PayGateTransactionResponse to be
            // PayGateTransactionEventArgs; any other Event type throws ClassCastException.
            PayGateTransactionEventArgs payGateTransactionEventArgs = (PayGateTransactionEventArgs) e;
            // Only MasterAdded goes to handleMasterAdded; every other state is handled as an
            // update.
            if ((payGateTransactionEventArgs.getState() == PayGateTransactionState.MasterAdded)) {
                // transaction is added
                Log.i(TAG, "master added: ");
                handleMasterAdded(payGateTransactionEventArgs);
            } else {
                // transaction is updated
                Log.i(TAG, "master updated: ");
                handleMasterUpdated(payGateTransactionEventArgs);
            }
        }
    };

    /**
     * Ignores events with null data. The checks run in order and the first match wins: error or
     * Failed transaction status, then Requested, then Success, and only then a Cancelled process
     * status. So a cancelled process whose transaction status is Requested shows waiting and keeps
     * the service running, and a combination matching none of them shows nothing.
     */
    private void handleMasterUpdated(PayGateTransactionEventArgs payGateTransactionEventArgs) {
        if (payGateTransactionEventArgs.getData() != null) {
            // The error branch needs both a non-null getError and getHasError true, or a Failed
            // transaction status alone.
            if ((payGateTransactionEventArgs.getError() != null && payGateTransactionEventArgs.getHasError()) ||
                    payGateTransactionEventArgs.getData().getTransStatus() == PayTransactionStatus.Failed) {
                // show payment failed notification
                NotificationUtills.showNotificationWithChannel(mContext, payGateTransactionEventArgs.getData().getRequestId(), mContext.getResources().getString(R.string.R11122),
                        AppLocalizer.getDefault().GetString(LocalizationId.PaymentFailed), false, null);
                Log.i(TAG, "PayTransactionStatus.Failed : service stopped");
                stopSelf();
            } else if (payGateTransactionEventArgs.getData().getTransStatus() == PayTransactionStatus.Requested) {
                // show Waiting for Payment notification
                NotificationUtills.showNotificationWithChannel(mContext, payGateTransactionEventArgs.getData().getRequestId(), mContext.getResources().getString(R.string.R11122),
                        AppLocalizer.getDefault().GetString(LocalizationId.WaitingForPayment), false, null);
            } else if (payGateTransactionEventArgs.getData().getTransStatus() == PayTransactionStatus.Success) {
                // show transaction id
                String transactionSuccessMessage = UtilityClass.msgFormat(AppLocalizer.getDefault().GetString(LocalizationId.PaymentTransactionSuccessMessage), payGateTransactionEventArgs.getData().getPayTransactionId());
                // The success text is the localized message with the pay transaction id filled in.
                // Unlike the other notifications, it passes true and that message as the last two
                // arguments.
                NotificationUtills.showNotificationWithChannel(mContext, payGateTransactionEventArgs.getData().getRequestId(), mContext.getResources().getString(R.string.R20299),
                        transactionSuccessMessage, true, transactionSuccessMessage);
                Log.i(TAG, "PayTransactionStatus.Success : service stopped");
                stopSelf();
            } else if (payGateTransactionEventArgs.getData().getStatus() == PayProcessStatus.Cancelled) {
                NotificationUtills.showNotificationWithChannel(mContext, payGateTransactionEventArgs.getData().getRequestId(),mContext.getResources().getString(R.string.R11122),
                        AppLocalizer.getDefault().GetString(LocalizationId.Cancelled), false, null);
                Log.i(TAG, "PayProcessStatus.Cancelled : service stopped");
                stopSelf();
            }
        }
    }

    /**
     * Acts only when a request key is present, and then reads data without a null check, so data
     * must be set whenever the key is. Requested shows waiting without stopping, Error shows
     * failed and stops, and any other process status does nothing.
     */
    private void handleMasterAdded(PayGateTransactionEventArgs payGateTransactionEventArgs) {
        if (payGateTransactionEventArgs.getRequestKey() != null) {
            if (payGateTransactionEventArgs.getData().getStatus() == PayProcessStatus.Requested) {
                NotificationUtills.showNotificationWithChannel(mContext, payGateTransactionEventArgs.getData().getRequestId(),
                        mContext.getResources().getString(R.string.R11122),
                        AppLocalizer.getDefault().GetString(LocalizationId.WaitingForPayment), false, null);
            } else if (payGateTransactionEventArgs.getData().getStatus() == PayProcessStatus.Error) {
                // show payment failed notification
                NotificationUtills.showNotificationWithChannel(mContext, payGateTransactionEventArgs.getData().getRequestId(),mContext.getResources().getString(R.string.R11122),
                        AppLocalizer.getDefault().GetString(LocalizationId.PaymentFailed), false, null);
                Log.i(TAG, "PayProcessStatus.Error : service stopped");
                stopSelf();
            }
        }
    }

    /**
     * Builds the system web URL with p1 as the request id, p2 as the requesting user id (both via
     * String.valueOf) and p3 as the escaped transaction key. It then opens that URL in a Custom
     * Tab.
     */
    private void redirectToBrowser(PayGateTransaction payGateTransaction) {
        String strEncodedKey = getURIEscapeDataString(payGateTransaction.getTransactionKey());
        String redirectionUrl = UtilityClass.msgFormat("{0}?p1={1}&p2={2}&p3={3}",
                payGateTransaction.getPayGate().getSystemWebURL(), String.valueOf(payGateTransaction.getRequestId()),
                String.valueOf(payGateTransaction.getRequestedByUserId()), strEncodedKey);
        CustomTabsIntent sessionCustomBrowser = new CustomTabsIntent.Builder().build();
        sessionCustomBrowser.launchUrl(this, Uri.parse(redirectionUrl));
    }

    /**
     * URLEncoder applies form encoding, so for example the key "a b+c" becomes "a+b%2Bc". Java
     * always supports UTF-8, so the catch path, which would return the raw key, does not occur in
     * practice.
     */
    private String getURIEscapeDataString(String transactionKey) {
        String strEscapedTransactionKey = transactionKey;
        try {
            strEscapedTransactionKey = URLEncoder.encode(strEscapedTransactionKey, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strEscapedTransactionKey;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        // Unregistering here pairs with onCreate and runs after each stopSelf, so a stopped
        // service reacts to no further events.
        if (communicatorAdapter != null) {
            communicatorAdapter.removePayGateTransactionResponse(payGateResponseListener, CommunicatorAdapter.PayGateTransactionResponse);
        }
    }
}
