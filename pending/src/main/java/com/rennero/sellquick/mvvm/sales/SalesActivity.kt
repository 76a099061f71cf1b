package com.rennero.sellquick.mvvm.sales

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.rennero.client.utils.ClientUtils
import com.rennero.library.utils.androidgftutils.ResultCallback
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction
import com.rennero.permission.Utils.PermissionManager
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.checkout_approval.domain.model.NetworkPayload
import com.rennero.sellquick.checkout_approval.domain.model.UiPayload
import com.rennero.sellquick.checkout_approval.helper.ApprovalHelper
import com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.AppState
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commonclient.components.ComponentsManager
import com.rennero.sellquick.commonclient.fragments.CheckoutFragment
import com.rennero.sellquick.commonclient.helpers.CommonHelper
import com.rennero.sellquick.commonclient.helpers.TransactionPrintHelper
import com.rennero.sellquick.commonclient.unit.data.repository.UnitConversionRepository
import com.rennero.sellquick.commondomain.dao.BussinessFormulasDao
import com.rennero.sellquick.core.AppCore
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.core.data.mqtt.MqttClient
import com.rennero.sellquick.core.data.mqtt.transaction.MqttTransactionHandler
import com.rennero.sellquick.core.data.mqtt.transaction.MqttTransactionService
import com.rennero.sellquick.core.data.repository.DataRepository
import com.rennero.sellquick.core.database.triggers.DatabaseTriggers
import com.rennero.sellquick.core.framework.UserSession
import com.rennero.sellquick.core.framework.periodic.PeriodicTaskManager
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.DomainController
import com.rennero.sellquick.domain.config.ConfigurationFactory
import com.rennero.sellquick.domain.repository.ShoppingCartRepository
import com.rennero.sellquick.domain.services.DomainServices
import com.rennero.sellquick.formBuilder.domain.useCases.saveData.SaveDataUseCase
import com.rennero.sellquick.formBuilder.domain.useCases.saveData.SaveSubSectionAndFieldsUseCase
import com.rennero.sellquick.fragments.FragmentHelper
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.metaData.domain.useCases.MetaDataUseCase
import com.rennero.sellquick.modals.DialogModal
import com.rennero.sellquick.navigation_builder.NavigationBuilder
import com.rennero.sellquick.product_collection.ProductCollectionHost
import com.rennero.sellquick.product_collection.presentation.ProductCollectionFragment
import com.rennero.sellquick.productinfo.presentation.ProductInfoViewModel
import com.rennero.sellquick.registration.domain.use_cases.RegistrationUseCase
import com.rennero.sellquick.repository.SalesRepository
import com.rennero.sellquick.restaurant.item_availability.domain.use_case.ItemAvailabilityUseCase
import com.rennero.sellquick.restaurant.item_availability.framework.StockAvailabilityHandler
import com.rennero.sellquick.restaurant.online_orders.data.FaPreferences
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrdersData
import com.rennero.sellquick.restaurant.online_orders.dms.DmsClient
import com.rennero.sellquick.restaurant.online_orders.dms.DmsService
import com.rennero.sellquick.restaurant.online_orders.dms.MessagesImageViewHolder
import com.rennero.sellquick.restaurant.online_orders.dms.OnlineOrderSideEffectDedup
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.OnlineOrderQueries
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.OnlineOrderSyncUseCase
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.OnlineOrderUseCase
import com.rennero.sellquick.restaurant.table_service.domain.model.TableCheckoutOrigin
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionViewModel
import com.rennero.sellquick.sales.mappers.SalesMapper
import com.rennero.sellquick.self_checkout_kiosk.domain.registry.UserRole
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HideLoading
import com.rennero.sellquick.self_checkout_kiosk.presentation.view_model.SelfCheckoutViewModel
import com.rennero.sellquick.sync.full_sync.presenter.view_model.FullSyncViewModel
import com.rennero.sellquick.tender.TenderHost
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionMasterFragment
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2
import com.dalnovik.library.ui.customAppBar.AppBarAction
import com.dalnovik.library.ui.customAppBar.AppBarConfig
import com.dalnovik.library.ui.customAppBar.SplitAppBar
import com.dalnovik.library.uicomponents.ToastHelper
import composeui.ComposeProvider
import datastore.SalesDataStore
import device.DeviceManager
import h.a1_2
import kiosk.KioskSessionState
import kotlinx.coroutines.launch
import kotlinx.coroutines.x0_2
import logging.AppLogger
import navigation.NavigationHost
import network.NetworkStateListener
import onlineorders.OnlineOrderRepository
import printer.PrinterHelper
import printing.PrintResultListener
import printing.PrintStatusListener
import scanner.BarcodeScanListener

/**
 * The sales screen host. It takes the navigation, printing, tender, barcode scan, product
 * collection and network state callbacks for the sales flow.
 */
class SalesActivity: BaseActivity(6), a1_2,
    MenuItem.OnMenuItemClickListener, NavigationHost, PrintResultListener, TenderHost,
    BarcodeScanListener, ProductCollectionHost, NetworkStateListener, PrintStatusListener
{
    // The lateinit fields below throw UninitializedPropertyAccessException if read before they are
    // assigned.
    lateinit var database: DalnovikAppDatabase
    lateinit var configurationFactory: ConfigurationFactory
    lateinit var keyValueStore: KeyValueStore
    lateinit var splitAppBar: SplitAppBar
    lateinit var appBarConfig: AppBarConfig
    lateinit var repository: SalesRepository
    lateinit var domainServices: DomainServices
    lateinit var navigationBuilder: NavigationBuilder
    lateinit var appState: AppState
    private var initialized = false
    var isActivityDestroyed = false
    var isViewCreated = false
    private lateinit var contentFrameLayout: FrameLayout
    private lateinit var productCollectionFragment: ProductCollectionFragment
    private lateinit var onlineOrderUseCase: OnlineOrderUseCase
    private lateinit var onlineOrderSyncUseCase: OnlineOrderSyncUseCase
    private lateinit var activeFragment: CheckoutFragment
    private lateinit var salesMapper: SalesMapper
    private lateinit var faPreferences: FaPreferences
    lateinit var settingsFragment: SettingsFragment
    private lateinit var onlineOrdersData: OnlineOrdersData
    lateinit var fragmentHelper: FragmentHelper
    lateinit var mqttTransactionService: MqttTransactionService
    lateinit var progressBar: ProgressBar
    private lateinit var mqttTransactionHandler: MqttTransactionHandler
    lateinit var commonHelper: CommonHelper
    lateinit var periodicTaskManager: PeriodicTaskManager
    private lateinit var dataStore: SalesDataStore
    lateinit var itemAvailabilityUseCase: ItemAvailabilityUseCase
    lateinit var databaseTriggers: DatabaseTriggers
    lateinit var stockAvailabilityHandler: StockAvailabilityHandler
    lateinit var bussinessFormulasDao: BussinessFormulasDao
    lateinit var appCore: AppCore
    lateinit var commonClientController: CommonClientController
    lateinit var domainController: DomainController
    lateinit var composeProvider: ComposeProvider
    var pendingAction: (() -> Unit)? = null
    lateinit var drawerLayout: DrawerLayout
    lateinit var composeViewHost: ComposeView
    lateinit var composeViewBottom: ComposeView
    lateinit var composeView: ComposeView
    lateinit var dialogModal: DialogModal
    lateinit var pendingJob: x0_2
    lateinit var permissionManager: PermissionManager
    private lateinit var mqttClient: MqttClient
    private lateinit var coroutineScope: x0_2
    private lateinit var saveDataUseCase: SaveDataUseCase
    private lateinit var saveSubSectionAndFields: SaveSubSectionAndFieldsUseCase
    var isLoaded = false
    private lateinit var unitConversionRepository: UnitConversionRepository
    var isBackBlocked = false
    private lateinit var metaDataUseCase: MetaDataUseCase
    var isUsbPermissionAsked = false
    lateinit var dataRepository: DataRepository
    lateinit var dmsClient: DmsClient
    lateinit var offlineSaleCountJob: x0_2
    lateinit var appSettings: AppSettings
    private lateinit var searchJob: x0_2
    var isStarted = false
    private lateinit var shoppingCartRepository: ShoppingCartRepository
    private lateinit var stateJob: x0_2
    private lateinit var coroutineScope2: x0_2
    private lateinit var printerHelper: PrinterHelper
    private lateinit var componentsManager: ComponentsManager
    private lateinit var registrationUseCase: RegistrationUseCase
    private lateinit var userSession: UserSession
    private lateinit var appBar: AppBarAction
    private lateinit var primaryActionItem: AppBarAction
    private lateinit var secondaryAppBarConfig: AppBarAction
    private lateinit var appContext: AppContext
    private lateinit var brandingContext: BrandingContext
    private lateinit var domainContext: DomainContext

    lateinit var offlineSalesRepository: OnlineOrderRepository
    private lateinit var deviceManager: DeviceManager
    lateinit var toast: ToastHelper
    private lateinit var dmsService: DmsService
    lateinit var transactionPrintHelper: TransactionPrintHelper
    private lateinit var onlineOrderQueries: OnlineOrderQueries
    private lateinit var clientUtils: ClientUtils

    // Each ViewModelLazy creates its view model on first access and scopes it to this activity's
    // viewModelStore, so it survives configuration changes.
    val lifecycleOwner: ViewModelLazy<SalesViewModel> = ViewModelLazy(SalesViewModel::class, {
        viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
    )
    val fullSyncViewModel: ViewModelLazy<FullSyncViewModel> = ViewModelLazy(FullSyncViewModel::class, {
        viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
    )
    val lifecycleData: ViewModelLazy<TableSelectionViewModel> = ViewModelLazy(TableSelectionViewModel::class, {
        viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
    )

    private val activityNetworkListener by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }
    }

    var isFirstLaunch = true

    // registerForActivityResult must run before the activity reaches STARTED. As a property
    // initializer it is registered during construction.
    private val activityResultLauncher = registerForActivityResult(b.i_2(), SalesActivityCallback(this))

    private val liveCartData = ViewModelLazy(ProductInfoViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    private val bottomSheetObserver = ViewModelLazy(SelfCheckoutViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    // Table checkout starts from the cart unless this is changed later.
    private var tableCheckoutOrigin: TableCheckoutOrigin = TableCheckoutOrigin.CART

    private val usbPermissionAction = "USB-PERM"

    val backPressHandler = BackPressHandler(this)

    // Kiosk users do not see dialog errors; they are logged instead and any pending loading state is cleared.
    private val _kioskDialogInterceptor: (Context, String?, CharSequence?) -> Boolean = { _, title, message ->
        var intercepted = false
        if (isKioskUser() && !isSplitActivity()) {
            intercepted = true
            // Blank parts are dropped before joining, so title "Error" with message null logs as
            // "Error", and title "Error" with message "Timeout" logs as "Error | Timeout".
            logKioskHiddenError(
                listOfNotNull(title, message?.toString()).filterNot { it.isBlank() }.joinToString(" | ")
            )
            // HideLoading is sent only while the kiosk view model reports loading, so an idle
            // screen gets no extra event.
            if (selfCheckoutViewModel.uiState.value.isLoading) {
                selfCheckoutViewModel.onEvent(HideLoading)
            }
        }
        intercepted
    }

    // This is a separate SalesActivityCallback instance from the one given to the result launcher.
    val callbacks = SalesActivityCallback(this)

    // Resets every kiosk session flag to its default: inactive, unverified and back to the USER
    // role. KioskSessionState is shared outside this activity, so the reset is seen everywhere.
    private fun endKioskSession() {
        KioskSessionState.isSessionActive = false
        KioskSessionState.userRole = UserRole.USER
        KioskSessionState.isSessionVerified = false
        AppLogger.logInfo(
            LogModule.SELF_CHECKOUT, LogPrimaryAction.OPERATION, LogSubAction.KIOSK_INIT, LogStatus.FINISHED,
            message = "Kiosk session ended in SalesActivity"
        )
    }

    private fun logKioskHiddenError(message: String) {
        AppLogger.logError(
            LogModule.SELF_CHECKOUT, LogPrimaryAction.OPERATION, LogSubAction.KIOSK_SERVICE_OFFLINE,
            LogStatus.FAILURE, "Error hidden from kiosk user, not a server resource error : $message"
        )
    }

    fun syncOfflineSalesAndTransactions(callback: ResultCallback? = null, failureCode: String = "") {
        // When offline, the callback is never invoked and no sync is attempted. Callers waiting on
        // it get no result.
        if (!appSettings.isNetworkAvailable()) {
            // On the transactions screen the offline branch does nothing visible: the loader stays
            // as it is and no toast is shown.
            if (appContext.fragmentNavigator().currentFragment() !is TransactionMasterFragment) {
                progressLoader.dismiss()
                toast.show(getString(2132019986))
            }
        } else {
            // The sync runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before it completes.
            lifecycleScope.launch {
                salesViewModel.syncOfflineSalesAndTransactions(failureCode, callback)
            }
        }
    }

    // Prints the delivery slip only once per order, when auto printing is enabled.
    private suspend fun autoPrintOnlineDeliverySlip(orderId: Long) {
        // The preference defaults to false, so nothing is printed until auto printing has been
        // switched on.
        if (!faPreferences.getBoolean("FA_PRT_DLVSLP", false)) {
            return
        }
        // An order missing from the repository ends the call silently, with nothing printed and no
        // claim taken.
        val order = offlineSalesRepository.getOrder(orderId) ?: return
        val kind = OnlineOrderSideEffectDedup.Kind.FOOD_READY_SLIP
        // Only the caller that wins the claim for this order and kind prints. A failed claim
        // prints nothing. The claim is released from the print completion callback, so it is held
        // for the whole print.
        if (MessagesImageViewHolder.tryClaim(orderId, kind, "")) {
            transactionPrintHelper.printDeliverySlip(this, order, "Orders") {
                MessagesImageViewHolder.release(orderId, kind)
            }
        }
    }

    private suspend fun getApproval(
        approvalType: String,
        uiPayload: UiPayload,
        networkPayload: NetworkPayload,
        onApproved: () -> Unit
    ) {
        // withResumed suspends until the activity is at least RESUMED, so the approval sheet is
        // never shown while the activity's state is saved or stopped.
        withResumed {
            val deviceId = domainContext.deviceId()
            // Approval is started for this device and type before the sheet appears. It is
            // finished only in the sheet's callback, just before onApproved runs.
            ApprovalHelper.startApproval(deviceId, approvalType)
            val fragment = ApprovalBottomSheetDialogFragment.newInstance(uiPayload, networkPayload) {
                ApprovalHelper.finishApproval(deviceId, approvalType)
                onApproved()
            }
            d7_2.n(fragment, supportFragmentManager, "CheckoutApprovalBottomSheetDialogFragment")
        }
    }

    // Field order is kept as the repository returns it for "items", and only each field's apiName
    // is returned.
    private suspend fun getProductSearchOrder(): List<String> =
        salesViewModel.searchHierarchyRepository.getFields("items").map { it.apiName }

    // Pending sales are checked first. Offline sessions are only queried when there are no pending
    // sales.
    private suspend fun hasOfflineTransactions(): Boolean {
        if (domainContext.offlineSalesStore().hasPendingSales()) {
            return true
        }
        return domainContext.sessionRepository().hasOfflineSessions()
    }

    // These callbacks live in the companion, so they are shared by all instances and outlive any
    // single activity. @JvmField exposes them to Java as plain static fields.
    companion object {
        @JvmField
        var syncCallback: ResultCallback? = null

        @JvmField
        var pendingSyncCallback: ResultCallback? = null
    }
}
