package com.zoho.accounts.zohoaccounts;

/** One signed-in account: a row of APPUSER. */
public class UserTable {
    public String zuid;
    public String email;
    public String displayName;
    public int oneAuthLoggedIn;
    public String location;
    public int enhancedVersion;
    public String infoUpdatedTime;
    public String currScopes;
    public String baseUrl;
    public int signedIn;
    public int status;
    public String appLockStatus;
    public boolean mfaWithBiometricConfigured;
    public boolean mfaSetupCompleted;
    public String locale;
    public String gender;
    public String firstName;
    public String lastName;
    public String timeZone;
    public String profileUpdatedTime;
    public String locationMeta;

    /** The user id, under the short name the app reads. */
    public String getF() {
        return zuid;
    }

    /** The e-mail address, under the short name the app reads. */
    public String getH() {
        return email;
    }
}
