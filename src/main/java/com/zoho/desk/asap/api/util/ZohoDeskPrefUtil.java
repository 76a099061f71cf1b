/*
 * Keeps the SDK's saved state in one private SharedPreferences file behind a lazily created
 * singleton. Each setter writes through an editor with apply, which changes the in-memory values
 * at once and writes to disk later. The getters fall back to null, false, 0 or -1 when a key is
 * absent. Saving a null string removes that key, which is how logout and the settings sync clear
 * values.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The help-desk SDK's saved state: app keys, portal settings, push and the signed-in user. */
public class ZohoDeskPrefUtil {
    /** Setting: base URL of the help-desk server, in place of the data centre's. */
    public static final String BASE_URL = "deskBaseUrl";
    private static ZohoDeskPrefUtil instance;
    public final SharedPreferences prefs;

    private ZohoDeskPrefUtil(Context context) {
        // Uses the application context, so the singleton keeps no activity alive.
        prefs = context.getApplicationContext().getSharedPreferences("com.zoho.desk.asap.portal", Context.MODE_PRIVATE);
    }

    /**
     * Created from the first context; later contexts are ignored.
     */
    public static synchronized ZohoDeskPrefUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPrefUtil(context);
        }
        return instance;
    }

    /**
     * Absent keys read as null.
     */
    private String s(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Absent flags read as false, so a fresh install looks signed out, unregistered for push and
     * not yet synced.
     */
    private boolean b(String key) {
        return prefs.getBoolean(key, false);
    }

    public void saveAppData(long orgId, String appKey) {
        prefs.edit().putLong("orgId", orgId).putString("appKey", appKey).apply();
    }

    public void saveHelpCenterPreferences(boolean kbVisible, boolean forumVisible, boolean helpCenterPublic, String cssVersion) {
        // The keys are spelled isKbVisible and isHelpcenterPublic, and the getters below read the
        // same spellings; changing only one side makes the getter read false.
        prefs.edit().putBoolean("isKbVisible", kbVisible).putBoolean("isForumVisible", forumVisible)
                .putBoolean("isHelpcenterPublic", helpCenterPublic).putString("kbArticleCSSVersion", cssVersion).apply();
    }

    public void saveSingleDeptDetails(String departmentId, String kbCategoryId, String forumCategoryId) {
        prefs.edit().putString("departmentId", departmentId).putString("kbCategoryId", kbCategoryId)
                .putString("forumCategoryId", forumCategoryId).apply();
    }

    public void saveChatKeys(String chatAppKey, String chatAccessKey) {
        prefs.edit().putString("chatAppKey", chatAppKey).putString("chatAccessKey", chatAccessKey).apply();
    }

    public void savePushDetails(boolean pushAllowed, boolean pushRegistered, String insId, String fcmToken) {
        prefs.edit().putBoolean("isPushAllowed", pushAllowed).putBoolean("isPushRegistered", pushRegistered)
                .putString("insId", insId).putString("fcmToken", fcmToken).apply();
    }

    public void saveUserDetails(String timezone, String userId, String email, boolean signedIn) {
        prefs.edit().putString("userTimezone", timezone).putString("userId", userId)
                .putString("emailAddress", email).putBoolean("isUserSignedIn", signedIn).apply();
    }

    public void saveCurrentUser(String name, String phone, String mobile, String photoURL) {
        prefs.edit().putString("userName", name).putString("userPhone", phone).putString("userMobile", mobile)
                .putString("userPhotoURL", photoURL).apply();
    }

    /**
     * Setter overload of the getter below: init clears the flag and the settings sync sets it.
     */
    public void isInitFetchDone(boolean done) {
        prefs.edit().putBoolean("isInitFetchDone", done).apply();
    }

    public boolean isInitFetchDone() {
        return b("isInitFetchDone");
    }

    public boolean isKBVisisble() {
        return b("isKbVisible");
    }

    public boolean isForumVisible() {
        return b("isForumVisible");
    }

    public boolean isHelpCenterPublic() {
        return b("isHelpcenterPublic");
    }

    public boolean isUserSignedIn() {
        // True only after setUserToken saves the user; logout writes false.
        return b("isUserSignedIn");
    }

    public boolean isLiveChatInitiated() {
        return b("isLiveChatInitiated");
    }

    public boolean isPayloadEncryptionEnabled() {
        return b("isPayloadEncryptionEnabled");
    }

    public int getNewLoginAfterScopeMigration() {
        return prefs.getInt("newLoginAfterScopeMigration", 0);
    }

    public long getOrgId() {
        // -1 means no org is saved, and ZohoDeskAPIImpl.init compares against it to detect a
        // changed org.
        return prefs.getLong("orgId", -1L);
    }

    public String getAppKey() {
        return s("appKey");
    }

    public String getInsId() {
        return s("insId");
    }

    public String getFcmToken() {
        return s("fcmToken");
    }

    public void setFcmToken(String token) {
        prefs.edit().putString("fcmToken", token).apply();
    }

    public boolean isPushRegistered() {
        return b("isPushRegistered");
    }

    /** The portal's languages, as the settings sync stored them (JSON). */
    public java.util.List<com.zoho.desk.asap.api.response.ASAPLocale> getLocales() {
        String json = s("locales");
        // Gson parses the stored JSON array into a new list on each call, and an absent key gives
        // an empty list.
        return json == null ? new java.util.ArrayList<>() : new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.zoho.desk.asap.api.response.ASAPLocale>>() { }.getType());
    }

    public void setLocales(String locales) {
        prefs.edit().putString("locales", locales).apply();
    }

    public String getAccessToken() {
        return s("accessToken");
    }

    public void setAccessToken(String token) {
        // Null removes the token, after which send leaves out the Authorization header.
        prefs.edit().putString("accessToken", token).apply();
    }

    public String getCurrentUserID() {
        return s("userId");
    }

    public String getCurrentUserName() {
        return s("userName");
    }

    public String getCurrentUserPhone() {
        return s("userPhone");
    }

    public String getCurrentUserMobile() {
        return s("userMobile");
    }

    public String getCurrentUserPhotoURL() {
        return s("userPhotoURL");
    }

    public String getCurrentUserEmail() {
        return s("emailAddress");
    }

    /** Clears everything but the app keys and the server setting. */
    public void clearPreference() {
        // In an editor, clear() is applied before the puts whatever the call order, so the three
        // saved values survive, and a null app key or base URL stays absent because null puts
        // remove. With orgId 5, an app key set and no base URL, only orgId and appKey remain
        // afterwards.
        long orgId = getOrgId();
        String appKey = getAppKey();
        String baseUrl = s(BASE_URL);
        prefs.edit().clear().putLong("orgId", orgId).putString("appKey", appKey).putString(BASE_URL, baseUrl).apply();
    }
}
