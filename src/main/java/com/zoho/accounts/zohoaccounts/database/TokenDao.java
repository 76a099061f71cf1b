package com.zoho.accounts.zohoaccounts.database;

/** Reads and writes IAMOAuthTokens. */
public interface TokenDao {
    /** Stores the token, replacing the user's token of the same type. */
    void insert(TokenTable token);

    TokenTable getToken(String zuid, String type);

    void deleteByZuid(String zuid);
}
