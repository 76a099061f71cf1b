package com.zoho.accounts.zohoaccounts;

/** Why a sign-in or token request ended without a token. */
public enum IAMErrorCodes {
    /** The sign-in screen was closed. */
    user_cancelled,
    /** Another data centre was picked; sign-in starts again there. */
    user_change_dc,
    /** The sign-in screen was left for feedback. */
    user_feedback,
    /** No user is signed in. */
    no_user,
    /** The server refused the request or could not be reached. */
    general_error
}
