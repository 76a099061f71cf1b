/*
 * Runs an OAuth token request as a ContextTask. authenticate checks that the API object has an
 * accounts key and then starts the token flow with the stored request. Any exception passed to
 * handleException goes straight to the token callback.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.text.TextUtils;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class OAuthTokenTask extends ContextTask {
    public final OAuthRequest oAuthRequest;
    public final ZDPortalCallback.ZDPortalTokenCallback tokenCallback;
    public final ZohoDeskAPIImpl api;
    @Override
    public final void authenticate() {
        String accountsKey = api.accountsKey;
        // Without an accounts key the token flow is never started. The failure is logged and
        // reported through the same callback used for other exceptions.
        if (TextUtils.isEmpty(accountsKey)) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Accounts key is not valid. Authentication is not setup for this app.");
            tokenCallback.onException(new ZDPortalException("Accounts key is not valid. Authentication is not setup for this app."));
            return;
        }
        api.startOAuthToken(oAuthRequest);
    }

    @Override
    public final void handleException(ZDPortalException de) {
        tokenCallback.onException(de);
    }

    public OAuthTokenTask(ZohoDeskAPIImpl api, Context context, ZDPortalCallback.ZDPortalTokenCallback tokenCallback, OAuthRequest oAuthRequest) {
        super(context);
        this.api = api;
        this.tokenCallback = tokenCallback;
        this.oAuthRequest = oAuthRequest;
    }
}
