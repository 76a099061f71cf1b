package connection;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;
import com.zoho.livechat.android.modules.conversations.data.wms.WmsEventsListener;
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.salesiqembed.android.tracking.UTSUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * The live-chat socket: a WMS session (the messenger library's {@code ConnectionManager}) to the app
 * settings' "wms_server" ({subdomain}.{domain}[:port]), opened once the module's start has the settings.
 * This owner tells the session where to connect; its chat frames of {@link #CHAT_TYPE} and its custom
 * frames go to {@link WmsEventsListener}, which hands them to the conversations' event handler.
 */
public final class ConnectionManager implements S_2 {
    /** The ctype under which the session delivers the live-chat conversations' frames. */
    public static final int CHAT_TYPE = 8;

    private static volatile com.zoho.messenger.comm.ConnectionManager session;

    /** Whether a session is being opened, as the screens' connection banner reads it. */
    public static final Status status = new Status();
    private static volatile String state = "DISCONNECTED";

    public static final class Status {
        public volatile boolean connecting;
    }

    /** The session's state: CONNECTING, CONNECTED, RECONNECTED or DISCONNECTED. */
    public static String getState() {
        return state;
    }

    private static void setState(String newState) {
        state = newState;
        status.connecting = "CONNECTING".equals(newState);
    }

    private final String subdomain;
    private final String domain;

    private ConnectionManager(String server) {
        int dot = server.indexOf('.');
        subdomain = dot < 0 ? server : server.substring(0, dot);
        domain = dot < 0 ? "" : server.substring(dot + 1);
    }

    /** Opens the session unless one is open or the settings name no server. */
    public static synchronized void connect() {
        String server = LiveChatUtil.getAppSettings().optString("wms_server", "");
        if (server.isEmpty() || isConnected()) {
            return;
        }
        com.zoho.messenger.comm.ConnectionManager manager = session != null ? session : new com.zoho.messenger.comm.ConnectionManager();
        if (session == null) {
            WmsEventsListener listener = new WmsEventsListener();
            manager.pexHandler = listener;
            ArrayList<WmsEventsListener> listeners = new ArrayList<>();
            listeners.add(listener);
            manager.pendingRequests.put(CHAT_TYPE, listeners);
        }
        manager.wms = new ConnectionManager(server);
        session = manager;
        setState("CONNECTING");
        try {
            manager.connect(PreferenceHelper.getString(PreferenceKey.AppKey, ""), null, UTSUtil.getVisitorId(), null, null, new Hashtable());
        } catch (RuntimeException e) {
            setState("DISCONNECTED");
            LiveChatUtil.log(e);
        }
    }

    public static boolean isConnected() {
        com.zoho.messenger.comm.ConnectionManager manager = session;
        return manager != null && manager.isConnected();
    }

    public static synchronized void disconnect() {
        com.zoho.messenger.comm.ConnectionManager manager = session;
        if (manager != null && manager.pexClient != null) {
            manager.disconnect();
        }
    }

    @Override
    public String a() {
        return domain;
    }

    @Override
    public HashMap b() {
        HashMap params = new HashMap();
        params.put("app_key", PreferenceHelper.getString(PreferenceKey.AppKey, ""));
        params.put("visitor_id", UTSUtil.getVisitorId());
        return params;
    }

    @Override
    public HashMap c() {
        return b();
    }

    @Override
    public String d() {
        return subdomain;
    }

    @Override
    public void e() {
    }

    @Override
    public void f(String token, Hashtable connInfo) {
        LiveChatUtil.log("WMS | session " + connInfo);
    }

    @Override
    public void g(boolean stopped) {
        setState("DISCONNECTED");
        LiveChatUtil.log("WMS | disconnected, asked: " + stopped);
    }

    @Override
    public void h(String log) {
        LiveChatUtil.log("WMS | " + log);
    }

    @Override
    public void i(Hashtable connInfo) {
        setState("CONNECTED");
        LiveChatUtil.log("WMS | connected");
    }

    @Override
    public void j() {
    }

    @Override
    public void k(long millis, String mtype) {
    }

    @Override
    public void l() {
        setState("RECONNECTED");
        LiveChatUtil.log("WMS | reconnected");
    }
}
