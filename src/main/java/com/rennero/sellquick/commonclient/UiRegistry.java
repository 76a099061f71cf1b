package com.rennero.sellquick.commonclient;

import com.rennero.sellquick.commonclient.fragments.CartFragment;

/** The app's screens: the sales screen's cart, and the cart panel of a second display. */
public final class UiRegistry {
    private final AppContext appContext;
    public final CartPanel cartPanel = new CartPanel();

    UiRegistry(AppContext appContext) {
        this.appContext = appContext;
    }

    public CartFragment getCartFragment() {
        return appContext.navigation().cartFragment();
    }

    /** The cart shown on a second display; the display sets what a refresh redraws. */
    public static final class CartPanel {
        public Runnable onRefresh;

        public void refresh() {
            if (onRefresh != null) {
                onRefresh.run();
            }
        }
    }
}
