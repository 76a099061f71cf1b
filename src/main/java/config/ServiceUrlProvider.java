package config;

import android.app.Application;

import com.zoho.livechat.android.provider.MobilistenInitProvider;

/** The live-chat server's address, from the module's settings (key "server_url"). */
public final class ServiceUrlProvider {
    private ServiceUrlProvider() {
    }

    public static String getServiceUrl() {
        Application application = MobilistenInitProvider.getApplication();
        String url = application == null ? null
                : application.getSharedPreferences(MobilistenInitProvider.SETTINGS, 0).getString("server_url", null);
        return url != null ? url.replaceAll("/+$", "") : "http://127.0.0.1";
    }

    /** Where the server serves an attender's picture: a bot's or an operator's, by its image key (or id). */
    public static String getImageUrl(String imageKey, boolean isBot) {
        return getServiceUrl() + "/images/" + (isBot ? "bots/" : "operators/") + imageKey;
    }

    /** Retrofit needs the trailing slash. */
    public static String getBaseUrl() {
        return getServiceUrl() + "/";
    }
}
