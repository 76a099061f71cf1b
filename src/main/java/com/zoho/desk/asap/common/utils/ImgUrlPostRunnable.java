/*
 * Main-thread half of the token callback: once posted to the main looper, it builds the headers at
 * run time. It then passes the stored URL with them to the wrapped image URL callback.
 */
package com.zoho.desk.asap.common.utils;

import imageload.ImageHeadersBuilder;
import imageload.ImageUrl;

public final class ImgUrlPostRunnable implements Runnable {
    public final ImgOauthUrlCallback oauthCallback;

    public final ImageHeadersBuilder headersBuilder;

    public ImgUrlPostRunnable(ImgOauthUrlCallback oauthCallback, ImageHeadersBuilder headersBuilder) {
        this.oauthCallback = oauthCallback;
        this.headersBuilder = headersBuilder;
    }

    @Override
    public final void run() {
        ImageUrl imageUrl = new ImageUrl(oauthCallback.url, headersBuilder.build());
        oauthCallback.callback.onImgURLConstructed(imageUrl);
    }
}
