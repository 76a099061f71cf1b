/*
 * Holds the process-wide SDK state and talks to the portal server. getInstance(context) creates
 * the one instance and init saves the app keys and marks it ready. send and call build each
 * request against the saved base URL or the data centre's server, adding the org, app-key and
 * token headers. The public operations run their network work through background, one task at a
 * time on a single worker thread, and post results and failures to the main thread with onMain.
 * Sign-in saves the access token before reporting success, and logout and data clearing fan out to
 * the registered contracts.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.desk.asap.api.HeaderLoggingInterceptor;
import com.zoho.desk.asap.api.PayloadEncryptionInterceptor;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import com.zoho.desk.asap.api.repositorys.KBAPIRepository;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** The help-desk SDK's core: the portal server per data centre, the session, push and the registered module contracts. */
public class ZohoDeskAPIImpl {
    /** A module's part in clearing the portal data. */
    public interface ClearDataContract {
        void clearData();
    }

    /** A module's part in a log-out. */
    public interface AuthenticationContract {
        void onUserLoggedOut();
    }

    /** Live chat's push switch, when live chat is bundled. */
    public interface ChatInterface {
        void enablePush(String fcmToken, boolean enable);
    }

    public static final Map<ZohoDeskPortalSDK.DataCenter, String> DC_URLS = new EnumMap<>(ZohoDeskPortalSDK.DataCenter.class);

    static {
        // Each pair is an enum name and a host suffix; valueOf throws when the class loads if a
        // name is not a DataCenter constant. IN and INEC share the suffix in.
        String[][] urls = {{"US", "com"}, {"EU", "eu"}, {"CN", "com.cn"}, {"IN", "in"}, {"AU", "com.au"}, {"JP", "jp"},
                {"CA", "ca"}, {"SA", "sa"}, {"INEC", "in"}, {"UAE", "ae"}, {"SG", "sg"}};
        for (String[] url : urls) {
            DC_URLS.put(ZohoDeskPortalSDK.DataCenter.valueOf(url[0]), "https://desk.zoho." + url[1]);
        }
    }

    private static ZohoDeskAPIImpl instance;
    /**
     * Static so setDC can run before any instance exists; every request reads it through
     * getDomainFromResponse.
     */
    private static ZohoDeskPortalSDK.DataCenter dataCenter = ZohoDeskPortalSDK.DataCenter.US;
    /**
     * Held statically so setAccountDetails can run before getInstance(context); the constructor
     * copies it into accountsKey.
     */
    private static String accountKey;

    public final Context context;
    public final ZohoDeskPrefUtil prefUtil;
    public final OkHttpClient client;
    public String accountsKey;
    public ChatInterface chatInterface;
    public com.zoho.desk.asap.api.response.DepartmentsList departmentList;
    /**
     * ConcurrentHashMap, because the layouts callback may write from another thread; it rejects
     * null keys and values.
     */
    public final Map<String, com.google.gson.JsonArray> departmentLayouts = new java.util.concurrent.ConcurrentHashMap<>();
    public final KBAPIRepository kbAPIRepository = new KBAPIRepository(this);
    public boolean initialized;
    /**
     * Plain lists: clearDeskPortalData and removeUser call each entry in registration order, and a
     * contract registered twice is called twice.
     */
    public final List<ClearDataContract> clearDataContracts = new ArrayList<>();
    public final List<AuthenticationContract> authenticationContracts = new ArrayList<>();
    /**
     * One worker thread, so background tasks never overlap and run in the order queued; a settings
     * sync queued before a logout finishes first.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ZohoDeskAPIImpl(Context context) {
        this.context = context.getApplicationContext();
        this.prefUtil = ZohoDeskPrefUtil.getInstance(context);
        this.accountsKey = accountKey;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // addInterceptor adds application interceptors, which OkHttp runs in the order added, so
        // header logging comes before payload encryption.
        builder.addInterceptor(new HeaderLoggingInterceptor(builder, logging));
        builder.addInterceptor(new PayloadEncryptionInterceptor(this.context));
        this.client = builder.build();
    }

    /**
     * Returns null until getInstance(context) has run once.
     */
    public static ZohoDeskAPIImpl getInstance() {
        return instance;
    }

    /**
     * Creates the singleton lazily; later calls ignore their context and return the first
     * instance.
     */
    public static synchronized ZohoDeskAPIImpl getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskAPIImpl(context);
        }
        return instance;
    }

    /** Whether initDesk has run; the public calls are ignored, with a log line, until it has. */
    public static boolean checkInit() {
        if (instance != null && instance.initialized) {
            return true;
        }
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal SDK is not initialised. Call initDesk first.");
        return false;
    }

    /**
     * Used only when no base URL is saved, and it takes effect on the next request.
     */
    public static void setDC(ZohoDeskPortalSDK.DataCenter dc) {
        dataCenter = dc;
    }

    /**
     * Updates both the static key and a live instance, so the next token exchange sends the new
     * key whichever of the two exists.
     */
    public static void setAccountDetails(String key, String name, String email, String type) {
        accountKey = key;
        if (instance != null) {
            instance.accountsKey = key;
        }
    }

    public static String getRefererHeader() {
        return instance != null ? instance.context.getPackageName() : "";
    }

    /** The server in use: the base-URL setting when set, else the data centre's. */
    public static String getDomainFromResponse(Context context) {
        String url = ZohoDeskPrefUtil.getInstance(context).prefs.getString(ZohoDeskPrefUtil.BASE_URL, null);
        // TextUtils.isEmpty treats null and an empty setting alike, so either falls back to the
        // data centre's server.
        return TextUtils.isEmpty(url) ? DC_URLS.get(dataCenter) : url;
    }

    public static void checkAndClearNetworkCache() {
        if (instance != null) {
            instance.client.connectionPool().evictAll();
        }
    }

    public void init(long orgId, String appKey, ZohoDeskPortalSDK.DataCenter dc) {
        // getOrgId gives -1 when nothing is saved, so the first init on a fresh install differs
        // and clears the first-fetch flag, as a changed org or app key does; the flag then reads
        // false until checkAndSyncASAPConfig sets it again.
        if (orgId != prefUtil.getOrgId() || !appKey.equals(prefUtil.getAppKey())) {
            prefUtil.isInitFetchDone(false);
        }
        prefUtil.saveAppData(orgId, appKey);
        // This flag lives only in memory, so each new process must call init before checkInit lets
        // the public calls through.
        initialized = true;
    }

    /** Calls the portal server: body null is a GET; the answer is the JSON object sent back. */
    public JsonObject call(String method, String path, JsonObject body) throws ZDPortalException {
        byte[] bytes = send(method, path, body, null);
        // An empty answer becomes an empty object, so callers can test keys without a null check.
        // An answer that is not a JSON object makes the parse throw a runtime exception, which
        // background turns into a ZDPortalException.
        return bytes.length == 0 ? new JsonObject() : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Calls the portal server with extra headers; the answer's bytes, or the server's message as an exception. */
    public byte[] send(String method, String path, JsonObject body, Map<String, String> headers) throws ZDPortalException {
        // Without a saved app key, String.valueOf sends the text "null", and without a saved org
        // the orgId header is -1.
        Request.Builder request = new Request.Builder()
                .url(getDomainFromResponse(context) + "/portal/api/" + path)
                .header("orgId", String.valueOf(prefUtil.getOrgId()))
                .header("appKey", String.valueOf(prefUtil.getAppKey()));
        // The Authorization header is added only once a token is saved, so calls made before
        // sign-in go out without it.
        if (prefUtil.getAccessToken() != null) {
            request.header("Authorization", "Zoho-oauthtoken " + prefUtil.getAccessToken());
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header replaces an earlier value of the same name, so a caller's header
                // overrides orgId, appKey or Authorization.
                request.header(header.getKey(), header.getValue());
            }
        }
        // OkHttp rejects a GET with a body and a POST without one, so GET callers pass null and
        // logout passes an empty object.
        request.method(method, body == null ? null : RequestBody.create(body.toString(), MediaType.get("application/json")));
        try (Response response = client.newCall(request.build()).execute()) {
            byte[] bytes = response.body() != null ? response.body().bytes() : new byte[0];
            if (!response.isSuccessful()) {
                // A failed status is read as a JSON object, and its message becomes the exception
                // text; without message the text is "HTTP " plus the code, such as "HTTP 404". A
                // body that is not JSON makes the parse throw, and the catch below reports the
                // parser's message instead.
                JsonObject json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
                throw new ZDPortalException(json.has("message") ? json.get("message").getAsString() : "HTTP " + response.code());
            }
            return bytes;
        } catch (IOException | RuntimeException e) {
            // Network failures and runtime exceptions both become ZDPortalException, with toString
            // used when there is no message.
            throw new ZDPortalException(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    public interface Work {
        void run() throws ZDPortalException;
    }

    /** Runs work off the main thread; a failure goes to the callback on the main thread. */
    public void background(ZDPortalCallback callback, Work work) {
        // A failure is logged on the worker thread and then delivered on the main thread, and with
        // a null callback it is only logged. Reporting success is the work's own job, done through
        // onMain.
        executor.execute(() -> {
            try {
                work.run();
            } catch (ZDPortalException e) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(e.getMessage());
                if (callback != null) {
                    onMain(() -> callback.onException(e));
                }
            } catch (RuntimeException e) {
                // Runtime exceptions, such as the one from reading a key that is missing from an
                // answer, are wrapped so callbacks see one exception type.
                ZDPortalException error = new ZDPortalException(e.getMessage() != null ? e.getMessage() : e.toString());
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(error.getMessage());
                if (callback != null) {
                    onMain(() -> callback.onException(error));
                }
            }
        });
    }

    public void onMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Fetches the portal's settings (module visibility, department, locales) and marks the first fetch done. */
    public void checkAndSyncASAPConfig(ZDPortalCallback.ASAPSyncCallback callback) {
        background(callback, () -> {
            JsonObject config = call("GET", "asapConfig", null);
            prefUtil.saveHelpCenterPreferences(flag(config, "isKBVisible"), flag(config, "isForumVisible"),
                    flag(config, "isHelpCenterPublic"), text(config, "kbArticleCSSVersion"));
            prefUtil.saveSingleDeptDetails(text(config, "departmentId"), text(config, "kbCategoryId"), text(config, "forumCategoryId"));
            // The locales array is stored as raw JSON text for ZohoDeskPrefUtil.getLocales; a
            // missing array stores null, which removes the key.
            prefUtil.setLocales(config.has("locales") ? config.get("locales").toString() : null);
            // Set only after all the settings above are saved, and success is posted last.
            prefUtil.isInitFetchDone(true);
            onMain(callback::onASAPSyncSuccess);
        });
    }

    private static boolean flag(JsonObject json, String key) {
        return json.has(key) && json.get(key).getAsBoolean();
    }

    private static String text(JsonObject json, String key) {
        // Missing keys and JSON nulls both give null.
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    /** Trades the user's token for an access token, then saves the user's details. */
    public void setUserToken(String token, ZDPortalCallback.SetUserCallback callback, boolean isJWT) {
        // When startOAuthToken reports the token it has already saved it, so the myinfo call below
        // sends the new token.
        ZDPortalCallback.ZDPortalTokenCallback tokenCallback = new ZDPortalCallback.ZDPortalTokenCallback() {
            @Override
            public void onTokenSuccess(String accessToken) {
                background(callback, () -> {
                    JsonObject user = call("GET", "myinfo", null);
                    // Marks the user signed in, which checkAndRegister checks before registering
                    // for push.
                    prefUtil.saveUserDetails(text(user, "timeZone"), text(user, "id"), text(user, "email"), true);
                    prefUtil.saveCurrentUser(text(user, "name"), text(user, "phone"), text(user, "mobile"), text(user, "photoURL"));
                    onMain(callback::onUserSetSuccess);
                });
            }

            @Override
            public void onException(ZDPortalException exception) {
                // A token failure goes straight to the caller on the thread that reports it, not
                // through background.
                callback.onException(exception);
            }
        };
        OAuthRequest request = new OAuthRequest(token, isJWT, tokenCallback);
        new OAuthTokenTask(this, context, tokenCallback, request).run();
    }

    public void startOAuthToken(OAuthRequest request) {
        background(request.callback, () -> {
            JsonObject body = new JsonObject();
            body.addProperty("token", request.userToken);
            body.addProperty("isJWT", request.isJWT);
            body.addProperty("accountsKey", accountsKey);
            // A missing access_token makes get return null and the chain throw, which background
            // reports as an exception. The token is saved before onTokenSuccess is posted, so
            // later calls carry it.
            String accessToken = call("POST", "oauth/token", body).get("access_token").getAsString();
            prefUtil.setAccessToken(accessToken);
            onMain(() -> request.callback.onTokenSuccess(accessToken));
        });
    }

    public void removeUser(ZDPortalCallback.LogoutCallback callback) {
        background(callback, () -> {
            // The server logout runs first; if it fails, the token and user details stay saved and
            // only the callback learns of it.
            call("POST", "logout", new JsonObject());
            // Saving null removes these keys, so the getters return null and isUserSignedIn
            // becomes false.
            prefUtil.setAccessToken(null);
            prefUtil.saveUserDetails(null, null, null, false);
            prefUtil.saveCurrentUser(null, null, null, null);
            onMain(() -> {
                // Contracts run on the main thread before the caller's callback, and a null
                // callback is allowed here.
                for (AuthenticationContract contract : authenticationContracts) {
                    contract.onUserLoggedOut();
                }
                if (callback != null) {
                    callback.onLogoutSuccess();
                }
            });
        });
    }

    public void presentLoginScreen(int flag, String userId, ZDPortalCallback.SetUserCallback callback) {
        // Fails every time, synchronously and on the caller's thread.
        callback.onException(new ZDPortalException("The sign-in screen needs the accounts module; log in with a user token instead."));
    }

    public void presentSignUpScreen(int flag, String name, String email, ZDPortalCallback.SetUserCallback callback) {
        presentLoginScreen(flag, null, callback);
    }

    /** Registers (or unregisters) this install for push with the portal server. */
    public void registerForPush(String fcmToken, String insId, boolean enable, ZDPortalCallback callback) {
        // The id is fixed before queueing, so the same id goes to the server and into the
        // preferences; an empty saved id gets a new random UUID.
        String id = TextUtils.isEmpty(insId) ? UUID.randomUUID().toString() : insId;
        background(callback, () -> {
            JsonObject body = new JsonObject();
            body.addProperty("insId", id);
            body.addProperty("token", fcmToken);
            body.addProperty("enable", enable);
            call("POST", "pushNotifications/register", body);
            // Saved only after the server accepts. Both the allowed and the registered flag take
            // enable, so after unregistering, checkAndRegister tries again for a signed-in user.
            prefUtil.savePushDetails(enable, enable, id, fcmToken);
        });
    }

    public void checkAndRegister(String fcmToken) {
        // Registers only a signed-in user who is not yet registered, reusing the saved install id;
        // with a null callback any failure is only logged.
        if (prefUtil.isUserSignedIn() && !prefUtil.isPushRegistered()) {
            registerForPush(fcmToken, prefUtil.getInsId(), true, null);
        }
    }

    public void clearDeskPortalData() {
        // Runs each contract on the caller's thread, in registration order.
        for (ClearDataContract contract : clearDataContracts) {
            contract.clearData();
        }
    }

    public void registerClearDataContract(ClearDataContract contract) {
        clearDataContracts.add(contract);
    }

    public void registerAuthenticationContract(AuthenticationContract contract) {
        authenticationContracts.add(contract);
    }
}
