/*
 * Coordinates sign-in state between the app, the accounts server and the module's database.
 * presentLoginScreen and presentSignUp only remember the callback and open a page.
 * handleRedirection later reads the code from the redirect. signIn, refreshToken and logout do
 * their network and database work as tasks on the single worker thread, and each task posts its
 * outcome to the main handler, where deliver picks the success or failure callback. Every HTTP
 * request goes through call, which builds on form and read and turns server errors into
 * IOException.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalportal.listeners.OnLogoutListener;
import com.zoho.accounts.zohoaccounts.database.AppDatabase;
import com.zoho.accounts.zohoaccounts.database.TokenTable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The sign-in module's work. It talks OAuth 2 to the accounts server at {@link IAMConfig#baseUrl}
 * (the setting "accounts_server_url" in {@link PreferenceHelper} points it elsewhere): the sign-in page
 * redirects with a code, the code buys a refresh and an access token, the user's info is read with the
 * access token, and both go into the module's database; the session cookie set with a token answer goes to
 * the app in the {@link IAMToken}. Network calls run on one worker thread; results come back on the main thread.
 */
public final class IAMOAuth2SDKImpl extends IAMOAuth2SDK {
    /** Hears how the sign-in started last ended. */
    public static IAMTokenCallback tokenCallback;

    /**
     * Rebuilt by getInstance whenever a different application context arrives; the static
     * tokenCallback survives that, but instance fields such as webViewActive start over.
     */
    private static IAMOAuth2SDKImpl instance;

    public final Context context;
    /** The activity that opened sign-in in a browser tab; sign-in here always runs in WebViewActivity. */
    public WebViewActivity chromeTabActivity;
    public boolean webViewActive;

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One thread runs the tasks one after another in submission order, so a logout queued after a
     * refresh sees what the refresh stored; being a daemon, it does not hold the runtime open.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "iam-oauth");
        thread.setDaemon(true);
        return thread;
    });

    private IAMOAuth2SDKImpl(Context context) {
        this.context = context;
    }

    /** One instance for the running application. */
    public static synchronized IAMOAuth2SDKImpl getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The identity check builds a new instance when a different application context is passed;
        // the saved server URL is applied only at that moment, so a later change to the preference
        // waits for the next rebuild.
        if (instance == null || instance.context != app) {
            instance = new IAMOAuth2SDKImpl(app);
            String serverUrl = PreferenceHelper.getString(app, "accounts_server_url");
            if (serverUrl != null) {
                IAMConfig.Builder.getBuilder().setBaseUrl(serverUrl);
            }
        }
        return instance;
    }

    private AppDatabase db() {
        return DBHelper.getInstance(context);
    }

    @Override
    public boolean isUserSignedIn() {
        // Reads the database on the calling thread through getCurrentUser.
        return getCurrentUser() != null;
    }

    @Override
    public UserTable getCurrentUser() {
        // Returns the first row with signedIn equal to 1, in the order getAll gives; rows with any
        // other value, such as 0, are passed over, and an empty table gives null.
        for (UserTable user : db().getUserDao().getAll()) {
            if (user.signedIn == 1) {
                return user;
            }
        }
        return null;
    }

    @Override
    public void setWebViewActive(boolean active) {
        webViewActive = active;
    }

    @Override
    public void presentLoginScreen(Activity activity, IAMTokenCallback callback) {
        // Kept statically so handleRedirection, reached through a new activity, can find it; a
        // second call before the redirect replaces the first callback.
        tokenCallback = callback;
        new ChromeTabUtil().openLoginPage(activity, false);
    }

    /** Opens the selected data centre's sign-up page (mode 1). */
    public void presentSignUp(Activity activity, IAMTokenCallback callback) {
        tokenCallback = callback;
        IAMConfig config = IAMConfig.getInstance();
        String url = config.selectedLoginModel.signUpUrl;
        // selectedLoginModel must be set, since its signUpUrl is read without a null check; a null
        // sign-up page falls back to the base URL plus /register.
        ChromeTabUtil.open(activity, url != null ? url : config.baseUrl + "/register", 1);
    }

    @Override
    public void handleRedirection(Activity activity) {
        Uri redirect = activity.getIntent().getData();
        // A redirect without data or without a code parameter leaves code null, so no server call
        // is made and the callback hears general_error.
        String code = redirect == null ? null : redirect.getQueryParameter("code");
        // Captured before the task is queued, so a later presentLoginScreen, which replaces the
        // static field, cannot receive this sign-in's result.
        IAMTokenCallback callback = tokenCallback;
        worker.execute(() -> {
            IAMToken token = null;
            if (code != null) {
                try {
                    token = signIn(code);
                } catch (IOException | JSONException ignored) {
                }
            }
            IAMToken result = token;
            // The redirect activity is finished on the main thread before the callback runs,
            // whether or not sign-in succeeded; an IOException or JSONException from signIn ends
            // here as general_error.
            main.post(() -> {
                activity.finish();
                deliver(callback, result, IAMErrorCodes.general_error);
            });
        });
    }

    private IAMToken signIn(String code) throws IOException, JSONException {
        IAMConfig config = IAMConfig.getInstance();
        // Order matters: the code buys tokens, the new access token reads the user's info, and
        // only then are the user row, the refresh token (expiry -1) and the access token written,
        // so a failure before the inserts leaves the database untouched.
        JSONObject tokens = call("/oauth/v2/token", form("grant_type", "authorization_code", "code", code,
                "client_id", config.clientId, "redirect_uri", config.redirectUrl), null);
        String accessToken = tokens.getString("access_token");
        JSONObject info = call("/oauth/user/info", null, accessToken);
        UserTable user = new UserTable();
        // ZUID is required, and getString throws JSONException when it is missing; the name and
        // e-mail fields fall back to null.
        user.zuid = info.getString("ZUID");
        user.email = info.optString("Email", null);
        user.displayName = info.optString("Display_Name", null);
        user.firstName = info.optString("First_Name", null);
        user.lastName = info.optString("Last_Name", null);
        user.currScopes = config.scopes;
        user.baseUrl = config.baseUrl;
        user.signedIn = 1;
        user.status = 1;
        AppDatabase db = db();
        db.getUserDao().insert(user);
        db.getTokenDao().insert(token(user.zuid, "RT", tokens.getString("refresh_token"), -1, tokens));
        return store(user.zuid, tokens);
    }

    /** Stores the access token of a token answer and gives it to the app. */
    private IAMToken store(String zuid, JSONObject tokens) throws JSONException {
        // expires_in is in seconds; for example, 3600 gives now plus 3,600,000 ms. An answer
        // without expires_in makes getLong throw JSONException.
        long expiry = System.currentTimeMillis() + tokens.getLong("expires_in") * 1000;
        TokenTable access = token(zuid, "AT", tokens.getString("access_token"), expiry, tokens);
        db().getTokenDao().insert(access);
        // The cookie comes from call, which copies the Set-Cookie header into session_cookie; an
        // answer without one gives a null cookie.
        return new IAMToken(access.token, expiry, tokens.optString("session_cookie", null));
    }

    private static TokenTable token(String zuid, String type, String value, long expiry, JSONObject tokens) {
        TokenTable token = new TokenTable();
        token.zuid = zuid;
        token.type = type;
        token.token = value;
        token.expiry = expiry;
        // Scopes come from the current configuration, not from the answer; a missing api_domain is
        // stored as an empty string.
        token.scopes = IAMConfig.getInstance().scopes;
        token.apiDomain = tokens.optString("api_domain", "");
        token.state = "";
        return token;
    }

    @Override
    public void refreshToken(IAMTokenCallback callback) {
        // The user is looked up on the calling thread, so the task works with that user even if
        // the stored state changes before it runs.
        UserTable user = getCurrentUser();
        worker.execute(() -> {
            IAMToken token = null;
            // Starts as no_user and becomes general_error once a user exists, so the callback can
            // tell a missing sign-in apart from a failed server call.
            IAMErrorCodes error = IAMErrorCodes.no_user;
            if (user != null) {
                error = IAMErrorCodes.general_error;
                try {
                    TokenTable refresh = db().getTokenDao().getToken(user.zuid, "RT");
                    // The answer goes through store, which replaces the user's AT row; the RT row
                    // is not rewritten here.
                    token = store(user.zuid, call("/oauth/v2/token", form("grant_type", "refresh_token",
                            "refresh_token", refresh.token, "client_id", IAMConfig.getInstance().clientId), null));
                } catch (IOException | JSONException ignored) {
                }
            }
            IAMToken result = token;
            IAMErrorCodes failure = error;
            main.post(() -> deliver(callback, result, failure));
        });
    }

    @Override
    public void logout(OnLogoutListener listener) {
        worker.execute(() -> {
            // Unlike refreshToken, this looks the user up on the worker thread, after any tasks
            // queued before it.
            UserTable user = getCurrentUser();
            if (user != null) {
                AppDatabase db = db();
                TokenTable refresh = db.getTokenDao().getToken(user.zuid, "RT");
                if (refresh != null) {
                    try {
                        call("/oauth/v2/token/revoke", form("token", refresh.token), null);
                    } catch (IOException | JSONException ignored) {
                        // The user is removed from this device even when the server can't be reached.
                    }
                }
                // Tokens, the cached MICS payload and then the user row are removed; when no user
                // is signed in, nothing is deleted, yet the listener still hears success.
                db.getTokenDao().deleteByZuid(user.zuid);
                db.getMicsCacheDao().deleteByZuid(user.zuid);
                db.getUserDao().delete(user.zuid);
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onLogoutSuccess();
                }
            });
        });
    }

    /**
     * A null callback drops the result; a non-null token always wins, and the error code is used
     * only when there is no token.
     */
    private static void deliver(IAMTokenCallback callback, IAMToken token, IAMErrorCodes error) {
        if (callback == null) {
            return;
        }
        if (token != null) {
            callback.onTokenFetchComplete(token);
        } else {
            callback.onTokenFetchFailed(error);
        }
    }

    private static String form(String... pairs) {
        Uri.Builder builder = new Uri.Builder();
        // pairs holds keys at even positions and values at odd ones, and an odd count runs past
        // the end. Values are percent-encoded: form("token", "a b") gives token=a%20b.
        for (int i = 0; i < pairs.length; i += 2) {
            builder.appendQueryParameter(pairs[i], pairs[i + 1]);
        }
        return builder.build().getEncodedQuery();
    }

    /** POSTs the form (GET when null) to the accounts server and reads its JSON answer. */
    private static JSONObject call(String path, String form, String accessToken) throws IOException, JSONException {
        // The base URL is read on each call, so a change made through IAMConfig takes effect on
        // the next request.
        HttpURLConnection connection = (HttpURLConnection) new URL(IAMConfig.getInstance().baseUrl + path).openConnection();
        try {
            if (accessToken != null) {
                connection.setRequestProperty("Authorization", "Zoho-oauthtoken " + accessToken);
            }
            if (form != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Status 400 and above reads the error stream, lower statuses read the body; a 4xx or
            // 5xx answer, or a lower one holding an error field, becomes an IOException carrying
            // the status and error text.
            String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            JSONObject json = new JSONObject(body);
            if (status >= 400 || json.has("error")) {
                throw new IOException("accounts server: " + status + " " + json.optString("error"));
            }
            String cookie = connection.getHeaderField("Set-Cookie");
            if (cookie != null) {
                // Only the part before the first semicolon is kept; for example, "sid=abc; Path=/"
                // gives "sid=abc".
                json.put("session_cookie", cookie.split(";")[0]);
            }
            return json;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            // A connection can return a null error stream; treating it as an empty JSON object
            // lets call reach its status check instead of failing to parse.
            return "{}";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Bytes are gathered whole before decoding as UTF-8, so a multibyte character split
            // across two reads still decodes correctly.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
