package com.zoho.accounts.zohoaccounts;

/** An access token and when it expires (milliseconds since the epoch). */
public final class IAMToken {
    public final String token;
    public final long expiry;

    public IAMToken(String token, long expiry) {
        this.token = token;
        this.expiry = expiry;
    }
}
