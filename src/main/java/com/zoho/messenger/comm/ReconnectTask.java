package com.zoho.messenger.comm;

import android.util.Log;

import java.net.URI;
import java.util.TimerTask;

/**
 * Retries the PEX connection, switching to the redirect host when one is set,
 * and schedules another attempt while not connected.
 */
public final class ReconnectTask extends TimerTask {

    public final ConnectionEventHandler connection;

    public ReconnectTask(ConnectionEventHandler connection) {
        super();
        this.connection = connection;
    }

    @Override
    public final void run() {

        connection.manager.lastConnectTime = System.currentTimeMillis();
        // The next try is counted and scheduled before this one starts: the socket opens on its own
        // thread, and its onOpen/onReconnect must find that timer to cancel and reset retryCount last.
        if (connection.manager.retryCount < 3) {
            connection.manager.retryCount += 1;
        }

        if (connection.manager.status != WMSPEXAdapter$Status.CONNECTED) {
            connection.scheduleReconnect();
        }
        try {
            final ConnectionManager task = connection.manager;
            task.pexClient.closed = false;
            String token = task.token;
            String sessionId = task.sessionId;
            String rhost = null;
            if (task.redirectHost != null) {
                rhost = task.redirectHost;
            }
            if (rhost != null) {
                String uri = task.pexClient.url;
                URI oldUri = new URI(uri);
                String host = oldUri.getHost();
                uri = task.pexClient.url.replace(host, rhost);
                task.pexClient.url = uri;
            }
            task.pexClient.reconnect(token, sessionId);
        } catch (Exception ex) {
            Log.e("WMSLibrary", Log.getStackTraceString(ex));
        }

    }
}
