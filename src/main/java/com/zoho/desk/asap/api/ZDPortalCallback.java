package com.zoho.desk.asap.api;

/** The callbacks of the help-desk calls; each hears of a failure through onException. */
public interface ZDPortalCallback {
    void onException(ZDPortalException exception);

    interface SetUserCallback extends ZDPortalCallback {
        void onUserSetSuccess();
    }

    interface LogoutCallback extends ZDPortalCallback {
        void onLogoutSuccess();
    }

    interface ZDPortalTokenCallback extends ZDPortalCallback {
        void onTokenSuccess(String accessToken);
    }

    /** The portal's settings were fetched and saved. */
    interface ASAPSyncCallback extends ZDPortalCallback {
        void onASAPSyncSuccess();
    }
}
