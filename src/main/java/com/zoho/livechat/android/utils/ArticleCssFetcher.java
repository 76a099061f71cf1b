/*
 * Downloads the stylesheet at baseUrl on its own thread and stores the trimmed body in preferences
 * under "article_css". Any failure is only logged and leaves any stored value as it was.
 */
package com.zoho.livechat.android.utils;

import android.content.SharedPreferences;

import java.util.Collections;

import okhttp3.HttpUrl;
import okhttp3.Response;
import preferences.AppPreferences;

public final class ArticleCssFetcher extends Thread {
    public final String baseUrl;

    public ArticleCssFetcher(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        try {
            HttpUrl url = HttpUrl.Companion.parse(baseUrl);
            HttpUrl.Builder urlBuilder = url != null ? url.newBuilder() : null;
            // try-with-resources closes the response on every path, including when reading the
            // body throws.
            try (Response response = com.zoho.livechat.android.utils.HttpClientUtils.get2(urlBuilder, Collections.singletonMap("X-SIQ-Internal-Ignore-Base-Url-Redirection", "true"), 30 * 1000, false)) {
            String responseString;
            if (response.isSuccessful()) {
                responseString = HttpClientUtils.readBodyString(response);
                // A blank or whitespace-only body is not saved, so a stored stylesheet is never
                // overwritten with nothing. Nothing is saved either when preferences are not
                // available.
                if (responseString.trim().length() > 0 && AppPreferences.getPreferences() != null) {
                    SharedPreferences.Editor prefEditor = AppPreferences.getPreferences().edit();
                    prefEditor.putString("article_css", responseString.trim());
                    prefEditor.apply();
                }
            }
            }
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }
}
