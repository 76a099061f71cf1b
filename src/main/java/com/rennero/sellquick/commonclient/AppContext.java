package com.rennero.sellquick.commonclient;

import android.content.Context;

import com.rennero.client.client.ApiClient;
import com.rennero.sellquick.core.DalnovikAppDatabase;
import com.rennero.sellquick.commonclient.fragments.CartFragment;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.printer.data.repository.PrinterRepository;
import com.rennero.sellquick.restaurant.online_orders.presentation.common.FaOrderActionCoordinator;

import di.AppComponent;

import salescontext.SalesContext;

/** The app's hub of shared services, one per process. */
public final class AppContext {
    private static volatile AppContext instance;

    private final Context context;
    private volatile PrinterRepository printerRepository;
    private final Navigation navigation = new Navigation();
    private volatile SalesContext salesContext;
    private final FaOrderActionCoordinator orderActionCoordinator = new FaOrderActionCoordinator();

    /** The shared API client, made by the first caller that needs one. */
    public volatile ApiClient apiClientInstance;

    private AppContext(Context context) {
        this.context = context;
    }

    public static AppContext instance(Context context) {
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new AppContext(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public PrinterRepository printerRepository() {
        if (printerRepository == null) {
            synchronized (this) {
                if (printerRepository == null) {
                    printerRepository = new PrinterRepository(DalnovikAppDatabase.getInstance(context).printerDao());
                }
            }
        }
        return printerRepository;
    }

    /** The online-order actions of every screen: one action per order at a time. */
    public FaOrderActionCoordinator orderActionCoordinator() {
        return orderActionCoordinator;
    }

    public DomainContext domainContext() {
        return CartHolder.getDomainContext();
    }

    public Context getContext() {
        return context;
    }

    /** The screens the app shows now. */
    public Navigation navigation() {
        return navigation;
    }

    public SalesContext salesContext() {
        if (salesContext == null) {
            synchronized (this) {
                if (salesContext == null) {
                    salesContext = new SalesContext(CartHolder.getDomainContext());
                }
            }
        }
        return salesContext;
    }

    /** The screens the app shows now; the cart fragment registers itself when attached. */
    public static final class Navigation {
        private volatile CartFragment cartFragment;

        public CartFragment cartFragment() {
            return cartFragment;
        }

        public void setCartFragment(CartFragment cartFragment) {
            this.cartFragment = cartFragment;
        }
    }

    public AppComponent getAppComponent() {
        return AppComponent.instance;
    }

    public NetworkInfo networkInfo() {
        return new NetworkInfo(context);
    }
}
