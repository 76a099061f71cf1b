package com.rennero.sellquick.mvvm.sales

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelLazy
import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commonclient.builder.FragmentBuilder
import com.rennero.sellquick.commonclient.fragments.CheckoutFragment
import com.rennero.sellquick.commonclient.fragments.ItemListController
import com.rennero.sellquick.commonclient.utils.ImageUtils
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.core.data.mqtt.transaction.MqttOrderHandler
import com.rennero.sellquick.core.data.mqtt.transaction.MqttTransactionHandler
import com.rennero.sellquick.core.framework.periodic.PeriodicTaskManager
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.billingmappers.BillingMapper
import com.rennero.sellquick.domain.config.ConfigurationFactory
import com.rennero.sellquick.domain.events.SaleEvent
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.modals.ModalDialog
import com.rennero.sellquick.navigation_builder.NavigationBuilder
import com.rennero.sellquick.product_collection.ProductCollectionListener
import com.rennero.sellquick.profile.ProfileUpdater
import com.rennero.sellquick.registration.presentation.ui.RegistrationFragment
import com.rennero.sellquick.restaurant.item_availability.domain.use_case.ItemAvailabilityUseCase
import com.rennero.sellquick.restaurant.item_availability.framework.StockAvailabilityHandler
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrdersData
import com.rennero.sellquick.sale_room_migration.domain.model.Sale
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskResetEvent
import com.rennero.sellquick.sync.full_sync.presenter.FullSyncFragment
import com.rennero.sellquick.sync.full_sync.presenter.view_model.FullSyncViewModel
import com.rennero.sellquick.tender.PaymentListener
import com.rennero.sellquick.transactions.data.mapper.TransactionMapper
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2
import com.google.android.gms.internal.mlkit_vision_barcode.o7_2
import com.google.android.gms.internal.mlkit_vision_barcode.q5_2
import com.google.android.gms.internal.mlkit_vision_barcode.q7_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalnovik.library.uicomponents.AlertBuilder
import com.dalnovik.library.uicomponents.MessageDisplay
import com.dalnovik.library.uicomponents.ProgressHud
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import functions.NoArgFunction
import fullsync.FullSyncKeys
import imageloading.ImageModel
import kiosk.SelfCheckoutSession
import kotlin.reflect.jvm.internal.calls.c_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.x0_2
import listeners.ScreenListener
import modal.ModalListener
import onlineorders.OnlineOrderRepository
import request.RequestCallback
import request.RequestContext
import scanner.ScannerListener
import scopes.ActivityScopes
import search.SearchListener
import syncstate.SyncState
import syncstatus.SyncStatusStore
import java.util.ArrayList
import java.util.HashMap

class SalesActivity : BaseActivity(), ScreenListener,
    MenuItem.OnMenuItemClickListener, ModalListener, RequestContext,
    PaymentListener, ScannerListener, ProductCollectionListener, SearchListener,
    RequestCallback {

    lateinit var configurationFactory: ConfigurationFactory

    lateinit var keyStore: KeyValueStore

    lateinit var navigationWrapper: NavigationBuilder

    lateinit var activeFragment: CheckoutFragment

    var settingsFragment: SettingsFragment? = null

    lateinit var onlineOrdersData: OnlineOrdersData

    lateinit var mqttOrderHandler: MqttOrderHandler

    lateinit var mqttTransactionHandler: MqttTransactionHandler

    lateinit var periodicTaskManager: PeriodicTaskManager

    lateinit var itemAvailabilityUseCase: ItemAvailabilityUseCase

    lateinit var stockAvailabilityHandler: StockAvailabilityHandler

    lateinit var syncStatusStore: SyncStatusStore

    var pendingAction: NoArgFunction? = null

    lateinit var mainLayout: DrawerLayout

    lateinit var composeViewHost: ComposeView

    var coroutineHandle: x0_2? = null

    var screenInitialized: Boolean = false

    lateinit var appContext: AppContext

    lateinit var domainContext: DomainContext

    lateinit var onlineOrderRepository: OnlineOrderRepository

    lateinit var salesViewModelLazy: ViewModelLazy<*>

    lateinit var fullSyncViewModelLazy: ViewModelLazy<*>

    lateinit var selfCheckoutViewModelLazy: ViewModelLazy<*>

    var pendingRefresh: Boolean = false

    lateinit var activityResultLauncher: ActivityResultLauncher<*>

    lateinit var activityCallback: SalesActivityCallback

    /**
     * Builds a single Sale from the current cart and summary and returns it as a generic map
     * shaped like {"sales": [ {sale fields} ]}. Throws if the cart session has no shopping cart.
     */
    suspend fun getCurrentSaleMapWithoutPaymentsForTerminal(map: HashMap<String, Any?>): HashMap<String, Any?> {
        val cart = appContext.fragmentBuilder().cartSession().shoppingCart
        val cartSummary = appContext.billingContext().cartSummary()
        val saleEvent = SaleEvent(map, appContext.domainContext())
        val saleBuilder = appContext.billingContext().saleBuilder
        val sale: Sale = saleBuilder.build(cart!!, cartSummary, saleEvent)
        val gson = Gson()
        val billingMapper = BillingMapper(appContext.domainContext())
        val sales = ArrayList<Sale>()
        sales.add(sale)
        val saleMap = HashMap<String, Any>()
        // The list always holds exactly one sale; the "sales" key wraps it so the map has the same
        // shape as a multi-sale payload.
        saleMap["sales"] = ArrayList(sales)
        // Round-trips the sale through the billing mapper's Gson to get a plain map
        return gson.fromJson(
            billingMapper.gson().toJson(saleMap),
            object : TypeToken<HashMap<String, Any?>>() {}.type
        )
    }

    fun isEnterpriseSession(): Boolean {
        return domainContext.settings().getSetting("EN_SESS").switchValue()
    }

    fun showConfirmationDialog() {
        AlertBuilder(this).apply {
            title = getString(2132020085)
            message = getString(2132020083)
            primaryButtonText = getString(2132020081)
            secondaryButtonText = getString(2132017970)
            onPrimaryClick = SalesDialogAction(this@SalesActivity, 3)
        }.show()
    }

    fun getCustomerViewModel(): CustomerViewModel {
        return appContext.fragmentBuilder().cartSession().customerViewModel
    }

    fun isSettingsFragmentAttached(): Boolean {
        return settingsFragment != null
    }

    /**
     * Only multi-company setups can hide the main layout. If reading the selection flag throws, it
     * counts as not selected, so the compose host is shown. Every path leaves exactly one of
     * mainLayout and composeViewHost visible.
     */
    fun updateMainLayoutVisibility() {
        if (getAppSettings().hasMultipleCompanies()) {
            val appSettings = getAppSettings()
            var isSelectionDone = false
            try {
                isSelectionDone = appSettings.store.getBoolean("isCompanySelectionDone")
            } catch (e: Exception) {
                o7_2.h(e)
            }
            if (!isSelectionDone) {
                if (isRegistrationActive()) {
                    composeViewHost.setContent(ComposeViewContent.content)
                }
                mainLayout.visibility = View.GONE
                composeViewHost.visibility = View.VISIBLE
                return
            }
        }
        mainLayout.visibility = View.VISIBLE
        composeViewHost.visibility = View.GONE
    }

    fun getFragmentBuilder(): FragmentBuilder {
        return appContext.fragmentBuilder()
    }

    /**
     * Both the stored loginCompleted flag and the account SDK check must pass.
     */
    fun isUserLoggedIn(): Boolean {
        return keyStore.getBoolean("loginCompleted") &&
                IAMOAuth2SDK.a.a(this).n()
    }

    fun showMessageDialog() {
        MessageDisplay(this).show(getString(2132018534))
    }

    fun getFullSyncViewModel(): FullSyncViewModel {
        return fullSyncViewModelLazy.value as FullSyncViewModel
    }

    /**
     * Runs action only through the table-order load callback. If the checkout fragment or its item
     * list controller is not ready yet, the progress HUD is dismissed and action is not run.
     */
    fun loadTableOrderSilentlyThen(action: NoArgFunction) {
        val silentCallback = loadTableOrderSilentlyThenCallback(this, action)
        val progressHud = getProgressDialog()
        if (!::activeFragment.isInitialized) {
            progressHud.dismiss()
            return
        }
        val itemListController = getShoppingCartFragment().cartController?.itemListController
        if (itemListController == null) {
            progressHud.dismiss()
            return
        }
        // The cart state is updated before the HUD is shown and the load starts.
        getShoppingCartFragment().updateCartState(false, false)
        progressHud.show(getString(2132020233), getString(2132019516))
        ItemListController.loadTableOrder(
            itemListController,
            false,
            true,
            loadTableOrderSilentlyCallback(this, progressHud, silentCallback),
            1
        )
    }

    /**
     * Order matters here. The shouldSignUp key is turned into loginCompleted=true before
     * isUserLoggedIn reads that flag, so a pending sign-up counts as logged in on this pass.
     */
    fun showRegistrationScreen(z: Boolean) {
        val isRegistrationNeeded = isRegistrationActive() && z
        if (!isRegistrationNeeded) {
            updateMainLayoutVisibility()
        }

        // The key is deleted as it is read, so this conversion happens once per sign-up.
        if (keyStore.isKeyPresent("com.rennero.settings.shouldSignUp")) {
            keyStore.delete("com.rennero.settings.shouldSignUp")
            keyStore.putBoolean("loginCompleted", true)
        }

        // Registration and full-sync screens are cleared before choosing the next screen, so
        // neither stays stacked over it.
        dismissRegistrationFragments(false)
        supportFragmentManager.findFragmentByTag(FullSyncKeys.FRAGMENT_TAG)?.let {
            (it as FullSyncFragment).dismiss()
        }

        // The three branches are: a logged-in user clears the kiosk logout flag; a needed
        // registration marks the kiosk as logged out and opens the logged-out screen; otherwise
        // the registration fragment is shown.
        if (isUserLoggedIn()) {
            SelfCheckoutSession.loggedOutFromKiosk = false
            c_2.l(showRegistrationScreenTask(this))
        } else if (isRegistrationNeeded) {
            SelfCheckoutSession.loggedOutFromKiosk = true
            openScreen("self_checkout_logged_out")
        } else {
            d7_2.n(RegistrationFragment(), supportFragmentManager, "Registration")
        }
    }

    fun getImageModel(imageUrl: String): ImageModel {
        // Scheme-relative URLs get an explicit http: prefix
        return ImageUtils.load(if (!imageUrl.startsWith("http")) "http:$imageUrl" else imageUrl)
    }

    /**
     * Only the exact flavor "Return" takes the return path, and its details are mapped as an
     * INVOICE record. Any other flavor loads the order into the cart in "Invoice" mode.
     */
    suspend fun loadTransactionFromDetailsMap(
        dialog: ProgressHud,
        flavor: String,
        detailsMap: HashMap<String, Any?>
    ) {
        if (flavor == "Return") {
            dialog.dismiss()
            val transactionDetail =
                TransactionMapper().toTransactionDetail(detailsMap, TransactionRecordType.INVOICE)
            showItemSelectionForReturn(transactionDetail, true)
        } else {
            getShoppingCartFragment().setCartMode("Invoice")
            dialog.dismiss()
            ProfileUpdater(appContext).resolve(
                detailsMap,
                loadOrderToInvoiceTask(this, detailsMap)
            )
        }
    }

    /**
     * For user roles, only the code-specific error is shown. Otherwise non-session fragments are
     * removed first so the confirm dialog is not covered. The title and message are asserted
     * non-null.
     */
    fun showUserPermissionFailedDialog(code: String) {
        if (isUserRole()) {
            showErrorDialogByCode(this, code)
            return
        }
        removeNonSessionFragments()
        val modalDialog = getModalDialog()
        val title = appContext.getString(2132019542)
        val message = appContext.getString(2132021225)
        ModalDialog.showConfirmDialog(
            modalDialog,
            code,
            null,
            title!!,
            message!!,
            false,
            false,
            showUserPermissionFailedCallback(this),
            showUserPermissionFailedCallbackTwo(this),
            34
        )
    }

    fun getNavigationWrapper(): NavigationBuilder {
        return navigationWrapper
    }

    /**
     * posViaLogout is captured before the flag is reset, so the kiosk reset event still fires
     * after the reload below.
     */
    fun startRegisterSelection() {
        val posViaLogout: Boolean = SelfCheckoutSession.isKioskMode && SelfCheckoutSession.loggedOutFromKiosk
        if (posViaLogout) {
            SelfCheckoutSession.loggedOutFromKiosk = false
        }
        c_2.l(startRegisterSelectionTask(this))
        getSalesViewModel().uiState.update { SalesScreenState.copyOf(it, null, 2) }
        getSalesViewModel().reload()
        if (posViaLogout) {
            getSelfCheckoutViewModel().onEvent(KioskResetEvent)
        }
    }

    fun getProgressDialog(): ProgressHud {
        return appContext.fragmentBuilder().progressHud()
    }

    fun logout(z: Boolean) {
        c_2.i(ActivityScopes.of(this), null, null, logoutTask(this, z), 3)
    }

    /**
     * The indicator callback runs first. The navigation flag is set only when the sync setting is
     * enabled or the second preference check passes, and only once navigationWrapper has been
     * assigned.
     */
    fun startSyncActionButtonAnimation() {
        q7_2.k(
            getSyncState()?.syncStatus?.syncIndicator?.isAnimating,
            startSyncActionButtonAnimationCallback(this)
        )

        val syncSetting = q5_2.j(domainContext.syncPreferences())
        if (syncSetting?.isEnabled != true && !q5_2.q(domainContext.syncPreferences())) {
            return
        }

        if (::navigationWrapper.isInitialized) {
            getNavigationWrapper().syncAnimating.value = true
        }
    }

    fun getOnlineOrderRepository(): OnlineOrderRepository {
        return onlineOrderRepository
    }

    fun migrationScreenView(): ComposeView {
        return ComposeView(this).apply {
            setContent(migrationScreenContent(this@SalesActivity))
        }
    }

    /**
     * The indicator callback runs first. The navigation flag is cleared only when the sync setting
     * is enabled or the second preference check passes.
     */
    fun stopSyncActionButtonAnimation() {
        q7_2.k(
            getSyncState()?.syncStatus?.syncIndicator?.isAnimating,
            stopSyncActionButtonAnimationCallback(this)
        )

        val syncSetting = q5_2.j(domainContext.syncPreferences())
        if (syncSetting?.isEnabled != true && !q5_2.q(domainContext.syncPreferences())) {
            return
        }

        getNavigationWrapper().syncAnimating.value = false
    }

    fun getSyncState(): SyncState? {
        return q5_2.l(domainContext.syncPreferences())
    }

    /**
     * INVOICE maps to "Invoices" and CREDIT_NOTE to "Credit Notes". Every other type maps to
     * "Orders". currentScreen must be set before the bundle below reads it.
     */
    fun openBill(
        billType: TransactionRecordType,
        cartMode: String,
        clearCart: Boolean,
        isSessionOpened: Boolean,
    ) {
        getShoppingCartFragment().setCartMode(cartMode)
        if (clearCart) getShoppingCartFragment().clearCart()
        getFragmentBuilder().resetNavigation()
        getNavigationWrapper().setSessionOpened(isSessionOpened)
        appContext.fragmentBuilder().currentScreen =
            if (billType == TransactionRecordType.INVOICE) "Invoices"
            else if (billType == TransactionRecordType.CREDIT_NOTE) "Credit Notes"
            else "Orders"
        // Existing arguments are reused so their other keys are kept. The same Bundle object is
        // then given to both fragments, with both keys holding the current screen name.
        val bundle = getProductCollectionFragment().arguments ?: Bundle()
        bundle.putString("reDirectingScreen", getFragmentBuilder().currentScreen)
        bundle.putString("screenRedirected", getFragmentBuilder().currentScreen)
        getProductCollectionFragment().arguments = bundle
        getShoppingCartFragment().arguments = bundle
    }

}
