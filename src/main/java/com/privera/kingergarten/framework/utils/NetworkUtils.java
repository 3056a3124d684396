/*
 * Answers whether the device has a connected active network, using ConnectivityManager's active
 * NetworkInfo. isNetworkAvailable runs the same check under another name, and getConnectedType
 * reports that network's type.
 */
package com.privera.kingergarten.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        // A null context gives false without any lookup.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The connected network's type (ConnectivityManager.TYPE_*), or -1 when none is connected. */
    public static int getConnectedType(Context context) {
        // Precondition: context is non-null, because unlike isNetworkConnected this method makes
        // no null check.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }
}
