package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;

/** A user token (JWT or the portal's own) to trade for an access token. */
public final class OAuthRequest {
    public final String userToken;
    public final boolean isJWT;
    public final ZDPortalCallback.ZDPortalTokenCallback callback;

    public OAuthRequest(String userToken, boolean isJWT, ZDPortalCallback.ZDPortalTokenCallback callback) {
        this.userToken = userToken;
        this.isJWT = isJWT;
        this.callback = callback;
    }
}
