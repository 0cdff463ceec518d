/*
 * Logs whether data is available each time a broadcast reaches it, judging only the active network
 * from ConnectivityManager. It changes no state.
 */
package com.prilelix.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import timber.log.Timber;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("Inside On Receive Event.");

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // A null active network, meaning no default network, is logged the same way as a
        // disconnected one.
        if (networkInfo != null) {
            // Only connected Wi-Fi or mobile networks count as available. A connected network of
            // another type, such as Ethernet, falls to the not-available branch.
            if (networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                Timber.e("Data Available. . . ");
            } else if (networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                Timber.e("Data Available. . . ");
            } else {
                Timber.e("Data is not available. . . ");
            }
        } else {
            Timber.e("Data is not available. . . ");
        }
    }
}
