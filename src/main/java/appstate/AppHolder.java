package appstate;

import com.rennero.sellquick.commonclient.CartHolder;
import com.rennero.sellquick.domain.ConfigSettings;

/** The app's settings as the sales screens read them: the organisation's settings and the store's name. */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public ConfigSettings getSettings() {
        return CartHolder.getDomainContext().getConfig();
    }

    /** The store's name, kept in the key-value store (`storeName`) at sign-in. */
    public String getStoreName() {
        String name = CartHolder.getDomainContext().getKeyValueStore().getString("storeName");
        return name != null ? name : "";
    }
}
