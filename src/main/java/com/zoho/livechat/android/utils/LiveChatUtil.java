package com.zoho.livechat.android.utils;

import android.app.Application;
import android.util.Log;

import com.zoho.apptics.core.d_2;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.common.ui.LauncherUtil;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.MobilistenInitProvider;

import org.json.JSONObject;

import functions.NoArgFunction;

/** Shared helpers of the live-chat module: logging, value conversion, the server's app settings, chats. */
public final class LiveChatUtil {
    private static final String TAG = "LiveChat";
    /** Key of the app settings the server gave at init (JSON), in the session preferences. */
    public static final String APP_SETTINGS = "app_settings";

    /** Unread count last handed to the launcher badge. */
    public static volatile int badgeCount;

    private static final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** The visitor's screen name on the live-chat server; null before the module has one. */
    public static String getScreenName() {
        Application application = MobilistenInitProvider.getApplication();
        return application == null ? null : preferences.CommonPreferences.getInstance(application).getScreenName();
    }

    /** The visitor name the host app or the tracking server set, else the stored one. */
    public static String getVisitorName() {
        return ((usecases.RetrieveVisitorDataUseCase) VisitorDataUseCases.visitorDataUseCase$delegate.getValue()).invoke().getName();
    }

    /** Runs the task on the module's background thread; a refused or failing task is logged. */
    public static void submitTaskToExecutorServiceSafely(Runnable task) {
        try {
            executor.submit(() -> {
                try {
                    task.run();
                } catch (Exception e) {
                    log(e);
                }
            });
        } catch (Exception e) {
            log(e);
        }
    }

    private LiveChatUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    /** The value as text; null stays null. */
    public static String getString(Object value) {
        return value == null ? null : value.toString();
    }

    /** The value as a whole number ("+3" and "-2" included); 0 when it is none. */
    public static int getInteger(Object value) {
        return (int) getLong(value);
    }

    /** The value as a long; 0 when it is none. */
    public static long getLong(Object value) {
        try {
            return value == null ? 0 : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The conversation with this chat id, or null. */
    /** The stored chat whose id or acknowledgement key is [id]; null when none. */
    public static SalesIQChat getChatWithAnyId(String id) {
        for (SalesIQChat chat : CursorUtility.INSTANCE.getChats()) {
            if (id != null && (id.equals(chat.getChid()) || id.equals(chat.getConvID()))) {
                return chat;
            }
        }
        return null;
    }

    public static SalesIQChat getChat(String chid) {
        return CursorUtility.INSTANCE.getChat(chid);
    }

    /** The stored chat id for a socket event's chat id (a chat's own or its remote id); the id itself otherwise. */
    public static String getChatid(String id) {
        for (SalesIQChat chat : CursorUtility.INSTANCE.getChats()) {
            if (id != null && (id.equals(chat.getChid()) || id.equals(chat.getRchatid()))) {
                return chat.getChid();
            }
        }
        return id;
    }

    /** A notification was already shown for the chat's message of this server time. */
    public static boolean isNotificationShown(String chatId, long time) {
        for (CursorUtility.PushNotification notification : CursorUtility.INSTANCE.getPushNotifications()) {
            if (notification.getTime() == time && chatId != null && chatId.equals(notification.getChatId())) {
                return true;
            }
        }
        return false;
    }

    /** The system lets the app post notifications. */
    public static boolean canShowInAppNotification() {
        Application application = MobilistenInitProvider.getApplication();
        return application != null && androidx.core.app.NotificationManagerCompat.from(application).areNotificationsEnabled();
    }

    /**
     * The day label of a time (milliseconds): "Today", "Yesterday", or the date (dd/MM/yyyy).
     */
    public static String getDateDifference(android.content.Context context, long time) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(time);
        java.util.Calendar today = java.util.Calendar.getInstance();
        if (com.google.android.gms.internal.mlkit_vision_barcode.q6_2.b(day, today)) {
            return context.getString(com.zoho.livechat.android.R.string.livechat_day_today);
        }
        today.add(java.util.Calendar.DAY_OF_YEAR, -1);
        if (com.google.android.gms.internal.mlkit_vision_barcode.q6_2.b(day, today)) {
            return context.getString(com.zoho.livechat.android.R.string.livechat_day_yesterday);
        }
        return new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(day.getTime());
    }

    /** Seconds a visitor waits for an operator before the chat is missed (app settings "chat_waiting_time"); 0 for no limit. */
    public static long getChatWaitingTime() {
        return getAppSettings().optLong("chat_waiting_time", 0);
    }

    /** Seconds left of a wait of {@code waitingTime} seconds that began at {@code startTime} (milliseconds); never below 0. */
    public static int getTimeRemaining(long startTime, int waitingTime) {
        return (int) Math.max(0, waitingTime - (System.currentTimeMillis() - startTime) / 1000);
    }

    /** The brand's settings ask the visitor for feedback after a chat ("chat_feedback"). */
    public static boolean canShowFeedback() {
        return getAppSettings().optBoolean("chat_feedback", false);
    }

    /** The brand's settings ask the visitor to rate a chat ("chat_rating"). */
    public static boolean canShowRating() {
        return getAppSettings().optBoolean("chat_rating", false);
    }

    /** The visitor's anonymous id, the sender id of its messages: its WMS id, which the server handed out. */
    public static String getAnnonID() {
        Application application = MobilistenInitProvider.getApplication();
        return application == null ? null : d_2.I(application).getVisitorWmsId();
    }

    /** Bots send under ids starting with "$". */
    public static boolean isBotSender(String senderId) {
        return senderId != null && senderId.startsWith("$");
    }

    /** A pre-chat form's context is being collected (an acknowledgement key is kept for it). */
    public static boolean isFormContextStarted() {
        Application application = MobilistenInitProvider.getApplication();
        return application != null && d_2.I(application).preferences.getString(
                com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey.OngoingConversationContextAcknowledgementKey.name(), null) != null;
    }

    /** Marks the pre-chat form's context as done (the chat may start without asking more). */
    public static void setFormContextCompleted() {
        Application application = MobilistenInitProvider.getApplication();
        if (application != null) {
            d_2.I(application).preferences.edit().putBoolean("form_context_completed", true).apply();
        }
    }

    /** Forgets the conversation that the chat screen treats as the active one. */
    public static void removeActiveChatPKID() {
        Application application = MobilistenInitProvider.getApplication();
        if (application != null) {
            d_2.I(application).preferences.edit().remove("active_chat_pkid").apply();
        }
    }

    /**
     * Tells the app's listeners of a chat event (e.g. "CHAT_MISSED"): a local "receivelivechat" broadcast whose
     * "message" is the event, with the chat's "chid".
     */
    public static void triggerChatListener(String event, SalesIQChat chat) {
        Application application = MobilistenInitProvider.getApplication();
        if (application != null && chat != null) {
            broadcast.LocalBroadcastHelper.getInstance(application).sendBroadcast(new android.content.Intent("receivelivechat")
                    .putExtra("message", event).putExtra("chid", chat.getChid()));
        }
    }

    /** New unread count: kept for the launcher badge, which is refreshed. */
    public static void updateBadgeListener(int count, boolean notify) {
        badgeCount = count;
        LauncherUtil.refreshLauncher(notify);
    }

    public static Object invokeFunction(NoArgFunction function) {
        try {
            return function.invoke();
        } catch (Exception e) {
            log(e);
            return null;
        }
    }

    /**
     * Opens the chat from a screen: the one open conversation, the conversations list when there are
     * several, else a new chat.
     */
    public static void openChat(android.app.Activity activity, boolean startNewChat, boolean fromLauncher,
            boolean waitForTrigger, boolean animate) {
        java.util.List<SalesIQChat> open = new java.util.ArrayList<>();
        for (SalesIQChat chat : CursorUtility.INSTANCE.getChats()) {
            if (chat.getStatus() != 4) {
                open.add(chat);
            }
        }
        android.content.Intent intent;
        if (!startNewChat && open.size() > 1) {
            intent = new android.content.Intent(activity, com.zoho.livechat.android.ui.activities.SalesIQActivity.class);
        } else {
            intent = new android.content.Intent(activity, com.zoho.livechat.android.ui.activities.ChatActivity.class);
            if (!startNewChat && open.size() == 1) {
                intent.putExtra("chid", open.get(0).getChid());
            }
        }
        activity.startActivity(intent);
        if (!animate) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /** Opens a link in the browser (or the app that handles it), from outside any screen. */
    public static void openUrl(String url) {
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            MobilistenInitProvider.getApplication().startActivity(intent);
        } catch (Exception e) {
            log(e);
        }
    }

    /** The app settings the server sent at init; empty before a successful init. */
    public static JSONObject getAppSettings() {
        Application application = MobilistenInitProvider.getApplication();
        String json = application == null ? null : d_2.I(application).preferences.getString(APP_SETTINGS, null);
        try {
            return json == null ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** The channel part of the app settings as a Hashtable ("departments": list of {id, name}); null before init. */
    public static java.util.Hashtable getAndroidChannel() {
        org.json.JSONObject settings = getAppSettings();
        if (settings.length() == 0) {
            return null;
        }
        try {
            return com.zoho.salesiqembed.android.tracking.UTS.toHashtable(settings);
        } catch (org.json.JSONException e) {
            log(e);
            return null;
        }
    }

    /** Text with HTML entities (&amp;amp; and the like) turned back into characters; null stays null. */
    public static String unescapeHtml(String text) {
        return text == null ? null : android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_LEGACY).toString();
    }

    /** The language the module's screens use (session preference "language"), or null for the device's. */
    public static String getLanguageOrNull() {
        Application application = MobilistenInitProvider.getApplication();
        return application == null ? null : d_2.I(application).preferences.getString("language", null);
    }

    /** The server still serves this module's version. */
    public static boolean isSupportedVersion() {
        return getAppSettings().optBoolean("supported_version", false);
    }

    /** The server lets the chat be embedded in this app. */
    public static boolean isEmbedAllowed() {
        return getAppSettings().optBoolean("embed_allowed", false);
    }

    /** The app is switched on in the server's settings. */
    public static boolean isAppEnabled() {
        return getAppSettings().optBoolean("app_enabled", false);
    }
}
