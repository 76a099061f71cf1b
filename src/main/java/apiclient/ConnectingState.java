/*
 * ConnectionState used while the client is connecting. It copies the manager's settings and lock
 * at construction. requireConnected only appends the call to the manager's pending queue.
 * disconnectAll disconnects every per-API client, onConnected records the connection in a flag,
 * and isEnabled reports false. reconnect and onConnectionFailed do nothing.
 */
package apiclient;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.e_2;

import java.util.Map;
import java.util.concurrent.locks.Lock;

import connection.ConnectionOutcome;

/** The client is connecting: calls wait in its queue until it is connected. */
public final class ConnectingState implements ConnectionState {
    public final ClientStateManager client;
    public final Object clientSettings;
    public final Map<Object, Boolean> apiOptionalMap;
    public final Object apiAvailability;
    public final Object clientBuilder;
    public final Lock lock;
    public final Context context;
    /**
     * Set only by onConnected; nothing in this class clears it.
     */
    public boolean connected;

    public ConnectingState(ClientStateManager client, Object clientSettings, Map<Object, Boolean> apiOptionalMap,
                           Object apiAvailability, Object clientBuilder, Lock lock, Context context) {
        this.client = client;
        this.clientSettings = clientSettings;
        this.apiOptionalMap = apiOptionalMap;
        this.apiAvailability = apiAvailability;
        this.clientBuilder = clientBuilder;
        this.lock = lock;
        this.context = context;
    }

    @Override
    public void disconnectAll() {
        // Iterates the live map values, so the map must not change during the loop, or a
        // ConcurrentModificationException follows.
        for (c_2 connection : client.clients.values()) {
            connection.disconnect();
        }
    }

    @Override
    public ApiCall requireConnected(ApiCall call) {
        // The same call object is returned, so the caller keeps a handle to what was queued.
        client.pendingCalls.add(call);
        return call;
    }

    @Override
    public void reconnect() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onConnected(Bundle bundle) {
        connected = true;
    }

    @Override
    public void onConnectionFailed(ConnectionOutcome outcome, e_2 api, boolean success) {
    }
}
