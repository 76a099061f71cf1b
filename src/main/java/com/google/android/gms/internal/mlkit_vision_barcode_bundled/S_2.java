package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.HashMap;
import java.util.Hashtable;

/** The owner of a WMS connection: where it connects and what it is told. */
public interface S_2 {
    /** The domain, as in wss://{subdomain}.{domain}/pconnect. */
    String a();

    /** Query parameters of a connect. */
    HashMap b();

    /** Query parameters of a reconnect. */
    HashMap c();

    /** The subdomain. */
    String d();

    /** A connect is about to start. */
    void e();

    /** The handshake: the session token and its details. */
    void f(String token, Hashtable connInfo);

    /** Disconnected; true when it was asked for. */
    void g(boolean stopped);

    /** A log line. */
    void h(String log);

    /** Connected. */
    void i(Hashtable connInfo);

    /** The socket is open. */
    void j();

    /** A frame of the given mtype took this many milliseconds to handle. */
    void k(long millis, String mtype);

    /** Reconnected. */
    void l();
}
