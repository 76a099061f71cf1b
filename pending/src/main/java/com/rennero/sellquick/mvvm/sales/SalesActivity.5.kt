package com.rennero.sellquick.mvvm.sales

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.j0_2
import androidx.lifecycle.lifecycleScope
import cart.CartHost
import com.rennero.library.KioskConfig
import com.rennero.library.KioskTheme
import com.rennero.library.utils.androidgftutils.database.AppPreferences
import com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistryImpl
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commonclient.activity.CommonClientActivity
import com.rennero.sellquick.commonclient.deliveryOptions.domain.models.DeliveryType
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.core.EventChannelHolder
import com.rennero.sellquick.core.data.mqtt.transaction.MqttTransactionHandler
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.repository.ShoppingCartRepository
import com.rennero.sellquick.fragments.SyncProgressDialog
import com.rennero.sellquick.invoiceReturn.domain.useCases.ValidateReturnUseCase
import com.rennero.sellquick.invoiceReturn.presentation.fragments.ItemSelectionFragment
import com.rennero.sellquick.invoiceReturn.presentation.model.ItemSelectionMode
import com.rennero.sellquick.observer.CartObserver
import com.rennero.sellquick.product_collection.ProductCollectionHost
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrderMqttClient
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrdersDataSource
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.OnlineOrderStatusUseCase
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.OnlineOrderUseCase
import com.rennero.sellquick.restaurant.table_service.domain.model.TableCheckoutOrigin
import com.rennero.sellquick.self_checkout_kiosk.domain.registry.UserRole
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.FullSyncLoading
import com.rennero.sellquick.tender.TenderHost
import com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail
import com.google.android.gms.internal.mlkit_vision_barcode.C7_2
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2
import com.google.android.gms.internal.mlkit_vision_barcode.o7_2
import com.google.android.gms.internal.mlkit_vision_barcode.q5_2
import com.dalnovik.library.TransitionAnimation
import com.dalnovik.library.WindowSize
import com.dalnovik.library.ui.customAppBar.AppBarAction
import com.dalnovik.library.ui.customAppBar.SplitAppBar
import com.dalnovik.library.uicomponents.MessageDisplay
import com.dalnovik.library.uicomponents.ThemeResolver
import events.SalesEventHandler
import featurehost.FeatureHost
import featuremodel.AssistedMode
import featuremodel.ClvMode
import featuremodel.HardwareScannerDevice
import featuremodel.KioskMode
import featuremodel.RegularMode
import features.ExperienceRevampFeature
import filter.SalesFilterSource
import host.ActivityHost
import java.io.Serializable
import kiosk.KioskErrorCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.x0_2
import navigation.NavigationHost
import network.NetworkListener
import registry.LocationSelectionHost
import registry.RegisterSelectionHost
import search.BarcodeQuery

class SalesActivity :
    CommonClientActivity(),
    ActivityHost,
    
    MenuItem.OnMenuItemClickListener,
    NavigationHost,
    RegisterSelectionHost,
    TenderHost,
    CartHost,
    ProductCollectionHost,
    FeatureHost,
    LocationSelectionHost {

    lateinit var appBar: SplitAppBar
    var initialized = false
    lateinit var onlineOrderUseCase: OnlineOrderUseCase
    var activeFragment: CartFragment? = null

    lateinit var onlineOrderStatusUseCase: OnlineOrderStatusUseCase
    lateinit var onlineOrderMqttClient: OnlineOrderMqttClient
    lateinit var onlineOrdersData: OnlineOrdersDataSource
    lateinit var mqttTransactionHandler: MqttTransactionHandler
    lateinit var salesEventHandler: SalesEventHandler

    lateinit var appCore: EventChannelHolder
    lateinit var commonClientController: CommonClientController
    lateinit var announcementComposeViewHost: ComposeView
    var composeView: ComposeView? = null
    var coroutineScope: x0_2? = null
    var isLoaded = false

    lateinit var appSettings: AppSettings
    lateinit var shoppingCartRepository: ShoppingCartRepository
    lateinit var secondaryAppBarConfig: AppBarAction

    lateinit var appContext: AppContext
    lateinit var brandingContext: AppDatabase
    lateinit var domainContext: DomainContext
    lateinit var toast: MessageDisplay

    val viewModelLazy: j0_2
    /**
     * The listener is created on the first getNetworkListener call.
     */
    val activityNetworkListener: Lazy<NetworkListener>
    var tableCheckoutOrigin: TableCheckoutOrigin? = null
    val screenCallbacks: SalesScreenCallbacks

    fun getObserver(): CartObserver {
        return brandingContext.observer()
    }

    /**
     * A query that is not a barcode only clears the barcode filter and reports success with an
     * empty string, without loading any collections.
     */
    suspend fun filterUsingBarcode(barcode: BarcodeQuery): Result<Any> {
        if (!barcode.isBarcode) {
            appContext.productCollectionHelper().store.filters().barcode().reset()
            return Result.success("")
        }
        val helper = appContext.productCollectionHelper()
        val list = getSalesViewModel().productCollectionsUseCase.load()
        return helper.filterByBarcode(barcode, list, SalesFilterSource)
    }

    /**
     * Outside self-checkout this returns false without reading the self-checkout view model.
     */
    fun isUserRole(): Boolean {
        if (!isSelfCheckoutMode()) {
            return false
        }
        val roleMvi = getSelfCheckoutViewModel().uiState.value

        return roleMvi.userRole == UserRole.USER
    }

    /**
     * Only Kiosk and Clv modes can restart here. The THEME config value must be non-null and match
     * colorRegex once trimmed. A restart happens only when it resolves to a different KioskTheme
     * than the stored accent_color, so two strings mapping to the same theme change nothing.
     */
    fun updateAccentColorIfChanged(dialog: SyncProgressDialog?): Boolean {
        val mode = domainContext.configRepository().getConfig("THEME").configValue

        val themeMode = (domainContext.featureRegistry() as FeatureRegistryImpl).operatingMode
        when (themeMode) {
            RegularMode -> Unit
            KioskMode, ClvMode -> {
                if (mode != null && KioskConfig.colorRegex.matches(mode.trim())) {
                    val current = AppPreferences.getString(this, "accent_color", "")
                    if (KioskTheme.findTheme(current) != KioskTheme.findTheme(mode)) {
                        if (mode != null && KioskConfig.colorRegex.matches(mode.trim())) {
                            // The trimmed value is stored, so the next comparison after the
                            // restart sees the same theme and does not restart again.
                            AppPreferences.putString(this, "accent_color", mode.trim())
                        }
                        // After restarting, this returns true and leaves the dialog undismissed;
                        // every other path dismisses it and returns false.
                        restartApp()
                        return true
                    }
                }
            }
            AssistedMode -> Unit
        }
        dialog?.dismiss()
        return false
    }

    suspend fun findItemById(itemId: Long): Serializable? {
        val itemDao = domainContext.itemDao()
        return C7_2.e(itemDao, itemId)
    }

    /**
     * Return transactions have no fulfillment type and yield an empty string.
     */
    suspend fun fulfillmentType(): String {
        if (getShoppingCartFragment().transactionMode() == "Return") {
            return ""
        }

        val deliveryOptionId = getShoppingCartFragment().deliveryViewModel.selectedDeliveryTypeId()

        // The repository lookup runs on the IO dispatcher. An unknown id gives null, which becomes
        // an empty string below.
        val deliveryTypeById: DeliveryType? = withContext(Dispatchers.IO) {
            domainContext.deliveryTypeRepository().getDeliveryTypeById(deliveryOptionId)
        }
        val deliveryType = deliveryTypeById?.deliveryType.orEmpty()

        // "Fulfill Now" is shown as the localized dine-in label; any other type is returned as
        // stored.
        return if (deliveryType == "Fulfill Now") {
            getString(R.string.dine_in)
        } else {
            deliveryType
        }
    }

    /**
     * The activeFragment check comes before getShoppingCartFragment. A missing controller or
     * search job counts as not running.
     */
    fun isItemSearchRunning(): Boolean {
        if (activeFragment == null) {
            return false
        }
        val fragment = getShoppingCartFragment()
        val job = fragment.salesCartController?.itemListController?.searchJob
        return job?.isActive == true
    }

    /**
     * For a self-checkout user no dialog is shown: listed kiosk codes are handled, and any other
     * code is only logged.
     */
    fun showErrorDialogByCode(activityContext: Context, code: String) {
        if (isUserRole()) {
            // Check if the code is in the list of expected codes
            if (KioskErrorCodes.codes.contains(code)) {
                handleKioskErrorCode(code)
            } else {
                logKioskOfflineError(code)
            }
        } else {

                // The dialog runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch { showErrorDialogAsync(code, this@SalesActivity, activityContext) }


        }
    }

    fun getNetworkListener(): NetworkListener = activityNetworkListener.value

    /**
     * Visibility is written only when it differs from the target.
     */
    fun showCreateReturnView() {
        val createBillContainer = commonClientController.createBillContainer()
        if (createBillContainer.visibility != View.VISIBLE) {
            createBillContainer.visibility = View.VISIBLE
        }
        val returnItemsContainer = commonClientController.returnItemsContainer()
        if (returnItemsContainer.visibility != View.GONE) {
            returnItemsContainer.visibility = View.GONE
        }
        val fabContainer = commonClientController.fabContainer()
        if (fabContainer.visibility != View.VISIBLE) {
            fabContainer.visibility = View.VISIBLE
        }

        // Return state is cleared on the observer and the cart before the back stack is popped.
        // This way a failed pop still leaves a reset cart.
        getObserver().returnState().reset()
        getShoppingCartFragment().resetReturn()
        try {
            // This pops everything down to and including the "CreateReturnFragment" entry.
            supportFragmentManager.b0(
                -1,
                1, // FragmentManager.POP_BACK_STACK_INCLUSIVE
                "CreateReturnFragment"
            )
        } catch (exception: Exception) {
        }
    }

    fun isReturnItemsContainerGone(): Boolean =
        commonClientController.returnItemsContainer().visibility == View.GONE

    fun showExperienceRevampAnnouncement() {
        if (isSelfCheckoutMode()) {
            return
        }

        val settings = appSettings
        // Once a non-zero version is stored, the announcement is never shown again. If reading the
        // value throws, the exception goes to o7_2.h and the announcement still proceeds.
        try {
            val flag = settings.preferences
                .getInt("experience_revamp_announcement_shown_version")
            if (flag != 0) {
                return
            }
        } catch (e: Exception) {
            o7_2.h(e)
        }

        val featureRegistry = domainContext.featureRegistry()
        val feature = (featureRegistry as FeatureRegistryImpl).getFeature(ExperienceRevampFeature::class.java)
        if (feature is ExperienceRevampFeature) {
            // This prevents setting the content again while the announcement is already on screen.
            if (announcementComposeViewHost.visibility == View.VISIBLE) {
                return
            }

            announcementComposeViewHost.setContent { ExperienceRevampAnnouncement(this@SalesActivity) }
            announcementComposeViewHost.visibility = View.VISIBLE
        }
    }

    fun isSelectionFragmentVisible(): Boolean {
        val registerFragment = supportFragmentManager.findFragmentByTag("RegisterSelectionFragment")
        val locationFragment = supportFragmentManager.findFragmentByTag("LocationSelectionFragment")
        return (registerFragment != null && registerFragment.isVisible) ||
                (locationFragment != null && locationFragment.isVisible)
    }

    /**
     * In self-checkout, the loading state is raised before the fragment is queued.
     */
    fun showFullSyncFragment() {
        if (isSelfCheckoutMode()) {
            getSelfCheckoutViewModel().handle(FullSyncLoading(true))
        }
        lifecycleScope.launch {
            FullSyncFragment.show(supportFragmentManager)
        }
    }

    fun isReturnViewActive(): Boolean {
        val themeApplied = ThemeResolver.isApplied(commonClientController.fabContainer())
        // All three conditions must hold: the return items container is gone, the theme is applied
        // to the FAB container, and the selected type is "Return".
        if (isReturnItemsContainerGone() && themeApplied) {
            val selectedOption = domainContext.selectedTransactionType()
            return selectedOption == "Return"
        }
        return false
    }

    fun isMobileCameraScannerEnabled(): Boolean {
        val deviceType = (domainContext.featureRegistry() as FeatureRegistryImpl).deviceType
        // The camera scanner defaults to on unless the device is a HardwareScannerDevice. A stored
        // preference overrides this default.
        val defaultCamera = deviceType !is HardwareScannerDevice
        return AppPreferences.getBoolean(
            applicationContext,
            "enable_mobile_camera_scanner",
            defaultCamera
        )
    }

    fun isSelfCheckoutMode(): Boolean = q5_2.q(domainContext.featureRegistry())

    suspend fun showItemSelectionForReturn(
        billDetail: TransactionDetail,
        shouldNavigateToCart: Boolean,
    ) {
        val isValid = ValidateReturnUseCase().validate(this, billDetail)
        // The fragment is not shown after the state is saved or the manager is destroyed, because
        // committing then would throw IllegalStateException. An invalid bill opens nothing.
        if (isValid && !supportFragmentManager.isStateSaved && !supportFragmentManager.isDestroyed) {
            val mode = ItemSelectionMode.NEW_ITEM_SELECTION
            val bundle = Bundle()
            bundle.putBoolean("shouldNavigateToCart", shouldNavigateToCart)
            bundle.putSerializable("billDetails", billDetail)
            bundle.putSerializable("window_size", WindowSize.FULL_SCREEN.value)
            bundle.putSerializable("ItemSelectionMode", mode)
            bundle.putSerializable("transition_animation", TransitionAnimation.SLIDE_UP.value)
            val fragment = ItemSelectionFragment()
            fragment.arguments = bundle
            d7_2.n(fragment, supportFragmentManager, ItemSelectionFragment::class.simpleName ?: "")
        }
    }

    /**
     * The theme is reapplied before the compose view is shown and the loading indicator is hidden.
     */
    fun restoreComposeView() {
        ThemeResolver.apply(this)
        composeView?.visibility = View.VISIBLE
        setLoadingVisible(false)
    }

}
