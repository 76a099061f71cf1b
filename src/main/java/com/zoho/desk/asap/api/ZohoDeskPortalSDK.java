/*
 * Singleton entry point for the portal SDK. The first getInstance call builds it, deleting older
 * databases and moving values from a legacy shared-preferences file into ZohoDeskPrefUtil. Most
 * public methods proceed only when ZohoDeskAPIImpl.checkInit() returns true and otherwise do
 * nothing or return null or false. Several of them call deskAPIImpl, which only initDesk assigns.
 * It also holds the DataCenter region codes and a static Logger switch that
 * HeaderLoggingInterceptor reads.
 */
package com.zoho.desk.asap.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import java.io.File;

public class ZohoDeskPortalSDK {

    /**
     * Held for the lifetime of the singleton, so it is the Context from the first getInstance
     * call.
     */
    private Context context;

    /**
     * Stays null until initDesk is called on this instance.
     */
    public ZohoDeskAPIImpl deskAPIImpl;

    private ZohoDeskPrefUtil prefUtil;
    private static ZohoDeskPortalSDK instance;

    /**
     * Any exception from deleting the older databases is ignored, so construction goes on to the
     * preference migration.
     */
    private ZohoDeskPortalSDK(Context context) {
        this.context = context;
        try {
            removeOlderVersionDB(context);
        } catch (Exception e) {
        }
        // Move values from the old preference file into ZohoDeskPrefUtil and delete the old file
        File oldPrefFile = new File("data/data/" + context.getPackageName() + "/shared_prefs/",
                "com.zoho.desk.donotaskwhy.xml");
        // The migration runs only while the legacy file exists. Missing strings default to an
        // empty string, the org id to -1 and the flags to false.
        if (oldPrefFile.exists()) {
            SharedPreferences oldPrefs = context.getSharedPreferences("com.zoho.desk.donotaskwhy", 0);
            String deskAppKey = oldPrefs.getString("deskAppKey", "");
            String insId = oldPrefs.getString("insId", "");
            String fcmToken = oldPrefs.getString("fcmToken", "");
            String chatAppKey = oldPrefs.getString("chatAppKey", "");
            String chatAccessKey = oldPrefs.getString("chatAccessKey", "");
            long deskOrgId = oldPrefs.getLong("deskOrgId", -1L);
            boolean isPushRegistered = oldPrefs.getBoolean("isPushRegistered", false);
            boolean isPushAllowed = oldPrefs.getBoolean("isPushAllowed", false);
            boolean isInitFetchDone = oldPrefs.getBoolean("isInitFetchDone", false);
            boolean isKbVisible = oldPrefs.getBoolean("isKbVisible", false);
            boolean isForumVisible = oldPrefs.getBoolean("isForumVisible", false);
            boolean isHelpcenterPublic = oldPrefs.getBoolean("isHelpcenterPublic", false);
            boolean isUserSignedIn = oldPrefs.getBoolean("isUserSignedIn", false);
            String kbArticleCSSVersion = oldPrefs.getString("kbArticleCSSVersion", "");
            String userTimezone = oldPrefs.getString("userTimezone", "");
            String userId = oldPrefs.getString("userId", "");
            String emailAddress = oldPrefs.getString("emailAddress", "");
            String departmentId = oldPrefs.getString("departmentId", "");
            String kbCategoryId = oldPrefs.getString("kbCategoryId", "");
            String forumCategoryId = oldPrefs.getString("forumCategoryId", "");
            ZohoDeskPrefUtil migratedPrefUtil = ZohoDeskPrefUtil.getInstance(context);
            migratedPrefUtil.saveAppData(deskOrgId, deskAppKey);
            migratedPrefUtil.saveHelpCenterPreferences(isKbVisible, isForumVisible, isHelpcenterPublic, kbArticleCSSVersion);
            migratedPrefUtil.saveSingleDeptDetails(departmentId, kbCategoryId, forumCategoryId);
            migratedPrefUtil.saveChatKeys(chatAppKey, chatAccessKey);
            migratedPrefUtil.savePushDetails(isPushAllowed, isPushRegistered, insId, fcmToken);
            migratedPrefUtil.saveUserDetails(userTimezone, userId, emailAddress, isUserSignedIn);
            migratedPrefUtil.isInitFetchDone(isInitFetchDone);
            // The old file is deleted only after all values are saved, which keeps the migration
            // from running a second time.
            oldPrefFile.delete();
        }
        // Fetched after the migration so this helper already sees the moved values.
        prefUtil = ZohoDeskPrefUtil.getInstance(context);
    }

    public void presentLoginScreen(int flag, final ZDPortalCallback.SetUserCallback callback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().presentLoginScreen(flag, null, callback);
        }
    }

    public void presentLoginScreen(int flag, String userId, final ZDPortalCallback.SetUserCallback callback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().presentLoginScreen(flag, userId, callback);
        }
    }

    /**
     * Only the first call creates the instance; a Context passed on any later call is ignored.
     */
    public static ZohoDeskPortalSDK getInstance(Context context) {
        if (instance == null)
            instance = new ZohoDeskPortalSDK(context);
        return instance;
    }


    public void clearDeskPortalData() {
        if (ZohoDeskAPIImpl.checkInit()) {
            // Portal data is cleared first, then the network cache, and only then the stored
            // preferences.
            deskAPIImpl.clearDeskPortalData();
            ZohoDeskAPIImpl.checkAndClearNetworkCache();
            prefUtil.clearPreference();
        }
    }

    public void disablePush(String fcmToken) {
        if (ZohoDeskAPIImpl.checkInit()) {
            // Chat push is turned off only when live chat was initiated; either way the device is
            // then re-registered with push disabled under the stored installation id.
            if (prefUtil.isLiveChatInitiated() && deskAPIImpl != null) {
                deskAPIImpl.chatInterface.enablePush(fcmToken, false);
            } else {
                Logger.checkAndLogMessage("Live chat is not initiated");
            }
            deskAPIImpl.registerForPush(fcmToken, ZohoDeskPrefUtil.getInstance(context).getInsId(), false, null);
        }
    }

    public void enablePush(String fcmToken) {
        if (ZohoDeskAPIImpl.checkInit()) {
            // The token is stored before checkAndRegister runs, so it survives even if
            // registration does not complete.
            ZohoDeskPrefUtil.getInstance(context).setFcmToken(fcmToken);
            deskAPIImpl.checkAndRegister(fcmToken);
        }
    }

    public String getUserId() {
        if (ZohoDeskAPIImpl.checkInit()) {
            return prefUtil.getCurrentUserID();
        }
        return null;
    }

    public String getUserImgURL() {
        if (ZohoDeskAPIImpl.checkInit()) {
            return prefUtil.getCurrentUserPhotoURL();
        }
        return null;
    }

    public String getUserMobile() {
        if (ZohoDeskAPIImpl.checkInit()) {
            return prefUtil.getCurrentUserMobile();
        }
        return null;
    }

    public String getUserName() {
        if (ZohoDeskAPIImpl.checkInit()) {
            return prefUtil.getCurrentUserName();
        }
        return null;
    }

    public String getUserPhone() {
        if (ZohoDeskAPIImpl.checkInit()) {
            return prefUtil.getCurrentUserPhone();
        }
        return null;
    }

    public void initDesk(long deskOrgId, String deskAppKey, DataCenter dc) {
        // The data center is set on ZohoDeskAPIImpl before the instance is fetched and initialised
        // with the same value.
        ZohoDeskAPIImpl.setDC(dc);
        deskAPIImpl = ZohoDeskAPIImpl.getInstance(context);
        deskAPIImpl.init(deskOrgId, deskAppKey, dc);
    }

    public boolean isUserSignedIn() {
        if (ZohoDeskAPIImpl.checkInit()) {
            return prefUtil.isUserSignedIn();
        }
        return false;
    }

    public void loginWithJWTToken(String jwtToken, final ZDPortalCallback.SetUserCallback callback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            // The final true marks the token as a JWT; loginWithUserToken makes the same call with
            // false.
            deskAPIImpl.setUserToken(jwtToken, callback, true);
        }
    }

    public void loginWithUserToken(String userToken, final ZDPortalCallback.SetUserCallback callback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            deskAPIImpl.setUserToken(userToken, callback, false);
        }
    }

    public void logout(ZDPortalCallback.LogoutCallback callback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            deskAPIImpl.removeUser(callback);
        }
    }

    public void presentSignUpScreen(int flag, String name, String email, final ZDPortalCallback.SetUserCallback callback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl.getInstance().presentSignUpScreen(flag, name, email, callback);
        }
    }

    /**
     * Unlike most methods here, this one does not check initialisation first.
     */
    public void setAccountDetails(String accountKey, String accountName, String accoutEmail, String accountType) {
        ZohoDeskAPIImpl.setAccountDetails(accountKey, accountName, accoutEmail, accountType);
    }

    /**
     * Deletes seven database files by name.
     */
    private void removeOlderVersionDB(Context context) {
        context.deleteDatabase("DeskPortalDB.db");
        context.deleteDatabase("ASAPCommon.db");
        context.deleteDatabase("ASAP_API.db");
        context.deleteDatabase("ASAPKB.db");
        context.deleteDatabase("ASAPCommunity.db");
        context.deleteDatabase("ASAPTickets.db");
        context.deleteDatabase("ASAPCoreDatabase.db");
    }

    /**
     * Each region maps to the lowercase code returned by getDCVal.
     */
    public enum DataCenter {
        US("us"),
        EU("eu"),
        CN("cn"),
        IN("in"),
        AU("au"),
        JP("jp"),
        CA("ca"),
        SA("sa"),
        INEC("inec"),
        UAE("uae"),
        SG("sg");

        private String dc;

        DataCenter(String dc) {
            this.dc = dc;
        }

        public String getDCVal() {
            return dc;
        }
    }


    /**
     * A process-wide switch, off by default; checkAndLogMessage writes debug-level entries only
     * while it is on and the message is neither null nor empty.
     */
    public static class Logger {

        private static boolean isLogsEnabled = false;

        public static void enableLogs() {
            isLogsEnabled = true;
        }

        public static boolean isLogsEnabled() {
            return isLogsEnabled;
        }

        public static void disableLogs() {
            isLogsEnabled = false;
        }

        public static void checkAndLogMessage(String message) {
            if (isLogsEnabled() && !TextUtils.isEmpty(message)) {
                Log.d("ZohoDesk v4.6.8", message);
            }
        }
    }
}
