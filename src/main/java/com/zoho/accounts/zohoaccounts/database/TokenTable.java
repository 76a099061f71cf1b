package com.zoho.accounts.zohoaccounts.database;

/** One OAuth token of a user: a row of IAMOAuthTokens. {@code type} is "RT" (refresh) or "AT" (access). */
public class TokenTable {
    public String zuid;
    public String token;
    public String scopes;
    public long expiry;
    public String type;
    public String apiDomain;
    public String state;
}
