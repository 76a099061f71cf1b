/*
 * Exercises the shared HTTP helpers, the logging interceptor and response success against a local
 * server that records each request's method, headers and body. setUp reads the server's port,
 * stores its URL as the service address and saves an access token. The tests can then see how the
 * helpers rewrite hosts, add headers and encode bodies. Recorded requests are read back by index,
 * so each test relies on its requests arriving in the order they were made.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.zoho.livechat.android.modules.authentication.data.AuthenticationStore;
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse;
import com.zoho.livechat.android.modules.common.interceptors.Level;
import com.zoho.livechat.android.modules.common.interceptors.LoggingInterceptor;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.utils.AppFlags;
import com.zoho.livechat.android.utils.HttpClientUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.LiveChatStub;

/** The module's HTTP stack (shared client, interceptors, HttpClientUtils) against the live-chat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatHttpTest {
    private LiveChatStub server;
    private int port;

    @Before
    public void setUp() throws Exception {
        server = new LiveChatStub();
        port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        Application app = RuntimeEnvironment.getApplication();
        MobilistenInitProvider.application = app;
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("server_url", server.baseUrl()).apply();
        // This saved token is what the helpers send as the bearer token when a call asks for it.
        new AuthenticationStore().setAccessToken("tok-9");
    }

    @After
    public void tearDown() throws Exception {
        // The logging switch is global, so it is turned off after every test, including one that
        // failed part way.
        AppFlags.loggingEnabled = false;
        server.close();
    }

    /**
     * Builds a URL with any host on the server's port, so a test can see whether the host was
     * replaced on the way out.
     */
    private HttpUrl.Builder url(String host, String path) {
        return HttpUrl.parse("http://" + host + ":" + port + path).newBuilder();
    }

    @Test
    public void requestsGoToTheServiceHostWithAgentAndToken() throws Exception {
        server.putFile("/files/a.txt", "hello".getBytes());
        // With true the saved token is added; try-with-resources closes the response after its
        // body is read.
        try (Response response = HttpClientUtils.get2(url("localhost", "/files/a.txt"), null, 5000, true)) {
            assertEquals("hello", HttpClientUtils.readBodyString(response));
        }
        LiveChatStub.Recorded get = server.requests.get(0);
        assertEquals("127.0.0.1:" + port, get.headers.getFirst("Host"));
        assertEquals("(Android 15, robolectric)", get.headers.getFirst("User-agent"));
        assertEquals("Bearer tok-9", get.headers.getFirst("Authorization"));

        // Without the token, and opted out of the redirect: the host stays, no marker header leaves.
        Map<String, String> headers = new HashMap<>();
        headers.put("X-SIQ-Internal-Ignore-Base-Url-Redirection", "true");
        HttpClientUtils.get2(url("localhost", "/files/a.txt"), headers, 5000, false).close();
        LiveChatStub.Recorded plain = server.requests.get(1);
        assertEquals("localhost:" + port, plain.headers.getFirst("Host"));
        assertNull(plain.headers.getFirst("Authorization"));
        assertNull(plain.headers.getFirst("X-SIQ-Internal-Skip-Access-Token"));
        assertNull(plain.headers.getFirst("X-SIQ-Internal-Ignore-Base-Url-Redirection"));
    }

    @Test
    public void jsonAndFormBodies() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("text", "hi");
        // post2 sends the map as a JSON object.
        HttpClientUtils.post2(url("127.0.0.1", "/messages"), body, null, 5000, 5000).close();
        HashMap<String, Object> update = new HashMap<>();
        update.put("rating", 5);
        HttpClientUtils.put2(url("127.0.0.1", "/feedback"), update, null, 0, 0).close();
        HashMap<String, String> form = new HashMap<>();
        form.put("name", "Ann");
        // A null form value is left out, so the body is just name=Ann.
        form.put("skipped", null);
        HttpClientUtils.postForm(url("127.0.0.1", "/visitor"), form).close();
        // A null body still sends a POST, whose body is empty.
        HttpClientUtils.post2(url("127.0.0.1", "/empty"), null, null, 0, 0).close();

        assertEquals("{\"text\":\"hi\"}", server.requests.get(0).body);
        assertEquals("PUT", server.requests.get(1).method);
        assertEquals("{\"rating\":5}", server.requests.get(1).body);
        assertEquals("name=Ann", server.requests.get(2).body);
        assertEquals("", server.requests.get(3).body);
    }

    @Test
    public void loggingFollowsTheLevelAndTheSwitch() throws Exception {
        List<String> lines = new ArrayList<>();
        // The interceptor writes through the java.util.logging logger named after OkHttpClient;
        // this handler keeps each message in order.
        Handler capture = new Handler() {
            @Override public void publish(LogRecord record) { lines.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger logger = Logger.getLogger(OkHttpClient.class.getName());
        logger.addHandler(capture);
        try {
            server.putFile("/files/b", "body-text".getBytes());
            LoggingInterceptor interceptor = new LoggingInterceptor();
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
            Request request = new Request.Builder().url(url("127.0.0.1", "/files/b").build()).build();

            // BODY is set before the switch is turned on, to show that the switch alone holds back
            // output.
            interceptor.level = Level.BODY;
            client.newCall(request).execute().close();
            assertTrue(lines.isEmpty()); // logging switched off

            AppFlags.loggingEnabled = true;
            client.newCall(request).execute().close();
            // At BODY the response body is logged as its own line, and the end line counts it:
            // body-text is 9 bytes.
            assertTrue(lines.contains("body-text"));
            assertTrue(lines.contains("<-- END HTTP (9-byte body)"));

            lines.clear();
            // BASIC gives exactly two lines, the request line and the response status line, with
            // no headers or body.
            interceptor.level = Level.BASIC;
            client.newCall(request).execute().close();
            assertEquals(2, lines.size());
            assertTrue(lines.get(0).startsWith("--> GET http://127.0.0.1:" + port + "/files/b"));
            assertTrue(lines.get(1).startsWith("<-- 200"));

            lines.clear();
            // NONE writes nothing even with the switch on.
            interceptor.level = Level.NONE;
            client.newCall(request).execute().close();
            assertTrue(lines.isEmpty());
        } finally {
            // Loggers are shared by name across the JVM, so the handler is removed even when an
            // assertion fails.
            logger.removeHandler(capture);
        }
    }

    @Test
    public void responseSuccessComesFromTheCodeOnly() {
        // Success is taken from the status code: a throwable with no code is a failure, while code
        // 204 counts as success despite the error.
        assertFalse(SalesIQResponse.Companion.fromThrowable(new RuntimeException("x")).isSuccess());
        assertTrue(SalesIQResponse.Companion.fromThrowable(204, new RuntimeException("partial"), "data").isSuccess());
    }
}
