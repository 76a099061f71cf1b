/*
 * Static helpers that build OkHttp GET, JSON POST and PUT, and form POST requests and run them
 * synchronously. Each request helper fills a Request.Builder, adds caller headers through
 * addHeaders and passes the request to executeWithTimeouts. That method takes its client from
 * ApiClientProvider.clientLazy, not from the client field, and derives a copy only when a positive
 * timeout overrides the defaults. getClient separately builds the client field lazily, with
 * 30-second timeouts. Callers receive the raw Response and can read it through readBodyString.
 */
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.modules.common.ApiClientProvider;
import com.zoho.livechat.android.modules.common.interceptors.LoggingInterceptor;
import com.zoho.livechat.android.modules.common.interceptors.Level;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class HttpClientUtils {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static volatile OkHttpClient client;

    /**
     * Each entry is added with addHeader, so a name already on the builder gets a second value
     * instead of being replaced; a null map adds nothing, and keys and values are cast to String.
     */
    public static void addHeaders(Request.Builder builder, Map headers) {
        if (headers != null) {
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                builder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
        }
    }

    public static String readBodyString(Response response) throws IOException {
        ResponseBody body = response.body();
        // A response without a body yields an empty string, not null; string() consumes the body,
        // so it can be read only once.
        return body != null ? body.string() : "";
    }

    public static Response executeWithTimeouts(Request request, int connectTimeoutMillis, int readTimeoutMillis) throws IOException {
        OkHttpClient okHttpClient;
        okHttpClient = (OkHttpClient) ApiClientProvider.clientLazy.getValue();
        // Zero or negative means keep the client's own timeout, and a derived client is built only
        // when at least one value is positive; for example (0, 30000) keeps the connect timeout
        // and sets a 30-second read timeout.
        if (connectTimeoutMillis > 0 || readTimeoutMillis > 0) {
            OkHttpClient.Builder newBuilder = okHttpClient.newBuilder();
            if (connectTimeoutMillis > 0) {
                newBuilder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            if (readTimeoutMillis > 0) {
                newBuilder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
            }
            okHttpClient = newBuilder.build();
        }
        // Blocks the calling thread until the response headers arrive; network failures surface as
        // IOException.
        return okHttpClient.newCall(request).execute();
    }

    public static Response get2(HttpUrl.Builder urlBuilder, Map headers, int connectTimeoutMillis, boolean withAccessToken) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.get();
        // Without the access token the request carries this internal marker header, and caller
        // headers are added after it.
        if (!withAccessToken) {
            requestBuilder.header("X-SIQ-Internal-Skip-Access-Token", "true");
        }
        addHeaders(requestBuilder, headers);
        // Only the connect timeout comes from the caller; the read timeout here is fixed at 30
        // seconds.
        return executeWithTimeouts(requestBuilder.build(), connectTimeoutMillis, 30000);
    }

    /** Lazily builds the shared client (double-checked locking), with body logging when network logs are enabled. */
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientUtils.class) {
                // The second check under the lock stops two threads that both saw null from
                // building two clients; the volatile field makes the finished client visible to
                // other threads.
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    OkHttpClient.Builder timeoutBuilder = builder.connectTimeout(30L, unit).readTimeout(30L, unit);
                    // Body logging is attached if the system property is exactly "true" or the
                    // debug flag is set, and this is decided only once, at the first build.
                    if ("true".equals(System.getProperty("enable_salesiq_network_logs")) || DebugConfig.networkLogsEnabled) {
                        LoggingInterceptor interceptor = new LoggingInterceptor();
                        Level level = Level.BODY;
                        interceptor.level = level;
                        timeoutBuilder.addInterceptor(interceptor);
                    }
                    client = timeoutBuilder.build();
                }
            }
        }
        return client;
    }

    public static RequestBody createJsonBody(Map map) {
        MediaType mediaType = JSON_MEDIA_TYPE;
        // A null or empty map sends a zero-length body that is still labelled as JSON, not the
        // text {}.
        if (map == null || map.isEmpty()) {
            return RequestBody.create(new byte[0], mediaType);
        }
        return RequestBody.create(new JSONObject(map).toString(), mediaType);
    }

    public static Response post2(HttpUrl.Builder urlBuilder, Map body, Map headers, int connectTimeoutMillis, int readTimeoutMillis) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.post(createJsonBody(body));
        addHeaders(requestBuilder, headers);
        return executeWithTimeouts(requestBuilder.build(), connectTimeoutMillis, readTimeoutMillis);
    }

    public static Response postForm(HttpUrl.Builder urlBuilder, HashMap params) throws IOException {
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            // Null values are dropped instead of being sent as empty fields; no custom headers are
            // added, and both timeouts are fixed at 15 seconds.
            if (entry.getValue() != null) {
                formBuilder.add((String) entry.getKey(), (String) entry.getValue());
            }
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.post(formBuilder.build());
        return executeWithTimeouts(requestBuilder.build(), 15000, 15000);
    }

    public static Response put2(HttpUrl.Builder urlBuilder, HashMap body, Map headers, int connectTimeoutMillis, int readTimeoutMillis) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlBuilder.build());
        requestBuilder.put(createJsonBody(body));
        addHeaders(requestBuilder, headers);
        return executeWithTimeouts(requestBuilder.build(), connectTimeoutMillis, readTimeoutMillis);
    }
}
