/*
 * Static helpers over the platform connectivity and Wi-Fi services. One method sorts the active
 * network into the three codes below. The others read or act on the currently connected Wi-Fi
 * network through a WifiManager taken from the application context.
 */
package com.brilaria.networkcheck;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Reports the active network type and acts on the connected Wi-Fi network.
 */
public class NetworkCheckUtil {
    /**
     * These are this class's own codes, not the ConnectivityManager type constants they are mapped
     * from.
     */
    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * Any active network other than Wi-Fi or mobile counts as not connected.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that case also
        // ends at TYPE_NOT_CONNECTED.
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    public static String getConnectedWifiName(Context context) {
        return getWifiManager(context).getConnectionInfo().getSSID();
    }

    public static void forgetConnectedWifi(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        // Removes the saved configuration of the current network by its id, which is more than a
        // disconnect.
        wifiManager.removeNetwork(wifiManager.getConnectionInfo().getNetworkId());
    }

    public static void disableConnectedWifi(Context context) {
        // Switches the whole Wi-Fi radio off, not just the one network.
        getWifiManager(context).setWifiEnabled(false);
    }

    private static WifiManager getWifiManager(Context context) {
        // Uses the application context so the returned manager holds no reference to an activity.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
