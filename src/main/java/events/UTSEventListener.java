package events;

import java.util.HashMap;
import java.util.Hashtable;

/** What a PEX client tells its owner about its socket and the frames it receives. */
public interface UTSEventListener {
    /** Query parameters of the first connect. */
    HashMap getConnectParams();

    /** Query parameters of a reconnect. */
    HashMap getReconnectParams();

    void onConnectStart();

    void onBeforeConnect();

    void onOpen();

    /** The handshake frame of a connect. */
    void onConnect(Hashtable msgTable);

    /** The handshake frame of a reconnect. */
    void onReconnect(Hashtable msgTable);

    /** Every frame received. */
    void onMessage(Hashtable msgTable);

    void onDisconnect();

    void onLog(String s);
}
