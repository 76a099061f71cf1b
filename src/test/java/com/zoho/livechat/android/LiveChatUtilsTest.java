/*
 * Calls module utilities directly: duration formatting, the article CSS fetcher, the permission
 * dialog and the link span. setUp points the module's server_url setting at a fresh LiveChatStub.
 * It also sets MobilistenInitProvider.application by hand, since the provider is not started in
 * these tests.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.utils.ArticleCssFetcher;
import com.zoho.livechat.android.utils.DurationFormatter;
import com.zoho.livechat.android.utils.PermissionUtils;
import com.zoho.salesiqembed.android.tracking.UrlClickableSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import compat.PermissionDialog;
import stubs.LiveChatStub;
import themes.ContextHolder;

/** The module's utilities that screens and modules call. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatUtilsTest {
    private LiveChatStub server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new LiveChatStub();
        app = RuntimeEnvironment.getApplication();
        MobilistenInitProvider.application = app;
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("server_url", server.baseUrl()).apply();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void durationsShowAtMostTwoUnits() {
        // 86400 + 3600 + 61 seconds is one day, one hour, one minute and one second, and only the
        // two largest units show.
        assertEquals("1d 1h", DurationFormatter.formatDurationShort(app, (86400L + 3600L + 61L) * 1000L));
        // Two hours and 30 seconds prints just 2h, so the leftover seconds are dropped.
        assertEquals("2h", DurationFormatter.formatDurationShort(app, 2 * 3600L * 1000L + 30_000L));
        // Under a minute gives a fixed phrase, even with a null context.
        assertEquals("A few seconds", DurationFormatter.formatDurationShort(null, 59_000L));
        assertEquals("1m 5s", DurationFormatter.formatDuration(app, 65_000L, 3, true, null));
    }

    @Test
    public void articleCssIsFetchedFromItsOwnHost() throws Exception {
        server.putFile("/css/article.css", "  p { margin: 0 }\n".getBytes());
        // Takes the port by deleting everything up to the last colon of the base URL, so the CSS
        // URL can name localhost.
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        ArticleCssFetcher fetcher = new ArticleCssFetcher("http://localhost:" + port + "/css/article.css");
        fetcher.start();
        // Waits at most 60 seconds for the fetcher thread to finish.
        fetcher.join(60_000);
        // The body is stored trimmed in the siq_session preferences. The request's Host header
        // carries localhost and the port from the URL.
        assertEquals("p { margin: 0 }", app.getSharedPreferences("siq_session", 0).getString("article_css", null));
        assertEquals("localhost:" + port, server.requests.get(0).headers.getFirst("Host"));
    }

    @Test
    public void permissionDialogOpensTheAppsSettings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PermissionDialog dialog = PermissionUtils.createPermissionDialog(7, activity, "Allow the microphone");
        assertTrue(dialog.isShowing());
        // The positive button starts the app's details settings for a result, with the package as
        // a URI, and dismisses the dialog. The looper is idled so that work runs before the
        // checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void linkSpanOpensItsUrl() {
        UrlClickableSpan span = new UrlClickableSpan(new ContextHolder(app, androidx.appcompat.R.style.Theme_AppCompat_Light), "https://example.org/help");
        // The span opens its URL without the clicked view, starting the activity from the
        // application it was given.
        span.onClick(null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://example.org/help", opened.getDataString());
    }
}
