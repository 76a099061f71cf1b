/*
 * Drives the module's start the way a device would. Settings are written to the provider's shared
 * preferences, Robolectric creates MobilistenInitProvider, and the init runs against a
 * LiveChatStub server whose recorded requests, socket URLs and socket messages the tests inspect.
 * Much of the work finishes off the test thread, so await polls a condition while pumping the main
 * looper. Each test first starts the module and waits for AppFlags.isInitialized, then checks one
 * area: key validation and visitor registration, the tracking socket and its lifecycle,
 * departments, pushed tracking messages, or reconnects. The screens test also uses start and
 * await.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import com.zoho.livechat.android.listeners.DepartmentListener;
import com.zoho.livechat.android.listeners.InitListener;
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.utils.AppFlags;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.salesiqembed.ZohoSalesIQ;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import preferences.CommonPreferences;

import stubs.LiveChatStub;

/** The module's start: the manifest's provider runs the init against the live-chat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatStartTest {
    private LiveChatStub server;
    private Application app;

    /**
     * Polls up to 2400 times with a 25 ms sleep, about 60 seconds in all, and idles the main
     * looper each time so posted callbacks run. The final assertTrue fails the test if the
     * condition never held.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Settings as a device would have them, then Android starts the provider. */
    static void start(Application app, LiveChatStub server, String accessKey) {
        // apply() updates the in-memory preferences at once, so the provider created on the next
        // line already sees these values.
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("app_key", "app-1").putString("access_key", accessKey)
                .putString("server_url", server.baseUrl()).apply();
        // Creates the provider and calls its onCreate, which here reads these settings and begins
        // the init.
        Robolectric.setupContentProvider(MobilistenInitProvider.class);
    }

    /** The module started with the app (app-1 with these settings); returns the screen name the server gave the visitor. */
    public static String startWithVisitor(LiveChatStub server, Map<String, Object> settings) throws InterruptedException {
        server.registerApp("app-1", "key-1", settings, List.of("Sales"));
        // Cleared so the await below cannot pass on a flag left set by an earlier start.
        AppFlags.isInitialized = false;
        start(RuntimeEnvironment.getApplication(), server, "key-1");
        // Started once the visitor's id is filed under its screen name.
        await(() -> AppFlags.isInitialized && server.requests.stream().anyMatch(r -> r.path.endsWith("/debug")));
        return LiveChatUtil.getScreenName();
    }

    @Before
    public void setUp() throws Exception {
        server = new LiveChatStub();
        server.registerApp("app-1", "key-1", Map.of("embed_allowed", true, "app_enabled", true,
                "supported_version", true, "tracking_enabled", true), List.of("Sales", "Support"));
        app = RuntimeEnvironment.getApplication();
        AppFlags.isInitialized = false;
        // No name set by the host app in an earlier test.
        AppFlags.isVisitorNameSet = false;
    }

    @After
    public void tearDown() throws Exception {
        // The tracking adapter is static, so its session is closed before the next test.
        UTSAdapter.disconnect();
        server.close();
    }

    @Test
    public void providerStartValidatesKeysAndTracksTheVisitorsScreens() throws Exception {
        start(app, server, "key-1");
        await(() -> AppFlags.isInitialized);
        // Requests are recorded in arrival order. The first is the settings fetch, which carries
        // the access key as a header.
        LiveChatStub.Recorded init = server.requests.get(0);
        assertEquals("/api/v1/apps/app-1/settings", init.path);
        assertEquals("key-1", init.headers.getFirst("X-Access-Key"));
        // Once validated, the app key is kept in the module's preferences.
        assertEquals("app-1", PreferenceHelper.getString(PreferenceKey.AppKey, null));
        assertTrue(LiveChatUtil.isEmbedAllowed());
        // The server registered the visitor: its screen name and WMS id are kept, its id filed under that name.
        assertEquals("/api/v1/apps/app-1/visitors", server.requests.get(1).path);
        // The WMS id stored by registration must appear as the value of a type 21 body posted
        // under the visitor's screen name.
        String wmsId = new CommonPreferences(app).getVisitorWmsId();
        await(() -> server.requests.stream().anyMatch(r -> r.path.equals("/api/v1/visitors/" + LiveChatUtil.getScreenName() + "/debug")
                && r.body.equals("{\"type\":21,\"value\":\"" + wmsId + "\"}")));

        // A resumed screen opens the tracking session with its title; a screen going dark holds it.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Exactly one open session means the resumed screen opened a single socket, and its URL
        // carries the app key and visitor id as query parameters.
        await(() -> server.openSessions() == 1 && UTSAdapter.isConnected());
        assertTrue(server.socketUrls.get(0).startsWith("/uts?app_key=app-1&visitor_id="));
        assertTrue(ZohoSalesIQ.hasLandedOnFirstPage);
        // The device is marked non-interactive before the pause, and the test expects the pause to
        // close the socket and leave the status DISCONNECTED.
        org.robolectric.Shadows.shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        screen.pause();
        await(() -> server.openSessions() == 0);
        assertEquals(UTSAdapter.Status.DISCONNECTED, UTSAdapter.status);

        // The visitor's name set by the host app reaches the server once connected again.
        org.robolectric.Shadows.shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        screen.resume();
        await(UTSAdapter::isConnected);
        // Set only after the reconnect, so the name goes out as a socket message with operation
        // name and is also stored as a preference.
        com.zoho.salesiqembed.ZohoSalesIQHelper.setVisitorName("Ann");
        await(() -> server.socketMessages.contains("{\"o\":\"name\",\"d\":{\"name\":\"Ann\"}}"));
        assertEquals("Ann", PreferenceHelper.getString(PreferenceKey.VisitorName, null));
    }

    @Test
    public void wrongAccessKeyFailsTheInitWithTheServersCode() throws Exception {
        start(app, server, "wrong");
        CompletableFuture<Integer> code = new CompletableFuture<>();
        // The provider has already tried the wrong key. This direct init call adds a listener that
        // completes the future with 0 on success or with the error code.
        ZohoSalesIQ.init(app, "app-1", "wrong", new InitListener() {
            @Override public void onInitSuccess() { code.complete(0); }
            @Override public void onInitError(int errorCode, String message) { code.complete(errorCode); }
        });
        // Waits up to 60 seconds. The server's code 1001 reaches the listener, and the module
        // stays uninitialized.
        assertEquals(1001, (int) code.get(60, TimeUnit.SECONDS));
        assertFalse(AppFlags.isInitialized);
    }

    @Test
    public void departmentsComeWithTheSessionToken() throws Exception {
        start(app, server, "key-1");
        await(() -> AppFlags.isInitialized);
        List<String> names = new ArrayList<>();
        // Both callbacks add to names, so a failure also ends the wait below and shows in the
        // assertion as an error entry.
        ZohoSalesIQ.Chat.getDepartments(new DepartmentListener() {
            @Override public void onSuccess(List<String> departments) { names.addAll(departments); }
            @Override public void onFailure(int errorCode, String message) { names.add("error " + errorCode); }
        });
        await(() -> !names.isEmpty());
        // The order matches the departments registered in setUp.
        assertEquals(List.of("Sales", "Support"), names);
    }

    @Test
    public void trackingServerStartsAndEndsProactiveChats() throws Exception {
        start(app, server, "key-1");
        await(() -> AppFlags.isInitialized);
        Robolectric.buildActivity(Activity.class).setup();
        await(UTSAdapter::isConnected);

        // Operation 100 carries a chid, a message and a trigger. The module files it as a chat
        // whose question is that message.
        server.push("{\"o\":100,\"d\":{\"chid\":\"c-7\",\"msg\":\"Can we help?\",\"triggers\":{\"id\":\"t-1\",\"departments\":[\"Sales\"]}}}");
        await(() -> com.zoho.salesiqembed.android.tracking.UTSUtil.isProactiveChatAvailable());
        assertEquals("Can we help?", com.zoho.livechat.android.utils.LiveChatUtil.getChat("c-7").getQuestion());

        // A session sync (code 0) ends the proactive chat, acknowledges nothing else, and holds the session.
        server.push("{\"o\":0,\"d\":{\"chid\":\"c-7\",\"name\":\"Bob\"}}");
        await(() -> server.openSessions() == 0);
        // After the sync, the stored chat has status 4, the visitor name is taken from the
        // message, and a customer_info message has gone out on the socket.
        assertEquals(4, com.zoho.livechat.android.utils.LiveChatUtil.getChat("c-7").getStatus());
        assertEquals("Bob", AppFlags.visitorName);
        assertTrue(server.socketMessages.stream().anyMatch(m -> m.contains("customer_info")));
    }

    @Test
    public void droppedTrackingSessionIsRetriedAfterTheFirstDelay() throws Exception {
        start(app, server, "key-1");
        await(() -> AppFlags.isInitialized);
        Robolectric.buildActivity(Activity.class).setup();
        await(UTSAdapter::isConnected);

        // The stub closes the sockets from its side. The adapter reports RECONNECTED with
        // isreconnect set while it waits to retry.
        server.dropSessions();
        await(() -> UTSAdapter.status == UTSAdapter.Status.RECONNECTED && UTSAdapter.isreconnect);
        // Advancing the main looper clock by 2 seconds runs the delayed retry, which opens the
        // second socket URL.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> server.socketUrls.size() == 2 && UTSAdapter.status == UTSAdapter.Status.CONNECTED);
        // A completed reconnect clears the flag and resets recvar to 0.
        assertFalse(UTSAdapter.isreconnect);
        assertEquals(0, UTSAdapter.recvar);
    }
}
