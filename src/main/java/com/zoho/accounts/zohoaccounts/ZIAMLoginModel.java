package com.zoho.accounts.zohoaccounts;

/** A data centre the user may sign in at, with its sign-up page (null when it has none). */
public final class ZIAMLoginModel {
    public final ZIAMDC dc;
    public final String signUpUrl;

    public ZIAMLoginModel(ZIAMDC dc, String signUpUrl) {
        this.dc = dc;
        this.signUpUrl = signUpUrl;
    }
}
