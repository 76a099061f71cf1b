/*
 * Drives sign-in end to end under Robolectric against an AccountsServerStub started fresh for each
 * test. presentLoginScreen yields the intent that opens WebViewActivity, submitLogIn posts the
 * log-in form over HttpURLConnection, and the 302 Location it gets back is handed to the
 * activity's WebViewClient as if the page had navigated there. Tokens and error codes reach the
 * shared results list through recorder, and awaitResults idles the main looper until the
 * background work has added them. setUp points the module at the server through shared preferences
 * and resets the static IAMConfig and callback state that tests change.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.zoho.accounts.zohoaccounts.database.TokenTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.AccountsServerStub;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds, in arrival order, each IAMToken and IAMErrorCodes value that recorder receives, plus
     * the "signed out" string from the logout test; tests read it by index, so each step waits for
     * the size to grow by exactly one before the next step.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Both outcomes go into one list so a single count covers success and failure; it is passed to
     * presentLoginScreen and p, and set directly as IAMOAuth2SDKImpl.tokenCallback in the
     * close-code test.
     */
    private final IAMTokenCallback recorder = new IAMTokenCallback() {
        @Override
        public void onTokenFetchComplete(IAMToken token) {
            results.add(token);
        }

        @Override
        public void onTokenFetchFailed(IAMErrorCodes errorCode) {
            results.add(errorCode);
        }
    };
    private AccountsServerStub server;
    private String zuid;

    @Before
    public void setUp() throws Exception {
        server = new AccountsServerStub();
        zuid = server.addAccount("ana@example.com", "s3cret", "Ana", "Lima");
        // The device's setting that points the module at the accounts server.
        app.getSharedPreferences("IAMOAuthPrefs", 0).edit().putString("accounts_server_url", server.baseUrl()).commit();
        // IAMConfig is a singleton that outlives the test: the first supported DC is reselected
        // because the data-centre test switches to another, and the MDM token and static callback
        // are cleared so one test's values can't reach the next.
        IAMConfig config = IAMConfig.getInstance();
        config.selectedLoginModel = config.supportedDCs.get(0);
        config.mdmToken = null;
        IAMOAuth2SDKImpl.tokenCallback = null;
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Runs the main looper until the worker thread's answer has arrived. */
    private void awaitResults(int count) throws InterruptedException {
        // Up to 6000 rounds of 10 ms, about 60 seconds; idling each round lets callbacks posted to
        // the main looper run. The assert fails on a timeout, and also when more results than
        // expected arrived, since the loop stops at count or above.
        for (int i = 0; i < 6000 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, results.size());
    }

    private ActivityController<WebViewActivity> open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    private Intent loginIntent() {
        // presentLoginScreen needs a live activity to start from; the intent it starts is captured
        // from that activity's shadow instead of being launched, and open builds WebViewActivity
        // from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IAMOAuth2SDK.getInstance(host).presentLoginScreen(host, recorder);
        return shadowOf(host).getNextStartedActivity();
    }

    /** What the browser does with the log-in page: posts the form, and gets the redirect with the code. */
    private String submitLogIn(String password) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(server.baseUrl() + "/signin").openConnection();
        // Redirects are not followed, so the 302 and its Location header, the redirect URL
        // carrying the code, can be read; any other status, as for a wrong password, returns null.
        page.setInstanceFollowRedirects(false);
        page.setRequestMethod("POST");
        page.setDoOutput(true);
        try (OutputStream out = page.getOutputStream()) {
            out.write(AccountsServerStub.signInForm("ana@example.com", password, IAMConfig.getInstance().redirectUrl)
                    .getBytes(StandardCharsets.UTF_8));
        }
        return page.getResponseCode() == 302 ? page.getHeaderField("Location") : null;
    }

    private ActivityController<WebViewActivity> signIn() throws Exception {
        ActivityController<WebViewActivity> screen = open(loginIntent());
        WebView webView = screen.get().getWebView();
        // Calling the client directly with the redirect is how the test makes the page navigate
        // there; the token that follows arrives from a background thread, hence the wait.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, submitLogIn("s3cret"));
        awaitResults(1);
        return screen;
    }

    @Test
    public void signInThroughTheWebPageStoresTheUser() throws Exception {
        IAMOAuth2SDK sdk = IAMOAuth2SDK.a.a(app);
        assertFalse(sdk.n());

        ActivityController<WebViewActivity> screen = open(loginIntent());
        WebViewActivity activity = screen.get();
        ShadowWebView page = shadowOf(activity.getWebView());
        Uri loaded = Uri.parse(page.getLastLoadedUrl());
        assertEquals(server.baseUrl() + "/oauth/v2/auth", loaded.buildUpon().clearQuery().build().toString());
        assertEquals("true", loaded.getQueryParameter("hidegooglesignin"));
        // hide_flag is absent on a first open; after a DC pick the reopened page carries it as
        // true.
        assertNull(loaded.getQueryParameter("hide_flag"));
        assertTrue(activity.getWebView().getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, activity.getWebView().getSettings().getCacheMode());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue(IAMOAuth2SDKImpl.getInstance(app).webViewActive);

        assertNull("a wrong password gets no code", submitLogIn("wrong"));
        String redirect = submitLogIn("s3cret");
        // Only the redirect from the correct password is fed to the WebViewClient; the rejected
        // post before it must not stop this one from yielding a code.
        page.getWebViewClient().shouldOverrideUrlLoading(activity.getWebView(), redirect);
        awaitResults(1);

        assertTrue(results.get(0) instanceof IAMToken);
        assertTrue(activity.isFinishing());
        assertTrue(sdk.n());
        assertEquals(zuid, sdk.d().getF());
        assertEquals("ana@example.com", sdk.d().getH());
        assertEquals("Ana Lima", sdk.getCurrentUser().displayName);
        TokenTable stored = DBHelper.getInstance(app).getTokenDao().getToken(zuid, "AT");
        assertEquals(((IAMToken) results.get(0)).token, stored.token);

        screen.destroy();
        assertEquals("a caught redirect reports no close code", 1, results.size());
        assertFalse(IAMOAuth2SDKImpl.getInstance(app).webViewActive);
    }

    @Test
    public void closeCodesReachTheTokenCallback() {
        // No login call supplies the callback here, so it is set on the static field that close
        // codes are expected to reach.
        IAMOAuth2SDKImpl.tokenCallback = recorder;
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("com.zoho.accounts.url", server.baseUrl() + "/oauth/v2/auth")
                .putExtra("com.zoho.accounts.url_for", 0);
        // The first screen closes with no error code set and must report user_cancelled; the
        // second sets user_feedback before closing, so the list holds one code per close, in
        // order.
        open(intent).pause().stop().destroy();

        ActivityController<WebViewActivity> feedback = open(intent);
        feedback.get().setErrorCode(IAMErrorCodes.user_feedback);
        feedback.pause().stop().destroy();

        assertEquals(List.of(IAMErrorCodes.user_cancelled, IAMErrorCodes.user_feedback), results);
    }

    @Test
    public void pickingADataCentreReopensLogInThere() {
        IAMConfig.getInstance().mdmToken = "mdm-1";
        ActivityController<WebViewActivity> screen = open(loginIntent());
        WebViewActivity activity = screen.get();
        assertEquals("mdm-1", shadowOf(activity.getWebView()).getLastAdditionalHttpHeaders().get("X-MDM-Token"));
        View dcSwitch = activity.findViewById(R.id.dcSwitch);
        assertEquals(View.VISIBLE, dcSwitch.getVisibility());

        dcSwitch.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        assertEquals("China", dialog.getListView().getAdapter().getItem(1));
        dialog.getListView().performItemClick(null, 1, 1);

        // The pick updates the singleton IAMConfig's selected DC and base URL, then finishes this
        // screen and starts a new WebViewActivity rather than reloading the page in place.
        assertEquals(ZIAMDC.Companion.getChina(), IAMConfig.getInstance().selectedLoginModel.dc);
        assertEquals("https://accounts.zoho.com.cn", IAMConfig.getInstance().baseUrl);
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
        assertTrue("a DC change is not a failure", results.isEmpty());

        // The restart intent is read from the old activity's shadow and opened like any login
        // intent, so its first load shows the new base URL and the hide_flag added for the switch.
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), reopened.getComponent().getClassName());
        Uri loaded = Uri.parse(shadowOf(open(reopened).get().getWebView()).getLastLoadedUrl());
        assertEquals("https://accounts.zoho.com.cn/oauth/v2/auth", loaded.buildUpon().clearQuery().build().toString());
        assertEquals("true", loaded.getQueryParameter("hide_flag"));
        assertEquals("true", loaded.getQueryParameter("hidegooglesignin"));
    }

    @Test
    public void refreshAndSignOutGoThroughTheServer() throws Exception {
        signIn();
        IAMOAuth2SDK sdk = IAMOAuth2SDK.getInstance(app);
        // Read before logout, since logout removes the row; the server is later asked whether this
        // string is still valid.
        String refresh = DBHelper.getInstance(app).getTokenDao().getToken(zuid, "RT").token;

        sdk.p(recorder);
        awaitResults(2);
        IAMToken renewed = (IAMToken) results.get(1);
        assertNotEquals(((IAMToken) results.get(0)).token, renewed.token);
        assertEquals(renewed.token, DBHelper.getInstance(app).getTokenDao().getToken(zuid, "AT").token);

        sdk.logout(() -> results.add("signed out"));
        awaitResults(3);
        assertFalse(sdk.n());
        assertFalse("the refresh token is revoked at the server", server.isRefreshTokenValid(refresh));
        assertNull(DBHelper.getInstance(app).getTokenDao().getToken(zuid, "RT"));

        // Repeated once the refresh row is gone, the call must now report no_user as the fourth
        // result.
        sdk.p(recorder);
        awaitResults(4);
        assertEquals(IAMErrorCodes.no_user, results.get(3));
    }

    @Test
    public void aRefreshTheServerRefusesFails() throws Exception {
        signIn();
        TokenTable refresh = DBHelper.getInstance(app).getTokenDao().getToken(zuid, "RT");
        // insert overwrites the stored refresh row with a token the server does not know; the call
        // must then report general_error, and d() must still return a value afterwards.
        refresh.token = "unknown";
        DBHelper.getInstance(app).getTokenDao().insert(refresh);
        IAMOAuth2SDK.getInstance(app).p(recorder);
        awaitResults(2);
        assertEquals(IAMErrorCodes.general_error, results.get(1));
        assertNotNull(IAMOAuth2SDK.getInstance(app).d());
    }
}
