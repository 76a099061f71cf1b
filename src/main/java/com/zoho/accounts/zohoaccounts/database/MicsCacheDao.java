package com.zoho.accounts.zohoaccounts.database;

/** Reads and writes MICSCache. */
public interface MicsCacheDao {
    void insert(MicsTable micsTable);

    void deleteByZuid(String zuid);
}
