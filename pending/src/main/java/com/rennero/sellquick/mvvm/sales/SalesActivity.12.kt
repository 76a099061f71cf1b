package com.rennero.sellquick.mvvm.sales

import android.view.MenuItem
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import callbacks.DialogListener
import callbacks.RequestContext
import cart.CartListener
import com.rennero.library.utils.androidgftutils.database.AppPreferences
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction
import com.rennero.sellquick.R
import com.rennero.sellquick.ResultCallback
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commonclient.helpers.TransactionPrintHelper
import com.rennero.sellquick.commonclient.unit.data.repository.UnitConversionRepository
import com.rennero.sellquick.product_collection.ProductCollectionListener
import com.rennero.sellquick.restaurant.online_orders.data.FaPreferences
import com.rennero.sellquick.restaurant.online_orders.data.repository.OnlineOrderRepositoryImpl
import com.rennero.sellquick.restaurant.online_orders.dms.OnlineOrderSideEffectDedup
import com.rennero.sellquick.restaurant.online_orders.dms.SideEffectDeduper
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.PostAllocatedKot
import com.rennero.sellquick.restaurant.order_posting.domain.model.KitchenOrderTicket
import com.rennero.sellquick.restaurant.table_service.domain.model.DiningTableUiModel
import com.rennero.sellquick.restaurant.table_service.domain.model.TableAction
import com.rennero.sellquick.restaurant.table_service.domain.model.TableCheckoutOrigin
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.RefreshKioskScreen
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ResetKioskSession
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowWelcomeScreen
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.SyncOverlayVisibility
import com.rennero.sellquick.tender.TenderCallback
import com.google.android.gms.internal.mlkit_vision_barcode.o5_2
import com.dalnovik.library.uicomponents.ThemeResolver
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens.ConnectUsbPrinterFragment
import flags.FeatureFlags
import h.a1_2
import kiosk.KioskSession
import kotlinx.coroutines.launch
import logging.ApiLogger
import scanner.CameraScanListener
import search.SearchQueryListener

class SalesActivity : BaseActivity(), a1_2, MenuItem.OnMenuItemClickListener, CameraScanListener,
    RequestContext, TenderCallback, SearchQueryListener, ProductCollectionListener, CartListener,
    DialogListener {

    lateinit var appContext: AppContext

    lateinit var transactionPrintHelper: TransactionPrintHelper

    lateinit var unitConversionRepository: UnitConversionRepository

    lateinit var faPreferences: FaPreferences

    lateinit var postAllocatedKot: PostAllocatedKot

    var isSearchMode = false

    var isRestarting = false

    var kioskComposeView: ComposeView? = null

    var tableCheckoutOrigin: TableCheckoutOrigin = TableCheckoutOrigin.CART

    /**
     * Auto-prints the KOT of an online order when the `FA_AUTO_KOT` preference is on.
     * Edited and cancelled orders print the void KOT; an edited order uses the ticket
     * before the latest one.
     */
    suspend fun autoPrintOnlineOrderKot(
        orderId: Long,
        kind: OnlineOrderSideEffectDedup.Kind,
        dmsOrderId: String,
    ) {
        // If the preference was never set, auto-printing is treated as on.
        if (!faPreferences.getBoolean("FA_AUTO_KOT", true)) {
            return
        }
        val isAcceptKot = kind == OnlineOrderSideEffectDedup.Kind.ACCEPT_KOT
        val isEdited = kind == OnlineOrderSideEffectDedup.Kind.EDITED_ORDER_VOID_KOT

        // Accept and edited-void kinds ignore shouldSkipAutoKot. Cancelled and other kinds still
        // check it.
        if (!isAcceptKot && !isEdited && shouldSkipAutoKot()) {
            return
        }

        val isVoid = isEdited || kind == OnlineOrderSideEffectDedup.Kind.CANCELLED_KOT
        // Void kinds use getOrderIncludingCancelled, so a cancelled order can still be found to
        // print its void KOT. All other kinds use getOrderById.
        val order = if (isVoid) {
            (onlineOrderRepository as OnlineOrderRepositoryImpl).getOrderIncludingCancelled(orderId)
        } else {
            (onlineOrderRepository as OnlineOrderRepositoryImpl).getOrderById(orderId)
        }
        // A missing order becomes an empty ticket list, so the single null check below logs both
        // cases.
        val kitchenOrderTickets = order?.kitchenOrderTickets ?: emptyList()
        val latestTicket: KitchenOrderTicket? = o5_2.i(kitchenOrderTickets)
        val lastKot: KitchenOrderTicket? = if (isEdited) {
            // For an edited order, the latest ticket is left out by identity (`!==`), so only that
            // exact instance is removed. A different object that is equal in value stays in the
            // list.
            o5_2.i(kitchenOrderTickets.filter { it !== latestTicket })
        } else {
            latestTicket
        }
        if (order == null || lastKot == null) {
            ApiLogger.info(
                LogModule.PRINT,
                LogPrimaryAction.HARDWARE,
                message = "Auto KOT print skipped: online order $orderId has no locally stored KOT",
            )
            return
        }
        // Each side effect is handled only once per order and kind.
        if (!SideEffectDeduper.shouldProcess(orderId, kind, dmsOrderId)) {
            return
        }
        // Only ACCEPT_KOT passes the "Orders" tag; other kinds pass an empty tag.
        val screenTag = if (isAcceptKot) "Orders" else ""
        val onSkipped: suspend () -> Unit = {
            SideEffectDeduper.clear(orderId, kind, dmsOrderId)
        }
        if (isVoid) {
            transactionPrintHelper.printOnlineOrderVoidKot(this, order, lastKot, screenTag, onSkipped)
        } else {
            transactionPrintHelper.printOnlineOrderKot(this, order, lastKot, screenTag, onSkipped, !isAcceptKot)
        }
    }

    fun refreshConnectUsbPrinterFragment() {
        if (!isSettingsFragmentAttached()) {
            return
        }
        try {
            val fragment: Fragment? =
                settingsFragment.childFragmentManager.findFragmentByTag("connectUsbPrinterFragment")
            if (fragment != null && fragment.isVisible) {
                (fragment as ConnectUsbPrinterFragment).refreshPrinters()
            }
        } catch (e: IllegalStateException) {
            // The fragment manager is not in a usable state; nothing to refresh.
        }
    }

    fun clearLocalDataAndLogout() {
        ApiLogger.log(message = "Clear Local Data Action is Performed")
        progressDialog.show(
            getString(R.string.information),
            getString(R.string.clearing_local_data)
        )
        lifecycleScope.launch {
            // Runs in sequence, so the logout handler starts only after the cache is cleared.
            clearCacheData()
            handleActionMenuItemSelected(R.id.menu_logout)
        }
    }

    fun refreshKioskState(keepKioskScreen: Boolean) {
        // restart() sets this flag and nothing here clears it, so once a restart starts, later
        // refreshes do nothing.
        if (isRestarting) {
            return
        }
        if (AppPreferences.getBoolean(this, "should_restart_app", false)) {
            // The flag is cleared before restarting, so one stored request leads to exactly one
            // restart.
            AppPreferences.putBoolean(this, "should_restart_app", false)
            if (!isKioskModeEnabled()) {
                stopLockTask()
            }
            restart()
            return
        }
        if (!isKioskModeEnabled()) {
            val composeView = kioskComposeView
            // Teardown runs only while a kiosk view exists. The view is hidden and the main UI
            // shown before the composition is disposed and the lock task is stopped.
            if (composeView != null) {
                composeView.visibility = View.GONE
                setMainUiVisible(true)
                composeView.disposeComposition()
                kioskComposeView = null
                stopLockTask()
                clearKioskSession()
            }
            return
        }
        if (KioskSession.attendantLoggedOut) {
            ApiLogger.info(
                LogModule.SELF_CHECKOUT,
                LogPrimaryAction.OPERATION,
                LogSubAction.KIOSK_SYNC,
                LogStatus.IN_PROGRESS,
                message = "Kiosk config reload skipped \u2014 attendant logged out via kiosk",
            )
            return
        }
        // Navigation and theme are reset unless an existing kiosk screen is being kept.
        if (!keepKioskScreen || kioskComposeView == null) {
            navigator.reset()
            ThemeResolver.refresh(this)
        }
        // A pending fragment takes priority over both the kiosk refresh and the config reload.
        if (restorePendingFragment(null)) {
            return
        }
        if (keepKioskScreen && kioskComposeView != null) {
            selfCheckoutViewModel.sendEvent(RefreshKioskScreen)
            return
        }
        reloadKioskConfiguration()
    }

    fun returnToOrdersTab() {
        if (tableCheckoutOrigin != TableCheckoutOrigin.ORDERS) {
            return
        }
        // The origin goes back to CART even if no table is selected, so this runs at most once per
        // ORDERS checkout.
        tableCheckoutOrigin = TableCheckoutOrigin.CART
        if (salesViewModel.selectedTable != null && ::cartFragment.isInitialized) {
            cartFragment.clearCartItems(false, false)
            navigator.selectTab("Orders")
        }
    }

    fun onKioskInactivityTimeout(reason: String) {
        if (!isKioskModeEnabled()) {
            return
        }
        ApiLogger.info(
            LogModule.SELF_CHECKOUT,
            LogPrimaryAction.OPERATION,
            LogSubAction.KIOSK_INACTIVITY,
            LogStatus.TIMEOUT,
            message = reason,
        )
        // The session is reset before the welcome screen is shown, so the welcome screen never
        // shows the old session.
        selfCheckoutViewModel.sendEvent(ResetKioskSession)
        selfCheckoutViewModel.sendEvent(ShowWelcomeScreen)
    }

    suspend fun reportAllocatedKot(
        orderId: Long,
        kind: OnlineOrderSideEffectDedup.Kind,
        dmsOrderId: String,
    ) {
        // Uses the same dedup key of order, kind and DMS id, so a repeated event for the same kind
        // is not posted twice.
        if (!SideEffectDeduper.shouldProcess(orderId, kind, dmsOrderId)) {
            return
        }
        postAllocatedKot.execute(orderId)
    }

    override fun setResultCallback(callback: ResultCallback) {
        callbackDelegate.setResultCallback(callback)
    }

    fun exitSearchMode() {
        if (isSearchMode) {
            setSearchMode(false)
            searchView?.queryHint = appContext.getLocalizedString(2132020346)
        }
    }

    fun handleTableAction(
        table: DiningTableUiModel,
        action: TableAction,
        origin: TableCheckoutOrigin,
    ) {
        // The origin is stored first because returnToOrdersTab reads it later to decide whether to
        // go back.
        tableCheckoutOrigin = origin
        salesViewModel.selectTable(table)
        val menuSelectionViewModel = fragmentBuilder.build().menuSelectionViewModel()
        menuSelectionViewModel.loadMenus()

        if (action is TableAction.GoToCart) {
            showCartScreen()
            // The cart order list is shown only when the action asks for it and restaurantMode is
            // non-zero.
            val isCartOrderVisible = action.showCartScreen && FeatureFlags.restaurantMode != 0
            if (::cartFragment.isInitialized) {
                cartFragment.salesCartController?.itemListController
                    ?.show(isCartOrderVisible) {
                        salesViewModel.loadTableOrder(table)
                    }
            }
        } else if (action is TableAction.Pay) {
            loadTableOrderSilentlyThen { startTenderOperation() }
        } else if (action is TableAction.PrintInvoice) {
            loadTableOrderSilentlyThen { printTransaction() }
        }
    }

    fun markScreenRedirectCompleted() {
        productCollectionFragment.arguments?.putString("screenRedirected", "redirectedCompleted")
        cartFragment.arguments?.putString("screenRedirected", "redirectedCompleted")
        appContext.navigationState.isRedirecting = false
    }

    fun stopCameraScan() {
        if (::productCollectionFragment.isInitialized) {
            productCollectionFragment.getCameraBarcodeFragment()?.pauseScanner()
            productCollectionFragment.hideCameraScanner()
        }
    }

    fun hideFullSyncFragment() {
        if (isKioskModeEnabled()) {
            // The kiosk overlay is hidden right away, while the fragment is removed later in a
            // coroutine.
            selfCheckoutViewModel.sendEvent(SyncOverlayVisibility(false))
        }
        lifecycleScope.launch {
            removeFullSyncFragment()
        }
    }

    fun completePrinterRedirect() {
        if (isSettingsFragmentAttached()) {
            val arguments = settingsFragment.arguments
            if (arguments != null) {
                // This throws if the arguments bundle has no "screenRedirected" entry.
                val screenRedirected = arguments.getString("screenRedirected")!!
                if (screenRedirected == "selectPrinter") {
                    settingsFragment.arguments =
                        bundleOf("screenRedirected" to "redirectedCompleted")
                }
            }
        }
        markScreenRedirectCompleted()
    }

    override fun onSyncProgress(current: Int?, total: Int?) {
        // A background sync updates nothing unless its progress is visible.
        if (appContext.syncStatus.isBackgroundSync && !appContext.syncStatus.isProgressVisible()) {
            return
        }
        // A null total or current throws here. A total of 0 is skipped, so there is no division by
        // zero. For example, current 3 and total 12 post 0.25 and the text "3/12".
        if (total!! > 0) {
            val progressText = getString(2132017548, "$current/$total")
            val model = fullSyncViewModel
            model.syncProgress.postValue(current!!.toFloat() / total)
            model.syncProgressText.postValue(progressText)
            model.showSyncProgress.postValue(true)
        }
    }

    fun closeSession() {
        // Logout is not started while ThemeResolver reports busy.
        if (ThemeResolver.isBusy()) {
            return
        }
        lifecycleScope.launch {
            clearCacheData()
            handleActionMenuItemSelected(R.id.menu_logout)
        }
    }

    fun hideKioskView() {
        if (isKioskModeEnabled()) {
            kioskComposeView?.visibility = View.GONE
            setMainUiVisible(true)
        }
    }

    fun restart() {
        if (isRestarting) {
            return
        }
        // Set before launching, so repeated calls start only one restartApp.
        isRestarting = true
        lifecycleScope.launch {
            restartApp()
        }
    }
}
