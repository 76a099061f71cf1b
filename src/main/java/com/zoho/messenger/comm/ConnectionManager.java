/*
 * Holds the state of one PEX websocket connection and moves it through connect, suspend, resume
 * and disconnect. connect creates the PEXClient (with a ConnectionEventHandler bound back to this
 * manager) and the reconnect Timer on first use, then moves status from DISCONNECTED to CONNECTING
 * and opens the socket on a URL built from wms or redirectHost. Status, stopped, retryCount,
 * token, sessionId and redirectHost are shared with ConnectionEventHandler and ReconnectTask,
 * which read and write them directly or through the static accessors. sendRequest dispatches only
 * while status is CONNECTED.
 */
package com.zoho.messenger.comm;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_barcode.U6_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXException;

import handler.PEXResponseHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;

import options.ConnectOptions;

import pex.PEXClient;
import pex.PEXRequest;

import tasks.DispatchTask;

public final class ConnectionManager {

    /**
     * Starts DISCONNECTED, and connect opens a socket only from that state. sendRequest and
     * isConnected accept CONNECTED alone.
     */
    public WMSPEXAdapter$Status status = WMSPEXAdapter$Status.DISCONNECTED;

    public PEXClient pexClient;

    public S_2 wms;

    /**
     * Set by disconnect, suspend and markStopped; cleared by connect and resume.
     */
    public boolean stopped = false;

    /**
     * Created by connect on first use; disconnect, suspend and connect (from RECONNECTED) cancel
     * and purge it but leave the reference set.
     */
    public Timer reconnectTimer;

    /**
     * Zeroed by connect (from RECONNECTED), disconnect and suspend. ReconnectTask raises it by one
     * per attempt but not past 3, so it stays in 0..3, matching the four entries of
     * retryIntervals.
     */
    public int retryCount = 0;

    /**
     * Guards the first-use creation in connect, so concurrent calls do not each build a PEXClient
     * or Timer.
     */
    public final Object timerLock = new Object();

    public final List retryIntervals = Arrays.asList(3000L, 5000L, 15000L, 30000L);

    public final Object connectLock = new Object();

    /**
     * Stamped with System.currentTimeMillis() by connect before opening and by ReconnectTask at
     * each attempt.
     */
    public Long lastConnectTime = 0L;

    public U6_2 pexHandler;

    /**
     * Null until setToken is called; passed to pexClient.connect and to reconnect.
     */
    public String token = null;

    public String sessionId = null;

    public boolean reconnectPending = false;

    public boolean enabled = false;

    public final HashMap pendingRequests = new HashMap();

    public String redirectHost = null;

    /**
     * Returns early if the transport already reports a connection. Throws
     * WMSCommunicationException when wms is null or a() or d() is blank after trimming. Opens a
     * socket only when status is DISCONNECTED; a call while CONNECTING or CONNECTED changes flags
     * at most.
     */
    public void connect(String portalName, ConnectOptions mcf, String coid, PEXResponseHandler pexResponseHandler, androidx.compose.foundation.lazy.layout.a_2 pexErrorHandler, Hashtable pexResponseListeners) {
        try {
            synchronized (this.timerLock) {
                if (this.pexClient == null) {
                    this.pexClient = new PEXClient();
                    this.pexClient.eventHandler = new ConnectionEventHandler(this);
                }
                if (this.reconnectTimer == null) { // reconnector.
                    this.reconnectTimer = new Timer();
                }
            }

            // Any exception from the connection probe is swallowed and treated as not connected,
            // so the method goes on to connect.
            try{
                if (this.pexClient != null && this.pexClient.transport != null && this.pexClient.transport.isConnected()) {
                    return;
                }
            } catch(Exception ex){}

            // A call during an attempt in progress only clears stopped; the DISCONNECTED check
            // below skips opening a second socket.
            if (this.status == WMSPEXAdapter$Status.CONNECTING) {
                this.stopped = false;
            }
            // RECONNECTED is reset to DISCONNECTED with the timer cancelled and retries zeroed, so
            // the block below opens a fresh connection.
            if (this.status == WMSPEXAdapter$Status.RECONNECTED) {
                this.reconnectPending = false;
                if (this.reconnectTimer != null) {
                    this.reconnectTimer.cancel();
                    this.reconnectTimer.purge();
                }
                this.retryCount = 0;
                this.status = WMSPEXAdapter$Status.DISCONNECTED;
            }
            // A value of " " fails this check, because it trims to length 0.
            if (this.wms == null || this.wms.a().trim().length() == 0 || this.wms.d().trim().length() == 0) {
                throw new WMSCommunicationException("Domain and SubDomain should be given");
            }

            if (this.status == WMSPEXAdapter$Status.DISCONNECTED) {

                this.status = WMSPEXAdapter$Status.CONNECTING;
                this.reconnectPending = false;
                this.stopped = false;

                String wss = "wss://" + this.wms.d() + "." + this.wms.a();
                if (redirectHost != null) {
                    wss = "wss://" + redirectHost;
                }
                // 60 * 1000 = 60000, set again on every connect.
                pexClient.timeout = 60 * 1000;

                try {
                    this.lastConnectTime = System.currentTimeMillis();
                    wms.e();
                    if(this.wms != null) {
                        this.wms.h("connect started --->");
                    }
                    // Cleared before connecting, as ReconnectTask also does before it reconnects.
                    pexClient.closed = false;
                    pexClient.connect(wss + "/pconnect", coid, pexResponseHandler, pexErrorHandler, mcf, pexResponseListeners, token, sessionId, portalName);
                }catch(Exception ex){
                    // Status returns to DISCONNECTED so a later connect can try again.
                    // WMSCommunicationException is rethrown; any other exception is only logged,
                    // and the call returns normally.
                    this.status = WMSPEXAdapter$Status.DISCONNECTED;
                    if (this.wms != null) {
                        this.wms.g(false);
                    }
                    if (ex instanceof WMSCommunicationException) {
                        throw ex;
                    }
                    Log.e("WMSLibrary", Log.getStackTraceString(ex));
                }

            }
        } catch (Throwable thrown) {
            // Checked exceptions leave this method unchanged, even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets stopped and cancels retries before closing the transport, and sets status to
     * DISCONNECTED before the close. Exceptions are logged, not thrown.
     */
    public void disconnect() {

        this.stopped = true;
        if (this.reconnectTimer != null) {
            this.reconnectTimer.cancel();
            this.reconnectTimer.purge();
        }
        this.retryCount = 0;

        try {
            this.status = WMSPEXAdapter$Status.DISCONNECTED;
            if (pexClient.transport != null) {
                pexClient.transport.disconnect();
            }
        } catch(Exception ex){
            Log.e("WMSLibrary", Log.getStackTraceString(ex));
        }
    }

    /**
     * Stops retries like disconnect but leaves status unchanged, so resume can later find it not
     * DISCONNECTED. The transport is suspended only while CONNECTED.
     */
    public void suspend() {
        this.stopped = true;
        if (this.reconnectTimer != null) {
            this.reconnectTimer.cancel();
            this.reconnectTimer.purge();
        }
        this.retryCount = 0;
        if(this.status == WMSPEXAdapter$Status.CONNECTED){
            try{
                if (pexClient.transport != null) {
                    pexClient.transport.suspend();
                }
            } catch(Exception ex){
                Log.e("WMSLibrary", Log.getStackTraceString(ex));
            }
        }
    }

    /**
     * Has no effect after disconnect, because status is then DISCONNECTED.
     */
    public void resume() {
        try {
            if(this.status != WMSPEXAdapter$Status.DISCONNECTED){
                this.stopped = false;
                if (pexClient.transport != null) {
                    pexClient.transport.resume();
                }
            }
        } catch(Exception ex){
            Log.e("WMPEXAdapter", Log.getStackTraceString(ex));
        }
    }

    /**
     * Marks the request with the X-PEX-MOBILE header and submits it to the client's executor, so
     * the method returns before the request is sent. Submit failures are only logged. When not
     * CONNECTED, throws PEXException with code 101.
     */
    public void sendRequest(PEXRequest request) throws PEXException {
        if(this.status == WMSPEXAdapter$Status.CONNECTED){
            try {
                PEXClient client = this.pexClient;
                request.headers.put("X-PEX-MOBILE", "true");
                try {
                    DispatchTask task = new DispatchTask(29, client, request);
                    client.executor.submit(task);
                } catch(Exception submitEx){
                    Log.e("PEX", Log.getStackTraceString(submitEx));
                }
            } catch(Exception ex){
                Log.e("WMSLibrary", Log.getStackTraceString(ex));
            }
        } else {
            throw new PEXException(101, "No connection available");
        }
    }

    public boolean isConnected() {
        return this.status == WMSPEXAdapter$Status.CONNECTED;
    }

    // The event handler reads and writes the manager through these.
    static S_2 getWms(ConnectionManager m) { return m.wms; }
    static U6_2 getPexHandler(ConnectionManager m) { return m.pexHandler; }
    static HashMap getPendingRequests(ConnectionManager m) { return m.pendingRequests; }
    static String getToken(ConnectionManager m) { return m.token; }
    static void setToken(ConnectionManager m, String token) { m.token = token; }
    static String getSessionId(ConnectionManager m) { return m.sessionId; }
    static void setSessionId(ConnectionManager m, String sessionId) { m.sessionId = sessionId; }
    static void setRedirectHost(ConnectionManager m, String host) { m.redirectHost = host; }
    static void markStopped(ConnectionManager m) { m.stopped = true; }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
