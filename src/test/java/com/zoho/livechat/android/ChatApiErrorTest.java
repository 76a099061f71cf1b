/*
 * Starts a chat session against LiveChatStub with a visitor, then checks two error paths.
 * FragmentActionFunction kind 8 with InitError code 6301 leaves the screen name and the
 * embednotallowed flag alone. An init the stub refuses ends with embednotallowed set,
 * ChatSessionState.embedAllowed cleared, the screen name gone and the stored app_id and
 * android_channel removed. The finally block restores the static flag, disconnects UTSAdapter and
 * closes the stub so later tests start clean.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.SharedPreferences;

import com.rennero.sellquick.commonclient.fragments.FragmentActionFunction;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.salesiqembed.ZohoSalesIQ;
import com.zoho.salesiqembed.android.tracking.UTSAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import preferences.CommonPreferences;
import stubs.LiveChatStub;

/** A server that refuses the app's init drops the module's stored chat settings (FragmentActionFunction kind 8). */
@RunWith(RobolectricTestRunner.class)
public class ChatApiErrorTest {
    @Test
    public void aRefusedInitDropsTheStoredChatSettingsButCode6301KeepsThem() throws Exception {
        LiveChatStub server = new LiveChatStub();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = new CommonPreferences(app).preferences;
        try {
            String screenName = LiveChatStartTest.startWithVisitor(server, Map.of("embed_allowed", true));
            // commit writes at once, so both ids are stored before any error handling reads or
            // removes them.
            prefs.edit().putString("app_id", "a-1").putString("android_channel", "c-1").commit();
            // Code 6301 takes the handler's path that keeps the settings: the screen name and the
            // flag are checked unchanged next.
            new FragmentActionFunction(8).invoke(new ZohoSalesIQ.InitError(6301, "Visitor tracking is off"));
            assertEquals(screenName, LiveChatUtil.getScreenName());
            assertFalse(prefs.getBoolean("embednotallowed", false));

            // The init with the key "wrong" is refused by the stub and handled asynchronously, so
            // the test polls.
            ZohoSalesIQ.init(app, "app-1", "wrong", null);
            // Handled once the session is marked too: that comes after the stored settings go.
            LiveChatStartTest.await(() -> prefs.getBoolean("embednotallowed", false) && !chatsession.ChatSessionState.embedAllowed);
            assertNull(LiveChatUtil.getScreenName());
            assertFalse(prefs.contains("app_id") || prefs.contains("android_channel"));
        } finally {
            // embedAllowed is static and the refused init cleared it, so it must be reset for
            // other tests.
            chatsession.ChatSessionState.embedAllowed = true;
            UTSAdapter.disconnect();
            server.close();
        }
    }
}
