package preferences;

import android.content.SharedPreferences;

import com.zoho.apptics.core.d_2;
import com.zoho.livechat.android.provider.MobilistenInitProvider;

/** The live-chat module's session preferences, and the tracking socket's hold switch. */
public final class AppPreferences {
    /** When set, the tracking socket stays open after the server's sync messages. */
    public static volatile boolean holdDisabled;

    private AppPreferences() {
    }

    public static SharedPreferences getPreferences() {
        return d_2.I(MobilistenInitProvider.getApplication()).preferences;
    }
}
