/*
 * Keeps the sales domain's per-process state (application context, transaction type, current
 * screen, attached activity, load flags) and hands out settings views and repositories over the
 * app's databases. The menu and product repositories, ConfigSettings, the controller and the cart
 * manager are built on first use and reused, under double-checked locking with this object as the
 * lock, while the table repositories are made anew on each call. Every store-backed setting reads
 * through getKeyValueStore, so a store handed in by a screen redirects all of them. prepare()
 * drops the cached settings, and a load method then rebuilds what the screen needs.
 */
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
    public final Context context;
    /**
     * The lazily built fields are volatile so that a thread taking the unlocked fast path sees the
     * object as fully built by the thread that set it.
     */
    private volatile MenuRepository menuRepository;
    private volatile ConfigSettings config;
    private volatile boolean menuExpired;
    private volatile KeyValueStore keyValueStore;
    private volatile DomainConfig domainConfig;
    private volatile DomainController domainController;
    /**
     * Starts as "Invoice", so cartSettings() and getDocumentType() report that until
     * setTransactionType is called.
     */
    private volatile String transactionType = "Invoice";
    private volatile String currentScreen = "";
    private volatile Activity activity;
    private volatile ProductRepository productRepository;

    public DomainContext(Context context) {
        // Keeps the application context rather than the one passed in, so this long-lived object
        // holds no screen; every database, resource and AppContext lookup below uses it.
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }

    public LocalStorageOperator localStorageOperator() {
        // A new wrapper on each call over the store chosen at that moment, so it follows a later
        // setKeyValueStore.
        return new LocalStorageOperator(getKeyValueStore());
    }

    public DeviceInfo deviceInfo() {
        // Reads selfCheckoutEnabled afresh on each call; the DeviceInfo returned does not follow
        // later changes to the store.
        return new DeviceInfo(localStorageOperator().isSelfCheckoutEnabled());
    }

    public MenuRepository menuRepository() {
        // Double-checked: the outer test skips the lock once the repository is built, and the
        // inner test stops a second thread that waited on the lock from building another
        // MenuRepositoryImpl.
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
        // Each repository factory below passes what this returns, looked up through getInstance on
        // every call rather than kept in a field.
        return DalnovikAppDatabase.getInstance(context);
    }

    /** The register's settings store: the app's own unless the screen hands in another when it starts. */
    public KeyValueStore getKeyValueStore() {
        // Reads the volatile field once into a local so the null test and the value returned agree
        // even if setKeyValueStore runs in between.
        KeyValueStore store = keyValueStore;
        return store != null ? store : AppDatabase.getInstance(context).keyValueStore();
    }

    public void setKeyValueStore(KeyValueStore keyValueStore) {
        // Passing null makes getKeyValueStore fall back to AppDatabase's store again.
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
        // cartSettings() and getDocumentType() read this field directly, so their next results
        // change with it; any string is stored as given.
        this.transactionType = transactionType;
    }

    /** The organisation's settings. */
    public ConfigSettings getConfig() {
        // Same double-checked pattern as menuRepository(), but with a local copy so the volatile
        // field is read only once on the fast path.
        ConfigSettings result = config;
        if (result == null) {
            synchronized (this) {
                result = config;
                if (result == null) {
                    // ConfigSettings queries the Configuration table on every getSetting, so
                    // settings read through it are current whichever instance is cached.
                    result = new ConfigSettings(DalnovikAppDatabase.getInstance(context));
                    config = result;
                }
            }
        }
        return result;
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
        // Built once per DomainContext under the same lock; DomainController takes its Application
        // from this context, which is the application context set in the constructor.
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
        // Each call replaces the previous screen; activity() returns null until one is attached.
        this.activity = activity;
    }

    public Activity activity() {
        return activity;
    }

    // The cart's add-item steps: inventory settings, features.
    public Object getFeatureRegistry() {
        // Returns the same FeatureRegistryImpl as featureRegistry(), typed as Object so callers
        // must cast it; the field is declared further down but is set while this object is
        // constructed.
        return featureRegistry;
    }

    public InventorySettings getInventorySettings() {
        // A fresh view on each call over getConfig(), so one taken after prepare() reads through
        // the rebuilt ConfigSettings.
        return new InventorySettings(getConfig());
    }

    /** The inventory settings: BATCH_PROMPT asks for a batch when an item is added (null when unset). */
    public static final class InventorySettings {
        private final ConfigSettings config;

        InventorySettings(ConfigSettings config) {
            this.config = config;
        }

        public Boolean getBatchPromptSetting() {
            // dataValue() gives "" both for an absent tag and for an empty value, so either yields
            // null here; any other text is judged by switchValue, which queries the table a second
            // time. For example "Y" trims and lowercases to "y" and gives true, "0" gives false,
            // and " " is not empty, so it also gives false.
            String value = config.getSetting("BATCH_PROMPT").dataValue();
            return value.isEmpty() ? null : config.getSetting("BATCH_PROMPT").switchValue();
        }
    }

    // The sales screen's domain: settings, features and the repositories of the local tables.
    private volatile com.rennero.sellquick.domain.config.ConfigurationFactory configurationFactory;
    /**
     * The two registries are final fields created with this object, so every caller shares one of
     * each for its lifetime.
     */
    private final ObserverRegistry observerRegistry = new ObserverRegistry();
    private final com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistryImpl featureRegistry =
            new com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistryImpl();
    private volatile boolean salesDataLoaded;

    public com.rennero.sellquick.domain.config.ConfigurationFactory getConfigurationFactory() {
        // Made on the first call and kept; the factory receives this DomainContext.
        if (configurationFactory == null) configurationFactory = new com.rennero.sellquick.domain.config.ConfigurationFactory(this);
        return configurationFactory;
    }

    public ObserverRegistry observerRegistry() {
        return observerRegistry;
    }

    public com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistryImpl featureRegistry() {
        return featureRegistry;
    }

    public DocumentNumbers documentNumbers() {
        // A new wrapper on each call over the current store; the order number lives under
        // "orderSequence", and the credit note number under the same "creditNoteNo" key that
        // LocalStorageOperator writes.
        return new DocumentNumbers(getKeyValueStore());
    }

    public OrderService orderService() {
        // A new OrderService on each call, bound to this context.
        return new OrderService(this);
    }

    /** The register's business type (`operating_mode`, e.g. "Retail" or "Self Checkout"). */
    public String businessType() {
        // Read from the store on each call, so it is whatever was last written under that key.
        return getKeyValueStore().getString("operating_mode");
    }

    public boolean isActiveCountEnabled() {
        // True only for 1, true, yes or y after trimming and ignoring case; an absent ACT_CNT
        // reads as false.
        return getConfig().getSetting("ACT_CNT").switchValue();
    }

    public boolean isDmsEnabled() {
        // Same switch rules as isActiveCountEnabled(), on the DMS tag.
        return getConfig().getSetting("DMS").switchValue();
    }

    public SyncPreferences syncPreferences() {
        // Enabled only when SYN_PRF's list value equals "interval" exactly, case included; an
        // absent tag reads as "" and gives disabled. The interval passed is always 0, whatever the
        // setting.
        return new SyncPreferences("interval".equals(getConfig().getSetting("SYN_PRF").lovValue()), 0L);
    }

    public LayoutSettings layoutSettings() {
        return new LayoutSettings(getKeyValueStore().getBoolean("landscapeMode"));
    }

    public CartSettings cartSettings() {
        // Built from the current transaction type; the @JvmOverloads constructor leaves the
        // template ids as an empty map.
        return new CartSettings(transactionType);
    }

    public com.rennero.sellquick.domain.edition.domain.model.EditionSettings editionInfo() {
        return new com.rennero.sellquick.domain.edition.domain.model.EditionSettings(getAppDatabase());
    }

    public com.rennero.sellquick.product.data.repository.ProductRepositoryImpl productRepository() {
        // The cast holds because getProductRepository() only ever stores a ProductRepositoryImpl,
        // so this returns that same cached instance.
        return (com.rennero.sellquick.product.data.repository.ProductRepositoryImpl) getProductRepository();
    }

    public com.rennero.sellquick.product.data.repository.ProductRepositoryImpl itemDao() {
        // Another name for productRepository(), returning the same cached instance.
        return productRepository();
    }

    public com.rennero.sellquick.salesman.data.repository.SalesmanRepositoryImpl salesmanRepository() {
        // A new repository with its own Gson on each call.
        return new com.rennero.sellquick.salesman.data.repository.SalesmanRepositoryImpl(getAppDatabase().salesmanDao(), new com.google.gson.Gson());
    }

    public com.rennero.sellquick.organization.data.repository.OrganizationRepositoryImpl organizationRepository() {
        return new com.rennero.sellquick.organization.data.repository.OrganizationRepositoryImpl(getKeyValueStore(), getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.ShoppingCartRepository shoppingCartRepository() {
        // A new, argument-less repository on each call; the cart manager keeps the one made when
        // it was first built.
        return new com.rennero.sellquick.domain.repository.ShoppingCartRepository();
    }

    public com.rennero.sellquick.domain.repository.CartRepository cartRepository() {
        // This factory and each one down to workflowRepository() build a new repository over
        // getAppDatabase() on every call, so two calls never hand back the same object and nothing
        // is cached between them.
        return new com.rennero.sellquick.domain.repository.CartRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.OfflineSalesStore offlineSalesStore() {
        return new com.rennero.sellquick.domain.repository.OfflineSalesStore(getAppDatabase());
    }

    public com.rennero.sellquick.domain.services.DomainServices domainServices() {
        return new com.rennero.sellquick.domain.services.DomainServices();
    }

    /** Gets the domain ready for a screen: the configurations are read again. */
    public void prepare() {
        // Only the settings are dropped; the menu and product repositories, the controller, the
        // cart manager and the loaded flag are kept. The next getConfig() builds a new
        // ConfigSettings.
        config = null;
    }

    /** Loads what a sale needs before the screen shows (the configurations). */
    public void loadSalesData() {
        // Called for its side effect of building and caching ConfigSettings; the flag is set only
        // after that returns, so if it throws the flag stays as it was.
        getConfig();
        salesDataLoaded = true;
    }

    /** Loads what table service needs (the menus of the restaurant). */
    public void loadTableServiceData() {
        // Builds the menu repository for its side effect; this sets the same flag as
        // loadSalesData(), so isSalesDataLoaded() cannot tell which load ran.
        menuRepository();
        salesDataLoaded = true;
    }

    public boolean isSalesDataLoaded() {
        // Stays true once either load method has run; nothing in this class sets it back to false.
        return salesDataLoaded;
    }

    public com.rennero.sellquick.domain.repository.CategoryRepository categoryRepository() {
        return new com.rennero.sellquick.domain.repository.CategoryRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.ChannelMasterRepository channelMasterRepository() {
        return new com.rennero.sellquick.domain.repository.ChannelMasterRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.CommittedStockRepository committedStockRepository() {
        return new com.rennero.sellquick.domain.repository.CommittedStockRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.ConfigurationsRepository configurationsRepository() {
        return new com.rennero.sellquick.domain.repository.ConfigurationsRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.CountriesRepository countriesRepository() {
        return new com.rennero.sellquick.domain.repository.CountriesRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.CustomerRepository customerRepository() {
        return new com.rennero.sellquick.domain.repository.CustomerRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.DeliveryAddressProvider deliveryAddressProvider() {
        return new com.rennero.sellquick.domain.repository.DeliveryAddressProvider(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.DeliveryTypeRepository deliveryTypeRepository() {
        return new com.rennero.sellquick.domain.repository.DeliveryTypeRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.EmbeddedBarcodeRepository embeddedBarcodeRepository() {
        return new com.rennero.sellquick.domain.repository.EmbeddedBarcodeRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.InvoiceReturnDataSource invoiceReturnDataSource() {
        return new com.rennero.sellquick.domain.repository.InvoiceReturnDataSource(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.ItemAvailabilityRepository itemAvailabilityRepository() {
        return new com.rennero.sellquick.domain.repository.ItemAvailabilityRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.LocationDetailRepository locationDetailRepository() {
        return new com.rennero.sellquick.domain.repository.LocationDetailRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.LocationRepository locationRepository() {
        return new com.rennero.sellquick.domain.repository.LocationRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.LoyaltyProgramDao loyaltyProgramDao() {
        return new com.rennero.sellquick.domain.repository.LoyaltyProgramDao(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.MappedItemsRepository mappedItemsRepository() {
        return new com.rennero.sellquick.domain.repository.MappedItemsRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.ModifierMappingRepository modifierMappingRepository() {
        return new com.rennero.sellquick.domain.repository.ModifierMappingRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.ModifiersTable modifiersDao() {
        return new com.rennero.sellquick.domain.repository.ModifiersTable(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.OrderTypeRepository orderTypeRepository() {
        return new com.rennero.sellquick.domain.repository.OrderTypeRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.PaymentGroupRepository paymentGroupRepository() {
        return new com.rennero.sellquick.domain.repository.PaymentGroupRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.PaymentRepository paymentRepository() {
        return new com.rennero.sellquick.domain.repository.PaymentRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.PaymentTerminalRepository paymentTerminalRepository() {
        return new com.rennero.sellquick.domain.repository.PaymentTerminalRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.PriceLevelRepository priceLevelRepository() {
        return new com.rennero.sellquick.domain.repository.PriceLevelRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.PrintFieldDetailRepository printFieldDetailRepository() {
        return new com.rennero.sellquick.domain.repository.PrintFieldDetailRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.PrintProfileDetailRepository printProfileDetailRepository() {
        return new com.rennero.sellquick.domain.repository.PrintProfileDetailRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.PrintTemplateRepository printTemplateRepository() {
        return new com.rennero.sellquick.domain.repository.PrintTemplateRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.SessionRepository sessionRepository() {
        return new com.rennero.sellquick.domain.repository.SessionRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.StateListRepository stateListRepository() {
        return new com.rennero.sellquick.domain.repository.StateListRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.TableServiceRepository tableServiceRepository() {
        return new com.rennero.sellquick.domain.repository.TableServiceRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.TaxRepository taxRepository() {
        return new com.rennero.sellquick.domain.repository.TaxRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.TaxRulesRepository taxRulesRepository() {
        return new com.rennero.sellquick.domain.repository.TaxRulesRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.TaxTreatmentRepository taxTreatmentRepository() {
        return new com.rennero.sellquick.domain.repository.TaxTreatmentRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.UiLayoutRepository uiLayoutRepository() {
        return new com.rennero.sellquick.domain.repository.UiLayoutRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.UnitRepository unitRepository() {
        return new com.rennero.sellquick.domain.repository.UnitRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.UserMenuRepository userMenuRepository() {
        return new com.rennero.sellquick.domain.repository.UserMenuRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.UserRepository userRepository() {
        return new com.rennero.sellquick.domain.repository.UserRepository(getAppDatabase());
    }

    public com.rennero.sellquick.domain.repository.WorkflowRepository workflowRepository() {
        return new com.rennero.sellquick.domain.repository.WorkflowRepository(getAppDatabase());
    }

    /** The shared API client (AppContext's, made on first use with a 15 s timeout). */
    public ApiClient getApiClient() {
        AppContext appContext = AppContext.instance(context);
        // The client is stored on the AppContext from AppContext.instance, not on this object;
        // once set, later calls return it without asking getClientModule() again.
        if (appContext.apiClientInstance == null) {
            appContext.apiClientInstance = getClientModule().createApiClient(15L);
        }
        return appContext.apiClientInstance;
    }

    public ProductRepository getProductRepository() {
        // Same double-checked build as menuRepository(); productRepository() and itemDao() cast
        // what this stores.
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
        // Reads the static instance on each call; nothing here creates or replaces it.
        return AppComponent.instance;
    }

    /** The signed-in session the server calls go out with. */
    public ArticlesFilterCollector getSessionConfig() {
        return getClientModule().sessionComponent();
    }

    /** This device's register. */
    public AppSettings getRegisterInfo() {
        // Comes from AppDatabase, the database getKeyValueStore falls back to, not the
        // DalnovikAppDatabase the repositories use.
        return AppDatabase.getInstance(context).appSettings();
    }

    // The checkout steps' stores: delivery addresses and the staged cart changes.
    private com.rennero.sellquick.deliveryAddress.data.repository.DeliveryAddressRepository deliveryAddressRepository;
    /**
     * These two fields are plain, not volatile: both accessors are synchronized methods, so every
     * read and write happens under the lock on this object, the same lock the double-checked
     * blocks take.
     */
    private com.rennero.sellquick.stagedChanges.data.repository.StagedChangesRepository.UseCase stagedChangesUseCase;

    public synchronized Object getDeliveryAddressRepository() {
        // Built once and kept; it is returned as Object, so callers cast it to
        // DeliveryAddressRepository.
        if (deliveryAddressRepository == null) {
            deliveryAddressRepository = new com.rennero.sellquick.deliveryAddress.data.repository.DeliveryAddressRepository(getAppDatabase());
        }
        return deliveryAddressRepository;
    }

    public synchronized com.rennero.sellquick.stagedChanges.data.repository.StagedChangesRepository.UseCase getStagedChangesUseCase() {
        if (stagedChangesUseCase == null) {
            // The use case wraps a StagedChangesRepository made here, so both are kept together
            // for the life of this object.
            stagedChangesUseCase = new com.rennero.sellquick.stagedChanges.data.repository.StagedChangesRepository.UseCase(
                    new com.rennero.sellquick.stagedChanges.data.repository.StagedChangesRepository(getAppDatabase()));
        }
        return stagedChangesUseCase;
    }

    // The checkout toolbar's look-ups: the price level's label, the camera scanner, the cart's manager, formatted strings.
    private volatile com.rennero.sellquick.commonclient.CartManager cartManager;
    /**
     * One scanner holder per DomainContext; CameraScan and ScanController are inner classes, so
     * they reach this object's context.
     */
    private final CameraScan cameraScan = new CameraScan();

    public com.rennero.sellquick.organization.data.repository.OrganizationRepositoryImpl getOrganizationRepository() {
        // A new repository on each call, the same as organizationRepository() returns.
        return organizationRepository();
    }

    /** What the bill price level is called on screen. */
    public String getPriceLevelLabel() {
        // Resolved against the application context kept in the constructor, not against an
        // activity's.
        return context.getString(com.rennero.sellquick.R.string.price_level_label);
    }

    public String formatString(int resId, Object... args) {
        // The args fill the string resource's format placeholders.
        return context.getString(resId, args);
    }

    public CameraScan getCameraScan() {
        return cameraScan;
    }

    /** The held carts' manager of the sales screens. */
    public com.rennero.sellquick.commonclient.CartManager getCartManager() {
        // Double-checked like menuRepository(); the manager gets a ShoppingCartRepository made at
        // that first call and keeps it.
        if (cartManager == null) {
            synchronized (this) {
                if (cartManager == null) {
                    cartManager = new com.rennero.sellquick.commonclient.CartManager(AppContext.instance(context), shoppingCartRepository());
                }
            }
        }
        return cartManager;
    }

    /** The camera scanner of the sales screen's product pane. */
    public final class CameraScan {
        /**
         * One controller per CameraScan; it looks the scanner up on each call rather than holding
         * it.
         */
        public final ScanController scanController = new ScanController();
    }

    public final class ScanController {
        /** The scanner shown now, or null when the product pane has none. */
        public com.rennero.sellquick.camerascan.presentation.fragments.CameraBarcodeFragment getBarcodeFragment() {
            AppContext app = AppContext.instance(context);
            // instanceof is false for null, so a missing activity context also returns null here.
            if (!(app.getActivityContext() instanceof androidx.fragment.app.FragmentActivity)) {
                return null;
            }
            com.rennero.sellquick.product_collection.presentation.ProductCollectionFragment pane = app.fragmentBuilder().getProductCollectionFragment();
            // The pane comes from the fragment builder on each call; with no product pane there is
            // no scanner to return.
            return pane != null ? pane.cameraBarcodeFragment() : null;
        }
    }

    // The SKU picker's settings: batch helper, stored layouts, pick and price modes, the document, the
    // offline component, and the status that names a failed stock check.
    private final com.rennero.sellquick.priceManagement.helper.BatchHelper batchHelper = new com.rennero.sellquick.priceManagement.helper.BatchHelper();
    /**
     * A plain field, null until setStatus is called.
     */
    private String status;

    public com.rennero.sellquick.priceManagement.helper.BatchHelper getBatchHelper() {
        // One helper per DomainContext, created with it and shared by every caller.
        return batchHelper;
    }

    public com.rennero.sellquick.domain.repository.UiLayoutRepository getUiLayoutRepository() {
        // A new repository on each call, the same kind uiLayoutRepository() returns.
        return new com.rennero.sellquick.domain.repository.UiLayoutRepository(getAppDatabase());
    }

    public Context getContext() {
        return context;
    }

    /** The document the cart makes ("Invoice", "Order" or "Return"). */
    public String getDocumentType() {
        // Same value as transactionType(), which is "Invoice" until setTransactionType changes it.
        return transactionType();
    }

    public com.rennero.sellquick.priceManagement.config.PriceManagementDalbeVio getDalbeVio(com.rennero.sellquick.product.domain.model.Product product) {
        return com.rennero.sellquick.priceManagement.config.PriceManagementDalbeVio.of(product.getDalbeVio());
    }

    public com.rennero.sellquick.priceManagement.config.PriceManagementPriceConfig getPriceConfig(com.rennero.sellquick.product.domain.model.Product product) {
        return com.rennero.sellquick.priceManagement.config.PriceManagementPriceConfig.of(product.getPriceSelection());
    }

    public appcomponent.AppComponent getAppComponent() {
        // Casts the static AppHolder.component; a value of another type throws ClassCastException,
        // and null passes through. This appcomponent.AppComponent is a different type from the
        // di.AppComponent that getClientModule() returns.
        return (appcomponent.AppComponent) appstate.AppHolder.component;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocalizedString(int resId) {
        return context.getString(resId);
    }

    // The sale completion's observer (SaleCompletionHandler tells it of each sale made).
    private final com.rennero.sellquick.observer.SaleObserver saleObserver = new com.rennero.sellquick.observer.SaleObserver();

    public javax.inject.Provider<Object> getObserverProvider() {
        // Each get() returns the same SaleObserver created with this object, so every consumer of
        // the provider sees one observer.
        return () -> saleObserver;
    }
}
