package com.zoho.livechat.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.rennero.sellquick.commonclient.fragments.FragmentActionFunction;
import com.zoho.salesiqembed.ZohoSalesIQ;
import com.zoho.salesiqembed.android.tracking.UTSAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import preferences.CommonPreferences;
import stubs.LiveChatStub;

/** A server that refuses the app's init drops the module's stored chat settings (FragmentActionFunction kind 8). */
@RunWith(RobolectricTestRunner.class)
public class ChatApiErrorTest {
    @Test
    public void aRefusedInitDropsTheStoredChatSettingsButCode6301KeepsThem() throws Exception {
        LiveChatStub server = new LiveChatStub();
        server.registerApp("app-1", "key-1", Map.of("embed_allowed", true), List.of());
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = new CommonPreferences(app).preferences;
        prefs.edit().putString("screenname", "v-1").putString("app_id", "a-1").putString("android_channel", "c-1").commit();
        try {
            LiveChatStartTest.start(app, server, "wrong");
            LiveChatStartTest.await(() -> prefs.getBoolean("embednotallowed", false));
            assertFalse(prefs.contains("screenname") || prefs.contains("app_id") || prefs.contains("android_channel"));
            assertFalse(chatsession.ChatSessionState.embedAllowed);

            prefs.edit().putString("screenname", "v-1").putBoolean("embednotallowed", false).commit();
            new FragmentActionFunction(8).invoke(new ZohoSalesIQ.InitError(6301, "Visitor tracking is off"));
            assertTrue(prefs.contains("screenname"));
            assertFalse(prefs.getBoolean("embednotallowed", true));
        } finally {
            chatsession.ChatSessionState.embedAllowed = true;
            UTSAdapter.disconnect();
            server.close();
        }
    }
}
