package appstate;

import android.content.Context;

import com.rennero.sellquick.commonclient.CartHolder;
import com.rennero.sellquick.domain.ConfigSettings;
import com.rennero.sellquick.sales.stockvalidator.StockValidationNotifier;

import appcomponent.AppComponent;
import componentholder.ComponentHolder;
import layoutbuilder.LayoutHelper;

/**
 * The app-wide holder the sales screens read: the organisation's settings and the store's name, the
 * current screen, the component graph of the sales pickers and the stock checks.
 */
public final class AppHolder {
    public static volatile Context currentActivity;
    public static volatile ComponentHolder component = new AppComponent();
    public static final AppHolder instance = new AppHolder();
    public static LayoutHelper layoutHelper;

    private final StockValidationNotifier stockValidator = new StockValidationNotifier();

    public static AppHolder getInstance() {
        return instance;
    }

    public ConfigSettings getSettings() {
        return CartHolder.getDomainContext().getConfig();
    }

    /** The store's name, kept in the key-value store (`storeName`) when the register is saved (its location's name). */
    public String getStoreName() {
        String name = CartHolder.getDomainContext().getKeyValueStore().getString("storeName");
        return name != null ? name : "";
    }

    public StockValidationNotifier getStockValidator() {
        return stockValidator;
    }
}
