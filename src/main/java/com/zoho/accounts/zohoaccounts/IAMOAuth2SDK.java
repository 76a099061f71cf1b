package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;

import com.zoho.accounts.externalportal.listeners.OnLogoutListener;

/**
 * The sign-in module as the app sees it: who is signed in, signing in through the accounts server's page,
 * refreshing the access token and signing out. The short names the app also calls (a.a, n, d, p) hand on
 * to the readable members. The work is done by {@link IAMOAuth2SDKImpl}.
 */
public abstract class IAMOAuth2SDK {
    public static final Companion a = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public IAMOAuth2SDK a(Context context) {
            return getInstance(context);
        }
    }

    public static IAMOAuth2SDK getInstance(Context context) {
        return IAMOAuth2SDKImpl.getInstance(context);
    }

    public abstract boolean isUserSignedIn();

    public final boolean n() {
        return isUserSignedIn();
    }

    /** The signed-in user, or null. */
    public abstract UserTable getCurrentUser();

    public final UserTable d() {
        return getCurrentUser();
    }

    /** Gets a new access token for the signed-in user from the accounts server. */
    public abstract void refreshToken(IAMTokenCallback callback);

    public final void p(IAMTokenCallback callback) {
        refreshToken(callback);
    }

    /** Opens the sign-in page; the callback hears how it ended. */
    public abstract void presentLoginScreen(Activity activity, IAMTokenCallback callback);

    /** Finishes sign-in from the redirect URL in the activity's intent data. */
    public abstract void handleRedirection(Activity activity);

    public abstract void setWebViewActive(boolean active);

    /** Revokes the user's token at the accounts server and removes the user from this device. */
    public abstract void logout(OnLogoutListener listener);
}
