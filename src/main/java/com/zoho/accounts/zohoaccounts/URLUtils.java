package com.zoho.accounts.zohoaccounts;

import android.net.Uri;

import java.util.Map;

public final class URLUtils {
    private URLUtils() {
    }

    /** The URL with each entry added as a query parameter. */
    public static Uri appendQueryParams(Uri uri, Map<String, String> params) {
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }
}
