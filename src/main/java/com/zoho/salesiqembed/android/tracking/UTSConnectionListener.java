/*
 * Reacts to UTS connection events by updating shared static state in UTSAdapter and dispatching
 * incoming messages. onConnect and onReconnect mark the link connected and cancel any pending
 * reconnect task. onDisconnect schedules that task once, using a delay looked up through recvar.
 * onMessage routes on the integer "o" opcode with its "d" payload. Opcodes 0 and 1 reconcile
 * locally held customer identity with the server's, handle proactive chats and trigger
 * acknowledgements, and end with a hold call. Other opcodes update names and handle proactive
 * chats and triggers.
 */
package com.zoho.salesiqembed.android.tracking;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.notifications.ui.helpers.BadgeCounter;
import com.zoho.livechat.android.provider.ChatContract;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.MobilistenInitCompanion;
import com.zoho.livechat.android.utils.AppFlags;
import com.zoho.livechat.android.utils.LiveChatUtil;

import broadcast.LocalBroadcastHelper;

import connection.UTSEventListener;

import appmanager.ApplicationSupplier;

import preferences.AppPreferences;

import tasks.UTSRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public final class UTSConnectionListener implements UTSEventListener {
    @Override
    public final HashMap getRequestConnectionHeaders() {
        LiveChatUtil.log("UTS CONNECTION | getRequestConnectionHeaders");
        return new HashMap();
    }

    @Override
    public final void onConnectStart() {
        LiveChatUtil.log("UTS CONNECTION | onConnectStart");
    }

    @Override
    public final void onNetworkUp(Hashtable hashtable) {
        LiveChatUtil.log("UTS CONNECTION | onNetworkUp");
    }

    @Override
    public final void onLog(String str) {
        LiveChatUtil.log("UTS CONNECTION | onLog: " + str);
    }

    @Override
    public final HashMap getRequestConnectionParams() {
        LiveChatUtil.log("UTS CONNECTION | getRequestConnectionParams");
        return new HashMap();
    }

    @Override
    public final void onReconnect(Hashtable hashtable) {
        LiveChatUtil.log("UTS CONNECTION | onReconnect");
        UTSAdapter.status = UTSAdapter.Status.CONNECTED;
        UTSAdapter.isreconnect = false;
        // Cancels any reconnect attempt still queued by onDisconnect, so a recovered link does not
        // reconnect again.
        UTSAdapter.handler.removeCallbacks(UTSAdapter.timedTask);
        // Resets the reconnect-delay index so the next disconnect starts from the first entry of
        // rectime.
        UTSAdapter.recvar = 0;
    }

    @Override
    public final void onBeforeConnect() {
        LiveChatUtil.log("UTS CONNECTION | onBeforeConnect");
    }

    @Override
    public final void onMessage(Hashtable hashtable) {
        LiveChatUtil.log("UTS CONNECTION | onMessage: " + hashtable);
        // Messages without an "o" opcode are logged and otherwise ignored; "o" must hold an
        // Integer and "d" a Hashtable, or the casts throw.
        if (hashtable.containsKey("o")) {
            int intValue = ((Integer) hashtable.get("o")).intValue();
            Hashtable hashtable2 = (Hashtable) hashtable.get("d");
            if (intValue != 0 && intValue != 1) {
                // For opcodes other than 0 and 1, a payload and a registered handler are required,
                // and opcode 2 is ignored here.
                if (!(hashtable2 == null || intValue == 2 || UTSAdapter.utsMessageHandler == null)) {
                    UTSUtil.updateName(hashtable2);
                    // Opcode 100 also triggers proactive-chat handling before the trigger checks.
                    if (intValue == 100) {
                        UTSUtil.handleProactiveChat(hashtable2);
                    }
                    // A "triggers" key takes precedence; botTriggers are only applied when no
                    // triggers are present.
                    if (hashtable2.containsKey("triggers")) {
                        UTSUtil.handleTrigger(hashtable2);
                    } else if (hashtable2.get("botTriggers") != null) {
                        Object obj2 = hashtable2.get("botTriggers");
                        // The instanceof check guards the cast, and update failures are logged
                        // rather than propagated.
                        if (obj2 != null && (obj2 instanceof ArrayList)) {
                            try {
                                UTSUtil.updateBotTriggers((ArrayList) obj2);
                            } catch (Exception e) {
                                LiveChatUtil.log(e);
                            }
                        }
                    }
                }
            } else {
                // Opcodes 0 and 1 only sync identity when a handler is registered, but the hold
                // step below runs either way.
                if (UTSAdapter.utsMessageHandler != null) {
                    String string = null;
                    if (intValue == 0) {
                        UTSMessageHandler uTSMessageHandler = UTSAdapter.utsMessageHandler;
                        // When the app holds a customer name that differs from the server's
                        // "name", the local name is pushed; otherwise the payload's name is used.
                        if (AppFlags.customerName != null) {
                            if (!AppFlags.customerName.equals(hashtable2.get("name"))) {
                                UTSUtil.updateName(AppFlags.customerName);
                            } else {
                                UTSUtil.updateName(hashtable2);
                            }
                        } else {
                            UTSUtil.updateName(hashtable2);
                        }
                        if (AppFlags.customerEmail != null && !AppFlags.customerEmail.equals(hashtable2.get("email"))) {
                            UTSUtil.updateEmail(AppFlags.customerEmail);
                        }
                        if (AppFlags.customerPhone != null && !AppFlags.customerPhone.equals(hashtable2.get("phone"))) {
                            UTSUtil.updatePhone(AppFlags.customerPhone);
                        }
                        UTSUtil.updateCustomerInfo();
                        ContentResolver contentResolver = MobilistenInitCompanion.getApplication().getContentResolver();
                        // For a proactive chat, the chat named by "chid" is marked STATUS 4, its
                        // unread count is cleared, and it is synced, with the badge count
                        // refreshed.
                        if (UTSUtil.isProactiveChatAvailable()) {
                            string = LiveChatUtil.getString(hashtable2.get("chid"));
                            SalesIQChat chat = LiveChatUtil.getChat(string);
                            if (!(chat == null || chat.getChid() == null)) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("STATUS", Integer.valueOf(4));
                                if (chat.getType() == SalesIQChat.Type.Chat) {
                                    LiveChatUtil.removeActiveChatPKID();
                                }
                                contentResolver.update(ChatContract.CONTENT_URI, contentValues, "CHATID=?", new String[]{string});
                                chat.setUnreadCount(0);
                                CursorUtility.INSTANCE.syncConversation(chat);
                                LiveChatUtil.updateBadgeListener(BadgeCounter.getCount(), false);
                            }
                            ZohoLiveChat.getApplicationManager();
                            // Posts UTSRunnable with code 26 to the application handler, so the
                            // follow-up runs on that handler's thread.
                            ApplicationSupplier.getHandler().post(new UTSRunnable(uTSMessageHandler, 26));
                        } else if (UTSUtil.isTriggerChatAvailable() && AppPreferences.getPreferences().contains("executedtriggerid")) {
                            UTSUtil.sendTriggerAcknowledgement(AppPreferences.getPreferences().getString("executedtriggerid", null));
                            SharedPreferences.Editor edit = AppPreferences.getPreferences().edit();
                            edit.remove("executedtriggerid");
                            edit.apply();
                        }
                        // string is set only in the proactive-chat branch, so the refresh
                        // broadcast is sent only then.
                        if (string != null) {
                            Intent intent = new Intent("receivelivechat");
                            intent.putExtra("message", "refreshchat");
                            intent.putExtra("chid", string);
                            // Tells receivers of the "receivelivechat" broadcast to refresh this
                            // chat and treat it as ended.
                            intent.putExtra("endchat", true);
                            LocalBroadcastHelper.getInstance(MobilistenInitCompanion.getApplication()).sendBroadcast(intent);
                        }
                        if (hashtable2.containsKey("triggers")) {
                            UTSUtil.handleTrigger(hashtable2);
                        }
                    } else {
                        // Opcode 1 repeats the identity reconciliation, without proactive-chat
                        // handling.
                        if (AppFlags.customerName != null) {
                            if (!AppFlags.customerName.equals(hashtable2.get("name"))) {
                                UTSUtil.updateName(AppFlags.customerName);
                            } else {
                                UTSUtil.updateName(hashtable2);
                            }
                        } else {
                            UTSUtil.updateName(hashtable2);
                        }
                        if (AppFlags.customerPhone != null && !AppFlags.customerPhone.equals(hashtable2.get("phone"))) {
                            UTSUtil.updatePhone(AppFlags.customerPhone);
                        }
                        if (AppFlags.customerEmail != null && !AppFlags.customerEmail.equals(hashtable2.get("email"))) {
                            UTSUtil.updateEmail(AppFlags.customerEmail);
                        }
                        UTSUtil.updateCustomerInfo();
                        // Unlike opcode 0, the acknowledgement here does not depend on
                        // isTriggerChatAvailable.
                        if (AppPreferences.getPreferences().contains("executedtriggerid")) {
                            UTSUtil.sendTriggerAcknowledgement(AppPreferences.getPreferences().getString("executedtriggerid", null));
                            SharedPreferences.Editor edit2 = AppPreferences.getPreferences().edit();
                            edit2.remove("executedtriggerid");
                            edit2.apply();
                        }
                        if (hashtable2.containsKey("triggers")) {
                            UTSUtil.handleTrigger(hashtable2);
                        }
                    }
                }
                // Runs after every opcode 0 or 1 message unless holding is disabled in
                // preferences.
                if (!AppPreferences.holdDisabled) {
                    UTSAdapter.hold();
                }
            }
        }
    }

    @Override
    public final void onDisconnect() {
        LiveChatUtil.log("UTS CONNECTION | onDisconnect");
        UTSAdapter.status = UTSAdapter.Status.DISCONNECTED;
        try {
            // If a reconnect is already pending or the disconnect was forced, nothing is
            // scheduled, which prevents duplicate reconnect tasks.
            if (UTSAdapter.isreconnect || UTSAdapter.isforcedisconnect) {
                if (UTSAdapter.utsMessageHandler != null) {
                    UTSAdapter.utsMessageHandler.getClass();
                }
                return;
            }
            // Set before scheduling, so later disconnects fall into the early return above until a
            // connect clears it.
            UTSAdapter.isreconnect = true;
            UTSAdapter.status = UTSAdapter.Status.RECONNECTED;
            // The delay in milliseconds comes from rectime at position recvar, which onConnect and
            // onReconnect reset to 0.
            UTSAdapter.handler.postDelayed(UTSAdapter.timedTask, ((Integer) UTSAdapter.rectime.get(UTSAdapter.recvar)).intValue());
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    @Override
    public final void onConnect() {
        LiveChatUtil.log("UTS CONNECTION | onConnect");
        UTSAdapter.status = UTSAdapter.Status.CONNECTED;
        UTSAdapter.isreconnect = false;
        // Removes a pending reconnect task, because the connection is already up.
        UTSAdapter.handler.removeCallbacks(UTSAdapter.timedTask);
        UTSAdapter.recvar = 0;
    }
}
