package com.rennero.sellquick.mvvm.sales

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.library.utils.androidgftutils.ActionListener
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.AppFlavor
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.AppDomainValidator
import com.rennero.sellquick.commonclient.ClientPrinters
import com.rennero.sellquick.commonclient.activity.ActionBarActivity
import com.rennero.sellquick.commonclient.components.OverflowMenu
import com.rennero.sellquick.commonclient.constants.AppConstants
import com.rennero.sellquick.commonclient.helpers.ReprintHelper
import com.rennero.sellquick.commondomain.models.DomainStringsAndConfigs
import com.rennero.sellquick.commondomain.models.ResourceResult
import com.rennero.sellquick.commondomain.viewmodels.PaymentWrapper
import com.rennero.sellquick.core.data.repository.DataRepository
import com.rennero.sellquick.core.framework.periodic.PeriodicTaskManager
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.config.ConfigurationFactory
import com.rennero.sellquick.domain.repository.ShoppingCartRepository
import com.rennero.sellquick.domain.services.DomainServices
import com.rennero.sellquick.printer.PrinterAvailability
import com.rennero.sellquick.product_collection.ProductCollectionListener
import com.rennero.sellquick.product_collection.presentation.ProductCollectionFragment
import com.rennero.sellquick.registration.domain.use_cases.RegistrationUseCase
import com.rennero.sellquick.repository.FunctionalityResetRepository
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrderRepository
import com.rennero.sellquick.restaurant.table_service.domain.model.DiningTableUiModel
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.SettleTable
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionAction
import com.rennero.sellquick.restaurant.telemetry.RestaurantTelemetryEvent
import com.rennero.sellquick.sales.mappers.SalesMapper
import com.rennero.sellquick.tender.TenderListener
import com.rennero.sellquick.tender.processReturnPayment.presentation.models.ReturnType
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionMasterFragment
import com.dalnovik.library.ui.customAppBar.AppBarAction
import com.dalnovik.library.uicomponents.MessageDisplay
import connectivity.CheckInternetConnectionListener
import formats.DefaultFormat
import h.a1_2
import helpers.SalesHelper
import invoice.CancelInvoiceListener
import invoice.CreditInvoiceListener
import messages.PrintMessages
import network.ConnectionMonitor
import printing.PrintRequest
import receipt.PrintReceiptListener
import requests.RequestContext
import salescontext.SalesContext
import telemetry.RestaurantTelemetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.x0_2

class SalesActivity : ActionBarActivity(), a1_2,
    MenuItem.OnMenuItemClickListener, PrintReceiptListener, CancelInvoiceListener, TenderListener,
    CheckInternetConnectionListener, ProductCollectionListener,
    RequestContext, CreditInvoiceListener {

    lateinit var configurationFactory: ConfigurationFactory

    lateinit var repository: FunctionalityResetRepository

    lateinit var domainServices: DomainServices

    lateinit var appState: AppDomainValidator
    var initialized = false
    var isCartRestored = false
    lateinit var productCollectionFragment: ProductCollectionFragment
    var salesMapper: SalesMapper? = null
    lateinit var onlineOrderRepository: OnlineOrderRepository
    lateinit var progressBar: ProgressBar
    lateinit var reprintHelper: ReprintHelper
    lateinit var periodicTaskManager: PeriodicTaskManager
    var dataRepository: DataRepository? = null
    var syncJob: x0_2? = null
    var refreshJob: x0_2? = null
    var isPaymentStarted = false
    lateinit var shoppingCartRepository: ShoppingCartRepository
    lateinit var salesHelper: SalesHelper
    var componentsManager: OverflowMenu? = null
    lateinit var registrationUseCase: RegistrationUseCase
    lateinit var appBarAction: AppBarAction
    lateinit var appContext: AppContext
    lateinit var brandingContext: BrandingContext
    lateinit var domainContext: DomainContext
    lateinit var salesContext: SalesContext
    lateinit var messageDisplay: MessageDisplay

    /**
     * Printer readiness only decides how the message is shown, as an error or as a toast. The
     * reprint below runs either way.
     */
    private suspend fun proceedPrint(request: PrintRequest) {
        val isPrinterReady = if (request.isKitchenPrint) {
            PrinterAvailability.isPrinterReady(ClientPrinters.getKitchenPrinter())
        } else {
            PrinterAvailability.isDefaultPrinterReady()
        }
        val message = (if (request.isKitchenPrint) {
            getString(2132020326, getString(2132019234))
        } else {
            PrintMessages.getPrintingMessage(this, request.invoice.getInvoiceType(), DefaultFormat)
        })!!
        if (!isPrinterReady) {
            // Both branches switch to the main thread because this suspend function may be resumed
            // elsewhere and the message is shown in the UI.
            withContext(Dispatchers.Main) {
                messageDisplay.showError(message)
            }
        } else {
            withContext(Dispatchers.Main) {
                appContext.showToast(message)
            }
        }
        reprintHelper.reprint(request, "REPRINT")
    }

    private fun recordTableServiceTelemetry(
        action: String?,
        pendingCollection: Boolean,
        selectionAction: TableSelectionAction?,
        table: DiningTableUiModel
    ) {
        if (action == "print_invoice") {
            RestaurantTelemetry.log(
                RestaurantTelemetryEvent.BILL_REQUESTED,
                mapOf("order_type" to "table_service")
            )
        } else if (action == "pay" || action == null) {
            isPaymentStarted = true
            RestaurantTelemetry.log(
                RestaurantTelemetryEvent.CHECKOUT_SUCCESS,
                mapOf("order_type" to "table_service", "pending_collection" to pendingCollection)
            )
        }
        // This check is independent of the action, so one call can log both a checkout event and a
        // settle event.
        if (selectionAction == SettleTable) {
            RestaurantTelemetry.log(
                RestaurantTelemetryEvent.TABLE_SETTLE,
                mapOf("guest_count" to table.selectedGuestCount)
            )
        }
    }

    private fun updateTransactionMaster(result: ResourceResult<*>) {
        // The result reaches only a TransactionMasterFragment; if another fragment is current, the
        // result is dropped.
        if (appContext.fragmentBuilder.currentFragment is TransactionMasterFragment) {
            (appContext.fragmentBuilder.currentFragment as TransactionMasterFragment).handleResourceResult(result)
        }
    }

    private fun processExchange(map: HashMap<*, *>) {
        // Only exchange returns change the cart; every other return type is ignored.
        if (map["ReturnType"] == ReturnType.Exchange) {
            lifecycleScope.launch {
                shoppingCartRepository.applyExchange(map)
            }
        }
    }

    fun resetCart(showToast: Boolean) {
        if (showToast) {
            appContext.showToast(getString(R.string.invalid_open_cart_error))
        }
        // The flag is cleared even when there is no overflow menu to reset.
        initialized = false
        componentsManager?.run {
            openCart = false
            isCartEnabled = false
            removeFragment()
            cartFragment.clearCart()
        }
    }

    private fun mirgrateKeyStoreValuesOfReachUs() {
        lifecycleScope.launch(Dispatchers.IO) {
            appContext.migrateReachUsValues()
        }
    }

    private fun refreshLoginInfoIfNeeded() {
        if (isUserLoggedIn()) {
            val loginInfoDao = brandingContext.loginInfoDao
            lifecycleScope.launch(Dispatchers.IO) {
                appContext.refreshLoginInfo(loginInfoDao)
            }
        }
    }

    private fun showCrashInfoDialogIfNeeded() {
        lifecycleScope.launch {
            appContext.showCrashInfoIfNeeded(this@SalesActivity)
        }
    }

    fun initialize() {
        mirgrateKeyStoreValuesOfReachUs()
        refreshLoginInfoIfNeeded()
        showCrashInfoDialogIfNeeded()
        setUpViews()
        configurationFactory = domainContext.configurationFactory
        // This blocks until configurations are loaded, so the steps after it can read them.
        runBlocking {
            configurationFactory.loadConfigurations()
        }
        // This is a shared static listener, and it always resets without a toast.
        cartResetListener = ActionListener { resetCart(false) }

        // Attach the product collection fragment when its container is part of the layout
        val fragmentBuilder = appContext.fragmentBuilder
        getSplitAppBar()
        val activityHolder = fragmentBuilder.activityHolder!!
        val activity = activityHolder.context as AppCompatActivity
        // The fragment is attached only when its container exists. commitAllowingStateLoss avoids
        // an exception if state was already saved.
        if (activity.findViewById<View>(2131429111) != null) {
            fragmentBuilder.productCollectionFragment = ProductCollectionFragment()
            fragmentBuilder.requireProductCollectionFragment()
            val fragmentRegistry = fragmentBuilder.controller.fragmentRegistry()
            val productCollection = fragmentBuilder.requireProductCollectionFragment()
            fragmentRegistry.productCollectionFragment = productCollection
            val supportFragmentManager = activity.supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(2131429111, fragmentBuilder.requireProductCollectionFragment())
            transaction.commitAllowingStateLoss()
        }

        menuRefreshListener = ActionListener { invalidateOptionsMenu() }
        productCollectionFragment = appContext.fragmentBuilder.requireProductCollectionFragment()
        appState = appContext.appDomainValidator()
        MessageDisplay(this)
        getPreferenceObserver()

        // Load the domain strings and configs of the current flavour once
        if (appContext.domainStringsRepository == null) {
            val domainStringsAndConfigurations = AppContext.resolveDomainStrings(
                appContext.preferenceHolder().observer.getValue("domainStringsAndConfigs") as String?
            )
            val productNames = AppConstants.PRODUCT_NAME.values().map { it.toString() }
            val currentFlavour = AppFlavor.current.toString()
            var domainStringsRepository = com.google.android.gms.internal.mlkit_common.m_2.b
            if (domainStringsRepository == null) {
                domainStringsRepository = com.google.android.gms.internal.mlkit_common.m_2()
                val parsed = ObjectMapper().readValue(domainStringsAndConfigurations, List::class.java)
                // An entry's flavor is matched case-insensitively. When several entries match, the
                // last one parsed wins.
                for (map in parsed as List<LinkedHashMap<String, Any>>) {
                    try {
                        if (map["flavor"].toString().equals(currentFlavour, true)) {
                            val configs = DomainStringsAndConfigs()
                            // Going through toString accepts an id stored as a JSON number or a
                            // string. For example, 12 and "12" both give 12L.
                            configs.id = map["id"].toString().toLong()
                            configs.flavor = map["flavor"].toString()
                            configs.strings = map["strings"] as Map<String, String>
                            configs.configs = map["configs"] as Map<String, Any>
                            com.google.android.gms.internal.mlkit_common.m_2.c = configs
                        }
                    } catch (e: Exception) {
                        Log.e("DomainStringsRepository", "Error while parsing JSON.")
                    }
                }
                // This is stored only after the loop, so a half-filled holder is never published.
                com.google.android.gms.internal.mlkit_common.m_2.b = domainStringsRepository
            }
            appContext.domainStringsRepository = domainStringsRepository
        }

        messageDisplay = MessageDisplay(this)
        configurationFactory = domainContext.configurationFactory
        // Table service data loads in the background, while sales data blocks until it is loaded.
        if (isTableServiceEnabled()) {
            lifecycleScope.launch {
                domainContext.loadTableServiceData()
            }
        } else {
            runBlocking {
                domainContext.loadSalesData()
            }
        }
        appContext.startSync()
        salesMapper = salesContext.salesMapper()

        // Register the connection monitor once and announce an existing connection
        if (appContext.connectionMonitor == null) {
            val keyValueStore: KeyValueStore = appContext.keyValueStore
            val context: Context = appContext.context
            val connectionMonitor = ConnectionMonitor()
            // The store is set before the receiver is registered, so the first received broadcast
            // can already use it.
            ConnectionMonitor.keyValueStore = keyValueStore
            ConnectionMonitor.registerReceiver(context)
            if (ConnectionMonitor.isConnected) {
                context.sendBroadcast(Intent("connectionStatusChangedBroadcast"))
            }
            appContext.connectionMonitor = connectionMonitor
        }

        shoppingCartRepository = domainContext.shoppingCartRepository()
        // Restoration state resets on every initialize, so the cart is restored again after
        // re-initialization.
        isCartRestored = false
        domainContext.prepare()
        repository = brandingContext.functionalityResetRepository()
        domainServices = domainContext.domainServices()
        brandingContext.applyBranding()
        com.zoho.apptics.appupdates.j_2.e = { invalidateOptionsMenu() }
        dataRepository = DataRepository(applicationContext)
    }

    fun saveResponseInRoom(tableName: String, response: String?) {
        // This blocks the calling thread until the response is saved. It does nothing while
        // dataRepository is still null, that is, before initialize.
        runBlocking {
            dataRepository?.saveResponse(tableName, response)
        }
    }

    companion object {

        @JvmField
        var menuRefreshListener: ActionListener? = null

        @JvmField
        var cartResetListener: ActionListener? = null

        @JvmStatic
        fun checkDueBillCompleted(activity: SalesActivity, completedPayments: HashMap<*, *>): Boolean =
            (completedPayments["completedPayments"] as? Map<*, *>)?.keys?.filterIsInstance<PaymentWrapper>()
                ?.any { it.amount > 0.0 && it.paymentType.equals("DUE BILL", true) } ?: false
    }
}
