package com.rennero.sellquick.mvvm.sales

import access.PermissionListener
import access.PosAccessListener
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import appbar.ActionButtonFlags
import cart.CartListener
import com.rennero.client.utils.DalnovikBluetoothClient
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.AppComponent
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commonclient.components.OverflowMenu
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail
import com.rennero.sellquick.commondomain.viewmodels.WeighableFieldDetail
import com.rennero.sellquick.core.AppFlavour
import com.rennero.sellquick.core.EventChannelHolder
import com.rennero.sellquick.core.framework.PreferenceStore
import com.rennero.sellquick.core.framework.UserSession
import com.rennero.sellquick.core.framework.UserSessionDataSource
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.utils.CoroutineUtils
import com.rennero.sellquick.fragments.LocationSelectionFragment
import com.rennero.sellquick.modals.DialogModal
import com.rennero.sellquick.modals.ModalDialog
import com.rennero.sellquick.observer.AppConfigObserver
import com.rennero.sellquick.observer.ApplicationObserver
import com.rennero.sellquick.observer.DomainObserver
import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.product_collection.ProductCollectionListener
import com.rennero.sellquick.registration.data.repository.RegistrationRepositoryImpl
import com.rennero.sellquick.registration.presentation.ui.RegistrationFragment
import com.rennero.sellquick.restaurant.online_orders.data.ValidateGSTINRepository
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.ValidateGSTINUseCase
import com.rennero.sellquick.session.ui.view.SessionControlFragment
import com.rennero.sellquick.sync.full_sync.presenter.FullSyncFragment
import com.rennero.sellquick.tender.TenderListener
import com.google.android.gms.internal.mlkit_vision_barcode.q5_2
import com.google.android.gms.internal.mlkit_vision_barcode.q7_2
import com.dalnovik.library.ui.customAppBar.AppBarAction
import com.dalnovik.library.ui.customAppBar.AppBarConfig
import com.dalnovik.library.ui.customAppBar.SplitAppBar
import com.dalnovik.library.uicomponents.AlertDialogBuilder
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import delegates.AppContextDelegate
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import loyalty.LoyaltyHandler
import orders.OnlineOrderListener
import registration.RegistrationListener
import salescontext.SalesContext
import salesevents.SalesEventDispatcher
import salesobserver.SalesObserver
import screen.ScreenConfig
import ui.UiEventListener

class SalesActivity :
    BaseActivity(),
    UiEventListener,
    MenuItem.OnMenuItemClickListener,
    OnlineOrderListener,
    PosAccessListener,
    TenderListener,
    CartListener,
    ProductCollectionListener,
    RegistrationListener,
    PermissionListener {
    var keyValueStore: KeyValueStore? = null
    var splitAppBar: SplitAppBar? = null
    var cartAppBarConfig: AppBarConfig? = null
    var validateGstinRepository: ValidateGSTINRepository? = null
    var eventChannelHolder: EventChannelHolder? = null
    var composeView: ComposeView? = null
    var cachedDialogModal: DialogModal? = null
    var overflowMenu: OverflowMenu? = null
    lateinit var userSession: UserSession
    var cartAction: AppBarAction? = null
    var scanAction: AppBarAction? = null
    var trailingAction: AppBarAction? = null
    lateinit var appContext: AppContext
    var appDatabase: AppDatabase? = null
    lateinit var domainContext: DomainContext
    var loyaltyHandler: LoyaltyHandler? = null
    var validateGstinUseCase: ValidateGSTINUseCase? = null
    var bluetoothClient: DalnovikBluetoothClient? = null
    val activityResultLauncher: ActivityResultLauncher<Intent>

    companion object {
        @JvmField
        var gftUtils: GftUtilsCompanion? = null
    }

    /**
     * Suspends until the denial is handled and always resumes with false, so callers treat every
     * denial as "no access"; each button and close path resumes, so no path leaves the caller
     * waiting.
     */
    override suspend fun onPosAccessDenied(description: String): Any? {
        return suspendCancellableCoroutine {
                continuation ->
            if (description == "ZAK-7001") {
                // User-role sessions get the direct error dialog and resume at once, without
                // waiting for a dismissal.
                if (isUserRole()) {
                    showErrorDialogByCode(this, description)
                    CoroutineUtils.resumeIfActive(false, continuation)
                } else {
                    DialogModal(appContext.activityContext()).showErrorAlert(
                        errorDescription = description,
                        subTitle = appContext.localizedString(2132019542),
                        btnOk = appContext.localizedString(2132021225),
                        showCloseIcon = false,
                        onSubmitListener = {
                            CoroutineUtils.resumeIfActive(false, continuation)
                        },
                        onCancelListener = {
                            CoroutineUtils.resumeIfActive(false, continuation)
                        }
                    )
                }
            } else {
                // Any other code in a user-role session shows no dialog: it logs "ZAK-7003" and
                // resumes immediately.
                if (isUserRole()) {
                    logKioskOfflineError("ZAK-7003")
                    CoroutineUtils.resumeIfActive(false, continuation)
                } else {
                    val title = getString(2132021268)
                    val htmlMessage = getString(2132021421)
                    val positiveLabel = getString(2132021225)
                    val negativeLabel = getString(2132017970)

                    val builder = AlertDialogBuilder(this)
                    builder.headerTitle = title
                    builder.htmlMessage = htmlMessage
                    builder.posBtnText = positiveLabel
                    builder.negBtnText = negativeLabel
                    // Positive, negative and close all resume the same way, so the choice only
                    // closes the alert and never changes the result.
                    builder.posListener = { CoroutineUtils.resumeIfActive(false, continuation) }
                    builder.negListener = { CoroutineUtils.resumeIfActive(false, continuation) }
                    builder.closeActionListener = { CoroutineUtils.resumeIfActive(false, continuation) }
                    builder.show()
                }
            }
        }
    }

    /**
     * Rebuilds the bar actions from the current navigation config; this may run more than once.
     */
    fun initializeAppBar() {
        splitAppBar = findViewById<View>(2131428647) as SplitAppBar
        getAppBar().setPortrait(ScreenConfig.requestedOrientation != 0)
        // Scan and cart are cleared first so an action the current config hides does not survive
        // from an earlier call.
        scanAction = null
        cartAction = null
        val actionButtons: ActionButtonFlags? = getNavigationConfig()?.appBarSettings?.actionButtons
        q7_2.k(actionButtons?.showScanAction) { scanAction = AppBarAction(this) }
        q7_2.k(actionButtons?.showCartAction) { cartAction = AppBarAction(this) }
        q7_2.k(actionButtons?.showTrailingAction) { trailingAction = AppBarAction(this) }
        // Only scan and cart go into the cart header, scan first; the trailing action is not part
        // of this list.
        val actions = ArrayList<AppBarAction>()
        scanAction?.let { actions.add(it) }
        cartAction?.let { actions.add(it) }
        // The cart config exists only when a cart-mode header is produced; every later step that
        // needs it is skipped otherwise.
        getNavigationConfig()?.appBarSettings?.cartModeBuilder?.a(this)?.let { header ->
            cartAppBarConfig = AppBarConfig(
                header.title,
                6.0f,
                actions,
                header.iconRes,
                { onBackPressedDispatcher.onBackPressed() },
                false
            )
        }
        cartAppBarConfig?.let { config ->
            // The landscape layout is taken from the domain settings only when the screen is landscape
            val landscapeMode = if (ScreenConfig.requestedOrientation == 0) {
                q5_2.f(domainContext.layoutSettings())?.landscapeMode == true
            } else {
                false
            }
            config.setLandscapeMode(landscapeMode)
            // With online orders enabled the cart config is never added to the bar and no overflow
            // menu is built below.
            if (!isOnlineOrdersEnabled()) {
                val bar = getAppBar()
                bar.addItem(config, bar.items.size, true)
            }
            config.onOverflowClick = { openOverflowMenuSheet() }
        }
        findViewById<View>(2131428589)?.setBackgroundColor(0)
        findViewById<View>(2131429111)?.setBackgroundColor(0)
        // Without any camera the scan button gets a different icon; whether it is enabled still
        // depends only on the scanner setting.
        if (!packageManager.hasSystemFeature("android.hardware.camera.any")) {
            scanAction?.updateIcon(2131231275, this)
        }
        scanAction?.setEnabled(isMobileCameraScannerEnabled())
        trailingAction?.setEnabled(true)
        // Restores the sync animation when the bar is rebuilt while a sync is already running.
        if (CommonClientController.isSyncInProgress) {
            startSyncActionButtonAnimation()
        }
        // Refreshes the icon of a menu kept from an earlier call, before a new one may replace it.
        overflowMenu?.let { menu ->
            if (menu.status.isHighlighted()) {
                menu.iconView?.setImageResource(2131231495)
            } else {
                menu.iconView?.setImageResource(2131231496)
            }
        }
        if (!isOnlineOrdersEnabled()) {
            cartAppBarConfig?.let { config ->
                val menu = OverflowMenu(this, config, lifecycleScope, SalesOverflowMenuCallback(this))
                overflowMenu = menu
                menu.attach()
                overflowMenu?.let { current ->
                    if (current.status.isHighlighted()) {
                        current.iconView?.setImageResource(2131231495)
                    } else {
                        current.iconView?.setImageResource(2131231496)
                    }
                }
            }
        }
        // Runs after the actions exist, because it works on the actions created above.
        refreshAppBarActions()
        updateSearchQueryHint()
        initAppBarForSelectedTable()
    }

    suspend fun addProductToCart(product: Product) {
        appContext.productCollectionHelper().addProduct(
            product,
            SearchDetail("", false, WeighableFieldDetail()),
            null
        )
    }

    fun removeDialogFragments() {
        val fragments = supportFragmentManager.fragments
        // Returns without opening a transaction when no dialog is showing.
        if (fragments.none { it is DialogFragment }) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in fragments) {
            // Session control and full sync dialogs stay open; every other dialog fragment is
            // removed.
            if (fragment is DialogFragment && fragment !is SessionControlFragment &&
                fragment !is FullSyncFragment
            ) {
                transaction.remove(fragment)
            }
        }
        // Allows state loss so the removal can also be committed after the activity state is
        // saved.
        transaction.commitAllowingStateLoss()
    }

    fun initializeAppContext() {
        requestedOrientation = ScreenConfig.requestedOrientation
        val database = AppDatabase.getInstance(applicationContext)
        appDatabase = database
        // Must be set before the next line, which dereferences it with !!.
        AppDatabase.context = this
        AppDatabase.appContext().appLabel = AppDatabase.context!!.getString(2132017680)
        val currentAppContext = AppDatabase.appContext()
        val application: MainApplication = androidx.lifecycle.k0_2.j()
        currentAppContext.activityContext = this
        currentAppContext.application = application
        // The domain context is assigned before it is attached to this activity and before the
        // database is initialized.
        AppDatabase.appContext().domainContext =
            (AppDatabase.appContext().component as AppComponent).domainContext()
        AppDatabase.domainContext?.attachActivity(this)
        database.initialize()
        AppDatabase.appContext().salesController()?.configProvider = AppDatabase.configProvider
        val salesController = AppDatabase.appContext().salesController()
        if (salesController != null) {
            val sharedDomainContext = AppDatabase.domainContext
            val configProvider = salesController.configProvider
            if (configProvider != null) {
                val versionName = (configProvider as AppConfigObserver).getValue("versionName")
                if (versionName != null) {
                    versionName as String
                }
            }
            salesController.domainContext = sharedDomainContext
        }
        // Observers are stored on AppDatabase and built only once; later calls reuse them but
        // register them again.
        if (AppDatabase.domainObserver == null) {
            val domainObserver = DomainObserver()
            domainObserver.appDatabase = database
            domainObserver.appContext = AppDatabase.appContext()
            AppDatabase.domainObserver = domainObserver
        }
        if (AppDatabase.applicationObserver == null) {
            AppDatabase.applicationObserver = ApplicationObserver(database)
        }
        if (AppDatabase.salesObserver == null) {
            val salesContext = AppDatabase.appContext().salesContext()
            val salesObserver = SalesObserver()
            salesObserver.salesContext = salesContext
            AppDatabase.salesObserver = salesObserver
        }
        // The !! calls here and below throw NullPointerException if any of these shared objects is
        // not set up yet.
        AppDatabase.domainContext!!.observerRegistry().addObserver(AppDatabase.domainObserver)
        AppDatabase.modelContext!!.setBaseApplicationListener(AppDatabase.applicationObserver)
        AppDatabase.modelListener!!
        SalesEventDispatcher.salesObserver = AppDatabase.salesObserver
        AppDatabase.salesListener!!
        val delegateOwner = AppDatabase.appContext()
        // The delegate is created once and then shared with SalesContext.
        if (delegateOwner.delegate == null) {
            val delegate = AppContextDelegate()
            delegate.appContext = delegateOwner
            delegateOwner.delegate = delegate
        }
        SalesContext.delegate = delegateOwner.delegate
        AppDatabase.appContext().salesController().cartManager?.configProvider = AppDatabase.configProvider
        AppDatabase.appContext().keyValueStore = AppDatabase.keyValueStore()
        AppDatabase.domainContext!!.keyValueStore = AppDatabase.keyValueStore()
        AppDatabase.appContext()
        AppFlavour.initialize()
    }

    suspend fun sendProductsToCart(pair: Pair<Product, Int>, overwrite: Boolean) =
        appContext.productCollectionHelper().sendProductsToCart(pair, overwrite)

    override fun onOnlineOrdersUpdated(openOrderType: Int?, updateOrderType: Int?) {
        val syncController = appContext.syncController()
        // While a sync runs, the notice is shown only when the controller allows it
        if (CommonClientController.isSyncInProgress && !syncController.shouldNotify()) {
            return
        }
        // Shows a notice only when updateOrderType is positive; both counts are required non-null
        // here. Example: open 3 and updated 2 format the message with "3" and "2".
        if (updateOrderType!! > 0) {
            getFullSyncViewModel().showSnackBar(
                getString(2132020253, openOrderType!!.toString(), updateOrderType.toString())
            )
        }
    }

    fun dismissProductSkuFragment() {
        // Launched on lifecycleScope, so nothing runs once the activity is destroyed; a missing
        // tag is a no-op.
        lifecycleScope.launch {
            (supportFragmentManager.findFragmentByTag("ProductSkuFragment") as? DialogFragment)?.dismiss()
        }
    }

    /**
     * With saveToDB the title is refreshed from the profile and the next launch screen follows
     * when no help dialog is shown.
     */
    fun initializeHelpUsImproveScreen(saveToDB: Boolean) {
        if (saveToDB) {
            lifecycleScope.launch {
                setAppBarTitleFromProfile()
            }
        }
        if (!isOnlineOrdersEnabled()) {
            val useCase = getFullSyncViewModel().helpUsImproveUseCase
            val preferences = (useCase.repository as RegistrationRepositoryImpl).preferenceStore as PreferenceStore
            // A missing flag counts as true, so the screen shows until it has been marked shown.
            val showScreen = if (preferences.keyValueStore.isKeyPresent("show_help_us_improvement_screen")) {
                preferences.keyValueStore.getBoolean("show_help_us_improvement_screen")
            } else {
                true
            }
            useCase.logger.log("", false)
            if (showScreen) {
                lifecycleScope.launch {
                    CoreDialogFragment.newInstance().prepareDialog(
                        type = DialogType.HELP_US_IMPROVE,
                        posBtnStringId = 2132017871,
                        negBtnStringId = 0,
                        title = "",
                        messageStringId = 2132018120,
                        showCloseIcon = true,
                        posAction = {
                            updateShowIntroScreenPermission(false)
                            getFullSyncViewModel().helpUsImproveUseCase.markHelpUsImproveShown()
                            showNextLaunchScreen()
                        }
                    ).onCloseAction {
                        // Closing does the same as the positive button, so either way the dialog
                        // is marked shown and launch continues.
                        updateShowIntroScreenPermission(false)
                        getFullSyncViewModel().helpUsImproveUseCase.markHelpUsImproveShown()
                        showNextLaunchScreen()
                    }.setDialogCallback(getFullSyncViewModel()).show(supportFragmentManager, "workarroundLog")
                }
                // The next launch screen is then shown only by the dialog's actions, not by the
                // code below.
                return
            }
        }
        if (saveToDB) {
            showNextLaunchScreen()
        }
    }

    fun setVocIconVisible(visible: Boolean) {
        // Returns quietly when the layout has no such view.
        val view = findViewById<View>(com.rennero.sellquick.core.R.id.zoho_voc_icon) ?: return
        val visibility = if (visible) View.VISIBLE else View.GONE
        view.visibility = visibility
    }

    fun dismissSelectionFragments(openCreateNewCustomerFragment: Boolean) {
        val existingCustomerFragment = supportFragmentManager.findFragmentByTag("RegisterSelectionFragment")
        val existingLocationFragment = supportFragmentManager.findFragmentByTag("LocationSelectionFragment")
        if (existingCustomerFragment != null) {
            (existingCustomerFragment as ModalDialog).dismiss()
        }
        if (existingLocationFragment != null) {
            (existingLocationFragment as LocationSelectionFragment).dismiss()
        }
        if (openCreateNewCustomerFragment) {
            (supportFragmentManager.findFragmentByTag("Registration") as? RegistrationFragment)?.dismiss()
        }
    }

    fun initializeIncrementalSync() {
        // When this check is true the user is asked before syncing and the sync starts only from
        // the prompt; otherwise it starts at once.
        if (IAMOAuth2SDK.a.a((userSession.dataSource as UserSessionDataSource).context).n()) {
            getDialogModal().showSyncPrompt {
                startSync(false, false)
            }
        } else {
            startSync(false, false)
        }
    }
}
