/*
 * Drives ApiClient against a local PosBackendStub server. setUp points a KeyValueStore at the
 * stub's base URL and builds a session whose RequestContext supplies token, user agent and
 * editions and records auth failures. It also makes Robolectric report a network with internet
 * capability. Each test builds the registers URL through URLFactory, scripts the stub with fail
 * and clear, and checks status codes, parsed bodies, thrown exceptions and how many requests
 * reached the server. Throttled responses live in a static map on RetryInterceptor that setUp
 * empties, so a 429 kept by one test cannot answer another.
 */
package com.rennero.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.android.gms.internal.mlkit_vision_barcode.G5_2;
import com.rennero.client.client.ApiClient;
import com.rennero.client.client.ApiResponse;
import com.rennero.client.client.ArticlesFilterCollector;
import com.rennero.client.client.HttpResponseData;
import com.rennero.client.client.RetryInterceptor;
import com.rennero.client.client.URLFactory;
import com.rennero.client.exception.ApiException;
import com.rennero.library.utils.androidgftutils.database.KeyValueStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import di.AppComponent;
import network.RequestContext;
import stubs.PosBackendStub;

@RunWith(RobolectricTestRunner.class)
public class ClientHttpTest {
    private static final String REGISTERS = "/api/retail/v1/registers";

    /**
     * Collects every error passed to onAuthFailure, in order, so a test can check both the first
     * and the second call.
     */
    private final List<G5_2> authFailures = new ArrayList<>();
    private PosBackendStub server;
    private KeyValueStore store;
    private URLFactory urls;
    private ApiClient client;

    @Before
    public void setUp() throws IOException {
        server = new PosBackendStub();
        Context context = RuntimeEnvironment.getApplication();
        store = new KeyValueStore(context.getSharedPreferences("client-test", Context.MODE_PRIVATE));
        // The base URL and location customer id stored here reappear in the request URL and in the
        // customerId header checked below.
        store.putString("signUpLibrary_baseUrl", server.baseUrl());
        store.putString("signUpLibrary_locationCustomerId", "77");
        urls = new URLFactory();
        urls.setSettings(store);
        urls.setApiPrefix("/api/retail/v1/");
        ArticlesFilterCollector session = new ArticlesFilterCollector(new RequestContext() {
            @Override public void onAuthFailure(G5_2 error) { authFailures.add(error); }
            @Override public HashMap<String, String> authTokens() { return new HashMap<>(Map.of("token", "tok-1")); }
            @Override public String userAgent(boolean tagged) { return "SellQuick-test"; }
            @Override public Settings settings() { return new Settings("standard,premium"); }
        }, store);
        // Set on the companion, so the value is static; the stub expects it back as the Cookie
        // header.
        ArticlesFilterCollector.Companion.setCookie("session=abc");
        AppComponent.Companion.setInstance(new AppComponent(session));
        client = new ApiClient(session, context, 15L);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the other tests a connected network; the last test removes the active network info
        // and gets "No internet connection" instead.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Emptied before each test because the map is static and outlives each test instance.
        RetryInterceptor.Companion.getThrottledResponses().clear();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void postAndGetReachTheStoredBaseUrlWithTheSessionHeaders() throws Exception {
        // With false as the second argument the URL ends in the plain registers path that the stub
        // records.
        String url = urls.buildResourceUrl("registers", false);
        ApiResponse posted = client.post(url, "{\"register\":{\"name\":\"Front desk\"}}");
        assertEquals(201, posted.getStatusCode());

        ApiResponse fetched = client.get(url, false, false);
        assertEquals(200, fetched.getStatusCode());
        // parseBody returns a map; the cast expects the registers value to be a list of JSON
        // objects, the first being the register just posted.
        List<Map<String, Object>> registers = (List<Map<String, Object>>) fetched.parseBody().get("registers");
        assertEquals("Front desk", registers.get(0).get("name"));

        // Both the POST and the GET must carry the same session headers, and the size check after
        // the loop ensures exactly those two were seen.
        for (PosBackendStub.Recorded request : server.requests) {
            assertEquals(REGISTERS, request.path);
            assertEquals("Zoho-oauthtoken tok-1", request.headers.getFirst("Authorization"));
            assertEquals("session=abc", request.headers.getFirst("Cookie"));
            assertEquals("77", request.headers.getFirst("customerId"));
            assertEquals("standard,premium", request.headers.getFirst("Editions-Supported"));
            assertEquals("SellQuick-test", request.headers.getFirst("User-Agent"));
        }
        assertEquals(2, server.requests.size());
        // The server's Date header is kept, commas removed.
        assertFalse(store.getString("last_sale_server_date").isEmpty());
        assertFalse(store.getString("last_sale_server_date").contains(","));
    }

    @Test
    public void tooManyRequestsIsReplayedLocallyUntilItsWindowEnds() throws Exception {
        String url = urls.buildResourceUrl("registers", false);
        // The stub answers the registers path with 429 until cleared; the client keeps that
        // response in the throttled map.
        server.fail(REGISTERS, 429, "429", "slow down");
        assertEquals(429, client.get(url, false, false).getStatusCode());
        server.clear(REGISTERS);

        // Within the window the stored 429 answers without reaching the server.
        ApiResponse replayed = client.get(url, false, false);
        assertEquals(429, replayed.getStatusCode());
        assertEquals("slow down", replayed.getMessageFromBody());
        // A hit count still at 1 proves the replayed 429 came from the stored copy, not the
        // server.
        assertEquals(1, server.hits(REGISTERS));

        // Once the window has passed the request goes out again.
        RetryInterceptor.Companion.getThrottledResponses().replaceAll((key, stored) ->
                new HttpResponseData(0L, stored.message, stored.headers, stored.mediaType, stored.body));
        // Each stored entry was rebuilt with 0 as its first field, which puts its window in the
        // past, so this request reaches the server again and the count rises to 2.
        assertEquals(200, client.get(url, false, false).getStatusCode());
        assertEquals(2, server.hits(REGISTERS));
    }

    @Test
    public void refusedSignInBecomesTheAuthorizationFailure() {
        String url = urls.buildResourceUrl("registers", false);
        server.fail(REGISTERS, 401, "401", "expired token");
        // A 401 becomes an ApiException with a fixed sign-in message, and onAuthFailure receives
        // null, so the first recorded failure is null.
        ApiException unauthorized = assertThrows(ApiException.class, () -> client.get(url, false, false));
        assertEquals("Authorization Failed or License Expired, Please Login", unauthorized.getMessage());
        assertNull(authFailures.get(0));

        // Any other non-200 answer with ZAK-7001 hands the parsed error to the request context.
        server.fail(REGISTERS, 400, "ZAK-7001", "session ended");
        // With ZAK-7001 on a 400 the code becomes the exception message and the parsed error is
        // handed over as the second recorded failure, checked against the stub's message.
        ApiException zak = assertThrows(ApiException.class, () -> client.get(url, false, false));
        assertEquals("ZAK-7001", zak.getMessage());
        assertEquals("session ended", authFailures.get(1).b);
    }

    @Test
    public void otherErrorsParseIntoTheResponse() throws Exception {
        // A 422 with any other code is not thrown: the client returns it, and the body accessors
        // and the error accessors read the same code and message.
        server.fail(REGISTERS, 422, "1001", "Register name taken");
        ApiResponse response = client.post(urls.buildResourceUrl("registers", false), "{\"register\":{}}");
        assertEquals(422, response.getStatusCode());
        assertEquals("1001", response.getCodeFromBody());
        assertEquals("1001", response.getErrorCode());
        assertEquals("Register name taken", response.getMessageFromBody());
        assertEquals("Register name taken", response.getErrorDetail());
    }

    @Test
    public void serverErrorsAndNoNetworkFailWithoutRetry() {
        String url = urls.buildResourceUrl("registers", false);
        server.fail(REGISTERS, 503, "503", "down");
        // A 503 fails with "Max retries reached" after a single hit, so no retry goes out for this
        // status.
        IOException serverError = assertThrows(IOException.class, () -> client.get(url, false, false));
        assertEquals("Max retries reached", serverError.getMessage());
        assertEquals(1, server.hits(REGISTERS));

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info the client refuses before sending, so the hit count stays at
        // 1 from the 503.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        IOException offline = assertThrows(IOException.class, () -> client.get(url, false, false));
        assertEquals("No internet connection", offline.getMessage());
        assertEquals(1, server.hits(REGISTERS));
    }
}
