package preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.zoho.livechat.android.provider.MobilistenInitProvider;

/** The live-chat module's settings (the file its init writes); null before the module has an application. */
public final class AppPreferences2 {
    private static final AppPreferences2 INSTANCE = new AppPreferences2();

    /** The module's fonts: titles and values in the primary, labels in the secondary. */
    public Typeface primaryTypeface = Typeface.DEFAULT;
    public Typeface secondaryTypeface = Typeface.DEFAULT;

    private AppPreferences2() {
    }

    public static AppPreferences2 getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences getPreferences() {
        Application application = MobilistenInitProvider.getApplication();
        return application == null ? null : application.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE);
    }
}
