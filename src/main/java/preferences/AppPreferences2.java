package preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.livechat.android.provider.MobilistenInitProvider;

/** The live-chat module's settings (the file its init writes); null before the module has an application. */
public final class AppPreferences2 {
    private AppPreferences2() {
    }

    public static SharedPreferences getPreferences() {
        Application application = MobilistenInitProvider.getApplication();
        return application == null ? null : application.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE);
    }
}
