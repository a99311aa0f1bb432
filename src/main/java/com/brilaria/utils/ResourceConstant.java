/*
 * Copies two localized strings from the given context's resources into static fields when an
 * instance is built; both stay null until then, and each later construction overwrites them.
 */
package com.brilaria.utils;

import android.content.Context;

import com.brilaria.ax1traderClient.R;

public class ResourceConstant {

    Context context;

    public static String CONNECTION_FAILED;
    public static String UNABLE_TO_CONNECT_RELOGIN;

    public ResourceConstant(Context context){
        this.context = context;
        CONNECTION_FAILED = context.getResources().getString(R.string.R52);
        UNABLE_TO_CONNECT_RELOGIN = context.getResources().getString(R.string.R20251);
    }
}
