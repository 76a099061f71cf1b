package com.rennero.sellquick.mvvm.sales

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.MenuItem
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.effect.b0_2
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.airbnb.lottie.LottieCompositionFactory
import com.rennero.library.utils.androidgftutils.database.AppPreferences
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction
import com.rennero.sellquick.R
import com.rennero.sellquick.category.domain.modal.Category
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commonclient.components.SearchBarComponent
import com.rennero.sellquick.core.data.repository.SyncWorkRepository
import com.rennero.sellquick.core.domain.model.Consumable
import com.rennero.sellquick.core.framework.IamSessionProvider
import com.rennero.sellquick.core.framework.UserSession
import com.rennero.sellquick.core.framework.workers.AutoIncrementalSyncWorker
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.fragments.UpdateAlertFragment
import com.rennero.sellquick.product_collection.ProductCollectionListener
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrdersRepository
import com.rennero.sellquick.restaurant.online_orders.dms.DmsConnectionManager
import com.rennero.sellquick.restaurant.online_orders.presentation.action_center.ActionCenterDialog
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskAnimationCache
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskScreen
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KeyEventReceived
import com.rennero.sellquick.tender.TenderListener
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2
import com.dalnovik.library.ui.customAppBar.CustomAppBarController
import com.dalnovik.library.ui.customAppBar.CustomAppBarTitle
import com.dalnovik.library.uicomponents.AlertDialogConfig
import com.dalnovik.library.uicomponents.KeyboardHelper
import com.dalnovik.library.uicomponents.UiComponentConfig
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import display.DisplayState
import downloads.TransactionDownloadListener
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.SalesActionListener
import listeners.SalesScreenListener
import logging.AppLogger
import navigation.NavigationListener
import offline.OfflineSalesRepository
import screen.ScreenCallback
import selection.SelectFragment
import transactions.TransactionDetails

class SalesActivity : BaseActivity(), ScreenCallback, MenuItem.OnMenuItemClickListener, SelectFragment,
    SalesScreenListener, TenderListener, TransactionDownloadListener, ProductCollectionListener,
    NavigationListener, SalesActionListener {

    var dataRepository: SyncWorkRepository? = null
    var appBarConfig: CustomAppBarController? = null
    var secondaryAppBarConfig: CustomAppBarTitle? = null
    var initialized = false
    var isSearchHidden = false
    lateinit var userSession: UserSession
    var componentsManager: SearchBarComponent? = null
    var drawerLayout: DrawerLayout? = null
    var composeView: ComposeView? = null
    @Inject
    lateinit var offlineSalesRepository: OfflineSalesRepository
    var composeProvider: (() -> Unit)? = null
    @Inject
    lateinit var onlineOrdersData: OnlineOrdersRepository
    @Inject
    lateinit var domainContext: DomainContext
    @Inject
    lateinit var appContext: AppContext
    @Inject
    lateinit var dmsConnectionManager: DmsConnectionManager
    var coroutineJob1: Job? = null
    var coroutineJob2: Job? = null

    fun setupDmsOnlineOrders() {
        if (hasOnlineOrders()) return

        val sessionProvider = userSession.sessionProvider as IamSessionProvider
        val authManager = IAMOAuth2SDK.getInstance(sessionProvider.context)
        if (!authManager.n()) return

        val region = domainContext.isDmsEnabled()

        // Cancel existing jobs if they're still active
        coroutineJob1?.cancel()
        coroutineJob2?.cancel()

        coroutineJob1 = lifecycleScope.launch {
            observeDmsOnlineOrders(region)
        }
    }

    fun handleKeyEvent(event: KeyEvent): Boolean {

        // While the idle screen shows for a user role, a key press only wakes the kiosk and is
        // consumed instead of reaching the scanner path.
        if (selfCheckoutViewModel.uiState.value.isIdleScreenVisible && isUserRole()) {
            selfCheckoutViewModel.onEvent(KeyEventReceived)
            return true
        }

        // During checkout or while a popup is visible, every key is swallowed by the final else.
        if (!selfCheckoutViewModel.uiState.value.isCheckoutInProgress && !selfCheckoutViewModel.uiState.value.isPopupVisible) {
            return when {
                // A focused text field gets normal dispatch so typing still works.
                currentFocus?.onCheckIsTextEditor() == true -> super.dispatchKeyEvent(event)
                selfCheckoutViewModel.uiState.value.isScanBlocked -> true
                else -> {
                    // Only the first key of a scan raises the start event; the barcode characters
                    // themselves still go through normal dispatch below.
                    if (!selfCheckoutViewModel.isScanning.value) {
                        selfCheckoutViewModel.startScanEvent.value = Consumable(true)
                    }
                    AppLogger.log(
                        LogModule.SELF_CHECKOUT,
                        LogPrimaryAction.HARDWARE,
                        LogSubAction.KIOSK_BARCODE_SCAN,
                        LogStatus.IN_PROGRESS,
                        message = "Barcode scan key event received from device: ${event.deviceId}"
                    )
                    return super.dispatchKeyEvent(event)
                }
            }
        } else
            return true

    }

    fun fetchUserSession(isProductCollection : Boolean) {
        val builder = fragmentBuilder
        if (builder.productCollection != null) {
            val fragment = builder.getProductCollectionFragment()
            if (fragment.isAdded) {
                fragment.viewModel.refreshEvent.tryEmit(Unit)
            }
        }
        val progress = progressDialog
        progress.show(
            appContext.getStringResource(R.string.refreshing_details),
            appContext.getStringResource(R.string.refreshing_details_message)
        )
        val authManager = IAMOAuth2SDK.getInstance(this)
        val callback = SessionRefreshCallback(this , isProductCollection)
        authManager.p(callback)
    }

    fun setupKioskView() {
        if(!hasOnlineOrders()) {
            endKioskSession()
            return
        }
        selfCheckoutViewModel.initializeKiosk()

        AppLogger.log(
            LogModule.SELF_CHECKOUT,
            LogPrimaryAction.OPERATION,
            LogSubAction.KIOSK_INIT,
            LogStatus.STARTED,
            message = "Setting up kiosk view in SalesActivity"
        )
        if (hasOnlineOrders()) {
            UiComponentConfig.headerCallbacks = callbacks
            AlertDialogConfig.dialogCallback = dialogCallback
        }

        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Preload the kiosk animation once and keep it cached
        if (KioskAnimationCache.composition == null) {
            LottieCompositionFactory.fromRawRes(this, R.raw.kiosk_animation)
                .addListener { KioskAnimationCache.composition = it }
        }

        composeView = findViewById<ComposeView>(R.id.contentCompose).apply {
            setContent {
                KioskScreen(
                    this@SalesActivity
                )
            }
        }
        configureKioskDisplay()
        // With no saved preference the screen is kept on; the same default of true applies to app
        // pinning below.
        if (AppPreferences.getBoolean(this, "kiosk_screen_always_on", true)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (AppPreferences.getBoolean(this, "kiosk_app_pinning_enabled", true)) {
            startLockTask()
        }
        // The soft keyboard stays hidden even when a field takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (hasOnlineOrders()) {
            window?.let { b0_2.r(it) }
        }
        // The collector is tied to the activity lifecycle and stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            collectScannerInput()
        }
        AppLogger.log(
            LogModule.SELF_CHECKOUT,
            LogPrimaryAction.OPERATION,
            LogSubAction.KIOSK_INIT,
            LogStatus.SUCCESS,
            message = "Kiosk view setup complete"
        )

    }

    fun triggerSync() {
        val sync = appContext.syncController()
        sync.startSync()
    }

    fun scheduleAutoSync() {
        val repository = dataRepository ?: return
        val syn = domainContext.getConfigRepository().getConfig("SYN_PRF").lovValue()
        val workManager = repository.workManager

        // Any value other than "interval", empty included, cancels every job in this WorkManager,
        // not only the auto-sync one.
        if (syn.isEmpty() || syn != "interval") {
            workManager.cancelAllWork()
        } else {
            // A missing or non-numeric AUTSYIN becomes 0. For example, "15" gives a 15-minute
            // delay. Zero or negative schedules nothing and leaves existing work in place.
            val maxTime: Long =
                domainContext.getConfigRepository().getConfig("AUTSYIN").getConfigValue()?.let { value ->
                    value.toLongOrNull() ?: 0L
                } ?: 0
            if (maxTime > 0) {
                // Clearing first keeps one pending auto-sync request instead of stacking one per
                // call.
                workManager.cancelAllWork()
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .setRequiresBatteryNotLow(true)
                    .build()
                val request = OneTimeWorkRequest.Builder(AutoIncrementalSyncWorker::class.java)
                    .setInitialDelay(maxTime, TimeUnit.MINUTES)
                    .addTag("autoSyncWorkerOutput")
                    .setConstraints(constraints)
                    .build()
                workManager.enqueue(request)
                // observeForever is not tied to a lifecycle; the observer stays registered until
                // it is removed explicitly.
                workManager.getWorkInfoByIdLiveData(request.id).observeForever(AutoSyncWorkObserver(this))
            }
        }
    }

    override suspend fun sharePdf(context: Context, pdfFile: File) {
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared and the file sits under one of its configured paths. For package "a.b" the
        // authority is "a.b.provider".
        val uri = FileProvider.getUriForFile(context,
            "${context.packageName}.provider",
            pdfFile)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            // This replaces any existing flags; the read grant lets the receiving app open the
            // content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "application/pdf"
        }

        // The caller stays suspended until composeProvider is invoked. Invoking it a second time
        // resumes an already resumed continuation and throws, so it must be called at most once
        // per share.
        suspendCancellableCoroutine<Unit> { continuation ->
            val chooserIntent = Intent.createChooser(shareIntent, "Share..")
            activityResultLauncher.launch(chooserIntent)
            // Resumed once the chooser returns its result
            composeProvider = { continuation.resume(Unit) }
        }
    }

    override fun downloadTransaction(transactionDetails: TransactionDetails, textView: FrameLayout) {
        // Saving is cancelled if the activity is destroyed mid-save.
        lifecycleScope.launch {
            saveTransactionPdf(transactionDetails, textView)
        }
    }

    fun isCartBottomViewShown() =
        DisplayState.layoutMode != 0  && fragmentBuilder.currentTag == "CART_BOTTOMVIEW"

    override suspend fun shouldRemoveThisCategory(category: Category): Boolean{
        // A category with no products is reported for removal.
        return !domainContext.getProductRepository().hasProducts(category.id)
    }

    fun hideSearchView(text: Boolean, initializeActivity: Boolean) {
        initialized = true
        if(text) {
            appContext.showToast(getString(R.string.refreshing_details_done_message))
        }
        progressDialog.dismiss()
        isSearchHidden = true
        componentsManager?.run {
            isClosed = true
            collapse()
            adapter.clear()
        }
        componentsManager?.hideSuggestions()
        componentsManager?.resetQuery()
        // The keyboard is hidden only when the activity is being initialized; otherwise it is left
        // as is.
        if(initializeActivity) {
            KeyboardHelper.hideKeyboard(componentsManager?.searchView)
        }
    }

    fun isCustomerSelectionRequired() = !appContext.getCustomerHelper().isCustomerSelected(customerViewModel)

    fun updateAppBarActions() {
        if(domainContext.getTransactionType() == "Return"){
            appBarConfig?.setVisibility(8, this)
            secondaryAppBarConfig?.setTitle(shoppingCartFragment.returnTitle)
            appBarConfig?.actionButtons?.addAll(shoppingCartFragment.actionButtonsForReturn)
            appBarConfig?.refresh(this)
        }else{
            // removeAll drops every equal occurrence, so buttons added by repeated Return calls
            // are all cleared.
            appBarConfig?.actionButtons?.removeAll(shoppingCartFragment.actionButtonsForReturn.toSet())
            appBarConfig?.setVisibility(0, this)
        }
    }

    fun releaseDomainResources() {
        // Reading a lateinit property before it is set throws
        // UninitializedPropertyAccessException, so this can run before the session or injection
        // ever happened.
        if (::userSession.isInitialized) {
            // Swap in a fresh session scope before cancelling the old one
            val scope = userSession.scope
            // Readers of userSession.scope must never get a cancelled scope, so the new scope is
            // installed first and only the old, captured one is cancelled; work later launched on
            // userSession.scope is not affected.
            userSession.scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            scope.cancel()
        }
        coroutineJob1?.cancel()
        coroutineJob2?.cancel()
        if (::dmsConnectionManager.isInitialized) {
            dmsConnectionManager.disconnect()
        }
    }

    fun isInvoiceEditable(): Boolean {
        // Falls back to the provider's cart fragment when none is held here. Editing is allowed
        // only for "Invoice" transactions whose cart is not read-only.
        return (cartFragment ?: appContext.getFragmentProvider().getCartFragment())
            .let {
            domainContext.getTransactionType() == "Invoice" && !it.cartState.isReadOnly()
        }
    }
    fun showActionCenter() {
        val actionCenterDialog = ActionCenterDialog()
        // 600dp smallest width is the usual tablet threshold; narrower screens get a full-screen
        // dialog.
        if (resources.configuration.smallestScreenWidthDp >= 600) {
            actionCenterDialog.arguments = bundleOf(
                "window_size" to
                        com.dalnovik.library.WindowSize.ADAPTIVE_PANEL(0.42, 2),
                "transition_animation" to com.dalnovik.library.TransitionAnimation.ADAPTIVE_FLYOUT
            )
        } else {
            actionCenterDialog.arguments = bundleOf(
                "window_size" to com.dalnovik.library.WindowSize.FULL_SCREEN
            )
        }
        d7_2.n(actionCenterDialog, supportFragmentManager, "ActionCenterDialog")
    }

    fun fetchAndLoadOrder(orderId: String) {
        progressDialog.show(
            getString(R.string.refreshing_details),
            getString(R.string.fetching_details_message, "order")
        )
        lifecycleScope.launch {
            loadOrder(orderId)
        }
    }

    fun isRightHanded() = domainContext.getLocalStorageOperator().isInRightHanded(applicationContext)


    fun validateAndShowOsUpdateAlert() {
        // Skips the remote lookup entirely once the OS update alert has been shown.
        if (!UpdateAlertFragment.isOsUpdateAlertShown) {
            com.zoho.apptics.remoteconfig.a_2.e {
                showOsUpdateAlert()
            }
        }
    }

}
