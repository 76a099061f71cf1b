package com.rennero.sellquick.commondomain.dbmodels;

/** A customer's credit account (as the server sends it): what they still owe. */
public class CreditInfo {
    public double outstanding;
}
