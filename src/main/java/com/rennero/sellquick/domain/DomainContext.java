package com.rennero.sellquick.domain;

import android.app.Activity;
import android.content.Context;

import com.rennero.library.utils.androidgftutils.database.KeyValueStore;
import com.rennero.sellquick.AppDatabase;
import com.rennero.sellquick.core.DalnovikAppDatabase;
import com.rennero.sellquick.profile.ProfileUpdater;
import com.rennero.sellquick.restaurant.menu.data.MenuRepositoryImpl;

import repository.MenuRepository;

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

    // The cart's add-item steps: product repository, inventory settings, features.
    private final com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistry cartFeatures =
            new com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistry();

    public com.rennero.sellquick.product.data.repository.ProductRepositoryImpl getProductRepository() {
        return new com.rennero.sellquick.product.data.repository.ProductRepositoryImpl(getAppDatabase().productDao());
    }

    public Object getFeatureRegistry() {
        return cartFeatures;
    }

    public InventorySettings getInventorySettings() {
        return new InventorySettings(getConfig());
    }

    /** The inventory settings: BATCH_PROMPT asks for a batch when an item is added (null when unset). */
    public static final class InventorySettings {
        private final ConfigSettings config;

        InventorySettings(ConfigSettings config) {
            this.config = config;
        }

        public Boolean getBatchPromptSetting() {
            String value = config.getSetting("BATCH_PROMPT").dataValue();
            return value.isEmpty() ? null : config.getSetting("BATCH_PROMPT").switchValue();
        }
    }
}
