package apiclient;

import android.os.Bundle;

import com.google.android.gms.common.api.e_2;

import connection.ConnectionOutcome;

/** One state of the app's Google API client (disconnected, connecting, ...). */
public interface ConnectionState {
    void disconnectAll();

    ApiCall requireConnected(ApiCall call);

    void reconnect();

    boolean isEnabled();

    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionOutcome outcome, e_2 api, boolean success);
}
