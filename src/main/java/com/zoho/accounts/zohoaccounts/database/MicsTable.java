package com.zoho.accounts.zohoaccounts.database;

/** A user's cached payload: a row of MICSCache. */
public class MicsTable {
    public String zuid;
    public String payloadData;
    public long expiry;
}
