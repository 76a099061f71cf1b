package salesui;

import com.rennero.sellquick.mvvm.sales.SalesActivity;

import navigation.SalesNavigator;

/** The sales screen as the sales flow navigates it: [host] is the screen. */
public final class SalesScreenNavigator implements SalesNavigator {
    public final SalesActivity host;

    public SalesScreenNavigator(SalesActivity host) {
        this.host = host;
    }
}
