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

    /** The device's active network reaches the internet. */
    public static boolean isNetworkAvailable() {
        return com.zoho.apptics.core.AppticsCoreKt.isNetworkAvailable(MobilistenInitProvider.getApplication());
    }

    public static int getScreenWidth() {
        return MobilistenInitProvider.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * MobilistenInitProvider.getApplication().getResources().getDisplayMetrics().density);
    }

    public static SharedPreferences getPreferences() {
        Application application = MobilistenInitProvider.getApplication();
        return application == null ? null : application.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE);
    }

    /** The chat the chat screen shows ("active_chat_pkid"), whether that screen is in front, and so the chat in front. */
    public static ChatState getCurrentChatState() {
        android.app.Application application = MobilistenInitProvider.getApplication();
        return new ChatState(appmanager.ApplicationSupplier.currentActivity instanceof com.zoho.livechat.android.ui.activities.ChatActivity,
                application == null ? null : com.zoho.apptics.core.d_2.I(application).preferences.getString("active_chat_pkid", null));
    }

    public static final class ChatState {
        public final boolean isActive;
        public final String chatId;
        /** The chat counts as open only while its screen is in front. */
        public final String currentChatId;

        public ChatState(boolean isActive, String chatId) {
            this.isActive = isActive;
            this.chatId = chatId;
            this.currentChatId = isActive ? chatId : null;
        }
    }
}
