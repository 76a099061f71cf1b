/*
 * Tells whether the device can reach the internet, asking the system connectivity service about
 * the active network afresh on every isConnected call.
 */
package com.rennero.sellquick.commonclient;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** The device's network state. */
public final class NetworkInfo {
    private final Context context;

    public NetworkInfo(Context context) {
        this.context = context;
    }

    /** An active network offers internet. */
    public boolean isConnected() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // A null capabilities result counts as not connected, as does an active network without
        // the internet capability.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
