package com.zoho.desk.asap.common.utils;

import android.content.Context;

import com.zoho.desk.asap.api.util.APIProviderUtil;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import imageload.ImageUrl;

import java.util.ArrayList;
import java.util.List;

/** Shared state of the portal screens: the host's event listener and the modules' push handlers. */
public final class DeskCommonUtil {
    private static final DeskCommonUtil instance = new DeskCommonUtil();
    public ZDPEvents.EventCallback eventCallback;
    public final List<Object> pushNotificationInterfaces = new ArrayList<>();

    public static DeskCommonUtil getInstance() {
        return instance;
    }

    public void checkAndTriggerEvent(ZDPEvents.EventName name, ZDPEvents.EventScreen screen, ZDPEvents.EventSource source, String data) {
        if (eventCallback != null) {
            eventCallback.onEventTriggered(name, screen, source, data);
        }
    }

    public void addPushNotificationInterface(Object handler) {
        pushNotificationInterfaces.add(handler);
    }

    public String getString(Context context, int id) {
        return context.getString(id);
    }

    public android.graphics.drawable.Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }

    /** The portal's accent colour (the host app's choice), as "#RRGGBB". */
    public String accentColorString = "#0F7AD8";

    public String getAccentColorString() {
        return accentColorString;
    }

    /** Whether the portal screens are dark: the app's night mode, or the device's when the app follows it. */
    public boolean isDarkTheme() {
        int nightMode = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();
        if (nightMode == androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES) {
            return true;
        }
        if (nightMode == androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO) {
            return false;
        }
        return (android.content.res.Resources.getSystem().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /** Whether the portal screens offer the side menu (the host app's choice). */
    public boolean sideMenuEnabled = true;

    public boolean isSideMenuEnabled() {
        return sideMenuEnabled;
    }

    /** The language the portal screens show: the device's. */
    public String getLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }

    /** The locale the KB calls ask for: the portal's language. */
    public String getKBLocaleToSend(Context context) {
        return getLanguage();
    }

    public static String getUserAgentToSend() {
        return APIProviderUtil.getUserAgentToSend();
    }

    /** Builds the image's URL with the signed-in user's token and the SDK's headers. */
    public void getImgURL(Context context, String url, ImgURLCallback callback) {
        new ImgOauthUrlCallback(url, callback).onTokenCallCompleted(ZohoDeskPrefUtil.getInstance(context).getAccessToken());
    }

    /** Hears of an image URL once its headers are ready (on the main thread). */
    public abstract static class ImgURLCallback {
        public abstract void onImgURLConstructed(ImageUrl imageUrl);
    }

    /** Hears of the token an image request is sent with. */
    public abstract static class ImgOauthCallback {
        public abstract void onTokenCallCompleted(String token);
    }
}
