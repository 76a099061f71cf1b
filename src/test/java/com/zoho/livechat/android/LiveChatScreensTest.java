/*
 * Starts the module against a LiveChatStub server and checks the floating launcher it puts over a
 * plain host activity: where a tap leads and how the visibility mode adds or removes it. It then
 * opens the module's chat and home activities directly. setUp resets the process-wide AppFlags and
 * deletes stored chats, and tearDown disconnects the tracking adapter, because this state outlives
 * a single test. The tap helper feeds raw touch events, so the launcher's own touch handler
 * decides what to start.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.utils.AppFlags;
import com.zoho.salesiqembed.ZohoSalesIQ$Launcher$VisibilityMode;
import com.zoho.salesiqembed.ZohoSalesIQHelper;
import com.zoho.salesiqembed.android.tracking.UTSAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import stubs.LiveChatStub;

/** The launcher button over the app's screens, and the module's own screens. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatScreensTest {
    /**
     * A fresh LiveChatStub is made for each test and closed in tearDown.
     */
    private LiveChatStub server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new LiveChatStub();
        // Registers app-1 with access key key-1 and a single department, without the
        // tracking_enabled setting.
        server.registerApp("app-1", "key-1", Map.of("embed_allowed", true, "app_enabled", true,
                "supported_version", true), List.of("Sales"));
        app = RuntimeEnvironment.getApplication();
        // Static flags survive between tests in one process. Clearing isInitialized makes the
        // await below wait for this test's own init, and setting visible undoes a hidden launcher
        // left by an earlier test.
        AppFlags.isInitialized = false;
        AppFlags.launcherState.visible = true;
        // No conversations left by an earlier test.
        CursorUtility.INSTANCE.getChats().forEach(chat -> CursorUtility.INSTANCE.removeChat(chat.getChid()));
    }

    @After
    public void tearDown() throws Exception {
        // The tracking adapter is static, so an open session would carry over into the next test.
        UTSAdapter.disconnect();
        server.close();
    }

    @Test
    public void launcherShowsOverTheAppAndOpensTheChat() throws Exception {
        LiveChatStartTest.start(app, server, "key-1");
        LiveChatStartTest.await(() -> AppFlags.isInitialized);
        // A plain Activity has no layout of its own, so finding siq_fab on it shows the module
        // added the launcher.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Running the main looper's queued work lets the launcher be added before the lookup.
        ShadowLooper.idleMainLooper();
        View fab = screen.findViewById(R.id.siq_fab);
        assertNotNull(fab);

        tap(fab);
        // With no conversation stored, the launcher starts ChatActivity without a chid extra.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertNull(chat.getStringExtra("chid"));

        // With one open conversation the tap goes straight to it.
        CursorUtility.INSTANCE.syncConversation(new SalesIQChat("c-1", SalesIQChat.Type.Chat, 2, "Hello"));
        // getNextStartedActivity consumes started intents in order, so this reads only the intent
        // from the second tap.
        tap(fab);
        assertEquals("c-1", shadowOf(screen).getNextStartedActivity().getStringExtra("chid"));

        // The visibility change goes through the main looper, so it is idled before each check.
        ZohoSalesIQHelper.setLauncherVisibility(ZohoSalesIQ$Launcher$VisibilityMode.NEVER);
        ShadowLooper.idleMainLooper();
        assertNull(screen.findViewById(R.id.siq_fab));
        ZohoSalesIQHelper.setLauncherVisibility(ZohoSalesIQ$Launcher$VisibilityMode.ALWAYS);
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.findViewById(R.id.siq_fab));
    }

    @Test
    public void moduleScreensOpenWithTheirLayouts() {
        // Both are ended here: a resumed conversations list keeps its receiver in the process-wide broadcasts.
        try (ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("chid", "c-2")).setup();
             ActivityController<SalesIQActivity> home = Robolectric.buildActivity(SalesIQActivity.class).setup()) {
            // The chat screen keeps the chid extra as its chat id, and no launcher is put over the
            // module's own screens.
            assertNotNull(chat.get().findViewById(R.id.siq_fragment_container_view));
            assertEquals("c-2", chat.get().getChatId());
            assertNull(chat.get().findViewById(R.id.siq_fab));
            // Hiding the header through the activity hides its toolbar view.
            home.get().setHeaderVisibility(View.GONE);
            assertEquals(View.GONE, home.get().findViewById(R.id.siq_live_chat_toolbar).getVisibility());
        }
    }

    /** A tap on the launcher: its touch handler opens the chat. */
    private static void tap(View fab) {
        // obtain takes down time, event time, action, x, y and meta state. This is a down and then
        // an up 10 ms later at the same point, so the handler gets a short tap with no movement.
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
