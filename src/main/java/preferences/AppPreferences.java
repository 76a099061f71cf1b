package preferences;

import android.content.SharedPreferences;

import com.zoho.apptics.core.d_2;
import com.zoho.livechat.android.provider.MobilistenInitProvider;

/** The live-chat module's session preferences, and the tracking socket's hold switch. */
public final class AppPreferences {
    /** When set, the tracking socket stays open after the server's sync messages. */
    public static volatile boolean holdDisabled;

    private static final AppPreferences INSTANCE = new AppPreferences();

    /** Whether the chat screen shows the chat itself, not a screen stacked over it (BackStackChangeListener keeps it). */
    public volatile boolean isChatVisible;

    private AppPreferences() {
    }

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /** The chat the chat screen shows ("active_chat_pkid", written by ChatFragment). */
    public String getLiveChatID() {
        return getPreferences().getString("active_chat_pkid", null);
    }

    /** In landscape, the launcher's current distance from the end edge is kept before its position is saved. */
    public static void setTempLeftMargin() {
        com.zoho.livechat.android.modules.common.ui.LauncherView launcher = com.zoho.livechat.android.modules.common.ui.LauncherUtil.getCurrentLauncher();
        if (launcher != null && launcher.getWindowLayoutParams() != null) {
            AppPreferences2.getPreferences().edit().putInt("launcher_temp_left_margin", launcher.getWindowLayoutParams().x).apply();
        }
    }

    /**
     * Saves where the launcher was dropped (its height above the bottom edge and its side), in the
     * module's settings, where the launcher reads its position and side from.
     */
    public static void updateLauncherPosition(int y, boolean isRight, com.zoho.livechat.android.modules.common.ui.views.MobilistenToggleFAB.VerticalSide verticalSide) {
        AppPreferences2.getPreferences().edit()
                .putInt("launcher_y", y)
                .putBoolean("launcher_is_right", isRight)
                .putBoolean("is_launcher_in_bottom_side", verticalSide == com.zoho.livechat.android.modules.common.ui.views.MobilistenToggleFAB.VerticalSide.Bottom)
                .apply();
    }

    public static SharedPreferences getPreferences() {
        return d_2.I(MobilistenInitProvider.getApplication()).preferences;
    }
}
