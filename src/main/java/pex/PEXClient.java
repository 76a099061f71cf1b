/*
 * Builds a WebSocket URL from the owner's parameters and opens it through a PEXTransport, whose
 * socket callbacks report back through eventHandler and set pexStatus and pexState. connect must
 * run before reconnect, which reuses the url and portalName that connect stored. Each open retires
 * the previous transport first, so only the newest socket changes state. connectPex throws without
 * an open transport; send logs the request and drops it.
 */
package pex;

import com.zoho.wms.common.exception.WMSCommunicationException;

import androidx.compose.foundation.lazy.layout.a_2;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import events.UTSEventListener;
import handler.PEXResponseHandler;
import json.JsonParser2;
import options.ConnectOptions;
import state.PexState;
import status.PexStatus;

/**
 * The WMS/PEX client: one WebSocket at a time to {@link #url}, with the owner's parameters, the
 * session token ("sid") and session id ("xa") in its query. Each frame is a JSON object, or an
 * array of them, handed to {@link #eventHandler}; a handshake frame (mtype 0) also completes the
 * connect or reconnect.
 */
public final class PEXClient {
    public UTSEventListener eventHandler;
    public PEXTransport transport;
    public int timeout;
    public boolean closed;
    public String url;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Written on the caller's thread by connectPex and on the socket thread when the socket
     * closes, hence volatile.
     */
    public volatile PexState pexState;
    /**
     * open sets CONNECTING; the transport's callbacks set OPEN and CLOSED.
     */
    public volatile PexStatus pexStatus = PexStatus.CLOSED;

    String portalName;

    /**
     * url and portalName are stored first because open reads both, and reconnect reuses them
     * later.
     */
    public void connect(String url, String coid, PEXResponseHandler responseHandler, a_2 errorHandler, ConnectOptions options,
            Hashtable responseListeners, String token, String sessionId, String portalName) throws WMSCommunicationException {
        this.url = url;
        this.portalName = portalName;
        eventHandler.onConnectStart();
        HashMap params = new HashMap();
        if (eventHandler.getConnectParams() != null) {
            params.putAll(eventHandler.getConnectParams());
        }
        // Put after the owner's parameters, so a coid argument replaces any coid they contain.
        if (coid != null) {
            params.put("coid", coid);
        }
        open(params, token, sessionId, false);
    }

    /** Opens a new socket that resumes the session of the token and session id. */
    public void reconnect(String token, String sessionId) throws WMSCommunicationException {
        // No coid is added here; only the owner's reconnect parameters and the session keys go
        // into the query.
        eventHandler.onBeforeConnect();
        HashMap params = new HashMap();
        if (eventHandler.getReconnectParams() != null) {
            params.putAll(eventHandler.getReconnectParams());
        }
        open(params, token, sessionId, true);
    }

    /** Starts the PEX session on the open socket. */
    public void connectPex(String token, String sessionId) throws WMSCommunicationException {
        // Read once so the check and the send use the same transport even if open replaces the
        // field meanwhile.
        PEXTransport current = transport;
        if (current == null || !current.isConnected()) {
            throw new WMSCommunicationException("No connection available");
        }
        Hashtable frame = new Hashtable();
        frame.put("pex", "connect");
        if (token != null) {
            frame.put("sid", token);
        }
        if (sessionId != null) {
            frame.put("xa", sessionId);
        }
        current.send(JsonParser2.stringify(frame));
        // Marked active as soon as the frame is sent, without waiting for any reply.
        pexState = PexState.ACTIVE;
    }

    /** Sends the request as {"headers":{…},"params":{…}}; dropped when no socket is open. */
    public void send(PEXRequest request) {
        PEXTransport current = transport;
        if (current == null || !current.isConnected()) {
            eventHandler.onLog("PEX request dropped: no connection");
            return;
        }
        Hashtable frame = new Hashtable();
        frame.put("headers", new Hashtable(request.headers));
        if (request.params != null) {
            frame.put("params", request.params);
        }
        current.send(JsonParser2.stringify(frame));
    }

    /**
     * sid, xa and portal are put last, so they replace same-named keys from the owner's
     * parameters.
     */
    private void open(Map params, String token, String sessionId, boolean reconnect) throws WMSCommunicationException {
        if (token != null) {
            params.put("sid", token);
        }
        if (sessionId != null) {
            params.put("xa", sessionId);
        }
        if (portalName != null) {
            params.put("portal", portalName);
        }
        StringBuilder query = new StringBuilder();
        try {
            for (Object entry : params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // The first pair gets '?', the rest '&'; for {coid=7, sid=a b} this gives
                // ?coid=7&sid=a+b, in HashMap order.
                query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        URI uri;
        try {
            // The query is appended to url as is, so url must not already carry a query string.
            uri = new URI(url + query);
        } catch (Exception e) {
            throw new WMSCommunicationException("Invalid url " + url);
        }
        PEXTransport previous = transport;
        if (previous != null) {
            // Retiring first makes the old socket's late callbacks return early, so they cannot
            // overwrite the new connection's status.
            previous.retire();
        }
        pexStatus = PexStatus.CONNECTING;
        transport = new PEXTransport(this, uri, reconnect);
        // timeout is in milliseconds; the transport turns it into seconds.
        transport.start(timeout);
    }
}
