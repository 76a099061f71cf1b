package com.rennero.sellquick.mvvm.sales

import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.room.withTransaction
import cartevents.CartEventListener
import com.rennero.client.utils.ClientUtils
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction
import com.rennero.sellquick.AppComponents
import com.rennero.sellquick.AppPreferences
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.AppState
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commonclient.SyncStatus
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commonclient.components.OverflowMenu
import com.rennero.sellquick.core.framework.UserSession
import com.rennero.sellquick.customer.gson
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.domain.config.ConfigurationFactory
import com.rennero.sellquick.domain.repository.SearchFilterRepository
import com.rennero.sellquick.domain.utils.resumeIfActive
import com.rennero.sellquick.metaData.domain.useCases.MetaDataUseCase
import com.rennero.sellquick.navigation_builder.NavigationBuilder
import com.rennero.sellquick.observer.CartObserver
import com.rennero.sellquick.product_collection.ProductCollectionListener
import com.rennero.sellquick.product_collection.domain.model.ProductUiModel
import com.rennero.sellquick.restaurant.item_availability.domain.model.RestaurantStockAvailabilityData
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrderRepository
import com.rennero.sellquick.restaurant.online_orders.dms.DmsClient
import com.rennero.sellquick.restaurant.online_orders.dms.DmsOrderManager
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.FetchOnlineOrdersUseCase
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.UpdateOnlineOrderUseCase
import com.rennero.sellquick.restaurant.table_service.domain.model.TableAction
import com.rennero.sellquick.restaurant.table_service.helper.TableAppBarHelper
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskSyncUiState
import com.rennero.sellquick.tender.TenderHost
import com.google.gson.reflect.TypeToken
import com.dalnovik.library.ui.customAppBar.AppBarController
import dialog.DialogListener
import display.DisplayState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import request.RequestCallback
import request.RequestContext
import scanner.ScanListener
import search.SearchType
import widget.QueryTextListener

class SalesActivity : BaseActivity(), QueryTextListener, MenuItem.OnMenuItemClickListener, ScanListener,
    RequestContext, TenderHost, DialogListener, ProductCollectionListener, CartEventListener, RequestCallback {

    lateinit var configurationFactory: ConfigurationFactory
    lateinit var keyStore: KeyValueStore

    @JvmField
    var appBarController: AppBarController? = null

    lateinit var navigationBuilder: NavigationBuilder
    lateinit var commonClientController: CommonClientController

    @JvmField
    var isFullScreenSearch: Boolean = false

    @JvmField
    var isSearchExpanded: Boolean = false

    lateinit var fetchOnlineOrdersUseCase: FetchOnlineOrdersUseCase
    lateinit var onlineOrderRepository: OnlineOrderRepository
    lateinit var progressBarView: ProgressBar

    @JvmField
    var loadJob: Job? = null

    @JvmField
    var tableServiceJob: Job? = null

    @JvmField
    var navigationHandled: Boolean = false

    @JvmField
    var pendingRefresh: Boolean = false

    lateinit var metaDataUseCase: MetaDataUseCase
    lateinit var dmsClient: DmsClient
    lateinit var appComponents: AppComponents

    @JvmField
    var overflowMenu: OverflowMenu? = null

    lateinit var user_session: UserSession
    lateinit var appContext: AppContext
    lateinit var appPreferences: AppPreferences
    lateinit var domainContext: DomainContext
    lateinit var dmsOrderManager: DmsOrderManager
    lateinit var updateOnlineOrderUseCase: UpdateOnlineOrderUseCase
    lateinit var clientUtils: ClientUtils

    fun collapseSearchBar() {
        // With neither search mode active and an empty query there is nothing to collapse, so the
        // app bar menu is left as it is. A null overflowMenu counts as an empty query.
        if (!isFullScreenSearch && !isSearchExpanded && (overflowMenu?.getSearchQuery() ?: "").isEmpty()) {
            return
        }
        if (isFullScreenSearch) {
            if (isFullScreenSearch) {
                exitFullScreenSearch(true)
                collapseSearchBar()
            } else {
                updateSearchMode(true, true)
            }
            invalidateSearchMenu()
        } else {
            overflowMenu?.collapse(true)
            isSearchExpanded = false
            val searchEditText = searchView?.findViewById<EditText>(2131429354)
            searchEditText?.imeOptions = EditorInfo.IME_ACTION_NONE
            // Display mode 0 on a compact layout shows no app bar menu. Every other layout gets
            // the cart-mode menu back, and the selected table's app bar is set up again.
            if (DisplayState.mode != 0 || !isCompactLayout()) {
                salesScreenConfig?.cartModeSettings?.cartModeFactory?.let { cartModeFactory ->
                    val cartMode = cartModeFactory.a(this)
                    appBarController?.setMenu(cartMode.menuItems) { showCartModeOptions() }
                    initAppBarForSelectedTable()
                }
            } else {
                appBarController?.clearMenu()
            }
            overflowMenu?.refresh()
        }
    }

    fun hideUploadProgress() {
        // The progress bar stays visible while "upload_progress" is stored as true. A missing key
        // counts as no upload running.
        if (keyStore.isKeyPresent("upload_progress") &&
            keyStore.getBoolean("upload_progress")
        ) {
            return
        }
        progressBar.visibility = View.GONE
    }

    fun resumeTableOrder(action: TableAction, onResumed: ((Boolean) -> Unit)?) {
        // Only one table action runs at a time. A new request is dropped rather than queued while
        // the previous job is active or a table order is busy, and its onResumed is then never
        // called.
        if (tableServiceJob?.isActive == true || isTableOrderBusy())
            return

        tableServiceJob = lifecycleScope.launch {
            handleTableAction(action, onResumed)
        }
    }

    /**
     * Suspends until search data is available. For Bill it resumes only when the bill search
     * screen calls onBillSelected. Every other type resumes at once with an empty query and a zero
     * timestamp.
     */
    suspend fun getSearchData(searchType: SearchType?): SearchFilterRepository.SearchData? =
        suspendCancellableCoroutine { continuation ->
            if (searchType == SearchType.Bill) {
                val cartFragment = shoppingCartFragment
                // The bill search screen hands its result back through this callback
                val onBillSelected = { searchData: SearchFilterRepository.SearchData? ->
                    resumeIfActive(searchData, continuation)
                }
                val isOfflineMode = AppState.isOfflineMode()
                // The callback is set before the search screen is launched, so a result from that
                // screen reaches this continuation.
                cartFragment.cartComponents.getBillSearch().onBillSelected = onBillSelected
                val customerSearchLauncher = cartFragment.customerSearchLauncher
                val activity = cartFragment.activity
                val customerViewModel = cartFragment.customerViewModel
                val salesmanViewModel = cartFragment.salesmanViewModel
                val isReturnEnabled = cartFragment.cartComponents.getSettings().isReturnEnabled()
                (cartFragment.cartComponents.getObservers().cartObserver as CartObserver).update()
                customerSearchLauncher.launch(
                    activity,
                    "billSearch",
                    false,
                    customerViewModel,
                    salesmanViewModel,
                    isOfflineMode,
                    false,
                    isReturnEnabled,
                    cartFragment.cartComponents.getCartId(),
                    false,
                    cartFragment.cartViewModel.getPosCartId()
                )
            } else {
                val searchData = SearchFilterRepository.SearchData(0)
                searchData.setTimestamp(0L)
                searchData.setQuery("")
                resumeIfActive(searchData, continuation)
            }
        }

    fun onSyncCompleted(isSuccess: Boolean, reloadData: Boolean) {
        hideSyncProgress()
        // The in-progress flag is cleared whether or not the sync succeeded.
        SyncStatus.isSyncInProgress = false
        if (reloadData) {
            reloadSalesData()
        }
        // Self-checkout returns early, so table selection and the general success message below
        // never run on a kiosk. There, success is announced only while the kiosk is unlocked.
        if (isSelfCheckoutMode()) {
            selfCheckoutViewModel.updateSyncState(KioskSyncUiState(false))
            if (!isSuccess) {
                Logger.logEvent(
                    LogModule.SELF_CHECKOUT,
                    LogPrimaryAction.OPERATION,
                    LogSubAction.KIOSK_SYNC,
                    LogStatus.FAILURE,
                    "Sync failed, kiosk continues with local data; server resource errors are handled via showErrorDialogByCode"
                )
            } else if (!isKioskLocked()) {
                toast.showMessage(appContext.getLocalizedString(2132021074))
            }
            return
        }
        if (isSuccess) {
            // Table selection opens only when navigation was not already handled, there is no
            // active cart, the quick service menu is selected, no table is chosen and the outlet
            // is not takeaway-only.
            if (!navigationHandled && !cartObserver.hasActiveCart()) {
                val navigation = navigationWrapper
                if (navigation.navigationHost.getNavigationState().getSelectedNavigationMenu() == "quickService") {
                    val activity = navigation.activity
                    if (activity.salesViewModel.selectedTable == null && !activity.isTakeawayOnly()) {
                        navigation.showTableSelection()
                    }
                }
            }
            toast.showMessage(appContext.getLocalizedString(2132021074))
        }
    }

    // Picks the POS adapter host that matches the configured accounts server
    fun initPosAdapterUrl() {
        // A stored URL always wins. Only a missing or empty value is replaced, so the choice is
        // written once.
        if (keyStore.getString("zohoPOSAdapterUrl", "").isNotEmpty()) {
            return
        }
        val adapterUrl = if (getString(2132018899) == "https://accounts.dev.example")
            "https://lab.dev.example" else "https://pos.example"
        keyStore.putString("zohoPOSAdapterUrl", adapterUrl)
    }

    override fun getCartLabel(upperCase: Boolean): String =
        cartLabelProvider.getCartLabel(upperCase)

    fun decreaseQuantityInCart(product: ProductUiModel) {
        val cart = appContext.getCartHolder().getCartFragment()
        // A locked cart ignores the decrease entirely.
        if (!cart.cartState.isLocked) {
            // Scans from the last line to the first, so the most recently added matching line
            // changes. Sent items are skipped, and only the first match is touched.
            for (i in cart.lineItems.indices.reversed()) {
                val lineItem = cart.lineItems[i] as ShoppingCartLineItem
                if (!lineItem.isSentItem && product.matchesCartSku(lineItem.productSku)) {
                    // A quantity of 1 or less removes the line instead of leaving it at zero. For
                    // example, 1 becomes removed and 3 becomes 2.
                    if (lineItem.getQuantity().toDouble() <= 1) {
                        val removeItem = {
                            cart.removeLineItem(i)
                            productCollectionFragment.refreshQuantities()
                        }
                        if (cart.isRemoveConfirmationRequired()) {
                            // When confirmation is required, both the removal and the quantity
                            // refresh wait for the confirm callback.
                            cart.confirmItemRemoval(i) { removeItem() }
                        } else {
                            removeItem()
                        }
                    } else {
                        val quantity = lineItem.getQuantity().toDouble() - 1
                        lifecycleScope.launch {
                            updateQuantity(quantity, lineItem)
                        }
                    }
                    return
                }
            }
            // When no line matches, the quantities are still refreshed so the product grid matches
            // the cart.
            productCollectionFragment.refreshQuantities()
        }
    }

    fun initAppBarForSelectedTable() {
        val selectedTable = salesViewModel.selectedTable ?: return

        // Until navigationBuilder is initialized, the lock screen counts as hidden and
        // navigationWrapper is not read.
        val isSalesLockScreenVisible =
            ::navigationBuilder.isInitialized && navigationWrapper.isLockScreenShown()

        if (isSalesLockScreenVisible)
            return

        TableAppBarHelper(this).setUpAppBar(
            appBarConfig = appBarBuilder,
            selectedDiningTable = selectedTable,
            onTableClicked = ::onTableClicked,
            terminateTableOrder = { terminateTableOrder(selectedTable) }
        )
    }

    suspend fun saveItemAvabilityData(restaurantStockAvailabilityJson: String?) {
        // Availability from this path is always saved as a partial update, never as a full sync.
        val isFullSync = false
        // The lock is taken before parsing and released in finally, so a parse or database failure
        // still frees it.
        stockAvailabilityHandler.acquireLock()
        try {
            val result = gson.fromJson<List<RestaurantStockAvailabilityData>>(
                restaurantStockAvailabilityJson,
                object : TypeToken<List<RestaurantStockAvailabilityData>>() {}.type
            )

            // All parsed entries are written in one Room transaction, so either the whole list is
            // stored or none of it is.
            domainContext.getAppDatabase().withTransaction {
                stockAvailabilityHandler.saveAvailability(result, isFullSync)
            }
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so callers are not told that nothing was
            // saved.
            Logger.logException(LogModule.MIGRATION, LogPrimaryAction.OPERATION, LogSubAction.JSON_PARSER, null, e)
        } finally {
            stockAvailabilityHandler.releaseLock(lifecycleScope)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false leaves the click unconsumed, so other handlers still get it.
        return false
    }

    companion object {
        @JvmField
        var gftUtils: GftUtilsCompanion? = null
    }
}
