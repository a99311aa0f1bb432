/*
 * A BroadcastReceiver whose onReceive returns without reading the context or intent, so any
 * broadcast delivered to it leaves the app unchanged.
 */
package com.brilaria.networkcheck;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private Activity mContext;
    private Dialog mDialog;
    private TextView txtConnectionStatus;

    @Override
    public void onReceive(final Context context, final Intent intent) {
    }


}
