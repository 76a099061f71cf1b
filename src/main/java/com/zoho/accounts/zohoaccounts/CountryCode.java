package com.zoho.accounts.zohoaccounts;

/** Country of a sign-in data centre. */
public enum CountryCode {
    COM, CN, UAE
}
