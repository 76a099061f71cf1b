package com.rennero.sellquick.mvvm.sales

import android.app.Activity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistry
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.ClientDependencies
import com.rennero.sellquick.commonclient.FullScreenFragment
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.commondomain.constants.NavigationMenu
import com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel
import com.rennero.sellquick.core.database.triggers.DatabaseTriggerManager
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.formBuilder.domain.useCases.saveData.SaveFormData
import com.rennero.sellquick.invoiceReturn.presentation.fragments.CreateReturnFragment
import com.rennero.sellquick.modals.ModalDialog
import com.rennero.sellquick.printer.PrinterConfigChecker
import com.rennero.sellquick.product_collection.ProductCollectionListener
import com.rennero.sellquick.product_collection.presentation.ProductCollectionFragment
import com.rennero.sellquick.restaurant.online_orders.data.ActionCenterStore
import com.rennero.sellquick.restaurant.table_service.domain.model.TableCheckoutOrigin
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HelpRequested
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.NavigateToView
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ServiceOffline
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ViewType
import com.rennero.sellquick.tender.TenderCompleteListener
import com.rennero.sellquick.tender.repositories.TenderRepository
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionMasterFragment
import com.dalnovik.library.ui.customAppBar.AppBarConfig
import h.a1_2
import I3.ApiLogger
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SalesActivity : BaseActivity(), a1_2,
    MenuItem.OnMenuItemClickListener, j7.b_2, D3.b_2, TenderCompleteListener,
    I7.a_2, ProductCollectionListener,
    G3.a_2,
    D3.a_2 {

    private var initialized = false
    private lateinit var productCollectionFragment: ProductCollectionFragment

    private var activeFragment: CartFragment? = null

    private lateinit var actionCenterStore: ActionCenterStore
    private lateinit var progressBar: ProgressBar
    private lateinit var databaseTriggerManager: DatabaseTriggerManager
    private var composeView: ComposeView? = null
    private var dialogModal: ModalDialog? = null
    private lateinit var saveFormData: SaveFormData

    var appBarConfig: AppBarConfig? = null

    var tableCheckoutOrigin: TableCheckoutOrigin? = null

    @Inject
    lateinit var appContext: AppContext

    @Inject
    lateinit var domainContext: DomainContext

    private lateinit var viewModelLazy: ViewModelLazy<SalesViewModel>

    override fun f() {}

    suspend fun syncCompleted() {
        // Triggers are recreated before the data reload, so the reload runs with the recreated
        // triggers in place.
        databaseTriggerManager.recreateTriggers()
        salesViewModel().reloadData()
        salesViewModel().onSyncComplete()
        cartFragment()?.refreshCart()
        // Restaurant data and stock observation are refreshed only for the vertical of type
        // H3.c_2.
        if ((ClientDependencies.getInstance().featureRegistry() as FeatureRegistry).currentVertical is H3.c_2) {
            refreshRestaurantData()
            stockAvailabilityHandler.observe(lifecycleScope)
        }
    }

    fun productCollection(): ProductCollectionFragment = productCollectionFragment

    fun requireProgressBar(): ProgressBar = progressBar

    fun cartFragment(): CartFragment? {
        // activeFragment only acts as a presence check; the instance returned is
        // shoppingCartFragment.
        return activeFragment?.let { shoppingCartFragment }
    }

    fun salesViewModel(): SalesViewModel = viewModelLazy.value

    fun requestKioskHelp() {
        ApiLogger.logEvent(
            LogModule.SELF_CHECKOUT,
            LogPrimaryAction.OPERATION,
            LogSubAction.KIOSK_HELP,
            LogStatus.IN_PROGRESS,
            description = "Help requested in kiosk \u2014 scan failed or user triggered help"
        )
        // The help action is sent first, and the active product and batch are cleared afterwards.
        selfCheckoutViewModel.onAction(HelpRequested)
        resetKioskState()
        ProductHolder.getInstance().setActiveProduct(null)
        ProductHolder.getInstance().setActiveBatch(null)
    }

    fun truncateTableRoomDb(tableName: String) {
        // Blocks the calling thread until the truncation finishes, so callers see the table empty
        // on return.
        runBlocking {
            salesViewModel().truncateTable(tableName)
        }
    }

    fun tenderComplete(tenderMap: HashMap<*, *>, tenderRepository: TenderRepository?, activity: Activity) {
        // Runs in the activity's lifecycle scope, so the completion work is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            onTenderComplete(tenderMap, tenderRepository)
        }
    }

    /**
     * When back navigation is blocked, every key goes straight to the default dispatch, skipping
     * the scanner and kiosk routing below.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isBackBlocked) return super.dispatchKeyEvent(event)
        // Events with device id 0 and the back key always take the default path, so the routing
        // below only sees keys from other input devices.
        if (event.deviceId == 0 || event.keyCode == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event)
        }
        // The null-safe comparison treats a missing compose view as not shown, so kiosk keys go to
        // the kiosk handler only while its UI is visible.
        if (isKioskMode() && true == composeView?.isShown) return dispatchKioskKeyEvent(event)

        // Allow typing when focus is in a text field on the transaction screen
        (appContext.uiState().currentFragment() as? TransactionMasterFragment)?.let { transactionFragment ->
            if (transactionFragment.isBusy()) return@let
            // A focused editor receives the keys as typed text instead of having focus moved to
            // the scan input.
            if (currentFocus?.onCheckIsTextEditor() == true) {
                return super.dispatchKeyEvent(event)
            }
            // Orders and credit notes keep their current focus, and an open overflow menu is left
            // undisturbed.
            if (transactionFragment.transactionType() != TransactionRecordType.ORDER &&
                transactionFragment.transactionType() != TransactionRecordType.CREDIT_NOTE
            ) {
                val overFlowMenu = transactionFragment.overflowMenu
                if (overFlowMenu == null || !overFlowMenu.isShowing) {
                    transactionFragment.focusScanInput()
                }
            }
            ApiLogger.logEvent(
                LogModule.SALE_TRANSACTIONS,
                LogPrimaryAction.HARDWARE,
                LogSubAction.BARCODE_SEARCH,
                LogStatus.IN_PROGRESS,
                description = "Barcode scan key event received from device: ${event.deviceId}"
            )
            return super.dispatchKeyEvent(event)
        }

        // Kiosk mode without a visible compose view is still routed to the kiosk handler, but only
        // after the transaction screen has had its turn.
        if (isKioskMode()) return dispatchKioskKeyEvent(event)
        if (NavigationMenu.isCartMenu(navigationWrapper.menus.currentMenu)) {
            // Allow typing when focus is in a text field on the cart screen
            if (appContext.uiState().currentFragmentTag == "PRODUCTS_BOTTOMVIEW") {
                if (currentFocus?.onCheckIsTextEditor() == true) {
                    return super.dispatchKeyEvent(event)
                }
                // Until initialized is set, a hardware scan stops barcode scanning and resets the
                // search mode before the key is passed on.
                if (!initialized) {
                    stopBarcodeScanning()
                    updateSearchMode(false, true)
                }
                ApiLogger.logEvent(
                    LogModule.PRODUCTS,
                    LogPrimaryAction.HARDWARE,
                    LogSubAction.BARCODE_SEARCH,
                    LogStatus.IN_PROGRESS,
                    description = "Barcode scan key event received from device: ${event.deviceId}"
                )
                return super.dispatchKeyEvent(event)
            }
        }
        // Confirm keys sent by external devices are consumed here
        return when (event.keyCode) {
            // Enter-type keys that reach this point are consumed, so external devices cannot
            // trigger the focused view's default action.
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_NUMPAD_ENTER,
            -> true
            else -> super.dispatchKeyEvent(event)
        }
    }

    suspend fun notifyIfPrinterNotConfigured(): Boolean {
        if (PrinterConfigChecker.isConfigured(domainContext)) {
            return false
        }
        // Returns true only when the not-configured notice was added to the action center.
        actionCenterStore.add("printer_not_configured", null, null, null)
        return true
    }

    fun refreshAppBarState() {
        val cartConfig = appBarConfig ?: return
        // Nothing is updated when the stored config is no longer one of the app bar's items.
        if (appBar.items.indexOf(cartConfig) < 0) return
        val isReturnScreen = when (val f = supportFragmentManager.findFragmentByTag("CreateReturnFragment")) {
            is CreateReturnFragment -> f.isAdded && !f.isRemoving
            else -> false
        }
        // On the return screen, both the collection toggle and the item at index 1 are hidden.
        var isProductCollectionIsSelectedAndNotEmpty =
            !isReturnScreen && ::productCollectionFragment.isInitialized &&
                productCollection().viewModel().selectedCollections.state.value.isNotEmpty()

        // Grid view marks the item selected only when no collection is selected; with one selected
        // it is visible but not selected.
        var isGridViewSelected =
            if (::productCollectionFragment.isInitialized) productCollection().viewModel().viewMode.state.value == "Grid" else false

        var shouldTriggerScan =
            !isReturnScreen && (activeFragment != null && (shoppingCartFragment.hasItems() || shoppingCartFragment.hasHeldItems()))

        appBarConfig?.let {
            it.isVisible = isProductCollectionIsSelectedAndNotEmpty
        }
        appBarConfig?.let {
            it.isSelected = isGridViewSelected && !isProductCollectionIsSelectedAndNotEmpty
        }

        // Index 1 is shown only when the cart has items or held items, and it is never left
        // selected.
        val cartConfig1 = appBar.getItem(1)
        cartConfig1?.let {
            it.isVisible = shouldTriggerScan
            it.isSelected = false
        }

        appBar.refresh(null)
    }

    fun onKioskServiceOffline(errorCode: String) {
        ApiLogger.logError(
            LogModule.SELF_CHECKOUT,
            LogPrimaryAction.OPERATION,
            LogSubAction.KIOSK_SERVICE_OFFLINE,
            LogStatus.FAILURE,
            description = "Service offline dispatched to kiosk after receiving error code : $errorCode"
        )
        selfCheckoutViewModel.onAction(ServiceOffline)
    }

    fun updateAppBarVisibility() {
        // The topmost fragment is the last one in this container that is attached and not being
        // removed.
        val topFragment = supportFragmentManager.fragments.lastOrNull {
            it.id == 2131427787 && it.isAdded && !it.isRemoving
        }
        if (topFragment == null) {
            appBar.visibility = View.VISIBLE
            return
        }
        // A top fragment without a view leaves the current visibility unchanged.
        if (topFragment.view == null) return
        if (topFragment is FullScreenFragment) {
            appBar.visibility = View.GONE
        } else {
            appBar.visibility = View.VISIBLE
        }
    }

    fun salesmanViewModel(): SalesmanViewModel = appContext.uiState().sharedViewModels().salesmanViewModel

    suspend fun notifyTransactionComplete() {
        // The session list is refreshed only once its fragment has been created.
        if (fragmentBuilder.sessionListFragmentInstance != null) {
            fragmentBuilder.sessionListFragment().refreshSessions()
        }
        if (activeFragment != null) {
            shoppingCartFragment.clearCart()
        }
        val currentFragment = appContext.uiState().currentFragment()
        if (currentFragment is CreateReturnFragment) {
            currentFragment.onTransactionComplete()
        }
        navigationWrapper.onTransactionComplete()
    }

    fun requestExternalInput() {
        val onResult: (String) -> Unit = { value -> salesViewModel().onExternalInput(value) }
        // Without external input enabled and a handler present, the callback receives an empty
        // string right away.
        if (appContext.settings().isExternalInputEnabled() && appContext.hardware().inputHandler != null) {
            val inputHandler = appContext.hardware().inputHandler!!
            inputHandler.u { value -> onResult(value) }
        } else {
            onResult("")
        }
    }

    fun requireSaveFormData(): SaveFormData = saveFormData

    fun onPostKioskPaymentCompletion(onComplete: () -> Unit) {
        // In kiosk mode the landing view is requested first, and onComplete runs later in the
        // lifecycle scope; otherwise, or once destroyed, it runs immediately.
        if (isKioskMode() && lifecycle.currentState != Lifecycle.State.DESTROYED) {
            selfCheckoutViewModel.onAction(NavigateToView(ViewType.LANDING))
            lifecycleScope.launch {
                onComplete()
            }
            return
        }
        onComplete()
    }

    fun openCart(){
        tableCheckoutOrigin = TableCheckoutOrigin.CART
        shoppingCartFragment.updateCartMode(false, false)
        if(fragmentBuilder.hasProductCollection()){
            fragmentBuilder.productCollectionFragment().viewModel().selectCategory(0, true)
            fragmentBuilder.productCollectionFragment().viewModel().resetSearchEvent.send(Unit)
        }
        // Navigation happens only when table service is not already selected, so reopening the
        // cart does not navigate twice.
        if (navigationWrapper.selectedMenu != navigationWrapper.menus.find("tableService")) {
            navigationWrapper.selectedMenu = navigationWrapper.menus.find("tableService")
            navigationWrapper.navigate("tableService")
        }
        navigationWrapper.refreshMenu()
        navigationWrapper.refreshToolbar()
        initAppBarForSelectedTable()
    }
    fun onBillTypeSelected(billType: TransactionRecordType) {
        if (billType == TransactionRecordType.INVOICE) {
            // Invoices open directly unless the selected service needs quick or table service;
            // quick service is tried before table service.
            if (navigationWrapper.selectedService()?.requiresQuickService != true &&
                navigationWrapper.selectedService()?.requiresTableService != true
            ) {
                openBill(billType, billType.getCorrespondingCartMode(), true, false)
            } else if (navigationWrapper.isQuickServiceAvailable()) {
                navigationWrapper.openService("quickService", false)
            } else if (navigationWrapper.isTableServiceAvailable()) {
                navigationWrapper.openService("tableService", false)
            } else {
                navigationWrapper.messenger.showError(navigationWrapper.context.getString(R.string.select_shipping_item_label))
            }
        } else {
            openBill(billType, billType.getCorrespondingCartMode(), true, false)
        }
    }

    /**
     * Created on first use and reused afterwards.
     */
    fun modalDialog() = dialogModal ?: ModalDialog(this).also { dialogModal = it }
    private var isBackBlocked = false
}
