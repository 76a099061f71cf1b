package com.rennero.sellquick.commonclient;

import com.rennero.sellquick.MainApplication;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.LocalStorageOperator;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import com.rennero.sellquick.domain.cart.ShoppingCart;

/** The sales screens' shared state, one per process: the cart being sold, the domain context and the sale-posting locks. */
public final class CartHolder {
    private static volatile CartHolder instance;
    private static volatile DomainContext domainContext;

    private final Mutex invoicePostingMutex = MutexKt.Mutex(false);
    private final Mutex orderPostingMutex = MutexKt.Mutex(false);
    private static final ShoppingCart cart = new ShoppingCart();

    public static CartHolder getInstance() {
        if (instance == null) {
            synchronized (CartHolder.class) {
                if (instance == null) {
                    instance = new CartHolder();
                }
            }
        }
        return instance;
    }

    public com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistryImpl featureRegistry() {
        return getDomainContext().featureRegistry();
    }

    public static void setDomainContext(DomainContext context) {
        domainContext = context;
    }

    public static DomainContext getDomainContext() {
        if (domainContext == null) {
            synchronized (CartHolder.class) {
                if (domainContext == null) {
                    domainContext = new DomainContext(MainApplication.instance());
                }
            }
        }
        return domainContext;
    }

    /** Held while an invoice is being posted. */
    public Mutex invoicePostingMutex() {
        return invoicePostingMutex;
    }

    /** Held while an order is being posted. */
    public Mutex orderPostingMutex() {
        return orderPostingMutex;
    }

    public LocalStorageOperator localStorageOperator() {
        return getDomainContext().localStorageOperator();
    }

    /** The cart being sold: the one the sales screen's cart fragment shows now (this holder's own until a screen shows one). */
    public static ShoppingCart getCart() {
        com.rennero.sellquick.commonclient.fragments.CartFragment shown = AppContext.instance(MainApplication.instance()).navigation().cartFragment();
        return shown != null ? shown.cart : cart;
    }

    /** The organisation's settings (e.g. WLKCUSTID, the walk-in customer's id). */
    public com.rennero.sellquick.domain.ConfigSettings getSettings() {
        return getDomainContext().getConfig();
    }

    private final com.rennero.sellquick.priceManagement.helper.PriceResolutionHelper priceHelper =
            new com.rennero.sellquick.priceManagement.helper.PriceResolutionHelper();

    public com.rennero.sellquick.priceManagement.helper.PriceResolutionHelper getPriceHelper() {
        return priceHelper;
    }
}
