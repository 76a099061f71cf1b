package com.zoho.accounts.zohoaccounts;

/**
 * An access token and when it expires (milliseconds since the epoch), with the session cookie the accounts
 * server set with it ("name=value", or null).
 */
public final class IAMToken {
    public final String token;
    public final long expiry;
    public final String cookie;

    public IAMToken(String token, long expiry, String cookie) {
        this.token = token;
        this.expiry = expiry;
        this.cookie = cookie;
    }
}
