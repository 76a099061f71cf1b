package com.rennero.sellquick.mvvm.sales

import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import alerts.DialogCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.media3.effect.b0_2
import com.rennero.library.utils.androidgftutils.ResultCallback
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction
import com.rennero.sellquick.AppPreferences2
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commonclient.components.OverflowMenu
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel
import com.rennero.sellquick.core.data.repository.RepositoryCache
import com.rennero.sellquick.core.framework.UserSession
import com.rennero.sellquick.domain.config.ConfigurationFactory
import com.rennero.sellquick.formBuilder.domain.useCases.saveData.SaveSubSectionAndFields
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.metaData.domain.useCases.SaveMetaDataAndApplyTableSchema
import com.rennero.sellquick.product_collection.ProductCollectionHost
import com.rennero.sellquick.restaurant.item_availability.framework.StockAvailabilityHandler
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrderPreferences
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrdersDataSource
import com.rennero.sellquick.restaurant.online_orders.dms.DmsClient
import com.rennero.sellquick.restaurant.order_posting.domain.model.KitchenOrderTicket
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder
import com.rennero.sellquick.restaurant.table_service.domain.model.TableCheckoutOrigin
import com.rennero.sellquick.restaurant.telemetry.RestaurantTelemetryEvent
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskHelpRequested
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskPaymentTimeout
import com.rennero.sellquick.self_checkout_kiosk.presentation.view_model.SelfCheckoutViewModel
import com.rennero.sellquick.tender.TenderListener
import com.google.android.gms.internal.mlkit_vision_barcode.q5_2
import com.google.android.gms.internal.mlkit_vision_barcode.q7_2
import com.dalnovik.library.uicomponents.ClickDebouncer
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.appupdates.j_2
import debuglog.DebugLog
import dialog.DialogHost
import display.DisplayMode
import host.ActivityHost
import listeners.SalesListener
import logging.ApiLogger
import orderprint.OrderPrintHost
import receipt.PrintData
import telemetry.TelemetryTracker
import ui.ScreenCallback
import ui.ScreenHost

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Main sales screen that coordinates the shopping cart, customer selection and checkout flows.
 */
class SalesActivity :
	BaseActivity(),
	ActivityHost,
	MenuItem.OnMenuItemClickListener,
	SalesListener,
	ScreenHost,
	TenderListener,
	OrderPrintHost,
	ProductCollectionHost,
	DialogHost,
	ScreenCallback {
	lateinit var configurationFactory: ConfigurationFactory

	private var initialized = false
	private var isDestroyed = false
	private var isOfflineSyncPending = false

	lateinit var shoppingCartFragment: CartFragment

	private var faPreferences: OnlineOrderPreferences? = null

	lateinit var settingsFragment: SettingsFragment
	private var onlineOrdersData: OnlineOrdersDataSource? = null

	lateinit var stockAvailabilityHandler: StockAvailabilityHandler

	lateinit var commonClientController: CommonClientController

	private var coroutineScope: Job? = null

	lateinit var saveSubSectionAndFields: SaveSubSectionAndFields

	private var isBackBlocked = false

	lateinit var saveMetaDataAndApplyTableSchema: SaveMetaDataAndApplyTableSchema

	private var isUsbPermissionAsked = false

	lateinit var dmsClient: DmsClient

	private var offlineSaleCountJob: Job? = null

	private var appSettings: AppPreferences2? = null

	lateinit var appContext: AppContext

	/**
	 * Flag to skip the post-payment actions once after a sale completes.
	 */
	private var skipPostPaymentActions: Boolean = false

	private var componentsManager: OverflowMenu? = null
	private lateinit var userSession: UserSession
	private var activityResultHandled = false
	private val bottomSheetObserver: Lazy<SelfCheckoutViewModel> = viewModels()
	private var tableCheckoutOrigin: TableCheckoutOrigin? = null
	private lateinit var usbPermissionAction: String
	private lateinit var backPressHandler: SalesBackPressHandler
	private lateinit var dialogCallback: DialogCallback
	private lateinit var callbacks: ArticlesRecentCollector

	companion object {
		lateinit var shoppingCartInitializationHandler: ResultCallback
	}

	/**
	 * Applies layout weights to specified views according to the activity screen size.
	 *
	 * @param views Vararg list of views to apply the weight configuration to
	 */
	fun applyLayoutWeights(vararg views: View) {
		// Weights are applied only when DisplayMode.type is 0. In any other mode the views keep
		// their current layout params.
		if (DisplayMode.type == 0) {
			val typedValue = TypedValue()

			// The tablet or mobile branch only chooses which dimen resource fills typedValue. The
			// loop below applies the same float to every view.
			when (isTabletLayout()) {
				true -> {
					resources.getValue(R.dimen.tablet_checkout_layout_weight, typedValue, true)
				}
				false -> {
					// In mobile layout the cart container is forced visible before the mobile
					// weight is applied.
					with(commonClientController.cartContainer()) {
						if (visibility != View.VISIBLE) {
							visibility = View.VISIBLE
						}
					}
					resources.getValue(R.dimen.mobile_checkout_layout_weight, typedValue, true)
				}
			}

			for (view in views) {
				val newWeightFloat = typedValue.float
				// This cast is null when a view's params are not LinearLayout.LayoutParams, and
				// null is then passed on as the current weight.
				with(view.layoutParams as? LinearLayout.LayoutParams) {
					if (b0_2.e0(newWeightFloat, this?.weight)) {
						// The replacement params carry only width, height and the new weight.
						// Margins and gravity from the previous params are not copied.
						view.layoutParams = (LinearLayout.LayoutParams(view.layoutParams.width, view.layoutParams.height, typedValue.float))
					}
				}
			}
		}
	}

	/**
	 * Marks the shopping cart as initialized and continues the setup in the background.
	 */
	fun initializeShoppingCart() {
		// Navigation is reset and the handler is told of success before the background setup
		// starts. The handler is a companion lateinit, so it must be assigned before this call or
		// the access throws.
		navigationWrapper.resetNavigation()
		shoppingCartInitializationHandler.onSuccess(true)
		// This scope is not tied to the activity lifecycle, so the setup keeps running after the
		// activity is destroyed.
		CoroutineScope(Dispatchers.IO).launch { onShoppingCartFragmentInitialized() }
	}

	fun updateOfflineSaleCount() {
		// The previous job is cancelled so that only the most recent count is written.
		offlineSaleCountJob?.cancel(null)
		offlineSaleCountJob = lifecycleScope.launch {
			// The count stays 0 when showing it is disabled, and any failure while reading it also
			// yields 0.
			var offlineParkedSaleCount = 0
			try {
				if (commonClientController.getIsShowOfflineSaleCount()) {
					offlineParkedSaleCount = commonClientController.getOfflineSaleCount()
				}
			} catch (throwable: Throwable) {
				offlineParkedSaleCount = 0
			}

			commonClientController.setOfflineSaleCount(offlineParkedSaleCount)
		}
	}

	/**
	 * Clears the shopping cart through the navigation builder.
	 */
	fun clearShoppingCart() {
		navigationWrapper.clearShoppingCart()
	}

	/**
	 * Starts the sync unless it is disabled in the app settings.
	 */
	fun validateAndStartSync() {
		q7_2.k(!appContext.appSettings().skipSync) {
			startSync()
		}
	}

	/**
	 * This is null until componentsManager has been set.
	 */
	override fun getSearchView(): SearchView? = componentsManager?.searchView

	/**
	 * Opens a session, ignoring repeated requests within 500 ms.
	 */
	fun openSession() {
		// The last click time is shared through ClickDebouncer, so a click elsewhere also counts.
		// For example, a click at 1000 ms followed by one at 1300 ms is ignored, while 1600 ms is
		// accepted. elapsedRealtime is monotonic and unaffected by wall-clock changes.
		if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 500L) {
			return
		}
		ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime()
		lifecycleScope.launch { startSession() }
	}

	/**
	 * viewModels() creates the instance lazily on first access and returns the same
	 * activity-scoped instance afterwards.
	 */
	fun getSelfCheckoutViewModel(): SelfCheckoutViewModel = bottomSheetObserver.value

	override fun handleSaleComplete(tenderMap: HashMap<String, Any>) {
		salesViewModel().onSaleComplete()

		// table service handling
		if (q5_2.s() && salesViewModel().tableSession != null) {
			// A table-service sale returns early from this branch. It skips the skip flag check,
			// telemetry and every post-payment step below.
			tableCheckoutOrigin = TableCheckoutOrigin.CART

			// Take over the pending table service action from the shopping cart.
			shoppingCartFragment.tableServiceState.pendingAction?.let { action ->
				shoppingCartFragment.tableServiceState.pendingAction = null
				// The cart's pending action is always cleared, but it is copied into the caller's
				// map only if no action is already there.
				if (tenderMap["table_service_action"] == null) {
					tenderMap["table_service_action"] = action
				}
			}

			lifecycleScope.launch {
				handleTableServicePostPayment(
					tenderMap,
				)
			}
			return
		}

		// Skip the post-payment actions once when requested
		if (skipPostPaymentActions) {
			// The flag is consumed here, so only the first sale after it is set is skipped.
			skipPostPaymentActions = false
			return
		}

		// Emit checkout_success
		TelemetryTracker.track(
			RestaurantTelemetryEvent.CHECKOUT_SUCCESS,
			mapOf("order_type" to "qsr", "tender_type" to (tenderMap["tenderType"]?.toString() ?: "unknown")),
		)

		// runBlocking blocks this thread until these actions finish, so they complete before the
		// fragments reset. The tender-based actions are launched afterwards and run later.
		runBlocking { postPaymentMadeActions() }
		fragmentBuilder.resetFragments()
		lifecycleScope.launch { postPaymentMadeActionsWithTender(tenderMap) }
		with(appContext.fragmentBuilder()) {
			// The completion event is emitted only when the product collection fragment exists and
			// is currently added.
			if (productCollectionFragmentRef != null) {
				getProductCollectionFragment().apply {
					if (isAdded) {
						getViewModel().saleCompletedEvent.emitEvent(Unit)
					}
				}
			}
		}
		appContext.fragmentBuilder().cartFragment().refreshCart()
		with(appContext.fragmentBuilder().cartFragment()) {
			// Both checkout flags are cleared so the next sale can start a new checkout.
			checkoutFlag = false
			shoppingCart?.checkoutStarted = false
		}
		shoppingCartFragment.apply {
			cartView.setCheckoutMode(false)
			clearCart(true)
		}
		onPostPaymentCompleted()
		// The cache is invalidated last, after the cart has been cleared and post-payment handling
		// has run.
		RepositoryCache.invalidate()
	}

	fun processRestaurantOrder(order: RestaurantOrder?, source: String?) {
		orderHelper.processOrder(this, order, source, null)
	}

	fun processKitchenOrderTicket(order: RestaurantOrder, ticket: KitchenOrderTicket, source: String?) {
		orderHelper.processKitchenOrderTicket(this, order, ticket, source, null, true)
	}

	/**
	 * Prints a transaction receipt.
	 *
	 * @param printData Data required for printing the transaction
	 */
	override fun printTransaction(printData: PrintData) {
		// Printing runs on lifecycleScope, so it is cancelled if the activity is destroyed first.
		lifecycleScope.launch { printTransactionData(printData) }
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		intent: Intent?,
	) {
		val updateModule = j_2.a
		DebugLog.log("AppticsAppUpdate - Do on ActivityResult:-> requestCode: " + requestCode + "  and resultCode: " + resultCode)
		// Update request codes are handled before super and the back-block check, so they are
		// processed even while back is blocked. A resultCode of -1 is RESULT_OK and 0 is
		// RESULT_CANCELED.
		when (requestCode) {
			500 -> {
				val update = updateModule.e()
				if (update != null && resultCode == 0 && update.h == "2") {
					j_2.s()
					j_2.p(update.a, AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED)
					j_2.b()
				}
			}
			501 -> {
				if (resultCode == -1) {
					DebugLog.log("AppticsAppUpdate - Activity.RESULT_OK is equal to request code.")
					j_2.b()
				} else if (resultCode == 0) {
					DebugLog.log("AppticsAppUpdate - Activity.RESULT_CANCELED is equal to request code.")
					val update = updateModule.e()
					if (update != null) {
						j_2.s()
						j_2.p(update.a, AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED)
						j_2.b()
					}
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, intent)

		// While back is blocked, no result below is handled and activityResultHandled keeps its
		// previous value.
		if (isBackBlocked) return

		activityResultHandled = true

		when (requestCode) {
			100 -> lifecycleScope.launch { onActivityResult(resultCode, intent) }
			// The pending flag is cleared whatever the resultCode is.
			101 -> isOfflineSyncPending = false
			102 -> {
				if (resultCode == -1) {
					updateInputMode(true, false)
					// Mode 0 is MODE_PRIVATE. Focus is posted so it runs on the view's message
					// queue instead of inside this callback.
					if (initialized && !applicationContext.getSharedPreferences("com.rennero.sellquick.app_level_preference", 0).getBoolean("enable_sdk_barcode", false)) {
						componentsManager?.searchView?.post { componentsManager?.searchView?.requestFocus() }
					} else if (isDestroyed) {
						componentsManager?.searchView?.post { componentsManager?.searchView?.clearFocus() }
					}
				} else {
					toast.show(getString(R.string.filter_not_voice))
				}
			}
			5003 ->
				if (intent == null) {
					return
				} else if (isKioskMode() && intent.getBooleanExtra("is_kiosk_timeout", false)) {
					onKioskInactivityTimeout("Customer activity timed out — clearing kiosk cart")
					return
				} else {
					shoppingCartFragment.salesman = intent.extras!!.getSerializable("salesmanViewModel") as SalesmanViewModel?
					shoppingCartFragment.apply {
						refreshSalesman()

						// The change listener is notified so the cart reacts to the new salesman.
						cartManager.currentCart().changeListener?.onCartChanged()
					}
				}
			5002 -> {
				if (intent == null) {
					return
				}
				if (isKioskMode() && intent.getBooleanExtra("is_kiosk_timeout", false)) {
					onKioskInactivityTimeout("Customer activity timed out — clearing kiosk cart")
					return
				}
				// When this key is present the result always ends here. Sync starts only when its
				// value is true.
				if (intent.hasExtra("customer_selection_sync_key")) {
					if (intent.getBooleanExtra("customer_selection_sync_key", false)) {
						appContext.syncController().startSync(false)
					}
					return
				}
				val customerViewModel = intent.getSerializableExtra("customerViewModel") as CustomerViewModel?
				val callerTag = intent.getStringExtra("callerTag")
				// For these callers the customer goes to the selection callback instead of the
				// cart. A null customer is reported through onError.
				if (callerTag == "loadBill" || callerTag == "billSearch") {
					if (customerViewModel != null) {
						appContext.customerController().selectionCallback?.onSuccess(customerViewModel)
					} else {
						appContext.customerController().selectionCallback?.onError(Throwable("Not selected any customer"))
					}
				} else {
					lifecycleScope.launch {
						addSelectedCustomerToCart(
							intent,
							customerViewModel,
						)
					}
				}
			}
			1200 -> {
				if (intent == null) {
					return
				}
				intent.extras!!.getString("reason")
				if (intent.getBooleanExtra("isCancelled", false)) {
					appContext.fragmentBuilder()
				} else {
					appContext.fragmentBuilder()
				}
			}
			222 -> {
				// The checkout flags are reset before the result key is read, so the cart leaves
				// checkout even when there is no result.
				shoppingCartFragmentOrNull()?.apply {
					shoppingCart?.checkoutStarted = false
					checkoutFlag = false
					tableServiceState?.pendingAction = null
					checkoutFlag = false
					shoppingCart?.checkoutStarted = false
				}
				var checkoutResultKey = intent?.getStringExtra("checkoutResultKey")
				// A missing or empty key resets the table checkout origin. A missing key also
				// returns below, while an empty key falls through and matches no branch.
				if (checkoutResultKey.isNullOrEmpty()) {
					resetTableCheckoutOrigin()
				}

				val resultKey = intent?.getStringExtra("checkoutResultKey") ?: return

				// Unrecognised keys are ignored.
				when (resultKey) {
					"showCustomerSelectionModal" -> {
						shoppingCartFragment.showCustomerSelection = true
						shoppingCartFragment.customerCallbacks.onSelectCustomer.invoke()
					}
					"clearCartAndTriggerSync" -> observer.clearCartAndSync()

					"loadCustomer" -> {
						lifecycleScope.launch {
							addSelectedCustomerToCart(
								intent,
								intent.getSerializableExtra("customerViewModel") as? CustomerViewModel,
							)
						}
					}

					"self_checkout_timeout" -> {
						ApiLogger.log(
							module = LogModule.SELF_CHECKOUT,
							primaryAction = LogPrimaryAction.OPERATION,
							subAction = LogSubAction.KIOSK_PAYMENT_TIMEOUT,
							status = LogStatus.TIMEOUT,
							errorMessage = "Payment timeout — clearing kiosk cart",
						)

						getSelfCheckoutViewModel().onEvent(KioskPaymentTimeout)
					}

					"self_checkout_help" -> {
						ApiLogger.log(
							module = LogModule.SELF_CHECKOUT,
							primaryAction = LogPrimaryAction.OPERATION,
							subAction = LogSubAction.KIOSK_HELP,
							status = LogStatus.FAILURE,
							errorMessage = "Payment help — Automatic help requested due to payment failure",
						)
						getSelfCheckoutViewModel().onEvent(KioskHelpRequested)
					}
				}
			}
		}
	}
}
