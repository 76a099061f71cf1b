/*
 * Posts a high-importance chat notification on one channel and removes it later, with one
 * notification per key. showNotification takes the key from the chat id, or from the
 * acknowledgement key when no chat id exists yet. cancelNotification cancels by the chat id's
 * hash, so it only reaches a notification posted under that same string.
 */
package com.zoho.livechat.android;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;

/** Posts the notification of a message that came through the socket, one per chat. */
public final class ChatNotifier {
    static final String CHANNEL = "siq_chat_messages";

    private ChatNotifier() {
    }

    public static void showNotification(Application application, String chatId, String acknowledgementKey, String title,
                                        String message, Hashtable<String, Object> params, long time, boolean incrementBadge) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // An existing channel with this id is kept, so calling this before every post is allowed.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Chat messages", NotificationManager.IMPORTANCE_HIGH));
        String key = chatId != null ? chatId : acknowledgementKey;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title != null ? title : application.getApplicationInfo().loadLabel(application.getPackageManager()))
                .setContentText(message)
                .setWhen(time)
                .setAutoCancel(true);
        if (incrementBadge) {
            // The badge shows the chat's stored unread count plus this message, so 2 unread gives
            // 3, and a chat that isn't found gives 1.
            builder.setNumber(LiveChatUtil.getChat(chatId) == null ? 1 : LiveChatUtil.getChat(chatId).getUnreadCount() + 1);
        }
        // With neither key, id 0 is used, so such notifications replace each other.
        manager.notify(key == null ? 0 : key.hashCode(), builder.build());
    }

    /** Takes away the chat's notification (its messages were read). */
    public static void cancelNotification(Application application, String chatId) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && chatId != null) {
            manager.cancel(chatId.hashCode());
        }
    }
}
