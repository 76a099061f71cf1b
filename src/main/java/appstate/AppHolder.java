package appstate;

import android.content.Context;

import com.rennero.sellquick.sales.stockvalidator.StockValidationNotifier;

import appcomponent.AppComponent;
import componentholder.ComponentHolder;
import layoutbuilder.LayoutHelper;

/** The app-wide holder of the sales pickers: the current screen, the component graph, the stock checks. */
public final class AppHolder {
    public static volatile Context currentActivity;
    public static volatile ComponentHolder component = new AppComponent();
    public static final AppHolder instance = new AppHolder();
    public static LayoutHelper layoutHelper;

    private final StockValidationNotifier stockValidator = new StockValidationNotifier();

    public static AppHolder getInstance() {
        return instance;
    }

    public StockValidationNotifier getStockValidator() {
        return stockValidator;
    }
}
