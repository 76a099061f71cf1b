package com.zoho.salesiqembed.android.tracking;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * State of the visitor-tracking socket: the session, its status and the reconnect schedule
 * (delays in {@link #rectime}, the next one at {@link #recvar}).
 */
public final class UTSAdapter {
    public enum Status {
        CONNECTED, DISCONNECTED, RECONNECTED
    }

    public static volatile Status status = Status.DISCONNECTED;
    /** A retry is scheduled. */
    public static volatile boolean isreconnect;
    /** The session was closed on purpose: no retry. */
    public static volatile boolean isforcedisconnect;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final List<Integer> rectime = Arrays.asList(2000, 5000, 10000, 30000);
    public static volatile int recvar;
    /** Set while the module handles the server's messages. */
    public static volatile UTSMessageHandler utsMessageHandler;
    static final VTSWebSocketKeepAliveWorker worker = new VTSWebSocketKeepAliveWorker();
    static volatile String url;

    /** The scheduled retry: the next delay grows, then a new session opens. */
    public static final Runnable timedTask = () -> {
        recvar = Math.min(recvar + 1, rectime.size() - 1);
        isreconnect = false;
        if (url != null && !isforcedisconnect) {
            worker.open(new UTS(url, new UTSConnectionListener(), true));
        }
    };

    private UTSAdapter() {
    }

    /** Opens a session to the tracking server at [socketUrl]. */
    public static void connect(String socketUrl) {
        url = socketUrl;
        isforcedisconnect = false;
        if (utsMessageHandler == null) {
            utsMessageHandler = new UTSMessageHandler();
        }
        worker.open(new UTS(socketUrl, new UTSConnectionListener(), false));
    }

    public static boolean isConnected() {
        UTS uts = worker.current;
        return status == Status.CONNECTED && uts != null && uts.isOpen();
    }

    /** Sends one operation to the tracking server while connected. */
    public static boolean send(String operation, Map<String, ?> data) {
        UTS uts = worker.current;
        return uts != null && uts.send(operation, data);
    }

    /** Closes the session while the app is not in view; the next resumed screen connects again. */
    public static void hold() {
        isforcedisconnect = true;
        handler.removeCallbacks(timedTask);
        worker.close();
        status = Status.DISCONNECTED;
    }

    /** Closes the session and stops handling the server's messages. */
    public static void disconnect() {
        hold();
        utsMessageHandler = null;
    }
}
