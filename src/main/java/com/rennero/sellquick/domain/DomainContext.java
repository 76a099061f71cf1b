package com.rennero.sellquick.domain;

import android.app.Activity;
import android.content.Context;

import com.rennero.library.utils.androidgftutils.database.KeyValueStore;
import com.rennero.client.client.ApiClient;
import com.rennero.client.client.ArticlesFilterCollector;
import com.rennero.sellquick.AppDatabase;
import com.rennero.sellquick.AppSettings;
import com.rennero.sellquick.commonclient.AppContext;
import com.rennero.sellquick.product.data.repository.ProductRepositoryImpl;
import com.rennero.sellquick.core.DalnovikAppDatabase;
import com.rennero.sellquick.profile.ProfileUpdater;
import com.rennero.sellquick.restaurant.menu.data.MenuRepositoryImpl;

import di.AppComponent;
import repository.MenuRepository;
import repository.ProductRepository;

/** The sales domain's shared state and repositories (one per process, handed out by CartHolder). */
public class DomainContext {
    private final Context context;
    private volatile MenuRepository menuRepository;
    private volatile ConfigSettings config;
    private volatile boolean menuExpired;
    private volatile KeyValueStore keyValueStore;
    private volatile DomainConfig domainConfig;
    private volatile DomainController domainController;
    private volatile String transactionType = "Invoice";
    private volatile String currentScreen = "";
    private volatile Activity activity;
    private volatile ProductRepository productRepository;

    public DomainContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }

    public LocalStorageOperator localStorageOperator() {
        return new LocalStorageOperator(getKeyValueStore());
    }

    public DeviceInfo deviceInfo() {
        return new DeviceInfo(localStorageOperator().isSelfCheckoutEnabled());
    }

    public MenuRepository menuRepository() {
        if (menuRepository == null) {
            synchronized (this) {
                if (menuRepository == null) {
                    menuRepository = new MenuRepositoryImpl(DalnovikAppDatabase.getInstance(context).menuDao(), new ProfileUpdater(context));
                }
            }
        }
        return menuRepository;
    }

    /** True once the menu load found no active menu to sell from. */
    public boolean isMenuExpired() {
        return menuExpired;
    }

    public void setMenuExpired(boolean menuExpired) {
        this.menuExpired = menuExpired;
    }

    public DalnovikAppDatabase getAppDatabase() {
        return DalnovikAppDatabase.getInstance(context);
    }

    /** The register's settings store: the app's own unless the screen hands in another when it starts. */
    public KeyValueStore getKeyValueStore() {
        KeyValueStore store = keyValueStore;
        return store != null ? store : AppDatabase.getInstance(context).keyValueStore();
    }

    public void setKeyValueStore(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }

    /** The id the back end gave this device when its register was set up ("" before that). */
    public String deviceId() {
        return getKeyValueStore().getString("deviceId");
    }

    /** The kind of bill the cart makes: "Invoice", "Order" or "Return". */
    public String transactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /** The organisation's settings. */
    public ConfigSettings getConfig() {
        if (config == null) {
            synchronized (this) {
                if (config == null) {
                    config = new ConfigSettings(DalnovikAppDatabase.getInstance(context));
                }
            }
        }
        return config;
    }

    public String currentScreen() {
        return currentScreen;
    }

    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
    }

    public DomainConfig domainConfig() {
        return domainConfig;
    }

    public void setDomainConfig(DomainConfig domainConfig) {
        this.domainConfig = domainConfig;
    }

    public DomainController domainController() {
        if (domainController == null) {
            synchronized (this) {
                if (domainController == null) {
                    domainController = new DomainController(context);
                }
            }
        }
        return domainController;
    }

    /** The screen the domain works for; dialogs and prints are shown on it. */
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity activity() {
        return activity;
    }

    /** The shared API client (AppContext's, made on first use with a 15 s timeout). */
    public ApiClient getApiClient() {
        AppContext appContext = AppContext.instance(context);
        if (appContext.apiClientInstance == null) {
            appContext.apiClientInstance = getClientModule().createApiClient(15L);
        }
        return appContext.apiClientInstance;
    }

    public ProductRepository getProductRepository() {
        if (productRepository == null) {
            synchronized (this) {
                if (productRepository == null) {
                    productRepository = new ProductRepositoryImpl(DalnovikAppDatabase.getInstance(context).productDao());
                }
            }
        }
        return productRepository;
    }

    /** The client side of the app's graph: server URLs and API clients. */
    public AppComponent getClientModule() {
        return AppComponent.instance;
    }

    /** The signed-in session the server calls go out with. */
    public ArticlesFilterCollector getSessionConfig() {
        return getClientModule().sessionComponent();
    }

    /** This device's register. */
    public AppSettings getRegisterInfo() {
        return AppDatabase.getInstance(context).appSettings();
    }
}
