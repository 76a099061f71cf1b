package com.zoho.accounts.externalportal.listeners;

/** Told when sign-out has finished. */
public interface OnLogoutListener {
    void onLogoutSuccess();
}
