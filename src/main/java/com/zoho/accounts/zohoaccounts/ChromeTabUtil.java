package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens the accounts server's sign-in page in {@link WebViewActivity}. */
public final class ChromeTabUtil {
    static final String EXTRA_URL = "com.zoho.accounts.url";
    static final String EXTRA_URL_FOR = "com.zoho.accounts.url_for";

    /** The page the screen was started for, or {@code fallback}. */
    public String getUrl(Intent intent, String fallback) {
        String url = intent.getStringExtra(EXTRA_URL);
        return url != null ? url : fallback;
    }

    /**
     * Starts the sign-in page of the current base URL (mode 0). {@code reopened} is true when it is
     * opened again after another data centre was picked.
     */
    public void openLoginPage(Activity activity, Boolean reopened) {
        IAMConfig config = IAMConfig.getInstance();
        String url = Uri.parse(config.baseUrl + "/oauth/v2/auth").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", config.clientId)
                .appendQueryParameter("scope", config.scopes)
                .appendQueryParameter("redirect_uri", config.redirectUrl)
                .appendQueryParameter("access_type", "offline")
                .build().toString();
        open(activity, url, WebViewActivity.urlForDefault);
    }

    static void open(Activity activity, String url, int urlFor) {
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_URL_FOR, urlFor));
    }
}
