package com.rennero.sellquick.mvvm.sales

import actions.ActionHandler
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.MenuItem
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.effect.b0_2
import callbacks.SessionCallbacks
import com.rennero.client.utils.ApiError
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.AppPreferences2
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commonclient.components.OverflowMenu
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.core.data.repository.WorkRepository
import com.rennero.sellquick.core.framework.IamAuthProvider
import com.rennero.sellquick.core.framework.UserSession
import com.rennero.sellquick.core.framework.periodic.PeriodicTaskManager
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.config.ConfigurationFactory
import com.rennero.sellquick.domain.services.CreditNoteService
import com.rennero.sellquick.observer.CartObserver
import com.rennero.sellquick.product_collection.ProductCollectionHost
import com.rennero.sellquick.product_collection.presentation.ProductCollectionFragment
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrdersDataSource
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.OnlineOrderUseCase
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ScreenResumed
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.UserInteracted
import com.rennero.sellquick.tender.TenderListener
import com.google.android.gms.internal.mlkit_vision_barcode.o7_2
import com.dalnovik.library.ui.customAppBar.AppBarAction
import com.dalnovik.library.uicomponents.ConfirmDialog
import com.dalnovik.library.uicomponents.MessageDisplay
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.permissionscreens.PrinterPermissionConstants
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.permissionscreens.PrinterPermissionFragment
import contracts.ScreenContract
import contracts.ScreenStateProvider
import events.EventHandler
import host.SalesHost
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.x0_2
import logging.ApiLogger
import peripheral.PeripheralFragmentTags
import screen.ScreenDetails

class SalesActivity : BaseActivity(), SalesHost,
    MenuItem.OnMenuItemClickListener, SessionCallbacks, ScreenContract, TenderListener, EventHandler, ProductCollectionHost,
    ActionHandler, ScreenStateProvider {
    lateinit var appContext: AppContext
    var dataRepository: WorkRepository? = null
    lateinit var domainContext: DomainContext
    var initialized = false
    var isLoaded: Boolean = false
    var isOfflineSyncPending = false
    lateinit var appBar: AppBarAction
    lateinit var primaryActionItem: AppBarAction
    lateinit var appSettings: AppPreferences2
    var composeView: ComposeView? = null
    var isUsbPermissionAsked: Boolean = false

    lateinit var configurationFactory: ConfigurationFactory

    var componentsManager: OverflowMenu? = null

    var activeFragment: CartFragment? = null

    var isBackBlocked = false

    lateinit var onlineOrdersData: OnlineOrdersDataSource

    lateinit var onlineOrderQueries: OnlineOrderUseCase

    lateinit var periodicTaskManager: PeriodicTaskManager

    lateinit var coroutineScope2: x0_2

    lateinit var brandingContext: AppDatabase

    lateinit var toast: MessageDisplay

    lateinit var userSession: UserSession

    override fun onDestroy() {
        // While back is blocked, only the base teardown runs. The lifecycle callbacks below
        // likewise return early in that state.
        if (isBackBlocked) {
            super.onDestroy()
            return
        }

        // Captured before super.onDestroy so the same decision drives both view model store clears
        // below.
        val isChangingConfig = isLoaded && isChangingConfigurations
        if (isChangingConfig) {
            viewModelStore.clear()
        }

        val delegate = activityDelegate()
        // Only this instance lets go of the delegate, so a newer instance that has already taken
        // ownership keeps it.
        if (delegate.owner === this) {
            delegate.owner = null
        }

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so that case is ignored.
        try {
            val networkMonitor = appContext.networkMonitor()
            val context = networkMonitor.context
            if (context != null) {
                val observer = networkMonitor.observer!! as CartObserver
                context.unregisterReceiver(observer.brandingContext.salesActivity!!.connectivityReceiver)
            }
        } catch (e: IllegalArgumentException) {
        }

        super.onDestroy()
        progressHud().dismiss()
        cancelPendingRequests(cancelUpdatedRates = false, cancelActiveOrder = false)

        componentBuilder().toastHelper().activeToast?.cancel()

        dataRepository?.workManager?.cancelAllWork()

        // These static hooks are set in onResume in self-checkout mode, and are cleared only while
        // they still hold this activity's objects, so a newer instance's registration survives.
        if (
            (ConfirmDialog.activeCallback === dialogCallback)
        ) {
            ConfirmDialog.activeCallback = null
        }
        if ((MessageDisplay.listener === callbacks)) {
            MessageDisplay.listener = null
        }
        if (isChangingConfig) {
            viewModelStore.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isBackBlocked) return
        // The cart is saved only when a cart fragment is attached and holds items, so an empty
        // cart never overwrites a saved one.
        if (activeFragment != null && !cartFragment().isCartEmpty()) {
            cartFragment().saveCartState()
        }
        // Undoes the onResume registration. That registration happens only with peripheral support
        // enabled, so an unregistered receiver, which raises IllegalArgumentException, is expected
        // and ignored. Any other failure is passed to o7_2.h.
        try {
            val networkMonitor = appContext.networkMonitor()
            networkMonitor.application().context.unregisterReceiver(networkMonitor.receiver)
        } catch (e: IllegalArgumentException) {
        } catch (e: Exception) {
            o7_2.h(e)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for request code 9001 are not forwarded to the printer permission screen.
        if (requestCode == 9001) {
            return
        }
        // Forward the result to the printer permission screen while it is showing
        val peripheralsSettingsFragment =
            supportFragmentManager
                .findFragmentByTag(PeripheralFragmentTags.SETTINGS)
                ?.childFragmentManager
                ?.findFragmentByTag("printerPermissionFragment")
        (peripheralsSettingsFragment as PrinterPermissionFragment?)?.let { fragment ->
            if (fragment.isVisible && permissions.isNotEmpty()) {
                // shouldShowRequestPermissionRationale is false both after a grant and after a
                // denial the system will no longer prompt for, so this flag is stored in either
                // case.
                if (permissions[0] in PrinterPermissionConstants.LOCATION_PERMISSIONS &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.requireActivity(),
                        permissions[0],
                    )
                ) {
                    val sharedDataStore =
                        fragment.requireContext().getSharedPreferences(
                            "DATA_STORE_FILE",
                            Context.MODE_PRIVATE,
                        )
                    val editor = sharedDataStore.edit()
                    editor.putBoolean("first_location_permission_access_granted", true)
                    editor.apply()
                }
                // Request code 103: on grant, asks to enable the Bluetooth adapter with request
                // code 101. On a denial with no rationale to show, stores a flag instead.
                if (requestCode == 103) {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        fragment.startIntentForResult(
                            101,
                            "android.bluetooth.adapter.action.REQUEST_ENABLE",
                        )
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            fragment.requireActivity(),
                            permissions[0],
                        )
                    ) {
                        val sharedDataStore =
                            fragment.requireContext().getSharedPreferences(
                                "DATA_STORE_FILE",
                                Context.MODE_PRIVATE,
                            )
                        val editor = sharedDataStore.edit()
                        editor.putBoolean("first_bluetooth_permission_access_granted", true)
                        editor.apply()
                    }
                }
                // Runs after every forwarded result, so the screen reflects the new permission
                // state whichever branch ran.
                fragment.refreshPermissionState()
                fragment.updateViews()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isBackBlocked) return

        if (isSelfCheckoutMode()) {
            ConfirmDialog.activeCallback = dialogCallback
            MessageDisplay.listener = callbacks
        }

        // onDestroy reaches the connectivity receiver through brandingContext.salesActivity, so it
        // must point at the resumed instance.
        brandingContext.salesActivity = this
        appContext.appState().setInBackground(false)

        refreshScreen()

        if (isPeripheralSupportEnabled()) {
            val networkMonitor = appContext.networkMonitor()
            val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            networkMonitor.application().context.registerReceiver(networkMonitor.receiver, filter)

            // The USB printer permission check runs at most once per activity instance, not on
            // every resume.
            if (!isUsbPermissionAsked) {
                isUsbPermissionAsked = true
                lifecycleScope.launch { askForUsbPrinterPermissionIfNeeded() }
            }
        }

        if (isSelfCheckoutMode()) {
            selfCheckoutViewModel().onEvent(ScreenResumed)
            kioskCartFragment()?.refreshCart()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val isChangingConfig = isLoaded && isChangingConfigurations
        if (isChangingConfig) {
            // On a configuration change after loading, all saved state is dropped and only the
            // restart flag is kept for the new instance.
            outState.clear()
            outState.putBoolean("is_restart", true)
        }
    }

    override fun onStart() {
        super.onStart()
        if (isBackBlocked) return
        // b0_2.r is applied to the window only in self-checkout mode while the compose view is
        // shown. onWindowFocusChanged repeats this when focus returns.
        if (isSelfCheckoutMode() && composeView?.isShown == true) {
            if (isSelfCheckoutMode()) {
                window?.let { b0_2.r(it) }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        if (isBackBlocked) return
        if (isSelfCheckoutMode()) {
            selfCheckoutViewModel().onEvent(UserInteracted)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isBackBlocked) return
        if (hasFocus && isSelfCheckoutMode()) {
            if ((composeView?.isShown == true)) {
                if (isSelfCheckoutMode()) {
                    window?.let { b0_2.r(it) }
                }
            }
        }
    }

    override fun screenDetails(): ScreenDetails = activityDelegate().screenDetails()

    fun startVoiceSearch() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, appContext.getString(R.string.speech_recognition_prompt))
        try {
            // Request code 100 identifies the speech result. ActivityNotFoundException means no
            // app handles speech recognition, and the user gets a message instead.
            startActivityForResult(intent, 100)
        } catch (e: ActivityNotFoundException) {
            toast.show(appContext.getString(R.string.speech_not_supported_message))
        }
    }

    override fun authorizationFailed(error: ApiError?) {
        val authProvider = userSession.authProvider as IamAuthProvider
        // When n() is false the failure is only logged, and no dialog or handling follows.
        if (IAMOAuth2SDK.getInstance(authProvider.context).n().not()) {
            ApiLogger.log(message = "authorizationFailed ignored: no signed-in user")
            return
        }
        // Only error code ZAK-7001 gets the asynchronous handling. Any other code, or a null
        // error, shows the sign-out dialog.
        if ((error != null) && error.code == "ZAK-7001") {
            lifecycleScope.launch { handleAuthorizationError(error) }
        } else {
            showDialog()
        }
    }

    private fun showDialog() {
        val title = getString(R.string.token_expired_title)
        val message = getString(R.string.token_revoked_message)
        val dialog =
            ConfirmDialog(this).apply {
                this.title = title
                this.message = message
                positiveText = getString(R.string.signout)
                onPositive = {
                    signout()
                }
                negativeText = getString(R.string.ok_label)
                onNegative = { }
                // The dialog cannot be dismissed by back or an outside tap. Choosing OK closes it
                // without signing out.
                cancelable = false
            }
        dialog.show()
    }

    /**
     * Reports the document number for the cart type, advancing the sequence when increment is set
     */
    fun getNextSequenceNumber(
        callback: GftUtilsCompanion,
        cartType: String,
        increment: Boolean,
    ) {
        // Every branch reports through the callback synchronously, including unknown cart types,
        // which get -1. When incrementing, the callback receives the number before the advance.
        // For example, a stored order number of 41 is reported as 41 and 42 is saved.
        when (cartType) {
            "Order" -> {
                if (increment) {
                    val orderContext = domainContext.orderService().domainContext
                    val orderNo = orderContext.documentNumbers().getOrderNo()
                    orderContext.documentNumbers().setOrderNo(orderNo + 1)
                    callback.onResult(orderNo)
                } else {
                    callback.onResult(domainContext.orderService().domainContext.documentNumbers().getOrderNo())
                }
            }
            "Invoice" -> {
                if (increment) {
                    val invoiceService = appContext.invoiceService()
                    val invoiceNo = invoiceService.sequencePreferences.getInvoiceNo()
                    val invoiceBuilder = invoiceService.invoiceBuilder
                    val nextInvoiceNo = invoiceNo + 1
                    ApiLogger.log(
                        LogModule.SALE_TRANSACTIONS,
                        message = ":::::Invoice sequence after sale: $nextInvoiceNo",
                    )
                    // The sequence store is written before the callback runs, so the next call
                    // already sees the advanced number.
                    invoiceBuilder.sequenceStore.saveNextInvoiceNumber(nextInvoiceNo)
                    callback.onResult(invoiceNo)
                } else {
                    callback.onResult(appContext.invoiceService().sequencePreferences.getInvoiceNo())
                }
            }
            "Return" -> {
                if (increment) {
                    val returnContext = CreditNoteService().domainContext
                    val creditNoteNo = returnContext.documentNumbers().getCreditNoteNo()
                    returnContext.documentNumbers().setCreditNoteNo(creditNoteNo + 1)
                    callback.onResult(creditNoteNo)
                } else {
                    callback.onResult(CreditNoteService().domainContext.documentNumbers().getSalesReturnNo())
                }
            }
            else -> callback.onResult(-1L)
        }
    }

    fun resumeActiveInput() {
        // Only the first matching condition acts, checked in this order.
        if (isOfflineSyncPending) {
            startVoiceSearch()
        } else if (initialized) {
            componentsManager?.show(false)
        } else if (ProductCollectionFragment.isCameraScanActive) {
            productCollectionFragment().cameraBarcodeFragment()?.resumeScanning()
        }
    }

    override fun screenProperties(): HashMap<*, *> = activityDelegate().screenProperties()

    companion object {
        // Reading either property before it is assigned throws
        // UninitializedPropertyAccessException.
        lateinit var primaryCallback: GftUtilsCompanion
        lateinit var secondaryCallback: GftUtilsCompanion
    }
}
