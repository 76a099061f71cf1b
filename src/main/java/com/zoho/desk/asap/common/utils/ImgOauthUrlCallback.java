/*
 * Turns an access token into an image request. It builds headers with an Authorization entry only
 * when the token is non-empty, plus user agent and referer. The URL with those headers goes to the
 * wrapped callback on the main thread, through ImgUrlPostRunnable when the token arrives on
 * another thread.
 */
package com.zoho.desk.asap.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zoho.desk.asap.api.util.APIProviderUtil;

import imageload.ImageHeadersBuilder;
import imageload.ImageUrl;

public final class ImgOauthUrlCallback extends DeskCommonUtil.ImgOauthCallback {
    public final String url;

    public final DeskCommonUtil.ImgURLCallback callback;

    public ImgOauthUrlCallback(String url, DeskCommonUtil.ImgURLCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onTokenCallCompleted(String token) {
        ImageHeadersBuilder headersBuilder = new ImageHeadersBuilder();
        if (!TextUtils.isEmpty(token)) {
            headersBuilder.putHeader("Authorization", "Zoho-oauthtoken " + token);
        }
        headersBuilder.putHeader("user-agent", DeskCommonUtil.getUserAgentToSend());
        headersBuilder.build();
        headersBuilder.putHeader("referer", APIProviderUtil.getReferer());
        // The callback is always delivered on the main thread.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            new Handler(Looper.getMainLooper()).post(new ImgUrlPostRunnable(this, headersBuilder));
            return;
        }
        // When already on the main thread, the result is delivered at once without posting.
        this.callback.onImgURLConstructed(new ImageUrl(this.url, headersBuilder.build()));
    }
}
