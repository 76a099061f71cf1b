/*
 * Robolectric tests that drive ZohoDeskPortalSDK against a DeskPortalStub and check sign-in,
 * logout, push, data-centre hosts, screen launchers and image headers. start writes the stub's
 * baseUrl into the BASE_URL preference before initDesk, so SDK requests reach the stub. reset
 * clears singleton instances and static configuration, and setUp runs it before building a new
 * stub and activity, so each test begins with a cold SDK. Asynchronous callbacks append to results
 * and events, and await spins the main looper until a condition holds. KbApiTest reuses reset,
 * start and await.
 */
package com.zoho.desk.asap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_community.ZDPortalCommunity;
import com.zoho.desk.asap.asap_community.utils.CommunitySession;
import com.zoho.desk.asap.asap_community.utils.ZDPCommunityConfiguration;
import com.zoho.desk.asap.asap_community.utils.ZDTopicType;
import com.zoho.desk.asap.asap_tickets.ZDPortalTickets;
import com.zoho.desk.asap.asap_tickets.utils.ZDTicketStatus;
import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.asap.common.activities.ZDPBaseActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPEvents;
import com.zoho.desk.asap.kb.ZDPortalKB;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.DeskPortalStub;

@RunWith(RobolectricTestRunner.class)
public class DeskPortalTest {
    private DeskPortalStub stub;
    private Activity activity;
    private ZohoDeskPortalSDK sdk;
    /**
     * Outcomes of SetUserCallback in arrival order; logIn waits only until this is non-empty, so a
     * test clears it before each new sign-in attempt.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Every event passed to DeskCommonUtil's eventCallback, joined as name/screen/source/data;
     * tests read the last entry right after a launch.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Sets the static instance field of the SDK, API and preference classes to null by reflection,
     * so the next getInstance builds a fresh object, then clears account details, home
     * configuration and the community session flags. Without it, login state and settings from one
     * test would carry into the next.
     */
    public static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{ZohoDeskPortalSDK.class, ZohoDeskAPIImpl.class, ZohoDeskPrefUtil.class}) {
            // getDeclaredField throws NoSuchFieldException if a class has no field named instance,
            // which fails setUp for every test.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        ZohoDeskAPIImpl.setAccountDetails(null, null, null, null);
        ZDPortalConfiguration.homeConfiguration = null;
        androidx.work.impl.model.b_2.d = null;
        CommunitySession.getInstance().initialized = false;
        CommunitySession.getInstance().clearDataRegistered = false;
    }

    /** Starts the SDK the way a host app does, with the desk setting pointed at the stand-in. */
    public static ZohoDeskPortalSDK start(Context context, DeskPortalStub stub) {
        // commit writes synchronously, and this happens before getInstance and initDesk, so the
        // SDK picks up the stub's address instead of a data-centre host.
        ZohoDeskPrefUtil.getInstance(context).prefs.edit().putString(ZohoDeskPrefUtil.BASE_URL, stub.baseUrl()).commit();
        ZohoDeskPortalSDK sdk = ZohoDeskPortalSDK.getInstance(context);
        sdk.setAccountDetails("accounts-key", "Shop", "owner@example.com", "portal");
        sdk.initDesk(stub.orgId, "app-key", ZohoDeskPortalSDK.DataCenter.US);
        return sdk;
    }

    /**
     * Tries up to 12000 times, idling the main looper so posted callbacks run and sleeping 5 ms
     * between tries, which is about a minute in total. The condition is checked once more after
     * the loop, so a success on the final idle still passes; otherwise it fails with "timed out".
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 12000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        reset();
        // Org id 42 is what start passes to initDesk; the test that passes 7 instead gets "Invalid
        // orgId" back.
        stub = new DeskPortalStub(42);
        // logIn uses this token, and the JWT claims later name this email.
        stub.addUser("user-token-1", "Asha Rao", "asha@example.com");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set after reset so events from every launch in a test are captured.
        DeskCommonUtil.getInstance().eventCallback = (name, screen, source, data) -> events.add(name + "/" + screen + "/" + source + "/" + data);
    }

    @After
    public void tearDown() {
        stub.close();
    }

    private ZDPortalCallback.SetUserCallback userCallback() {
        return new ZDPortalCallback.SetUserCallback() {
            public void onUserSetSuccess() {
                results.add("signed in");
            }

            public void onException(ZDPortalException e) {
                results.add("error: " + e.getMessage());
            }
        };
    }

    /**
     * Waits for the first result only, which may be an error, so callers assert on results.get(0).
     */
    private void logIn() throws InterruptedException {
        sdk.loginWithUserToken("user-token-1", userCallback());
        await(() -> !results.isEmpty());
    }

    /**
     * Removes and returns the next intent started from activity, or null when none is queued.
     * Consecutive calls therefore see launches in order, and assertNull(next()) shows a launcher
     * started nothing.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bootstrapLogInWithTokensThenLogOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A KB database is created first, so the assertion below can show that getting the SDK
        // instance removes ASAPKB.db.
        app.openOrCreateDatabase("ASAPKB.db", 0, null).close();
        ZohoDeskPortalSDK early = ZohoDeskPortalSDK.getInstance(app);
        assertFalse(app.getDatabasePath("ASAPKB.db").exists());
        early.loginWithUserToken("user-token-1", userCallback()); // before initDesk: ignored
        // results.get(0) later reads "signed in", which shows this early call sent nothing to its
        // callback.
        assertFalse(early.isUserSignedIn());

        sdk = start(app, stub);
        logIn();
        assertEquals("signed in", results.get(0));
        assertTrue(sdk.isUserSignedIn());
        assertEquals("Asha Rao", sdk.getUserName());
        assertEquals(stub.users.get("user-token-1").get("id").getAsString(), sdk.getUserId());
        // The newest recorded request is the profile fetch; slot 0 holds method and path.
        String[] myinfo = stub.requests.get(stub.requests.size() - 1);
        assertEquals("GET myinfo", myinfo[0]);
        // Package name followed by the SDK version suffix.
        assertEquals(app.getPackageName() + " v4.6.8", myinfo[2]);
        assertEquals("asap-android", myinfo[3]);

        List<String> loggedOut = new ArrayList<>();
        sdk.logout(new ZDPortalCallback.LogoutCallback() {
            public void onLogoutSuccess() {
                loggedOut.add("out");
            }

            public void onException(ZDPortalException e) {
                loggedOut.add(e.getMessage());
            }
        });
        await(() -> !loggedOut.isEmpty());
        assertEquals("out", loggedOut.get(0));
        assertFalse(sdk.isUserSignedIn());
        // Logout also ends the session on the server side, because the stub's sessions map is left
        // empty.
        assertTrue(stub.sessions.isEmpty());

        // a JWT naming a known user's email signs in; a wrong user token is refused
        results.clear();
        // The claims are encoded URL-safe with no wrapping or padding, as a JWT segment is. The
        // first and last segments are fixed, so sign-in depends on the email matching the user
        // added in setUp.
        String claims = Base64.encodeToString("{\"email\":\"asha@example.com\"}".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        sdk.loginWithJWTToken("e30." + claims + ".sig", userCallback());
        await(() -> !results.isEmpty());
        assertEquals("signed in", results.get(0));
        results.clear();
        // No user is registered under this token, so the stub's refusal message reaches
        // onException.
        sdk.loginWithUserToken("nobody", userCallback());
        await(() -> !results.isEmpty());
        assertEquals("error: Invalid user token", results.get(0));
    }

    @Test
    public void logInNeedsAccountsKeyAndServerNeedsOrgId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ZohoDeskPrefUtil.getInstance(app).prefs.edit().putString(ZohoDeskPrefUtil.BASE_URL, stub.baseUrl()).commit();
        sdk = ZohoDeskPortalSDK.getInstance(app);
        // initDesk runs without setAccountDetails here. The failure is reported synchronously,
        // since results.get(0) is read without await.
        sdk.initDesk(7, "app-key", ZohoDeskPortalSDK.DataCenter.EU);
        sdk.loginWithUserToken("user-token-1", userCallback());
        assertEquals("error: Accounts key is not valid. Authentication is not setup for this app.", results.get(0));

        results.clear();
        sdk.setAccountDetails("accounts-key", "Shop", "owner@example.com", "portal");
        // With account details set, the request reaches the stub, which rejects org id 7 because
        // it was built with 42.
        sdk.loginWithUserToken("user-token-1", userCallback());
        await(() -> !results.isEmpty());
        assertEquals("error: Invalid orgId", results.get(0));
    }

    @Test
    public void dataCentresMapToTheirServersAndTheSettingOverrides() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HashSet<String> hosts = new HashSet<>();
        // Each data centre is selected in turn and its host is collected; duplicates collapse in
        // the set.
        for (ZohoDeskPortalSDK.DataCenter dc : ZohoDeskPortalSDK.DataCenter.values()) {
            ZohoDeskAPIImpl.setDC(dc);
            hosts.add(ZohoDeskAPIImpl.getDomainFromResponse(app));
        }
        assertEquals(10, hosts.size()); // IN and INEC share a server
        ZohoDeskAPIImpl.setDC(ZohoDeskPortalSDK.DataCenter.EU);
        assertEquals("https://desk.zoho.eu", ZohoDeskAPIImpl.getDomainFromResponse(app));
        ZohoDeskAPIImpl.setDC(ZohoDeskPortalSDK.DataCenter.UAE);
        assertEquals("https://desk.zoho.ae", ZohoDeskAPIImpl.getDomainFromResponse(app));
        // Once start has stored BASE_URL, that value wins over the data centre passed to initDesk.
        sdk = start(app, stub);
        assertEquals(stub.baseUrl(), ZohoDeskAPIImpl.getDomainFromResponse(app));
    }

    @Test
    public void pushAndClearData() throws Exception {
        sdk = start(RuntimeEnvironment.getApplication(), stub);
        logIn();
        // Registration is asynchronous; the isPushRegistered preference flag marks that it has
        // finished.
        sdk.enablePush("fcm-1");
        await(() -> ZohoDeskPrefUtil.getInstance(activity).isPushRegistered());
        // One installation is expected in stub.push, so its first key is this device's.
        String insId = stub.push.keySet().iterator().next();
        assertTrue(stub.push.get(insId).get("enable").getAsBoolean());
        sdk.disablePush("fcm-1");
        // Disable updates the same installation entry, so this waits on the same insId; a new
        // entry would leave it true and time out.
        await(() -> !stub.push.get(insId).get("enable").getAsBoolean());

        ZDPortalCommunity.init();
        ZDPortalCommunity.setConfiguration(new ZDPCommunityConfiguration());
        // Clearing portal data drops the community configuration set above and signs the user out.
        sdk.clearDeskPortalData();
        assertNull(CommunitySession.getInstance().configuration);
        assertFalse(sdk.isUserSignedIn());
    }

    @Test
    public void launchersSyncSettingsThenOpenTheirScreens() throws Exception {
        sdk = start(RuntimeEnvironment.getApplication(), stub);
        ZDPortalKB.init();
        ZDPortalCommunity.init();
        ZDPortalTickets.init();

        // first KB launch syncs the portal settings, then opens the help centre; a private help centre needs a user
        ZDPortalKB.show(activity);
        // The launch first runs the settings sync; the main looper is then idled so any queued
        // launch would surface.
        await(() -> ZohoDeskPrefUtil.getInstance(activity).isInitFetchDone());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next());
        logIn();
        // Settings are already synced and a user is signed in, so this launch is queued at once
        // and read without await.
        ZDPortalKB.showArticleWithPermalink(activity, "how-to-refund");
        Intent kb = next();
        assertEquals(ZDPBaseActivity.class.getName(), kb.getComponent().getClassName());
        // The onLangChanged extra carries the screen name: Solutions here, and Community, addTopic
        // and tickets further on.
        assertEquals("Solutions", kb.getStringExtra("onLangChanged"));
        assertEquals("how-to-refund", kb.getStringExtra("kbPermaLink"));
        assertEquals("KB_ARTICLE_LAUNCH/ARTICLE_DETAIL/LAUNCH_WITH_PERMALINK/how-to-refund", events.get(events.size() - 1));

        // community: the held launches i_2 / p_2 / DeferredPortalAction run after the sync
        ZohoDeskPrefUtil.getInstance(activity).isInitFetchDone(false);
        // Clearing the flag makes showMyTopics sync again before it opens, so both the sync and
        // the launch are awaited.
        ZDPortalCommunity.showMyTopics(activity);
        await(() -> ZohoDeskPrefUtil.getInstance(activity).isInitFetchDone());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(next().getBooleanExtra("isMyTopics", false));
        ZDPortalCommunity.showTopics(activity, ZDTopicType.IDEA);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("IDEA", next().getStringExtra("topicType"));
        // Cleared again so the permalink launch also has to wait for a fresh sync.
        ZohoDeskPrefUtil.getInstance(activity).isInitFetchDone(false);
        ZDPortalCommunity.showTopicWithPermaLink(activity, "new-printer");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("new-printer", next().getStringExtra("kbPermaLink"));
        ZDPortalCommunity.b(activity);
        assertEquals("addTopic", next().getStringExtra("onLangChanged"));

        // tickets
        ZDPortalTickets.show(activity, ZDTicketStatus.OPEN);
        // The tickets launch is read at once; the status enum arrives as its name and is also the
        // data of the last event.
        Intent tickets = next();
        assertEquals("tickets", tickets.getStringExtra("onLangChanged"));
        assertEquals("OPEN", tickets.getStringExtra("ticketStatus"));
        assertEquals("TICKETS_LIST_LAUNCH/TICKETS_LIST/LAUNCH_WITH_TICKET_STATUS/OPEN", events.get(events.size() - 1));
        // Building ZDPBaseActivity from the launched intent checks that the extras show up in
        // zdp_screen_text.
        Activity screen = Robolectric.buildActivity(ZDPBaseActivity.class, tickets).setup().get();
        assertTrue(((android.widget.TextView) screen.findViewById(com.rennero.sellquick.R.id.zdp_screen_text)).getText().toString().contains("ticketStatus: OPEN"));
    }

    @Test
    public void homeConfigurationAndSignInGateTheLaunchers() throws Exception {
        sdk = start(RuntimeEnvironment.getApplication(), stub);
        // KB and My Tickets are disabled, so startHelpCenter and show below start nothing.
        ZDPortalConfiguration.setHomeConfiguration(new ZDPHomeConfiguration.Builder().isKBEnabled(false).isMyTicketsEnabled(false).build());
        ZDPortalKB.init();
        ZDPortalCommunity.init();
        ZDPortalTickets.init();
        ZohoDeskPrefUtil.getInstance(activity).saveHelpCenterPreferences(true, true, true, "1");
        ZDPortalKB.startHelpCenter(activity);
        ZDPortalTickets.show(activity);
        ZDPortalCommunity.openMyTopics(activity);    // needs a user even on a public help centre
        ZDPortalCommunity.a(activity);               // categories: public help centre is enough
        // Of the four launch calls above, only the categories call started an activity: its intent
        // is first in the queue, and the queue is empty afterwards.
        Intent community = next();
        assertEquals("Community", community.getStringExtra("onLangChanged"));
        assertFalse(community.hasExtra("isMyTopics"));
        assertNull(next());
        // Setting the second flag to false makes openTopicById start nothing.
        ZohoDeskPrefUtil.getInstance(activity).saveHelpCenterPreferences(true, false, true, "1");
        ZDPortalCommunity.openTopicById(activity, "55");
        assertNull(next());
    }

    @Test
    public void imageUrlsCarryTheUsersTokenAndArriveOnTheMainThread() throws Exception {
        sdk = start(RuntimeEnvironment.getApplication(), stub);
        logIn();
        List<Object[]> built = new ArrayList<>();
        // Records the url, the tag and whether the callback ran on the main thread.
        callbacks.CoroutineBlock block = (url, tag) -> built.add(new Object[]{url, tag, Thread.currentThread() == Looper.getMainLooper().getThread()});
        // getImgURL is called from a worker thread, so the main-thread flag shows the result is
        // posted back to the main looper.
        Thread worker = new Thread(() -> DeskCommonUtil.getInstance().getImgURL(activity, "https://img/1.png",
                new com.zoho.desk.asap.common.databinders.ImgUrlViewCallback("avatar", block)));
        worker.start();
        // join lets getImgURL run to completion; await then idles the looper so any posted
        // callback runs.
        worker.join();
        await(() -> !built.isEmpty());
        imageload.ImageUrl url = (imageload.ImageUrl) built.get(0)[0];
        assertEquals("avatar", built.get(0)[1]);
        assertTrue((Boolean) built.get(0)[2]);
        // The image request carries the stored access token with the Zoho-oauthtoken prefix, so it
        // is made as the signed-in user.
        assertEquals("Zoho-oauthtoken " + ZohoDeskPrefUtil.getInstance(activity).getAccessToken(), url.headers.get("Authorization"));
        assertTrue(url.headers.get("referer").endsWith(" v4.6.8"));
        assertTrue(url.headers.containsKey("user-agent"));
    }
}
