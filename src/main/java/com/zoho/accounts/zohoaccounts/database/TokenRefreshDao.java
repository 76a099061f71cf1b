package com.zoho.accounts.zohoaccounts.database;

/** DAO of TokenRefreshInfo; the module reads and writes none of its rows yet. */
public interface TokenRefreshDao {
}
