/*
 * Sets the shadow ConnectivityManager's active network for each case, sends CONNECTIVITY_ACTION
 * and checks that the receiver logs one distinct error-level line. Data Available appears only for
 * a connected Wi-Fi or mobile network. A disconnected one, Ethernet even when connected, and no
 * network at all give the not-available line.
 */
package com.prilelix.util.network;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.prilelix.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The receiver the manifest declares for connectivity changes logs whether data is available. */
public class NetworkChangeReceiverTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logsWhetherDataIsAvailable() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each row is the network type (or null for no active network), whether it is connected,
        // and the expected message.
        Object[][] cases = {
                {ConnectivityManager.TYPE_WIFI, true, "Data Available. . . "},
                {ConnectivityManager.TYPE_MOBILE, true, "Data Available. . . "},
                {ConnectivityManager.TYPE_WIFI, false, "Data is not available. . . "},
                {ConnectivityManager.TYPE_MOBILE, false, "Data is not available. . . "},
                {ConnectivityManager.TYPE_ETHERNET, true, "Data is not available. . . "},
                {null, false, "Data is not available. . . "},
        };
        for (Object[] c : cases) {
            boolean connected = (Boolean) c[1];
            // Detailed state and state follow the connected flag; the subtype is 0 and the network
            // is marked available, so only the type and the connection vary.
            shadowOf(cm).setActiveNetworkInfo(c[0] == null ? null : ShadowNetworkInfo.newInstance(
                    connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, (Integer) c[0], 0, true,
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
            // Cleared per case so only this broadcast's lines are compared.
            ShadowLog.reset();
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitFor(() -> true);
            // distinct tolerates the same line logged more than once, but two different lines
            // still fail.
            List<String> logged = ShadowLog.getLogs().stream().filter(l -> l.tag == null)
                    .map(l -> l.type + " " + l.msg).distinct().collect(Collectors.toList());
            assertEquals(c[0] + " " + connected, List.of(Log.ERROR + " " + c[2]), logged);
        }
    }
}
