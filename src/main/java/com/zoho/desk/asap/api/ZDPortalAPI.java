package com.zoho.desk.asap.api;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.ASAPImageCaptcha;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

/** The portal's ticket-form calls. */
public final class ZDPortalAPI {
    private ZDPortalAPI() {
    }

    /** A new image captcha for a signed-out user's ticket form. */
    public static void getImageCaptcha(ZDPortalCallback.ImageCaptchaCallback callback) {
        if (ZohoDeskAPIImpl.checkInit()) {
            ZohoDeskAPIImpl api = ZohoDeskAPIImpl.getInstance();
            api.background(callback, () -> {
                ASAPImageCaptcha captcha = new Gson().fromJson(api.call("GET", "captcha", null), ASAPImageCaptcha.class);
                api.onMain(() -> callback.onImageCaptchaDownloaded(captcha));
            });
        }
    }
}
