package com.zoho.salesiqembed.android.tracking;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.conversations.data.local.entities.Bot;
import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails;
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.utils.AppFlags;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.salesiqembed.ZohoSalesIQHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;

import config.ServiceUrlProvider;
import preferences.AppPreferences;

/**
 * Visitor tracking over the tracking socket: connecting, the visitor's details, page titles, and
 * what the server pushes (triggers, proactive chats).
 */
public final class UTSUtil {
    /** Status of a proactive chat the tracking server started. */
    public static final int STATUS_PROACTIVE = 1;
    public static final int STATUS_ENDED = 4;
    /** The tracking consent dialog while it shows. */
    public static volatile Dialog trackingConsentDialog;

    private UTSUtil() {
    }

    public static boolean isTrackingEnabled() {
        return LiveChatUtil.getAppSettings().optBoolean("tracking_enabled", false);
    }

    public static void dismissTrackingConsent() {
        Dialog dialog = trackingConsentDialog;
        trackingConsentDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The visitor's id for this install, made on first use. */
    public static String getVisitorId() {
        SharedPreferences preferences = AppPreferences.getPreferences();
        String id = preferences.getString("visitor_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("visitor_id", id).apply();
        }
        return id;
    }

    /** Opens the tracking session (the app settings' "uts_url", else ws[s]://{server}/uts) unless one is open. */
    public static void connectToUTS(Activity activity) {
        if (UTSAdapter.isConnected()) {
            return;
        }
        String page = ZohoSalesIQHelper.getPageTitle(activity);
        String url = LiveChatUtil.getAppSettings().optString("uts_url",
                ServiceUrlProvider.getServiceUrl().replaceFirst("^http", "ws") + "/uts") + "?app_key="
                + PreferenceHelper.getString(PreferenceKey.AppKey, "") + "&visitor_id=" + getVisitorId()
                + "&page=" + android.net.Uri.encode(page != null ? page : activity.getClass().getSimpleName());
        UTSAdapter.connect(url);
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(key, value);
        return data;
    }

    public static void updateName(String name) {
        UTSAdapter.send("name", one("name", name));
    }

    /** The name the tracking server holds for the visitor, kept unless the host app set one. */
    public static void updateName(Hashtable data) {
        Object name = data.get("name");
        if (name != null && !AppFlags.isVisitorNameSet) {
            AppFlags.visitorName = name.toString();
            PreferenceHelper.putPreference(PreferenceKey.VisitorName, name.toString()).a(false);
        }
    }

    public static void updateEmail(String email) {
        UTSAdapter.send("email", one("email", email));
    }

    public static void updatePhone(String phone) {
        UTSAdapter.send("phone", one("phone", phone));
    }

    /** Sends the customer details the host app set. */
    public static void updateCustomerInfo() {
        Map<String, Object> data = new HashMap<>();
        data.put("name", AppFlags.customerName);
        data.put("email", AppFlags.customerEmail);
        data.put("phone", AppFlags.customerPhone);
        UTSAdapter.send("customer_info", data);
    }

    /**
     * A trigger fired for the visitor: its id waits for acknowledgement, and its departments (ids)
     * narrow the departments of its chat ("trigger_departments": chat id to a JSON list).
     */
    public static void handleTrigger(Hashtable data) {
        Object triggers = data.get("triggers");
        if (!(triggers instanceof Map)) {
            return;
        }
        Map<?, ?> trigger = (Map<?, ?>) triggers;
        SharedPreferences preferences = AppPreferences.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        if (trigger.get("id") != null) {
            editor.putString("executedtriggerid", trigger.get("id").toString());
        }
        String chid = LiveChatUtil.getString(data.get("chid"));
        if (chid != null && trigger.get("departments") != null) {
            Gson gson = new Gson();
            HashMap<String, String> byChat = gson.fromJson(preferences.getString("trigger_departments", "{}"),
                    new com.google.gson.reflect.TypeToken<HashMap<String, String>>() { }.getType());
            byChat.put(chid, gson.toJson(trigger.get("departments")));
            editor.putString("trigger_departments", gson.toJson(byChat));
        }
        editor.apply();
    }

    /** The server opened a chat with the visitor: kept as a proactive conversation. */
    public static void handleProactiveChat(Hashtable data) {
        String chid = LiveChatUtil.getString(data.get("chid"));
        if (chid == null) {
            return;
        }
        CursorUtility.INSTANCE.syncConversation(new SalesIQChat(chid, SalesIQChat.Type.Chat, STATUS_PROACTIVE,
                LiveChatUtil.getString(data.get("msg"))));
        AppPreferences.getPreferences().edit().putString("proactive_chid", chid).apply();
    }

    public static void updateBotTriggers(ArrayList triggers) {
        AppPreferences.getPreferences().edit().putString("bot_triggers", new Gson().toJson(triggers)).apply();
    }

    /** Tells the tracking server that a bot took the visitor's waiting chat. */
    public static void trackWithBot(WaitingChatDetails details, Bot bot) {
        Map<String, Object> data = one("ack_key", details.getAcknowledgementKey());
        data.put("bot_id", bot.getId());
        data.put("bot_name", bot.getName());
        UTSAdapter.send("waiting_chat", data);
    }

    /** Tells the tracking server what the visitor wrote while the chat waits. */
    public static void trackWithText(WaitingChatDetails details, String text) {
        Map<String, Object> data = one("ack_key", details.getAcknowledgementKey());
        data.put("text", text);
        UTSAdapter.send("waiting_chat", data);
    }

    public static void sendTriggerAcknowledgement(String triggerId) {
        UTSAdapter.send("trigger_ack", one("id", triggerId));
    }

    public static boolean isProactiveChatAvailable() {
        SalesIQChat chat = LiveChatUtil.getChat(AppPreferences.getPreferences().getString("proactive_chid", null));
        return chat != null && chat.getStatus() == STATUS_PROACTIVE;
    }

    /** Whether bot triggers are set up, so a chat opened from the launcher waits for their widget-interaction trigger. */
    public static boolean shouldWaitForWidgetInteractionTrigger() {
        String triggers = AppPreferences.getPreferences().getString("bot_triggers", null);
        return triggers != null && !"[]".equals(triggers);
    }

    public static boolean isTriggerChatAvailable() {
        return AppPreferences.getPreferences().contains("trigger_departments");
    }
}
