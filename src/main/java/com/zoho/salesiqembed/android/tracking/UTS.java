/*
 * Opens one WebSocket session to the given URL and passes its events to a UTSEventListener. The
 * listener's connection params are added to the URL as query parameters, and its headers go into
 * the handshake. Outgoing operations are sent as JSON frames. Incoming JSON is turned into
 * Hashtables and ArrayLists before the listener sees it. The reconnect flag set at construction
 * decides whether opening counts as a first connect or a reconnect.
 */
package com.zoho.salesiqembed.android.tracking;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import connection.UTSEventListener;

/**
 * One visitor-tracking socket session (WebSocket). Server messages are JSON objects, handed to the
 * listener as Hashtables (nested objects as Hashtables, arrays as ArrayLists).
 */
public final class UTS extends WebSocketClient {
    private final UTSEventListener listener;
    private final boolean reconnect;

    public UTS(String url, UTSEventListener listener, boolean reconnect) {
        // The listener's params and headers are read only here, so later changes to them do not
        // reach this session.
        super(URI.create(withParams(url, listener.getRequestConnectionParams())), headers(listener));
        this.listener = listener;
        this.reconnect = reconnect;
    }

    private static Map<String, String> headers(UTSEventListener listener) {
        Map<String, String> headers = new HashMap<>();
        for (Object entry : listener.getRequestConnectionHeaders().entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            // Keys and values become strings through String.valueOf, so a null in either becomes
            // the text "null".
            headers.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        return headers;
    }

    private static String withParams(String url, HashMap params) {
        StringBuilder sb = new StringBuilder(url);
        for (Object entry : params.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** Sends one operation with its payload, when the session is open. */
    public boolean send(String operation, Map<String, ?> data) {
        // Callers get false both here and on a JSON failure, so false does not tell which one
        // happened.
        if (!isOpen()) {
            return false;
        }
        try {
            // The frame looks like {"o":"name","d":{"name":"x"}} for send("name", a map of name to
            // x).
            send(new JSONObject().put("o", operation).put("d", new JSONObject(data)).toString());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        if (reconnect) {
            // Reconnects pass an empty Hashtable as the connection info.
            listener.onReconnect(new Hashtable());
        } else {
            listener.onConnect();
        }
    }

    @Override
    public void onMessage(String message) {
        try {
            // A frame that does not parse is logged as raw text, and the listener's onMessage is
            // not called.
            listener.onMessage(toHashtable(new JSONObject(message)));
        } catch (JSONException e) {
            listener.onLog("bad message: " + message);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Local and remote closes are reported the same way, and the code and reason are dropped.
        listener.onDisconnect();
    }

    @Override
    public void onError(Exception ex) {
        listener.onLog(String.valueOf(ex));
    }

    /** Whether the visitor-tracking session is open now. */
    public static boolean b() {
        return UTSAdapter.isConnected();
    }

    public static Hashtable<String, Object> toHashtable(JSONObject object) throws JSONException {
        Hashtable<String, Object> table = new Hashtable<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = convert(object.get(key));
            // Keys whose JSON value is null are skipped, because Hashtable rejects null values.
            if (value != null) {
                table.put(key, value);
            }
        }
        return table;
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toHashtable((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Inside arrays, JSON null stays as a null element, which ArrayList allows.
                list.add(convert(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
