package com.rennero.sellquick.mvvm.sales

import actions.ActionListener
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import callbacks.ScreenCallback
import com.rennero.client.utils.ClientUtils
import com.rennero.library.utils.androidgftutils.database.AppPreferences
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistry
import com.rennero.permission.Utils.PermissionHelper
import com.rennero.sellquick.AppPreferences2
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.BottomViewConfig
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commondomain.models.ChangeLogDetail
import com.rennero.sellquick.core.AppFlavour
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.core.data.mqtt.MqttManager
import com.rennero.sellquick.core.data.mqtt.transaction.TransactionReceiver
import com.rennero.sellquick.core.database.migration.MigrationCompleted
import com.rennero.sellquick.core.database.migration.MigrationRunner
import com.rennero.sellquick.core.database.migration.MigrationService
import com.rennero.sellquick.core.framework.UserSession
import com.rennero.sellquick.core.framework.periodic.PeriodicTaskManager
import com.rennero.sellquick.domain.DomainConfig
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.DomainController
import com.rennero.sellquick.domain.DomainMode
import com.rennero.sellquick.domain.config.ConfigurationFactory
import com.rennero.sellquick.migrations.FreshInstallMigration
import com.rennero.sellquick.migrations.NoMigration
import com.rennero.sellquick.migrations.UpgradeMigration
import com.rennero.sellquick.modals.ModalDialog
import com.rennero.sellquick.navigation_builder.NavigationBuilder
import com.rennero.sellquick.organization.data.repository.OrganizationRepositoryImpl
import com.rennero.sellquick.product_collection.ProductCollectionController
import com.rennero.sellquick.product_collection.ProductCollectionListener
import com.rennero.sellquick.repository.FunctionalityResetRepository
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrdersData
import com.rennero.sellquick.tender.TenderListener
import com.rennero.sellquick.utils.CartMigrations
import com.google.android.gms.internal.mlkit_vision_barcode.o7_2
import com.google.android.gms.internal.mlkit_vision_barcode.q5_2
import com.dalnovik.library.ui.customAppBar.AppBarAction
import com.dalnovik.library.ui.customAppBar.AppBarConfig
import com.dalnovik.library.ui.customAppBar.SplitAppBar
import com.dalnovik.library.uicomponents.UiComponents
import com.dalnovik.library.util.PreferenceKeys
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.apptics.common.b_2
import config.AppConfig
import events.EventListener
import features.RestaurantFeature
import functions.NoArgFunction
import h.a1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.x0_2
import requests.RequestContext
import requests.RequestHandler
import sales.SalesContext
import sync.PushSyncController

class SalesActivity : BaseActivity(),
    a1_2,
    MenuItem.OnMenuItemClickListener,
    ScreenCallback,
    RequestContext,
    TenderListener,
    EventListener,
    ProductCollectionListener,
    ActionListener,
    RequestHandler {

    lateinit var database: DalnovikAppDatabase
    lateinit var configurationFactory: ConfigurationFactory
    lateinit var keyValueStore: KeyValueStore
    lateinit var splitAppBar: SplitAppBar
    lateinit var appBarConfig: AppBarConfig
    lateinit var functionalityResetRepository: FunctionalityResetRepository
    lateinit var navigationBuilder: NavigationBuilder
    var initialized = false
    lateinit var contentLayout: FrameLayout
    lateinit var onlineOrdersData: OnlineOrdersData
    lateinit var progressBar: ProgressBar
    lateinit var transactionReceiver: TransactionReceiver
    lateinit var periodicTaskManager: PeriodicTaskManager
    lateinit var commonClientController: CommonClientController
    lateinit var domainController: DomainController
    lateinit var composeProvider: NoArgFunction
    lateinit var drawerLayout: DrawerLayout
    lateinit var composeViewHost: ComposeView
    lateinit var composeViewBottom: ComposeView
    lateinit var composeView: ComposeView
    lateinit var dialogModal: ModalDialog
    lateinit var permissionManager: PermissionHelper
    lateinit var mqttManager: MqttManager
    var isLoaded = false
    var isBackBlocked = false
    lateinit var appSettings: AppPreferences2
    lateinit var syncJob: x0_2
    lateinit var refreshJob: x0_2
    lateinit var userSession: UserSession
    lateinit var appBarAction: AppBarAction
    lateinit var secondaryAppBarAction: AppBarAction
    lateinit var appContext: AppContext
    lateinit var brandingContext: BrandingContext
    lateinit var domainContext: DomainContext
    lateinit var salesContext: SalesContext
    lateinit var clientUtils: ClientUtils

    override fun onCreate(bundle: Bundle?) {
        // A restart bundle is dropped so the activity starts fresh instead of restoring saved
        // state.
        var bundle: Bundle? = bundle
        permissionManager = PermissionHelper(this, this)
        if (bundle != null && bundle.getBoolean("is_restart")) {
            bundle = null
        }

        // Check if migration service is running
        isBackBlocked = MigrationService.isRunning &&
                MigrationService.migrationState.value !is MigrationCompleted
        // While a migration is still running, only the minimum is set up: splash, migration screen
        // and runner. Everything below is skipped by the early return.
        if (isBackBlocked) {
            ensureAppContextInitialized()
            super.onCreate(bundle)

            installSplashScreen()

            val view = createMigrationScreenView()
            setContentView(view)

            MigrationRunner.start(this, database)
            lifecycleScope.launch { showMigrationScreen() }
            return
        }

        // Identify the signed-in user for analytics
        val userId = IAMOAuth2SDK.getInstance(this).d()?.f ?: ""
        if (b_2.d(userId)) {
            b_2.g(userId)
            b_2.h(IAMOAuth2SDK.getInstance(this).d()?.h ?: "")
        }

        ensureAppContextInitialized()

        val cartController = shoppingCartController()
        cartController.activity = this
        appContext = brandingContext.appContext()
        appSettings = brandingContext.appPreferences()
        val branding = brandingContext
        val settings = BrandingContext.appContext().appSettings()
        val sharedAppContext = BrandingContext.appContext()

        // The domain mode must be stored before the DomainConfig is built, because it is read back
        // from the shared app context on the next lines.
        val isKiosk = AppFlavour.current() == AppFlavour.KIOSK
        sharedAppContext.domainMode = DomainMode(isKiosk, false)
        val isOfflineMode = settings.isOfflineMode()
        val domainMode = BrandingContext.appContext().domainMode
        val domainConfig = DomainConfig(isOfflineMode, domainMode)

        val sharedDomainContext = BrandingContext.domainContext!!
        sharedDomainContext.setDomainConfig(domainConfig)
        val clientController = BrandingContext.appContext().commonClientController()
        if (clientController != null) {
            val application = MainApplication.instance()
            clientController.activity = this
            clientController.application = application
        }

        val domainContextForController = BrandingContext.domainContext
        if (domainContextForController != null) {
            domainContextForController.domainController().updateApplication(MainApplication.instance())
        }
        val tenderController = BrandingContext.appContext().tenderController()
        if (tenderController != null) {
            tenderController.activity = this
            tenderController.context = applicationContext
        }

        val syncAppContext = BrandingContext.appContext()
        val existingPushSync = syncAppContext.pushSyncController
        // A new push sync controller is set up only when none exists or the one stored is bound to
        // a different activity context. Either way it is then pointed at this activity below.
        if (existingPushSync == null || existingPushSync.context !== syncAppContext.activityContext) {
            val pushSync = PushSyncController.getInstance()
            syncAppContext.pushSyncController = pushSync
            val context = syncAppContext.activityContext
            PushSyncController.screenType = AppConfig.screenType
            pushSync.context = context
            context!!.applicationContext
        }
        val pushSyncController = syncAppContext.pushSyncController
        if (pushSyncController != null) {
            pushSyncController.context = this
            applicationContext
        }

        val cartObserver = branding.cartObserver()
        cartObserver.appPreferences = BrandingContext.appPreferences()
        cartObserver.appContext = BrandingContext.appContext()
        cartObserver.domainContext = cartObserver.requireAppContext().domainContext()
        cartObserver.requireAppContext().appSettings()
        // This throws if BrandingContext has no sales activity set at this point.
        cartObserver.salesActivity = BrandingContext.salesActivity!!
        cartObserver.brandingSettings = BrandingContext.brandingSettings()
        cartObserver.keyValueStore = BrandingContext.keyValueStore()
        BrandingContext.refresh()
        cartObserver.appDomainValidator = cartObserver.requireAppContext().appDomainValidator()
        val peripheralModule = BrandingContext.appContext().peripheralModule()
        if (peripheralModule != null) {
            peripheralModule.activity = this
        }

        val peripheralModuleForClient = BrandingContext.appContext().peripheralModule()
        if (peripheralModuleForClient != null) {
            val peripherals = peripheralModuleForClient.peripherals()
            peripherals.commonClientController = BrandingContext.appContext().commonClientController()
        }
        val controller = BrandingContext.appContext().printToolController()
        controller?.updateContext(this, MainApplication.instance())

        // Set up the product collection controller
        val collectionAppContext = BrandingContext.appContext()
        val existingCollection = collectionAppContext.productCollectionController
        // The same rebinding rule as push sync applies here. The controller is a process-wide
        // singleton, created once and reused, and it is always rebound to this activity below.
        if (existingCollection == null || existingCollection.activity !== collectionAppContext.activityContext) {
            if (ProductCollectionController.instance == null) {
                ProductCollectionController.instance = ProductCollectionController()
            }
            val newCollection = ProductCollectionController.instance!!
            collectionAppContext.productCollectionController = newCollection
            val activity = collectionAppContext.activityContext
            val screenType = AppConfig.screenType
            val store = KeyValueStore(collectionAppContext.sharedPreference)
            ProductCollectionController.screenType = screenType
            newCollection.keyValueStore = store
            newCollection.activity = activity
            newCollection.appContext = activity!!.applicationContext
        }
        val collection = collectionAppContext.productCollectionController
        if (collection != null) {
            MainApplication.instance()
            collection.activity = this
            collection.appContext = applicationContext
        }

        commonClientController = appContext.commonClientController()
        domainContext = appContext.domainContext()
        domainController = domainContext.domainController()
        salesContext = appContext.salesContext()
        // The shared sales context is reset before the instance is initialized, so no state from
        // an earlier activity carries over.
        SalesContext.reset()
        salesContext.initialize()

        layoutBuilder().uiComponents = UiComponents(appContext.activityContext)

        domainController.nullSafeSpinner = layoutBuilder().spinner()

        applyTheme()

        intent.putExtra("should_show_transition_animation", false)

        // Everything above, including the intent extra, is in place before super.onCreate runs.
        super.onCreate(bundle)

        domainContext.setCurrentScreen(currentScreen())
        lifecycleScope.launch { initializeViewModel() }

        salesViewModel().isActivityCreated.update { true }
        setContentView(R.layout.home_page_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        drawerLayout.a(SalesDrawerListener(this))
        composeViewBottom = findViewById(R.id.bottom_view)
        composeViewHost = findViewById(R.id.content_sqc)
        if (!isMinimalMode()) {
            composeViewHost.setContent(ArticleResourceCollector.content)
        }

        contentLayout = findViewById<View>(R.id.content_frame) as FrameLayout

        // The app bar is configured only when the toolbar is neither hidden nor in full screen.
        if (!settings().isToolbarHidden() && !settings().isFullScreen()) {
            configureAppBar(false)
        }

        layoutInflater.inflate(R.layout.ordering_fragment, contentLayout)
        initializeViews()

        progressBar = findViewById(R.id.KeyboardListener)

        progressView().progressTintList = ColorStateList.valueOf(Color.parseColor("#ED9A4E"))

        val viewController = commonClientController
        // These lookups cast activityContext to AppCompatActivity and fail if it is anything else.
        // They run after both layouts are inflated so the bars can be found.
        viewController.bottomBar = (viewController.appContext().activityContext as AppCompatActivity)
            .findViewById<View>(R.id.bottomBar) as LinearLayout
        viewController.promotionsBottomBar = (viewController.appContext().activityContext as AppCompatActivity)
            .findViewById<View>(R.id.promotionsBottomBar) as LinearLayout
        viewController.restaurantBottomBar = (viewController.appContext().activityContext as AppCompatActivity)
            .findViewById<View>(R.id.restaurantBottomBar) as LinearLayout
        keyValueStore = brandingContext.keyValueStore()

        navigationBuilder = NavigationBuilder(this)

        setupNavigationDrawer()

        lifecycleScope.launch { initializeNavigationWrapperFlowData() }

        // With screen type 0, all padding is removed from the bottom bar.
        if (AppConfig.screenType == 0) {
            commonClientController.requireBottomBar().setPadding(0, 0, 0, 0)
        }

        val u3 = brandingContext

        // This callback is invoked here only when no committed-stock migration is pending.
        // Otherwise it is not called from this method.
        val afterStartupMigration = { onStartupMigrationFinished() }

        val f5 = BrandingContext.domainContext
        // Without a domain context, every startup migration and cart cleanup below is skipped.
        if (f5 != null) {

            // Handle change log migrations
            val instance = AppContext.instance(MainApplication.instance())
            val configurationInstance = instance.domainContext()
            val changeLogEntries = mapOf(
                "InvoiceAndOrderTransactionsIntroduction" to ChangeLogDetail().apply {
                    heading = R.string.invoice_and_order_transactions_introduction_header
                    description = R.string.invoice_and_order_transactions_introduction
                    icon = R.drawable.image_of_credit_number
                },

                "LoadSoIntroduction" to ChangeLogDetail().apply {
                    heading = R.string.load_so_introduction_header
                    description = R.string.load_so_introduction
                    icon = R.drawable.image_of_load_so_introduction
                },

                "OrderIntroduction" to ChangeLogDetail().apply {
                    heading = R.string.order_introduction_header
                    description = R.string.order_introduction
                    icon = R.drawable.image_of_order_introduction
                },
            )

            // The version and change-log handling is skipped for business types the q5_2 check
            // accepts.
            if (!q5_2.q(configurationInstance.businessType())) {
                val themesInstance = AppContext.instance(MainApplication.instance())
                val appLevelPreference = themesInstance.activityContext.getSharedPreferences(
                    "com.rennero.sellquick.app_level_preference", 0
                )
                val versionKey = "app_version_code"
                // The default of 16 serves both as the missing-key value and as the value written
                // back after migrating. A missing key or a stored 16 means no migration.
                val default = 16
                val lastVersion = appLevelPreference.getInt(versionKey, default)

                // A stored version of 0 on an untouched install counts as a fresh install
                val migration = if (lastVersion == default) {
                    NoMigration
                } else {
                    var isFirstInstall = false
                    // A stored 0 counts as a fresh install only when the first-install and
                    // last-update times match. If reading package info throws, it stays a fresh
                    // install. Any other value, for example 12, becomes UpgradeMigration(12).
                    if (lastVersion == 0) {
                        isFirstInstall = true
                        try {
                            if (MainApplication.instance().packageManager
                                    .getPackageInfo(MainApplication.instance().packageName, 0).firstInstallTime
                                != MainApplication.instance().packageManager
                                    .getPackageInfo(MainApplication.instance().packageName, 0).lastUpdateTime
                            ) {
                                isFirstInstall = false
                            }
                        } catch (e: Exception) {
                        }
                    }
                    if (isFirstInstall) {
                        FreshInstallMigration()
                    } else {
                        UpgradeMigration(lastVersion)
                    }
                }
                if (migration !is NoMigration) {

                    // The change-log keys and the load_so feature flag are written only when d()
                    // is below 34.
                    if (migration.d() < 34) {
                        val changeLogKeys = setOf(
                            "InvoiceAndOrderTransactionsIntroduction",
                            "LoadSoIntroduction",
                            "OrderIntroduction"
                        )
                        AppPreferences.putStringSet(instance.activityContext, "CHANGE_LOG", changeLogKeys)

                        val newFeatures = arrayOf("load_so")
                        val context = instance.activityContext
                        if (context != null) {
                            for (feature in newFeatures) {
                                val key = PreferenceKeys.featureKey(feature)
                                // The feature flag is set only when absent, so an existing value
                                // for it is kept.
                                if (!AppPreferences.isAvailable(context, key)) {
                                    AppPreferences.putBoolean(context, key, true)
                                }
                            }
                        }
                    }
                    // The default is stored after migrating so the next launch resolves to
                    // NoMigration.
                    appLevelPreference.edit().putInt(versionKey, default).apply()
                }
            }
            val store = u3.appPreferences().keyValueStore
            var shouldDeleteCarts = false
            // A failed read leaves the flag false, so that step is skipped for this launch.
            try {
                shouldDeleteCarts = store.getBoolean("should_delete_carts_from_db")
            } catch (e: Exception) {
                o7_2.h(e)
            }
            if (shouldDeleteCarts) {
                f5.cartRepository().clearCarts()
                f5.cartRepository().clearCartItems()
                // The flag is cleared only after both clears return. If either throws, the cleanup
                // is retried on the next launch.
                store.putBoolean("should_delete_carts_from_db", false)
            }
            var shouldClearCarts = false
            try {
                shouldClearCarts = store.getBoolean("should_clear_carts")
            } catch (e: Exception) {
                o7_2.h(e)
            }
            if (shouldClearCarts) {
                // This flag is not reset here.
                CartMigrations.clearCarts(u3, true)
            }

            var shouldMigrateStock = false
            try {
                shouldMigrateStock = store.getBoolean("should_migrate_committed_stock")
            } catch (e: Exception) {
                o7_2.h(e)
            }

            // Handle shouldMigrateStock
            if (shouldMigrateStock) {
                CartMigrations.migrateCommittedStock(u3)
            } else {
                afterStartupMigration.invoke()
            }
        }
        // Old cache files are deleted on the IO dispatcher, keeping disk work off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { deleteOldCacheFiles() }
        val c_1 = appContext.layoutBuilder()
        // This throws if the layout builder has no container yet.
        c_1.container!!
        if (BottomViewConfig.isEnabled()) {
            // When the bottom view is enabled, the products bottom view is restored if it was the
            // current one, and the default view is shown otherwise.
            if (c_1.currentView == "PRODUCTS_BOTTOMVIEW") {
                c_1.showProductsBottomView()
            } else {
                c_1.showDefaultView()
            }
        }
        if (!isMinimalMode()) {
            lifecycleScope.launch { initialiseInAppRating() }
        }

        val f1 = domainContext
        val organization = (f1.organizationRepository() as OrganizationRepositoryImpl).currentOrganization()
        // MQTT and the transaction receiver start only when a current organization exists. The
        // topic embeds its id, so id 42 subscribes to "dalnovik/42/tables/occupancy".
        if (organization != null) {
            val id = organization.id.toString()
            mqttManager.connect { }
            mqttManager.subscribe("dalnovik/$id/tables/occupancy") { handleTableOccupancy(it) }
            transactionReceiver.start(id)
        }

        registerObservers()

        navigation().refresh()

        supportFragmentManager.e0(SalesFragmentCallbacks(this, 0), true)
        supportFragmentManager.b(SalesFragmentListener(this))

        lifecycleScope.launch { onCreateSync() }

        periodicTaskManager.tasks.put("availability_expiry_check") { availabilityExpiryCheck() }

        periodicTaskManager.tasks.put("menu_availability") { menuAvailability() }

        periodicTaskManager.tasks.put("menu_expire_check") { menuExpireCheck() }

        // Item availability is observed only for the restaurant feature. Tied to lifecycleScope,
        // the observation is cancelled when the activity is destroyed.
        if ((CartHolder.instance().featureRegistry() as FeatureRegistry).currentFeature is RestaurantFeature) {
            itemAvailabilityManager().startObserving(lifecycleScope)
        }

        registerListeners()

        val clientSelection = domainContext.isActiveCountEnabled()
        // When active count is disabled, the count is set to null rather than left at a stale
        // value.
        if (!clientSelection) {
            val navigation = navigation()
            navigation.updateState(navigation.state().copy(activeCount = null))
        } else {
            lifecycleScope.launch { observeActiveCount() }
        }

        lifecycleScope.launch { observeAppNotifier() }

        // If migration is active when the UI is created, show loading screen on top
        if (MigrationService.isRunning) {
            val loadingView = createMigrationScreenView()
            this.addContentView(loadingView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            lifecycleScope.launch { holdMigrationScreenUntilSplashHides(loadingView) }
        }

    }

}
