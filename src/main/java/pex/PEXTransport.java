/*
 * Wraps a WebSocketClient whose callbacks run on the socket's thread and feed a PEXClient: onOpen
 * and onClose update its status and state, and onMessage splits each text into frames and passes
 * them through receive, which queues them while suspended. The retired flag silences a socket once
 * it has closed or its client has opened a newer one.
 */
package pex;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Hashtable;

import json.JsonParser2;
import state.PexState;
import status.PexStatus;

/**
 * One WebSocket of a {@link PEXClient}. While suspended, frames are held and handed on in order on
 * resume. A retired transport (replaced by a reconnect) reports nothing more.
 */
public final class PEXTransport {
    private final PEXClient client;
    private final boolean reconnect;
    private final WebSocketClient socket;
    /**
     * Guarded by the object's lock, which receive, suspend and resume share.
     */
    private final ArrayDeque<Hashtable> held = new ArrayDeque<>();
    private boolean suspended;
    /**
     * Set on the caller's thread by retire and on the socket thread by onClose, hence volatile.
     */
    private volatile boolean retired;

    PEXTransport(PEXClient client, URI uri, boolean reconnect) {
        this.client = client;
        this.reconnect = reconnect;
        this.socket = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                if (retired) {
                    return;
                }
                client.pexStatus = PexStatus.OPEN;
                client.eventHandler.onOpen();
            }

            @Override
            public void onMessage(String text) {
                // After disconnect sets client.closed, frames still arriving are dropped.
                if (retired || client.closed) {
                    return;
                }
                try {
                    Object parsed = JsonParser2.parse(text);
                    ArrayList frames = new ArrayList();
                    if (parsed instanceof ArrayList) {
                        frames.addAll((ArrayList) parsed);
                    } else {
                        frames.add(parsed);
                    }
                    for (Object frame : frames) {
                        // An element that is not a JSON object fails this cast; the catch logs it
                        // and the rest of that text's frames are skipped.
                        receive((Hashtable) frame);
                    }
                } catch (Exception e) {
                    client.eventHandler.onLog("Unreadable frame: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                if (retired) {
                    return;
                }
                // Set before reporting, so isConnected turns false and a later close of this
                // socket reports nothing.
                retired = true;
                client.pexStatus = PexStatus.CLOSED;
                client.pexState = PexState.INACTIVE;
                client.eventHandler.onDisconnect();
            }

            @Override
            public void onError(Exception e) {
                client.eventHandler.onLog("Socket error: " + e);
            }
        };
    }

    void start(int timeoutMillis) {
        // Milliseconds to whole seconds, at least 1: 30000 gives 30, and 500 would give 0, raised
        // to 1.
        socket.setConnectionLostTimeout(Math.max(1, timeoutMillis / 1000));
        socket.addHeader("X-PEX-MOBILE", "true");
        socket.connect();
    }

    /**
     * Shares the lock with suspend and resume, so a frame is either queued or delivered, never
     * lost between the two.
     */
    private synchronized void receive(Hashtable frame) {
        if (suspended) {
            held.add(frame);
            return;
        }
        deliver(frame);
    }

    private void deliver(Hashtable frame) {
        client.eventHandler.onMessage(frame);
        // mtype is compared as text, so both the string "0" and an integer 0 mark a handshake.
        if ("0".equals(String.valueOf(frame.get("mtype")))) {
            if (reconnect) {
                client.eventHandler.onReconnect(frame);
            } else {
                client.eventHandler.onConnect(frame);
            }
        }
    }

    public boolean isConnected() {
        return !retired && socket.isOpen();
    }

    void send(String text) {
        socket.send(text);
    }

    /** Closes the socket on purpose; the client reports the disconnect. */
    public void disconnect() {
        client.closed = true;
        socket.close();
    }

    /** Holds incoming frames until {@link #resume}. */
    public synchronized void suspend() {
        suspended = true;
    }

    /** Hands on the held frames in order, then the new ones as they come. */
    public synchronized void resume() {
        // Delivery runs under the lock, so frames arriving meanwhile wait in receive and come
        // after the held ones.
        suspended = false;
        while (!held.isEmpty()) {
            deliver(held.poll());
        }
    }

    void retire() {
        // Set before close so this socket's onClose returns early and leaves the client's status,
        // now the new socket's, alone.
        retired = true;
        socket.close();
    }
}
