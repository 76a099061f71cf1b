/*
 * Callback contract for a socket client: two getters supply request headers and parameters, and
 * the other methods receive connection lifecycle stages, Hashtable payloads and log text.
 */
package connection;

import java.util.HashMap;
import java.util.Hashtable;

/** Events of the visitor-tracking socket. */
public interface UTSEventListener {
    HashMap getRequestConnectionHeaders();

    HashMap getRequestConnectionParams();

    void onBeforeConnect();

    void onConnectStart();

    void onConnect();

    void onReconnect(Hashtable hashtable);

    void onNetworkUp(Hashtable hashtable);

    void onMessage(Hashtable hashtable);

    void onDisconnect();

    void onLog(String message);
}
