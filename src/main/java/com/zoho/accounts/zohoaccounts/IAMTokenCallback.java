package com.zoho.accounts.zohoaccounts;

/** Result of a sign-in or token request, delivered on the main thread. */
public interface IAMTokenCallback {
    void onTokenFetchComplete(IAMToken token);

    void onTokenFetchFailed(IAMErrorCodes errorCode);
}
