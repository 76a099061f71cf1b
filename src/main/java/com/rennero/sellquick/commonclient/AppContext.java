/*
 * Process-wide hub of shared services: one instance per process, built on the application context,
 * that hands shared objects to screens and helpers. Most members are final fields made with the
 * hub. Others, such as the printer repository, sales context, network monitor and fragment
 * builder, are made on first use, two of them under double-checked locking. Several getters build
 * a fresh wrapper on each call over the key-value store or a database, so they keep no state here.
 * The domain context and the cart live in CartHolder and are reached through it. The sales screen
 * sets its activity, which the fragment builder and toasts use.
 */
package com.rennero.sellquick.commonclient;

import android.content.Context;
import com.rennero.sellquick.commonclient.builder.FragmentBuilder;
import com.rennero.sellquick.commonclient.hub.BillingContext;
import com.rennero.sellquick.commonclient.hub.ClientSettings;
import com.rennero.sellquick.commonclient.hub.CustomerController;
import com.rennero.sellquick.commonclient.hub.CustomerHelper;
import com.rennero.sellquick.commonclient.hub.DaoProvider;
import com.rennero.sellquick.commonclient.hub.Hardware;
import com.rennero.sellquick.commonclient.hub.InvoiceService;
import com.rennero.sellquick.commonclient.hub.LayoutBuilder;
import com.rennero.sellquick.commonclient.hub.NavigationState;
import com.rennero.sellquick.commonclient.hub.NetworkMonitor;
import com.rennero.sellquick.commonclient.hub.Observers;
import com.rennero.sellquick.commonclient.hub.PeripheralModule;
import com.rennero.sellquick.commonclient.hub.PeripheralSettings;
import com.rennero.sellquick.commonclient.hub.PreferenceHolder;
import com.rennero.sellquick.commonclient.hub.PrintToolController;
import com.rennero.sellquick.commonclient.hub.ProductCollectionHelper;
import com.rennero.sellquick.commonclient.hub.SalesController;
import com.rennero.sellquick.commonclient.hub.ScreenManager;
import com.rennero.sellquick.commonclient.hub.SyncController;
import com.rennero.sellquick.commonclient.hub.SyncStatus;
import com.rennero.sellquick.commonclient.hub.TenderController;
import com.rennero.sellquick.commonclient.hub.UiState;
import network.ConnectionMonitor;
import com.rennero.sellquick.product_collection.ProductCollectionController;
import sync.PushSyncController;
import com.rennero.sellquick.AppSettings;
import com.rennero.sellquick.AppDatabase;
import com.rennero.sellquick.domain.DomainMode;
import com.rennero.library.utils.androidgftutils.database.KeyValueStore;
import android.content.SharedPreferences;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import delegates.AppContextDelegate;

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
    /**
     * volatile is needed for the double-checked locking in instance(). Without it, another thread
     * could see the reference before the constructor has finished.
     */
    private static volatile AppContext instance;

    public final Context context;
    private volatile PrinterRepository printerRepository;
    private final Navigation navigation = new Navigation();
    private volatile SalesContext salesContext;
    private final FaOrderActionCoordinator orderActionCoordinator = new FaOrderActionCoordinator();

    /** The shared API client, made by the first caller that needs one. */
    public volatile ApiClient apiClientInstance;

    private AppContext(Context context) {
        this.context = context;
    }

    /**
     * The unlocked check keeps later calls cheap, and the locked check stops two threads from
     * building two instances. Only the first caller's context matters; later arguments are
     * ignored.
     */
    public static AppContext instance(Context context) {
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    // The application context is kept instead of the caller's, so the singleton
                    // does not keep an activity alive.
                    instance = new AppContext(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public PrinterRepository printerRepository() {
        if (printerRepository == null) {
            // Built once over the printer DAO and locked on this instance, the same way as
            // salesContext.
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
                    // Built from CartHolder's domain context on the first call and then cached, so
                    // a later setDomainContext does not replace this SalesContext.
                    salesContext = new SalesContext(CartHolder.getDomainContext());
                }
            }
        }
        return salesContext;
    }

    /** The screens the app shows now; the cart fragment registers itself when attached. */
    public static final class Navigation {
        /**
         * volatile so that a fragment registered on one thread is seen by any thread that reads
         * it. It stays null until a fragment is set.
         */
        private volatile CartFragment cartFragment;

        public CartFragment cartFragment() {
            return cartFragment;
        }

        public void setCartFragment(CartFragment cartFragment) {
            this.cartFragment = cartFragment;
        }
    }

    public AppComponent getAppComponent() {
        // Reads AppComponent.instance directly, without the creation fallback of getComponent().
        return AppComponent.instance;
    }

    public NetworkInfo networkInfo() {
        // A new NetworkInfo over the application context on each call.
        return new NetworkInfo(context);
    }

    // The sales screen's hub: the screen it shows, its helpers and the values it shares.
    private volatile Context activityContext;
    private volatile FragmentBuilder fragmentBuilder;
    private final UiState uiState = new UiState();
    private final ScreenManager screenManager = new ScreenManager(this);
    /**
     * The lambda sends the controller's request back into startSync(boolean). It returns
     * Unit.INSTANCE because the callback expects a Kotlin Unit result.
     */
    private final SyncController syncController = new SyncController(full -> { startSync(full); return kotlin.Unit.INSTANCE; });
    private final SyncStatus syncStatus = new SyncStatus();
    private final PeripheralSettings peripheralSettings = new PeripheralSettings();
    /**
     * Shares this hub's navigation, so it sees the same registered cart fragment.
     */
    private final ProductCollectionHelper productCollectionHelper = new ProductCollectionHelper(navigation);
    private final CustomerController customerController = new CustomerController();
    /**
     * The cart is chosen on each call: the registered fragment's cart while that fragment is
     * added, otherwise whatever CartHolder.getCart() returns.
     */
    private final BillingContext billingContext = new BillingContext(() -> navigation.cartFragment() != null && navigation.cartFragment().isAdded() ? navigation.cartFragment().cart : CartHolder.getCart());
    private final SalesController salesController = new SalesController();
    private final PeripheralModule peripheralModule = new PeripheralModule();
    private final TenderController tenderController = new TenderController();
    private final PrintToolController printToolController = new PrintToolController();
    private final LayoutBuilder layoutBuilder = new LayoutBuilder();
    private final Hardware hardware = new Hardware();
    private final Observers observers = new Observers();
    private final NavigationState navigationState = new NavigationState();
    private final CustomerHelper customerHelper = new CustomerHelper();
    private volatile NetworkMonitor networkMonitor;
    private volatile CommonClientController commonClientController;
    private volatile DomainContext domainContextOverride;
    private volatile KeyValueStore keyValueStore;
    /**
     * These public fields start null and are assigned from outside this class. Readers must allow
     * for null until then.
     */
    public volatile Context application;
    public volatile String appLabel;
    public volatile DomainMode domainMode;
    public volatile AppContextDelegate delegate;
    public volatile PushSyncController pushSyncController;
    public volatile ProductCollectionController productCollectionController;
    public volatile ConnectionMonitor connectionMonitor;
    public volatile Object domainStringsRepository;

    /** The screen the app shows now (the sales screen sets itself). */
    public Context getActivityContext() {
        return activityContext;
    }

    public void setActivityContext(Context activityContext) {
        this.activityContext = activityContext;
        // A builder made for another activity is dropped, so the next fragmentBuilder() builds one
        // for the new screen. A builder for the same activity is kept.
        if (fragmentBuilder != null && fragmentBuilder.getActivity() != activityContext) fragmentBuilder = null;
    }

    public FragmentBuilder fragmentBuilder() {
        // The field is read into a local once, so the null check and the return use the same value
        // even if setActivityContext clears it meanwhile. The cast needs the activity context to
        // be a FragmentActivity; any other Context fails it.
        FragmentBuilder builder = fragmentBuilder;
        if (builder == null) {
            builder = new FragmentBuilder((FragmentActivity) activityContext);
            fragmentBuilder = builder;
        }
        return builder;
    }

    public UiState uiState() { return uiState; }
    public ScreenManager screenManager() { return screenManager; }
    public SyncController syncController() { return syncController; }
    public SyncStatus getSyncStatus() { return syncStatus; }
    public PeripheralSettings peripheralSettings() { return peripheralSettings; }
    public ProductCollectionHelper productCollectionHelper() { return productCollectionHelper; }
    public CustomerController customerController() { return customerController; }
    public BillingContext billingContext() { return billingContext; }
    public SalesController salesController() { return salesController; }
    public PeripheralModule peripheralModule() { return peripheralModule; }
    public TenderController tenderController() { return tenderController; }
    public PrintToolController printToolController() { return printToolController; }
    public LayoutBuilder layoutBuilder() { return layoutBuilder; }
    public Hardware hardware() { return hardware; }
    public Observers observers() { return observers; }
    public NavigationState getNavigationState() { return navigationState; }
    public CustomerHelper getCustomerHelper() { return customerHelper; }
    /**
     * The same process-wide AppState object for every caller.
     */
    public AppState appState() { return AppState.INSTANCE; }

    public NetworkMonitor networkMonitor() {
        // Made on the first call over the application context, then reused.
        if (networkMonitor == null) networkMonitor = new NetworkMonitor(context);
        return networkMonitor;
    }

    public CommonClientController commonClientController() {
        if (commonClientController == null) commonClientController = new CommonClientController(context);
        return commonClientController;
    }

    public com.rennero.sellquick.commonclient.AppDomainValidator appDomainValidator() {
        return new com.rennero.sellquick.commonclient.AppDomainValidator();
    }

    public AppSettings appSettings() {
        return AppDatabase.getInstance(context).appSettings();
    }

    public ClientSettings settings() {
        // settings(), preferenceHolder() and invoiceService() each wrap the current key-value
        // store in a new object per call, so they pick up a store set later through
        // setKeyValueStore.
        return new ClientSettings(getKeyValueStore());
    }

    public PreferenceHolder preferenceHolder() {
        return new PreferenceHolder(getKeyValueStore());
    }

    public InvoiceService invoiceService() {
        return new InvoiceService(getKeyValueStore());
    }

    public DaoProvider daoProvider() {
        return new DaoProvider(DalnovikAppDatabase.getInstance(context));
    }

    public KeyValueStore getKeyValueStore() {
        KeyValueStore store = keyValueStore;
        // An injected store wins; otherwise the database's key-value store is fetched on every
        // call.
        return store != null ? store : AppDatabase.getInstance(context).keyValueStore();
    }

    public void setKeyValueStore(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }

    public DomainContext getDomainContext() {
        return domainContext();
    }

    public void setDomainContext(DomainContext domainContext) {
        // Writes through to CartHolder's static field, so domainContext() and CartHolder's own
        // readers see the new context.
        CartHolder.setDomainContext(domainContext);
    }

    /** The app's object graph; made here, on the app's session, when the app has none yet. */
    public AppComponent getComponent() {
        // Locked on the class so that two first callers cannot each build and store an
        // AppComponent. Reading the instance throws UninitializedPropertyAccessException while it
        // is unset, and the catch takes that as the signal to build one over this context and
        // key-value store.
        synchronized (AppContext.class) {
            try {
                return AppComponent.Companion.getInstance();
            } catch (kotlin.UninitializedPropertyAccessException e) {
                AppComponent component = new AppComponent(new com.rennero.client.client.ArticlesFilterCollector(
                        new di.AppRequestContext(context), getKeyValueStore()));
                AppComponent.Companion.setInstance(component);
                return component;
            }
        }
    }

    public SharedPreferences getSharedPreference() {
        // Opens the preferences file named by AppDatabase.KEY_VALUE_FILE in private mode.
        return context.getSharedPreferences(AppDatabase.KEY_VALUE_FILE, Context.MODE_PRIVATE);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public void showToast(String message) {
        // Uses the current screen when one is set, otherwise the application context.
        Toast.makeText(activityContext != null ? activityContext : context, message, Toast.LENGTH_SHORT).show();
    }

    /** Starts the app's incremental sync. */
    public void startSync() {
        startSync(false);
    }

    /** Runs the sync with the back end (unless one runs); a full one when asked or after a log-out asked for one. */
    public void startSync(boolean fullSync) {
        // The status is marked as a background sync before the run starts. The full flag is ORed
        // with the stored shouldFullSync setting, so startSync(false) still runs a full sync when
        // that setting is true.
        syncStatus.setBackgroundSync(true);
        com.rennero.sellquick.sync.SalesSync.INSTANCE.run(context,
                fullSync || getKeyValueStore().getBoolean("com.rennero.settings.shouldFullSync"));
    }

    /** Moves the "reach us" contact values of older versions to their current keys, once. */
    public void migrateReachUsValues() {
        KeyValueStore store = getKeyValueStore();
        // The marker key makes this run once. It is written at the end even when neither old key
        // existed.
        if (store.isKeyPresent("reachUsValuesMigrated")) return;
        for (String key : new String[]{"reachUsEmail", "reachUsPhone"}) {
            if (store.isKeyPresent(key)) {
                // substring(7) drops the seven-character prefix "reachUs", so "reachUsEmail"
                // becomes "reach_us_email" and "reachUsPhone" becomes "reach_us_phone". The value
                // is copied before the old key is deleted.
                store.putString("reach_us_" + key.substring(7).toLowerCase(), store.getString(key));
                store.delete(key);
            }
        }
        store.putBoolean("reachUsValuesMigrated", true);
    }

    /** Keeps the signed-in user's log-in info: the stored user in [loginInfoDao] (a map). */
    public void refreshLoginInfo(java.util.Map<String, Object> loginInfoDao) {
        KeyValueStore store = getKeyValueStore();
        // Copies the stored loginCompleted flag into the map under the same key. A null map is
        // left untouched.
        if (loginInfoDao != null) loginInfoDao.put("loginCompleted", store.getBoolean("loginCompleted"));
    }

    /** After a crash of the last run, tells the user once (key `last_crash_info`). */
    public void showCrashInfoIfNeeded(android.app.Activity activity) {
        KeyValueStore store = getKeyValueStore();
        if (!store.isKeyPresent("last_crash_info")) return;
        String info = store.getString("last_crash_info");
        // The stored text is deleted before the toast is shown, so a later call finds no key and
        // shows nothing.
        store.delete("last_crash_info");
        Toast.makeText(activity, info, Toast.LENGTH_LONG).show();
    }

    /** The domain strings of the stored setting, or an empty list when none is stored. */
    public static String resolveDomainStrings(String stored) {
        // A null or empty setting becomes the JSON text of an empty array; any other value is
        // returned unchanged.
        return stored == null || stored.isEmpty() ? "[]" : stored;
    }

    // The screens and the item tracker (read by the cart's result steps, MultiCallback tag 11).
    private final UiRegistry uiRegistry = new UiRegistry(this);

    /**
     * The registry was built with this hub when the hub was constructed and is never replaced.
     */
    public UiRegistry getUiRegistry() {
        return uiRegistry;
    }

    public trackers.TrackerRegistry getTrackerRegistry() {
        // Returns the tracker registry singleton; this hub holds no copy of its own.
        return trackers.TrackerRegistry.INSTANCE;
    }
}
