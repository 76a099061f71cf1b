/*
 * Runs the point-of-sale screen. onCreate wires process-wide contexts, controllers, MQTT, DMS and
 * database helpers, then builds the layout, app bar, navigation and the product collection and
 * cart panes; onCreateSync later picks kiosk or regular mode and the sign-in path. Products flow
 * from collection search, scans and taps into the cart, and a paid sale comes back through
 * handleSaleComplete, which prints, stores the sale for sync and starts a new cart. Online orders
 * from the DMS stream are stored, reload the data and trigger deduplicated kitchen and delivery
 * prints. Several shared hooks this instance installs (companion listeners, dialog and message
 * callbacks) are cleared in onDestroy only while they still point at it, and while a migration
 * runs isBackBlocked skips nearly all work.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.mvvm.sales.truncateTableRoomDb as truncateTableSwitch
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
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.checkout_approval.domain.model.NetworkPayload
import com.rennero.sellquick.checkout_approval.domain.model.UiPayload
import com.rennero.sellquick.checkout_approval.helper.ApprovalHelper
import com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.AppState
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commonclient.activity.BaseActivity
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
import androidx.lifecycle.ViewModelProvider
import com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.NewOrdersDialog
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
import datastore.SalesDataStore
import device.DeviceManager
import h.a1_2
import kiosk.KioskSessionState
import kotlinx.coroutines.launch
import kotlinx.coroutines.x0_2
import logging.AppLogger
import navigation.NavigationHost
import network.NetworkStateListener
import printer.PrinterHelper
import printing.PrintResultListener
import printing.PrintStatusListener
import scanner.BarcodeScanListener
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.library.utils.androidgftutils.ActionListener
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppDomainValidator
import com.rennero.sellquick.commonclient.ClientPrinters
import com.rennero.sellquick.commonclient.components.OverflowMenu
import com.rennero.sellquick.commonclient.constants.AppConstants
import com.rennero.sellquick.commonclient.helpers.ReprintHelper
import com.rennero.sellquick.commondomain.models.DomainStringsAndConfigs
import com.rennero.sellquick.commondomain.models.ResourceResult
import com.rennero.sellquick.commondomain.viewmodels.PaymentWrapper
import com.rennero.sellquick.printer.PrinterAvailability
import com.rennero.sellquick.product_collection.ProductCollectionListener
import com.rennero.sellquick.repository.FunctionalityResetRepository
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrderRepository
import com.rennero.sellquick.restaurant.table_service.domain.model.DiningTableUiModel
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.SettleTable
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionAction
import com.rennero.sellquick.restaurant.telemetry.RestaurantTelemetryEvent
import com.rennero.sellquick.tender.TenderListener
import com.rennero.sellquick.tender.processReturnPayment.presentation.models.ReturnType
import com.dalnovik.library.uicomponents.MessageDisplay
import connectivity.CheckInternetConnectionListener
import formats.DefaultFormat
import helpers.SalesHelper
import invoice.CancelInvoiceListener
import invoice.CreditInvoiceListener
import messages.PrintMessages
import network.ConnectionMonitor
import printing.PrintRequest
import receipt.PrintReceiptListener
import salescontext.SalesContext
import telemetry.RestaurantTelemetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import access.PermissionListener
import access.PosAccessListener
import androidx.fragment.app.DialogFragment
import appbar.ActionButtonFlags
import cart.CartListener
import com.rennero.client.utils.DalnovikBluetoothClient
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import di.AppComponent
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail
import com.rennero.sellquick.commondomain.viewmodels.WeighableFieldDetail
import com.rennero.sellquick.core.AppFlavour
import com.rennero.sellquick.core.EventChannelHolder
import com.rennero.sellquick.core.framework.PreferenceStore
import com.rennero.sellquick.core.framework.UserSessionDataSource
import com.rennero.sellquick.domain.utils.CoroutineUtils
import com.rennero.sellquick.fragments.LocationSelectionFragment
import com.rennero.sellquick.modals.ModalDialog
import com.rennero.sellquick.observer.AppConfigObserver
import com.rennero.sellquick.observer.ApplicationObserver
import com.rennero.sellquick.observer.DomainObserver
import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.registration.data.repository.RegistrationRepositoryImpl
import com.rennero.sellquick.registration.presentation.ui.RegistrationFragment
import com.rennero.sellquick.restaurant.online_orders.data.ValidateGSTINRepository
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.ValidateGSTINUseCase
import com.rennero.sellquick.session.ui.view.SessionControlFragment
import com.rennero.sellquick.sync.full_sync.presenter.FullSyncFragment
import com.google.android.gms.internal.mlkit_vision_barcode.q5_2
import com.google.android.gms.internal.mlkit_vision_barcode.q7_2
import com.dalnovik.library.uicomponents.AlertDialogBuilder
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import delegates.AppContextDelegate
import kotlinx.coroutines.suspendCancellableCoroutine
import loyalty.LoyaltyHandler
import orders.OnlineOrderListener
import registration.RegistrationListener
import salesevents.SalesEventDispatcher
import salesobserver.SalesObserver
import screen.ScreenConfig
import ui.UiEventListener
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.media3.effect.b0_2
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.airbnb.lottie.LottieCompositionFactory
import com.rennero.library.utils.androidgftutils.database.AppPreferences
import com.rennero.sellquick.category.domain.modal.Category
import com.rennero.sellquick.core.domain.model.Consumable
import com.rennero.sellquick.core.framework.IamSessionProvider
import com.rennero.sellquick.core.framework.workers.AutoIncrementalSyncWorker
import com.rennero.sellquick.fragments.UpdateAlertFragment
import com.rennero.sellquick.restaurant.online_orders.dms.DmsConnectionManager
import com.rennero.sellquick.restaurant.online_orders.presentation.action_center.ActionCenterDialog
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskAnimationCache
import com.rennero.sellquick.self_checkout_kiosk.presentation.components.KioskScreen
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KeyEventReceived
import com.dalnovik.library.uicomponents.AlertDialogConfig
import com.dalnovik.library.uicomponents.KeyboardHelper
import com.dalnovik.library.uicomponents.UiComponentConfig
import display.DisplayState
import downloads.TransactionDownloadListener
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import listeners.SalesActionListener
import listeners.SalesScreenListener
import navigation.NavigationListener
import selection.SelectFragment
import transactions.TransactionDetails
import android.os.Build
import android.os.Bundle
import cart.CartHost
import com.rennero.library.KioskConfig
import com.rennero.library.KioskTheme
import com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistryImpl
import com.rennero.sellquick.commonclient.deliveryOptions.domain.models.DeliveryType
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.fragments.SyncProgressDialog
import com.rennero.sellquick.invoiceReturn.domain.useCases.ValidateReturnUseCase
import com.rennero.sellquick.invoiceReturn.presentation.fragments.ItemSelectionFragment
import com.rennero.sellquick.invoiceReturn.presentation.model.ItemSelectionMode
import com.rennero.sellquick.observer.CartObserver
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrderMqttClient
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.OnlineOrderStatusUseCase
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.FullSyncLoading
import com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail
import com.google.android.gms.internal.mlkit_vision_barcode.C7_2
import com.google.android.gms.internal.mlkit_vision_barcode.o7_2
import com.dalnovik.library.TransitionAnimation
import com.dalnovik.library.WindowSize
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
import network.NetworkListener
import registry.LocationSelectionHost
import registry.RegisterSelectionHost
import search.BarcodeQuery
import com.rennero.sellquick.commonclient.builder.FragmentBuilder
import com.rennero.sellquick.commonclient.fragments.ItemListController
import com.rennero.sellquick.commonclient.utils.ImageUtils
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.core.data.mqtt.transaction.MqttOrderHandler
import com.rennero.sellquick.domain.billingmappers.BillingMapper
import com.rennero.sellquick.domain.events.SaleEvent
import com.rennero.sellquick.profile.ProfileUpdater
import com.rennero.sellquick.sale_room_migration.domain.model.Sale
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskResetEvent
import com.rennero.sellquick.tender.PaymentListener
import com.rennero.sellquick.transactions.data.mapper.TransactionMapper
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalnovik.library.uicomponents.AlertBuilder
import com.dalnovik.library.uicomponents.ProgressHud
import functions.NoArgFunction
import fullsync.FullSyncKeys
import imageloading.ImageModel
import kiosk.SelfCheckoutSession
import kotlin.reflect.jvm.internal.calls.c_2
import kotlinx.coroutines.flow.update
import listeners.ScreenListener
import modal.ModalListener
import request.RequestCallback
import scanner.ScannerListener
import scopes.ActivityScopes
import search.SearchListener
import syncstate.SyncState
import syncstatus.SyncStatusStore
import java.util.ArrayList
import java.util.HashMap
import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistry
import com.rennero.sellquick.commonclient.FullScreenFragment
import com.rennero.sellquick.commondomain.constants.NavigationMenu
import com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel
import com.rennero.sellquick.core.database.triggers.DatabaseTriggerManager
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.formBuilder.domain.useCases.saveData.SaveFormData
import com.rennero.sellquick.invoiceReturn.presentation.fragments.CreateReturnFragment
import com.rennero.sellquick.printer.PrinterConfigChecker
import com.rennero.sellquick.restaurant.online_orders.data.ActionCenterStore
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.HelpRequested
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.NavigateToView
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ServiceOffline
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ViewType
import com.rennero.sellquick.tender.TenderCompleteListener
import com.rennero.sellquick.tender.repositories.TenderRepository
import android.os.SystemClock
import android.util.TypedValue
import android.widget.LinearLayout
import alerts.DialogCallback
import androidx.appcompat.widget.SearchView
import com.rennero.sellquick.AppPreferences2
import com.rennero.sellquick.core.data.repository.RepositoryCache
import com.rennero.sellquick.metaData.domain.useCases.SaveMetaDataAndApplyTableSchema
import com.rennero.sellquick.restaurant.order_posting.domain.model.KitchenOrderTicket
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskHelpRequested
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskPaymentTimeout
import com.dalnovik.library.uicomponents.ClickDebouncer
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.appupdates.j_2
import debuglog.DebugLog
import dialog.DialogHost
import display.DisplayMode
import listeners.SalesListener
import logging.ApiLogger
import orderprint.OrderPrintHost
import receipt.PrintData
import com.rennero.sellquick.domain.cart.ShoppingCart
import telemetry.TelemetryTracker
import ui.ScreenHost
import callbacks.CallbackHandler
import com.rennero.permission.Utils.PermissionHelper
import com.rennero.sellquick.invoiceReturn.presentation.fragments.InvoiceReturnFragment
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionFragment
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.FullScreenLoaded
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionHolder
import com.dalnovik.library.BaseFragment
import common.AppHelper
import items.ItemHandler
import listeners.ListenerBase
import menu.MenuHandler
import restriction.OssRestriction
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.rennero.sellquick.commonclient.BottomViewConfig
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commondomain.models.ChangeLogDetail
import com.rennero.sellquick.core.data.mqtt.MqttManager
import com.rennero.sellquick.core.data.mqtt.transaction.TransactionReceiver
import com.rennero.sellquick.core.database.migration.MigrationCompleted
import com.rennero.sellquick.core.database.migration.MigrationRunner
import com.rennero.sellquick.core.database.migration.MigrationService
import com.rennero.sellquick.domain.DomainConfig
import com.rennero.sellquick.domain.DomainMode
import com.rennero.sellquick.migrations.FreshInstallMigration
import com.rennero.sellquick.migrations.NoMigration
import com.rennero.sellquick.migrations.UpgradeMigration
import com.rennero.sellquick.organization.data.repository.OrganizationRepositoryImpl
import com.rennero.sellquick.product_collection.ProductCollectionController
import com.rennero.sellquick.utils.CartMigrations
import com.dalnovik.library.uicomponents.UiComponents
import com.dalnovik.library.util.PreferenceKeys
import com.zoho.apptics.common.b_2
import config.AppConfig
import events.EventListener
import features.RestaurantFeature
import requests.RequestHandler
import sync.PushSyncController
import actions.ActionHandler
import android.content.ActivityNotFoundException
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import androidx.core.app.ActivityCompat
import callbacks.SessionCallbacks
import com.rennero.client.utils.ApiError
import com.rennero.sellquick.core.framework.IamAuthProvider
import com.rennero.sellquick.domain.services.CreditNoteService
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ScreenResumed
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.UserInteracted
import com.dalnovik.library.uicomponents.ConfirmDialog
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.permissionscreens.PrinterPermissionConstants
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.permissionscreens.PrinterPermissionFragment
import contracts.ScreenContract
import contracts.ScreenStateProvider
import events.EventHandler
import host.SalesHost
import java.util.Locale
import peripheral.PeripheralFragmentTags
import screen.ScreenDetails
import androidx.fragment.app.Fragment
import com.rennero.sellquick.restaurant.online_orders.data.repository.OnlineOrderRepositoryImpl
import com.rennero.sellquick.restaurant.online_orders.dms.SideEffectDeduper
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.PostAllocatedKot
import com.rennero.sellquick.restaurant.table_service.domain.model.TableAction
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.RefreshKioskScreen
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ResetKioskSession
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.ShowWelcomeScreen
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.SyncOverlayVisibility
import com.rennero.sellquick.tender.TenderCallback
import com.google.android.gms.internal.mlkit_vision_barcode.o5_2
import com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens.ConnectUsbPrinterFragment
import flags.FeatureFlags
import scanner.CameraScanListener
import search.SearchQueryListener
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.room.withTransaction
import cartevents.CartEventListener
import com.rennero.sellquick.AppComponents
import com.rennero.sellquick.customer.gson
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.domain.repository.SearchFilterRepository
import com.rennero.sellquick.domain.utils.resumeIfActive
import com.rennero.sellquick.product_collection.domain.model.ProductUiModel
import com.rennero.sellquick.restaurant.item_availability.domain.model.RestaurantStockAvailabilityData
import com.rennero.sellquick.restaurant.online_orders.dms.DmsOrderManager
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.FetchOnlineOrdersUseCase
import com.rennero.sellquick.restaurant.online_orders.domain.use_case.UpdateOnlineOrderUseCase
import com.rennero.sellquick.restaurant.table_service.helper.TableAppBarHelper
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.KioskSyncUiState
import com.dalnovik.library.ui.customAppBar.AppBarController
import logging.Logger
import scanner.ScanListener
import search.SearchType
import widget.QueryTextListener

/**
 * Main sales screen that coordinates the shopping cart, customer selection and checkout flows.
 */
class SalesActivity: BaseActivity(6),
    a1_2, MenuItem.OnMenuItemClickListener, NavigationHost, PrintResultListener, TenderHost,
    BarcodeScanListener, ProductCollectionHost, NetworkStateListener, PrintStatusListener,
    PrintReceiptListener, CancelInvoiceListener, TenderListener, CheckInternetConnectionListener,
    ProductCollectionListener, requests.RequestContext, CreditInvoiceListener, UiEventListener,
    OnlineOrderListener, PosAccessListener, CartListener, RegistrationListener, PermissionListener,
    screen.ScreenCallback, SelectFragment, SalesScreenListener, TransactionDownloadListener,
    NavigationListener, SalesActionListener, ActivityHost, RegisterSelectionHost, CartHost, FeatureHost,
    LocationSelectionHost, ScreenListener, ModalListener, request.RequestContext, PaymentListener,
    ScannerListener, SearchListener, RequestCallback, j7.b_2, D3.b_2, TenderCompleteListener, I7.a_2, G3.a_2,
    D3.a_2, SalesListener, ScreenHost, OrderPrintHost, DialogHost, ui.ScreenCallback, ListenerBase,
    callbacks.ResultCallback<Any>, ItemHandler, MenuHandler, CallbackHandler, callbacks.ScreenCallback,
    EventListener, actions.ActionListener, RequestHandler, SalesHost, SessionCallbacks, ScreenContract,
    EventHandler, ActionHandler, ScreenStateProvider, CameraScanListener, callbacks.RequestContext,
    TenderCallback, SearchQueryListener, callbacks.DialogListener, QueryTextListener, ScanListener,
    dialog.DialogListener, CartEventListener
{
    // Opened first in onCreate, before the migration check. MigrationRunner on the blocked path
    // and the trigger manager, repositories and DAOs on the normal path all get this one instance.
    lateinit var database: DalnovikAppDatabase
    // Assigned from domainContext in initialize. Its configurations are loaded with runBlocking on
    // the main thread before the rest of initialize runs.
    lateinit var configurationFactory: ConfigurationFactory
    lateinit var keyValueStore: KeyValueStore
    // Set only by initializeAppBar, which onCreate skips when the toolbar is hidden or the screen
    // is full screen. refreshAppBarActions and updateAppBarVisibility check
    // ::splitAppBar.isInitialized first; appBar and the code reached from initializeAppBar read it
    // directly.
    lateinit var splitAppBar: SplitAppBar
    lateinit var domainServices: DomainServices
    lateinit var navigationBuilder: NavigationBuilder
    var isActivityDestroyed = false
    var isViewCreated = false
    private lateinit var contentFrameLayout: FrameLayout
    private lateinit var onlineOrderUseCase: OnlineOrderUseCase
    private lateinit var onlineOrderSyncUseCase: OnlineOrderSyncUseCase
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
    var pendingAction: (() -> Unit)? = null
    lateinit var drawerLayout: DrawerLayout
    lateinit var composeViewHost: ComposeView
    lateinit var composeViewBottom: ComposeView
    var composeView: ComposeView? = null
    lateinit var pendingJob: x0_2
    private lateinit var mqttClient: MqttClient
    private lateinit var coroutineScope: x0_2
    private lateinit var saveDataUseCase: SaveDataUseCase
    private lateinit var saveSubSectionAndFields: SaveSubSectionAndFieldsUseCase
    // Set at the end of onCreateSync. Only from then on does a configuration change make
    // onSaveInstanceState drop the saved state and onDestroy clear the ViewModels, so a rotation
    // before that still keeps them.
    var isLoaded = false
    private lateinit var unitConversionRepository: UnitConversionRepository
    // True when onCreate finds a migration running that has not completed. onCreate then shows
    // only the migration screen and returns before most lateinit fields are set. While it holds,
    // onResume, onPause, onStart, onDestroy, key dispatch, back presses and activity results
    // (after the update handling) all return early.
    var isBackBlocked = false
    private lateinit var metaDataUseCase: MetaDataUseCase
    // Set on the first onResume with peripheral support, just before
    // askForUsbPrinterPermissionIfNeeded is launched, so the USB receiver is registered at most
    // once per instance. onDestroy unregisters usbPrinterReceiver only when this is set, inside
    // runCatching, because the registration may never have happened.
    var isUsbPermissionAsked = false
    lateinit var dmsClient: DmsClient
    private lateinit var searchJob: x0_2
    var isStarted = false
    private lateinit var stateJob: x0_2
    private lateinit var coroutineScope2: x0_2
    private lateinit var printerHelper: PrinterHelper
    private lateinit var registrationUseCase: RegistrationUseCase
    lateinit var offlineSalesRepository: OnlineOrderRepository
    private lateinit var deviceManager: DeviceManager
    private lateinit var dmsService: DmsService
    lateinit var transactionPrintHelper: TransactionPrintHelper
    private lateinit var onlineOrderQueries: OnlineOrderQueries
    private lateinit var clientUtils: ClientUtils
    // The screen's SalesViewModel in this activity's ViewModelStore. viewModelLazy is the same
    // lazy, so salesViewModel(), the salesViewModel property and this field all return one
    // instance, created on first access.
    val lifecycleOwner: ViewModelLazy<SalesViewModel> = ViewModelLazy(SalesViewModel::class, {
        viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
    )
    // Read through getFullSyncViewModel for sync progress, the online-order snackbar and the
    // help-us-improve use case. It lives in the same store as the other view models.
    val fullSyncViewModelLazy: ViewModelLazy<FullSyncViewModel> = ViewModelLazy(FullSyncViewModel::class, {
        viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
    )
    // ViewModelLazy and ViewModelProvider(this) both look the class up in this activity's store
    // under the default key. handleTableOccupancy's lookup therefore reaches the same
    // TableSelectionViewModel instance.
    val lifecycleData: ViewModelLazy<TableSelectionViewModel> = ViewModelLazy(TableSelectionViewModel::class, {
        viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
    )
    // Built on the first getNetworkListener call and reused afterwards. Its onReceive is empty, so
    // broadcasts delivered to it change nothing here.
    val activityNetworkListener: Lazy<NetworkListener> = lazy {
        object : BroadcastReceiver(), NetworkListener {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }
    }
    var isFirstLaunch = true
    // Registered while the activity is constructed, as the Activity Result API requires
    // registration before the activity is started. sharePdf launches the share chooser through it.
    private val activityResultLauncher = registerForActivityResult(b.i_2(), SalesActivityCallback(this))
    // productInfoViewModel exposes this activity-scoped ProductInfoViewModel, created on first
    // read.
    private val liveCartData = ViewModelLazy(ProductInfoViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    val productInfoViewModel: ProductInfoViewModel get() = liveCartData.value
    // Backs selfCheckoutViewModel. isUserRole, handleKeyEvent, onUserInteraction and every other
    // kiosk check read the same instance's uiState.
    private val bottomSheetObserver = ViewModelLazy(SelfCheckoutViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    // Records where the current table checkout began. handleTableAction sets it from its origin.
    // openCart, handleSaleComplete's table path, an empty checkout result and
    // resetTableCheckoutOrigin put it back to CART. returnToOrdersTab acts only while it is ORDERS
    // and resets it.
    private var tableCheckoutOrigin: TableCheckoutOrigin = TableCheckoutOrigin.CART
    // Action of the USB permission PendingIntent. askForUsbPrinterPermissionIfNeeded filters
    // usbPrinterReceiver on the same string, so each permission answer reaches that receiver.
    private val usbPermissionAction = "USB-PERM"
    val backPressHandler = BackPressHandler(this)
    // Kiosk users do not see dialog errors; they are logged instead and any pending loading state is cleared.
    private val _kioskDialogInterceptor: (Context, String?, CharSequence?) -> Boolean = { _, title, message ->
        var intercepted = false
        if (isUserRole() && !isSplitActivity()) {
            intercepted = true
            // Only non-null, non-blank parts are joined with ' | '. A title 'Error' with message
            // 'Timed out' logs 'Error | Timed out'; with a blank message it logs just 'Error'.
            logKioskHiddenError(
                listOfNotNull(title, message?.toString()).filterNot { it.isBlank() }.joinToString(" | ")
            )
            // The dialog is suppressed, so the loading state it would have ended is hidden here
            // instead; otherwise the kiosk could stay on its spinner.
            if (selfCheckoutViewModel.uiState.value.isLoading) {
                selfCheckoutViewModel.onEvent(HideLoading)
            }
        }
        intercepted
    }
    // onResume installs it as MessageDisplay.listener in self-checkout mode, and setupKioskView
    // installs it as the header callbacks. onDestroy clears MessageDisplay.listener only while it
    // still refers to this object.
    val callbacks = SalesActivityCallback(this)
    lateinit var repository: FunctionalityResetRepository
    val resetFunctionalities: FunctionalityResetRepository get() = repository
    lateinit var appState: AppDomainValidator
    // Search-state flag: hideSearchView sets it and resetCart clears it. While it is false, a
    // hardware key on the products bottom view stops scanning and resets search mode. While it is
    // true, resumeActiveInput shows the search again and an accepted request-102 result refocuses
    // the search view.
    var initialized = false
    // Cleared in initialize. onShoppingCartFragmentInitialized sets it from the IO coroutine that
    // initializeShoppingCart starts.
    var isCartRestored = false
    lateinit var productCollectionFragment: ProductCollectionFragment
    var salesMapper: SalesMapper? = null
    private lateinit var onlineOrderRepository: OnlineOrderRepository
    lateinit var reprintHelper: ReprintHelper
    var dataRepository: DataRepository? = null
    // syncJob and refreshJob are cancelled together by cancelPendingRequests, which onDestroy
    // calls.
    var syncJob: x0_2? = null
    var refreshJob: x0_2? = null
    var isPaymentStarted = false
    lateinit var shoppingCartRepository: ShoppingCartRepository
    lateinit var salesHelper: SalesHelper
    var componentsManager: OverflowMenu? = null
    lateinit var appBarAction: AppBarAction
    lateinit var appContext: AppContext
    lateinit var brandingContext: BrandingContext
    // Resolved from brandingContext on every read rather than cached, so it is whatever observer
    // the branding context returns at that moment.
    val cartObserver: CartObserver get() = brandingContext.cartObserver()
    lateinit var domainContext: DomainContext
    lateinit var salesContext: SalesContext
    lateinit var messageDisplay: MessageDisplay
    var cartAppBarConfig: AppBarConfig? = null
    var validateGstinRepository: ValidateGSTINRepository? = null
    var eventChannelHolder: EventChannelHolder? = null
    var cachedDialogModal: DialogModal? = null
    var overflowMenu: OverflowMenu? = null
    lateinit var userSession: UserSession
    var cartAction: AppBarAction? = null
    var scanAction: AppBarAction? = null
    var trailingAction: AppBarAction? = null
    var appDatabase: AppDatabase? = null
    var loyaltyHandler: LoyaltyHandler? = null
    var validateGstinUseCase: ValidateGSTINUseCase? = null
    var bluetoothClient: DalnovikBluetoothClient? = null
    var isSearchHidden = false
    // sharePdf stores here the resume of its suspended coroutine. sharePdf stays suspended until
    // something invokes this lambda.
    var composeProvider: (() -> Unit)? = null
    // onCreate also assigns a new DmsConnectionManager directly. releaseDomainResources checks
    // isInitialized before disconnecting, and syncCompleted reads isConnected to decide whether to
    // start the stream.
    @Inject
    lateinit var dmsConnectionManager: DmsConnectionManager
    // coroutineJob1 holds the DMS stream collection launched by setupDmsOnlineOrders. It and
    // coroutineJob2 are cancelled before a new stream starts and again in releaseDomainResources.
    var coroutineJob1: Job? = null
    var coroutineJob2: Job? = null
    val appBar: SplitAppBar get() = splitAppBar
    // Set when initialize attaches the cart pane. cartFragment(), isItemSearchRunning,
    // loadTableOrderSilentlyThen, onPause, refreshAppBarState and notifyTransactionComplete take
    // null to mean there is no cart pane and skip cart work.
    var activeFragment: CartFragment? = null
    lateinit var onlineOrderStatusUseCase: OnlineOrderStatusUseCase
    lateinit var onlineOrderMqttClient: OnlineOrderMqttClient
    lateinit var salesEventHandler: SalesEventHandler
    lateinit var announcementComposeViewHost: ComposeView
    lateinit var secondaryAppBarConfig: AppBarAction
    lateinit var toast: MessageDisplay
    lateinit var screenCallbacks: SalesScreenCallbacks
    val keyStore: KeyValueStore get() = keyValueStore
    val navigationWrapper: NavigationBuilder get() = navigationBuilder
    lateinit var mqttOrderHandler: MqttOrderHandler
    lateinit var syncStatusStore: SyncStatusStore
    val mainLayout: DrawerLayout get() = drawerLayout
    var coroutineHandle: x0_2? = null
    var screenInitialized: Boolean = false
    lateinit var salesViewModelLazy: ViewModelLazy<*>
    lateinit var selfCheckoutViewModelLazy: ViewModelLazy<*>
    var pendingRefresh: Boolean = false
    lateinit var activityCallback: SalesActivityCallback
    private lateinit var actionCenterStore: ActionCenterStore
    private lateinit var databaseTriggerManager: DatabaseTriggerManager
    private var dialogModal: ModalDialog? = null
    private lateinit var saveFormData: SaveFormData
    var appBarConfig: AppBarConfig? = null
    // Same lazy as lifecycleOwner; salesViewModel() reads through it.
    private val viewModelLazy: ViewModelLazy<SalesViewModel> = lifecycleOwner
    private var isDestroyed = false
    lateinit var shoppingCartFragment: CartFragment
    lateinit var saveMetaDataAndApplyTableSchema: SaveMetaDataAndApplyTableSchema
    // updateOfflineSaleCount cancels this job before launching a new count, so only the most
    // recent count writes the badge.
    private var offlineSaleCountJob: Job? = null
    // These are the exact listener objects initialize put into the companion's menuRefreshListener
    // and cartResetListener. onDestroy compares by identity and clears a companion field only
    // while it still holds this instance's listener, leaving in place one that a newer instance
    // installed.
    private var ownMenuRefreshListener: ActionListener? = null
    private var ownCartResetListener: ActionListener? = null
    /**
     * Flag to skip the post-payment actions once after a sale completes.
     */
    private var skipPostPaymentActions: Boolean = false
    private var activityResultHandled = false
    private lateinit var dialogCallback: DialogCallback
    var configured = false
    @Inject lateinit var appHelper: AppHelper
    @Inject lateinit var permissionHelper: PermissionHelper
    lateinit var topComposeView: ComposeView
    lateinit var bottomComposeView: ComposeView
    var primaryAppBarAction: AppBarAction? = null
    var secondaryAppBarAction: AppBarAction? = null
    lateinit var functionalityResetRepository: FunctionalityResetRepository
    lateinit var contentLayout: FrameLayout
    lateinit var transactionReceiver: TransactionReceiver
    lateinit var permissionManager: PermissionHelper
    lateinit var mqttManager: MqttManager
    lateinit var appSettings: AppPreferences2
    // When true, resumeActiveInput starts voice search. A result for request 101 and
    // updateInputMode clear it.
    var isOfflineSyncPending = false
    lateinit var primaryActionItem: AppBarAction
    lateinit var faPreferences: FaPreferences
    lateinit var postAllocatedKot: PostAllocatedKot
    var isSearchMode = false
    // Once set, restart and refreshKioskState return at once. A second caller therefore cannot
    // start another restart while restartApp relaunches the screen and finishes this one.
    var isRestarting = false
    // Set by setupKioskView to the kiosk ComposeView. refreshKioskState disposes its composition
    // and nulls it when kiosk mode is turned off; a null value there also makes refreshKioskState
    // reset the navigator rather than refresh in place.
    var kioskComposeView: ComposeView? = null
    @JvmField
    var appBarController: AppBarController? = null
    @JvmField
    var isFullScreenSearch: Boolean = false
    @JvmField
    var isSearchExpanded: Boolean = false
    lateinit var fetchOnlineOrdersUseCase: FetchOnlineOrdersUseCase
    lateinit var progressBarView: ProgressBar
    // isTableOrderBusy reports this job while it is active, and resumeTableOrder then ignores new
    // requests.
    @JvmField
    var loadJob: Job? = null
    // Holds the job resumeTableOrder launches. A new request is dropped while it is still active,
    // so table actions started there never overlap.
    @JvmField
    var tableServiceJob: Job? = null
    // When true, onSyncCompleted does not offer table selection after a successful sync.
    @JvmField
    var navigationHandled: Boolean = false
    lateinit var appComponents: AppComponents
    lateinit var user_session: UserSession
    lateinit var appPreferences: com.rennero.sellquick.AppPreferences
    lateinit var dmsOrderManager: DmsOrderManager
    lateinit var updateOnlineOrderUseCase: UpdateOnlineOrderUseCase

    // Resets the process-wide kiosk state to an unverified plain USER with no session.
    // setupKioskView calls it when the screen is not in self-checkout mode; clearKioskSession
    // clears the same flags but keeps the role.
    private fun endKioskSession() {
        KioskSessionState.isSessionActive = false
        KioskSessionState.userRole = UserRole.USER
        KioskSessionState.isSessionVerified = false
        AppLogger.logInfo(
            LogModule.SELF_CHECKOUT, LogPrimaryAction.OPERATION, LogSubAction.KIOSK_INIT, LogStatus.FINISHED,
            message = "Kiosk session ended in SalesActivity"
        )
    }

    // Used by _kioskDialogInterceptor for dialogs kiosk users never see. The fixed wording marks
    // the entry as not a server resource error, unlike logKioskOfflineError.
    private fun logKioskHiddenError(message: String) {
        AppLogger.logError(
            LogModule.SELF_CHECKOUT, LogPrimaryAction.OPERATION, LogSubAction.KIOSK_SERVICE_OFFLINE,
            LogStatus.FAILURE, "Error hidden from kiosk user, not a server resource error : $message"
        )
    }

    // Offline, no sync is tried: the loader is dismissed and a message is shown, except on the
    // transactions screen, and callback is not called. Online, the view model runs the sync with
    // failureCode and reports to callback.
    fun syncOfflineSalesAndTransactions(callback: ResultCallback? = null, failureCode: String = "") {
        if (!appSettings.isNetworkAvailable()) {
            if (appContext.fragmentBuilder().currentFragment !is TransactionMasterFragment) {
                progressLoader.dismiss()
                toast.show(getString(2132019986))
            }
        } else {
            lifecycleScope.launch {
                salesViewModel.syncOfflineSalesAndTransactions(failureCode, callback)
            }
        }
    }

    // Prints the delivery slip only once per order, when auto printing is enabled.
    private suspend fun autoPrintOnlineDeliverySlip(orderId: Long) {
        // The FA_PRT_DLVSLP preference defaults to false, so this stays off unless turned on.
        if (!faPreferences.getBoolean("FA_PRT_DLVSLP", false)) {
            return
        }
        // An order no longer stored locally prints nothing.
        val order = offlineSalesRepository.getOrder(orderId) ?: return
        val kind = OnlineOrderSideEffectDedup.Kind.FOOD_READY_SLIP
        // The print starts only when MessagesImageViewHolder.tryClaim succeeds for this order and
        // kind. The claim is released in the print helper's completion callback.
        if (MessagesImageViewHolder.tryClaim(orderId, kind, "")) {
            transactionPrintHelper.printDeliverySlip(this, order, "Orders") {
                MessagesImageViewHolder.release(orderId, kind)
            }
        }
    }

    // withResumed suspends until the lifecycle is at least RESUMED, then runs the block on the
    // main thread, so the sheet is never shown to a stopped activity. startApproval is recorded
    // before the sheet appears. finishApproval and onApproved run only from the sheet's approval
    // callback, finishApproval first.
    suspend fun getApproval(
        approvalType: String,
        uiPayload: UiPayload,
        networkPayload: NetworkPayload,
        onApproved: () -> Unit
    ) {
        withResumed {
            val deviceId = domainContext.deviceId()
            ApprovalHelper.startApproval(deviceId, approvalType)
            val fragment = ApprovalBottomSheetDialogFragment.newInstance(uiPayload, networkPayload) {
                ApprovalHelper.finishApproval(deviceId, approvalType)
                onApproved()
            }
            d7_2.n(fragment, supportFragmentManager, "CheckoutApprovalBottomSheetDialogFragment")
        }
    }

    private suspend fun getProductSearchOrder(): List<String> =
        salesViewModel.searchHierarchyRepository.getFields("items").map { it.apiName }

    // Pending offline sales are checked first, and the session repository is asked only when there
    // are none. True from either source means something is still waiting to be sent.
    suspend fun hasOfflineTransactions(): Boolean {
        if (domainContext.offlineSalesStore().hasPendingSales()) {
            return true
        }
        return domainContext.sessionRepository().hasOfflineSessions()
    }

    // Used by reprint after the template refresh. Whether the kitchen or default printer is ready
    // only decides if the message appears as an error or a toast; the reprint request goes to
    // reprintHelper in both cases.
    private suspend fun proceedPrint(request: PrintRequest) {
        val isPrinterReady = if (request.isKitchenPrint) {
            PrinterAvailability.isPrinterReady(ClientPrinters.getKitchenPrinter())
        } else {
            PrinterAvailability.isDefaultPrinterReady()
        }
        // The kitchen message is a formatted string; other documents take their wording from
        // PrintMessages for the invoice type. The trailing !! fails if PrintMessages returns null.
        val message = (if (request.isKitchenPrint) {
            getString(2132020326, getString(2132019234))
        } else {
            PrintMessages.getPrintingMessage(this, request.invoice.getInvoiceType(), DefaultFormat)
        })!!
        if (!isPrinterReady) {
            // The message is shown on the main dispatcher; the reprint then continues in the
            // calling context.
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
        if (selectionAction == SettleTable) {
            RestaurantTelemetry.log(
                RestaurantTelemetryEvent.TABLE_SETTLE,
                mapOf("guest_count" to table.selectedGuestCount)
            )
        }
    }

    private fun updateTransactionMaster(result: ResourceResult<*>) {
        if (appContext.fragmentBuilder().currentFragment is TransactionMasterFragment) {
            (appContext.fragmentBuilder().currentFragment as TransactionMasterFragment).handleResourceResult(result)
        }
    }

    // Only a map whose 'ReturnType' entry equals ReturnType.Exchange changes the cart. The
    // exchange is applied in a coroutine, so onTenderComplete returns before it finishes.
    private fun processExchange(map: HashMap<*, *>) {
        if (map["ReturnType"] == ReturnType.Exchange) {
            lifecycleScope.launch {
                shoppingCartRepository.applyExchange(map)
            }
        }
    }

    // initialize installs this as the companion's cartResetListener, with showToast false. It
    // clears the search-state flag and, through componentsManager when present, closes and
    // disables the cart, removes its fragment and clears its cart.
    fun resetCart(showToast: Boolean) {
        if (showToast) {
            appContext.showToast(getString(R.string.invalid_open_cart_error))
        }
        initialized = false
        componentsManager?.run {
            openCart = false
            isCartEnabled = false
            removeFragment()
            cartFragment.clearCart()
        }
    }

    // Runs on the IO dispatcher; nothing waits for it.
    private fun mirgrateKeyStoreValuesOfReachUs() {
        lifecycleScope.launch(Dispatchers.IO) {
            appContext.migrateReachUsValues()
        }
    }

    // Runs only when isUserLoggedIn holds, and the refresh happens on IO in the background.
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

    // Called once from onCreate after home_page_main and ordering_fragment are inflated, so the
    // container lookups below can succeed. It starts background checks and loads configurations,
    // blocking the main thread. Then it attaches the collection and cart panes, resolves domain
    // strings, loads sales or table data, registers the connection monitor, and binds repositories
    // and branding; dataRepository is created last.
    fun initialize() {
        mirgrateKeyStoreValuesOfReachUs()
        refreshLoginInfoIfNeeded()
        showCrashInfoDialogIfNeeded()
        setUpViews()
        configurationFactory = domainContext.configurationFactory
        // runBlocking on the main thread: onCreate does not continue until every configuration is
        // loaded, so the later steps read loaded values.
        runBlocking {
            configurationFactory.loadConfigurations()
        }
        // The same listener is kept in ownCartResetListener, which lets onDestroy tell whether the
        // companion still holds this instance's listener.
        cartResetListener = ActionListener { resetCart(false) }.also { ownCartResetListener = it }

        // Attach the product collection fragment when its container is part of the layout
        val fragmentBuilder = appContext.fragmentBuilder()
        if (::splitAppBar.isInitialized) splitAppBar
        // The fragment builder must already have an activity holder; a null one fails here with a
        // NullPointerException.
        val activityHolder = fragmentBuilder.activityHolder!!
        val activity = activityHolder.context as AppCompatActivity
        // The collection fragment is created, registered with the fragment registry and added only
        // when its container exists in the inflated layout. The productCollectionFragment field
        // set later in this method reads whatever the builder holds then.
        if (activity.findViewById<View>(2131429111) != null) {
            fragmentBuilder.productCollectionFragment = ProductCollectionFragment()
            fragmentBuilder.requireProductCollectionFragment()
            val fragmentRegistry = fragmentBuilder.controller.fragmentRegistry()
            val productCollection = fragmentBuilder.requireProductCollectionFragment()
            fragmentRegistry.productCollectionFragment = productCollection
            val supportFragmentManager = activity.supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(2131429111, fragmentBuilder.requireProductCollectionFragment())
            // commitAllowingStateLoss does not throw when the state was already saved; the add may
            // then be lost on restore instead.
            transaction.commitAllowingStateLoss()
        }
        // The cart pane: the screen's cart fragment, attached where the layout holds its container.
        if (findViewById<View>(R.id.cart_container) != null) {
            // activeFragment is set along with it. From here on, a non-null activeFragment is how
            // other methods know the cart pane exists.
            shoppingCartFragment = CartFragment().also { activeFragment = it }
            // activeCart exposes the pane's cart to the kiosk code.
            activeCart = shoppingCartFragment.cart
            // The cart's observer is the screen's (the bill search refreshes it before it opens).
            shoppingCartFragment.cartComponents.getObservers().cartObserver = observer
            supportFragmentManager.beginTransaction().add(R.id.cart_container, shoppingCartFragment).commitAllowingStateLoss()
        }
        // The static navigator is replaced on every creation, so it points at the newest instance.
        salescontext.SalesContext.navigator = salesui.SalesScreenNavigator(this)

        // Kept in ownMenuRefreshListener for the identity check in onDestroy.
        menuRefreshListener = ActionListener { invalidateOptionsMenu() }.also { ownMenuRefreshListener = it }
        productCollectionFragment = appContext.fragmentBuilder().requireProductCollectionFragment()
        appState = appContext.appDomainValidator()
        MessageDisplay(this)
        getPreferenceObserver()

        // Load the domain strings and configs of the current flavour once
        if (appContext.domainStringsRepository == null) {
            // The stored 'domainStringsAndConfigs' preference is passed through
            // resolveDomainStrings, and its result is the JSON parsed below.
            val domainStringsAndConfigurations = AppContext.resolveDomainStrings(
                appContext.preferenceHolder().observer.getValue("domainStringsAndConfigs") as String?
            )
            val productNames = AppConstants.PRODUCT_NAME.values().map { it.toString() }
            val currentFlavour = AppFlavour.current().toString()
            var domainStringsRepository = com.google.android.gms.internal.mlkit_common.m_2.b
            if (domainStringsRepository == null) {
                domainStringsRepository = com.google.android.gms.internal.mlkit_common.m_2()
                // Jackson parses the JSON into a list of maps. A null or malformed string throws
                // here, outside the per-entry try, and the failure leaves initialize.
                val parsed = ObjectMapper().readValue(domainStringsAndConfigurations, List::class.java)
                // Each entry whose flavor equals the current flavour, ignoring case, becomes a
                // DomainStringsAndConfigs written to the same static, so with several matches the
                // last one wins. A malformed entry (bad id, wrong types) is logged and skipped
                // while the loop goes on.
                for (map in parsed as List<LinkedHashMap<String, Any>>) {
                    try {
                        if (map["flavor"].toString().equals(currentFlavour, true)) {
                            val configs = DomainStringsAndConfigs()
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
                com.google.android.gms.internal.mlkit_common.m_2.b = domainStringsRepository
            }
            // Once set, the outer null check skips this whole block on later initialize calls for
            // the same app context.
            appContext.domainStringsRepository = domainStringsRepository
        }

        messageDisplay = MessageDisplay(this)
        configurationFactory = domainContext.configurationFactory
        // With table service the table data loads in a coroutine and initialize continues.
        // Otherwise the sales data loads with runBlocking, so it is in place before initialize
        // returns.
        if (isTableServiceEnabled()) {
            lifecycleScope.launch {
                domainContext.loadTableServiceData()
            }
        } else {
            runBlocking {
                domainContext.loadSalesData()
            }
        }
        // Sync starts only when isUserLoggedIn holds.
        if (isUserLoggedIn()) appContext.startSync()
        salesMapper = salesContext.salesMapper()

        // Register the connection monitor once and announce an existing connection
        if (appContext.connectionMonitor == null) {
            val keyValueStore: KeyValueStore = appContext.keyValueStore
            val context: Context = appContext.context
            val connectionMonitor = ConnectionMonitor()
            ConnectionMonitor.keyValueStore = keyValueStore
            ConnectionMonitor.registerReceiver(context)
            // When the device is already connected at registration, a
            // connectionStatusChangedBroadcast is sent at once, so listeners learn the current
            // state without waiting for a change.
            if (ConnectionMonitor.isConnected) {
                context.sendBroadcast(Intent("connectionStatusChangedBroadcast"))
            }
            appContext.connectionMonitor = connectionMonitor
        }

        shoppingCartRepository = domainContext.shoppingCartRepository()
        isCartRestored = false
        domainContext.prepare()
        repository = brandingContext.functionalityResetRepository()
        domainServices = domainContext.domainServices()
        brandingContext.applyBranding()
        com.zoho.apptics.appupdates.j_2.e = { invalidateOptionsMenu() }
        // Created last. saveResponseInRoom and scheduleAutoSync do nothing while it is null.
        dataRepository = DataRepository(applicationContext)
    }

    // Blocks the calling thread until the response is saved. With no dataRepository yet it does
    // nothing.
    fun saveResponseInRoom(tableName: String, response: String?) {
        runBlocking {
            dataRepository?.saveResponse(tableName, response)
        }
    }

    // Suspends until the user leaves the dialog and always resumes with false; each listener given
    // to the dialogs resumes the continuation. Kiosk users get no dialog and the result returns at
    // once: 'ZAK-7001' goes to showErrorDialogByCode, and any other code is only logged.
    override suspend fun onPosAccessDenied(description: String): Any? {
        return suspendCancellableCoroutine {
                continuation ->
            if (description == "ZAK-7001") {
                if (isUserRole()) {
                    showErrorDialogByCode(this, description)
                    CoroutineUtils.resumeIfActive(false, continuation)
                } else {
                    DialogModal(appContext.activityContext).showErrorAlert(
                        errorDescription = description,
                        subTitle = appContext.getString(2132019542),
                        btnOk = appContext.getString(2132021225),
                        showCloseIcon = false,
                        onSubmitListener = {
                            CoroutineUtils.resumeIfActive(false, continuation)
                        },
                        onCancelListener = {
                            CoroutineUtils.resumeIfActive(false, continuation)
                        }
                    )
                }
            } else {
                if (isUserRole()) {
                    logKioskOfflineError("ZAK-7003")
                    CoroutineUtils.resumeIfActive(false, continuation)
                } else {
                    val title = getString(2132021268)
                    val htmlMessage = getString(2132021421)
                    val positiveLabel = getString(2132021225)
                    val negativeLabel = getString(2132017970)

                    val builder = AlertDialogBuilder(this)
                    builder.headerTitle = title
                    builder.htmlMessage = htmlMessage
                    builder.posBtnText = positiveLabel
                    builder.negBtnText = negativeLabel
                    builder.posListener = { CoroutineUtils.resumeIfActive(false, continuation) }
                    builder.negListener = { CoroutineUtils.resumeIfActive(false, continuation) }
                    builder.closeActionListener = { CoroutineUtils.resumeIfActive(false, continuation) }
                    builder.show()
                }
            }
        }
    }

    // Called from onCreate before initialize, and only when the toolbar is neither hidden nor full
    // screen. It builds the cart header config from the navigation settings, adds it to the bar
    // and attaches an overflow menu. It then sets icons and enabled states and refreshes the
    // actions, the search hint and the table bar.
    fun initializeAppBar() {
        splitAppBar = findViewById<View>(2131428647) as SplitAppBar
        // ScreenConfig.requestedOrientation is the value initializeAppContext applied as the
        // activity's orientation. Any value other than 0, Android's landscape constant, is treated
        // as portrait.
        appBar.setPortrait(ScreenConfig.requestedOrientation != 0)
        // Scan and cart actions are cleared before the flags recreate them, so a rebuilt bar does
        // not keep actions from a previous build.
        scanAction = null
        cartAction = null
        val actionButtons: ActionButtonFlags? = getNavigationConfig()?.appBarSettings?.actionButtons
        q7_2.k(actionButtons?.showScanAction) { scanAction = AppBarAction(this) }
        q7_2.k(actionButtons?.showCartAction) { cartAction = AppBarAction(this) }
        q7_2.k(actionButtons?.showTrailingAction) { trailingAction = AppBarAction(this) }
        // Scan and cart go into the cart header, scan first; the trailing action is not part
        // of this list.
        val actions = ArrayList<AppBarAction>()
        scanAction?.let { actions.add(it) }
        cartAction?.let { actions.add(it) }
        // The sync button (its badge counts the sales waiting to be sent) follows them.
        CreateSyncButton(this)()
        secondaryAppBarAction = secondaryAppBarConfig
        actions.add(secondaryAppBarConfig)
        // NavigationConfig in this class always supplies a CartModeBuilder. Its header title is
        // the cart label ('Cart', 'Order' or 'Return') with no icon, and the header's back lambda
        // goes through onBackPressedDispatcher.
        getNavigationConfig()?.appBarSettings?.cartModeBuilder?.a(this)?.let { header ->
            cartAppBarConfig = AppBarConfig(
                header.title,
                6.0f,
                actions,
                header.iconRes,
                { onBackPressedDispatcher.onBackPressed() },
                false
            )
        }
        cartAppBarConfig?.let { config ->
            // The landscape layout is taken from the domain settings only when the screen is landscape
            val landscapeMode = if (ScreenConfig.requestedOrientation == 0) {
                q5_2.f(domainContext.layoutSettings())?.landscapeMode == true
            } else {
                false
            }
            config.setLandscapeMode(landscapeMode)
            // With online orders enabled, the cart config is not added to the bar and gets no
            // overflow menu below.
            if (!isOnlineOrdersEnabled()) {
                val bar = appBar
                bar.addItem(config, bar.items.size, true)
            }
            config.onOverflowClick = { openOverflowMenuSheet() }
        }
        findViewById<View>(2131428589)?.setBackgroundColor(0)
        findViewById<View>(2131429111)?.setBackgroundColor(0)
        // Devices that report no camera get a different scan icon. The action's enabled state then
        // comes from isMobileCameraScannerEnabled.
        if (!packageManager.hasSystemFeature("android.hardware.camera.any")) {
            scanAction?.updateIcon(2131231275, this)
        }
        scanAction?.setEnabled(isMobileCameraScannerEnabled())
        trailingAction?.setEnabled(true)
        // A sync already running when the bar is rebuilt gets its animation started again.
        if (CommonClientController.isSyncInProgress) {
            startSyncActionButtonAnimation()
        }
        // An overflow menu from an earlier build has its icon updated from its highlight status.
        // With online orders off, a new menu then replaces it below.
        overflowMenu?.let { menu ->
            if (menu.status.isHighlighted()) {
                menu.iconView?.setImageResource(2131231495)
            } else {
                menu.iconView?.setImageResource(2131231496)
            }
        }
        // The new OverflowMenu is attached to the cart header config, and its icon is set from its
        // highlight status in the same way.
        if (!isOnlineOrdersEnabled()) {
            cartAppBarConfig?.let { config ->
                val menu = OverflowMenu(this, config, lifecycleScope, SalesOverflowMenuCallback(this))
                overflowMenu = menu
                menu.attach()
                overflowMenu?.let { current ->
                    if (current.status.isHighlighted()) {
                        current.iconView?.setImageResource(2131231495)
                    } else {
                        current.iconView?.setImageResource(2131231496)
                    }
                }
            }
        }
        refreshAppBarActions()
        updateSearchQueryHint()
        initAppBarForSelectedTable()
    }

    // Adds the product with an empty, non-weighable search detail, so no search text or weight is
    // applied to the line.
    suspend fun addProductToCart(product: Product) {
        appContext.productCollectionHelper().addProduct(
            product,
            SearchDetail("", false, WeighableFieldDetail()),
            null
        )
    }

    // Session control and full sync dialogs stay; every other dialog fragment is removed in one
    // transaction. With no dialogs at all it returns before opening a transaction.
    // removeNonSessionFragments differs by dismissing the full sync dialog too.
    fun removeDialogFragments() {
        val fragments = supportFragmentManager.fragments
        if (fragments.none { it is DialogFragment }) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in fragments) {
            if (fragment is DialogFragment && fragment !is SessionControlFragment &&
                fragment !is FullSyncFragment
            ) {
                transaction.remove(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    // Runs before super.onCreate on both the migration path and the normal path. It binds the
    // process-wide AppDatabase statics to this activity and attaches the domain context. The
    // domain, application and sales observers are created only when absent, so a recreated
    // activity reuses them while the context references move to the new instance.
    fun initializeAppContext() {
        requestedOrientation = ScreenConfig.requestedOrientation
        val database = AppDatabase.getInstance(applicationContext)
        appDatabase = database
        // Set before the next line, which reads it back with !! to fetch the app label.
        AppDatabase.context = this
        AppDatabase.appContext().appLabel = AppDatabase.context!!.getString(2132017680)
        val currentAppContext = AppDatabase.appContext()
        val application: MainApplication = androidx.lifecycle.k0_2.j()
        currentAppContext.activityContext = this
        currentAppContext.application = application
        AppDatabase.appContext().domainContext =
            (AppDatabase.appContext().component as AppComponent).domainContext()
        // With no shared domain context yet, the ?. call skips attachActivity.
        AppDatabase.domainContext?.attachActivity(this)
        database.initialize()
        AppDatabase.appContext().salesController()?.configProvider = AppDatabase.configProvider
        val salesController = AppDatabase.appContext().salesController()
        if (salesController != null) {
            val sharedDomainContext = AppDatabase.domainContext
            val configProvider = salesController.configProvider
            if (configProvider != null) {
                val versionName = (configProvider as AppConfigObserver).getValue("versionName")
                if (versionName != null) {
                    versionName as String
                }
            }
            salesController.domainContext = sharedDomainContext
        }
        // Each observer is created once per process. Later creations reuse it and only register it
        // again below.
        if (AppDatabase.domainObserver == null) {
            val domainObserver = DomainObserver()
            domainObserver.appDatabase = database
            domainObserver.appContext = AppDatabase.appContext()
            AppDatabase.domainObserver = domainObserver
        }
        if (AppDatabase.applicationObserver == null) {
            AppDatabase.applicationObserver = ApplicationObserver(database)
        }
        if (AppDatabase.salesObserver == null) {
            val salesContext = AppDatabase.appContext().salesContext()
            val salesObserver = SalesObserver()
            salesObserver.salesContext = salesContext
            AppDatabase.salesObserver = salesObserver
        }
        // The domain observer is added to the registry on every creation. The !! calls require the
        // domain and model contexts to exist.
        AppDatabase.domainContext!!.observerRegistry().addObserver(AppDatabase.domainObserver)
        AppDatabase.modelContext!!.setBaseApplicationListener(AppDatabase.applicationObserver)
        AppDatabase.applicationObserver!!
        SalesEventDispatcher.salesObserver = AppDatabase.salesObserver
        AppDatabase.salesObserver!!
        val delegateOwner = AppDatabase.appContext()
        // The delegate is created once per app context and then shared through
        // SalesContext.delegate.
        if (delegateOwner.delegate == null) {
            val delegate = AppContextDelegate()
            delegate.appContext = delegateOwner
            delegateOwner.delegate = delegate
        }
        SalesContext.delegate = delegateOwner.delegate
        AppDatabase.appContext().salesController().cartManager?.configProvider = AppDatabase.configProvider
        // The app context and the domain context both get the key-value store from
        // AppDatabase.keyValueStore().
        AppDatabase.appContext().keyValueStore = AppDatabase.keyValueStore()
        AppDatabase.domainContext!!.keyValueStore = AppDatabase.keyValueStore()
        AppDatabase.appContext()
        AppFlavour.initialize()
    }

    suspend fun sendProductsToCart(pair: Pair<Product, Int>, overwrite: Boolean) =
        appContext.productCollectionHelper().sendProductsToCart(pair, overwrite)

    override fun onOnlineOrdersUpdated(openOrderType: Int?, updateOrderType: Int?) {
        val syncController = appContext.syncController()
        // While a sync runs, the notice is shown only when the controller allows it
        if (CommonClientController.isSyncInProgress && !syncController.shouldNotify()) {
            return
        }
        // updateOrderType must be non-null (!! throws), and a value of zero or less shows nothing.
        // With 3 open and 2 updated, the snackbar string is formatted with '3' and '2';
        // openOrderType must then also be non-null.
        if (updateOrderType!! > 0) {
            getFullSyncViewModel().showSnackBar(
                getString(2132020253, openOrderType!!.toString(), updateOrderType.toString())
            )
        }
    }

    // The dismissal runs in a main-scope coroutine after the caller returns. With no fragment
    // under that tag, or one that is not a DialogFragment, nothing happens.
    fun dismissProductSkuFragment() {
        lifecycleScope.launch {
            (supportFragmentManager.findFragmentByTag("ProductSkuFragment") as? DialogFragment)?.dismiss()
        }
    }

    // With saveToDB, the app bar title is refreshed from the profile. Unless online orders are
    // enabled, the help-us-improve dialog shows when due and the method returns. When the dialog
    // is not shown, saveToDB alone decides whether the next launch screen shows.
    fun initializeHelpUsImproveScreen(saveToDB: Boolean) {
        if (saveToDB) {
            lifecycleScope.launch {
                setAppBarTitleFromProfile()
            }
        }
        if (!isOnlineOrdersEnabled()) {
            val useCase = getFullSyncViewModel().helpUsImproveUseCase
            val preferences = (useCase.repository as RegistrationRepositoryImpl).preferenceStore as PreferenceStore
            // A missing key counts as show, so an install that never stored the key sees the
            // dialog.
            val showScreen = if (preferences.keyValueStore.isKeyPresent("show_help_us_improvement_screen")) {
                preferences.keyValueStore.getBoolean("show_help_us_improvement_screen")
            } else {
                true
            }
            useCase.logger.log("", false)
            if (showScreen) {
                lifecycleScope.launch {
                    // The positive button and the close action both store false, mark the dialog
                    // shown and go to the next launch screen, so the dialog does not come back
                    // either way.
                    CoreDialogFragment.newInstance().prepareDialog(
                        type = DialogType.HELP_US_IMPROVE,
                        posBtnStringId = 2132017871,
                        negBtnStringId = 0,
                        title = "",
                        messageStringId = 2132018120,
                        showCloseIcon = true,
                        posAction = {
                            updateShowIntroScreenPermission(false)
                            getFullSyncViewModel().helpUsImproveUseCase.markHelpUsImproveShown()
                            showNextLaunchScreen()
                        }
                    ).onCloseAction {
                        updateShowIntroScreenPermission(false)
                        getFullSyncViewModel().helpUsImproveUseCase.markHelpUsImproveShown()
                        showNextLaunchScreen()
                    }.setDialogCallback(getFullSyncViewModel()).show(supportFragmentManager, "workarroundLog")
                }
                return
            }
        }
        if (saveToDB) {
            showNextLaunchScreen()
        }
    }

    // A layout without that icon leaves nothing to change.
    fun setVocIconVisible(visible: Boolean) {
        val view = findViewById<View>(com.rennero.sellquick.core.R.id.zoho_voc_icon) ?: return
        val visibility = if (visible) View.VISIBLE else View.GONE
        view.visibility = visibility
    }

    // Each selection fragment is dismissed only when found by its tag. The registration fragment
    // is dismissed only when asked and only when it is a RegistrationFragment.
    fun dismissSelectionFragments(openCreateNewCustomerFragment: Boolean) {
        val existingCustomerFragment = supportFragmentManager.findFragmentByTag("RegisterSelectionFragment")
        val existingLocationFragment = supportFragmentManager.findFragmentByTag("LocationSelectionFragment")
        if (existingCustomerFragment != null) {
            (existingCustomerFragment as ModalDialog).dismiss()
        }
        if (existingLocationFragment != null) {
            (existingLocationFragment as LocationSelectionFragment).dismiss()
        }
        if (openCreateNewCustomerFragment) {
            (supportFragmentManager.findFragmentByTag("Registration") as? RegistrationFragment)?.dismiss()
        }
    }

    // When the IAMOAuth2SDK check on the session's context passes, the sync waits for the prompt's
    // confirmation. Otherwise an incremental sync (not full, not background) starts at once.
    fun initializeIncrementalSync() {
        if (IAMOAuth2SDK.a.a((userSession.dataSource as UserSessionDataSource).context).n()) {
            getDialogModal().showSyncPrompt {
                startSync(false, false)
            }
        } else {
            startSync(false, false)
        }
    }

    // hasOnlineOrders is the self-checkout check, so the kiosk never opens the stream; it also
    // stops when the IAMOAuth2SDK check fails. isDmsEnabled's result goes to
    // observeDmsOnlineOrders, which returns at once when false. Cancelling the old jobs first
    // leaves at most one stream started from here.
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

    // Kiosk key handling. On the idle screen a kiosk user's key only wakes the screen, and during
    // checkout or a popup every key is consumed. Otherwise a focused text field gets the key and a
    // blocked scanner swallows it. Any other key starts a scan event when none is running, then
    // goes to the views.
    fun handleKeyEvent(event: KeyEvent): Boolean {

        if (selfCheckoutViewModel.uiState.value.isIdleScreenVisible && isUserRole()) {
            selfCheckoutViewModel.onEvent(KeyEventReceived)
            return true
        }

        if (!selfCheckoutViewModel.uiState.value.isCheckoutInProgress && !selfCheckoutViewModel.uiState.value.isPopupVisible) {
            return when {
                // super.dispatchKeyEvent bypasses this class's dispatchKeyEvent override, so these
                // calls never come back here.
                currentFocus?.onCheckIsTextEditor() == true -> super.dispatchKeyEvent(event)
                selfCheckoutViewModel.uiState.value.isScanBlocked -> true
                else -> {
                    if (!selfCheckoutViewModel.isScanning.value) {
                        // A new Consumable is posted only when no scan is running, so the burst of
                        // keys from one barcode starts a single scan.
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

    // Tells the product collection to refresh when it is attached and shows the refresh progress.
    // It then asks IAMOAuth2SDK to refresh the session, and SessionRefreshCallback receives the
    // result along with isProductCollection.
    fun fetchUserSession(isProductCollection : Boolean) {
        val builder = fragmentBuilder
        if (builder.productCollectionFragment != null) {
            val fragment = builder.requireProductCollectionFragment()
            if (fragment.isAdded) {
                // tryEmit does not suspend; an event the flow cannot take at once is not
                // delivered.
                fragment.viewModel.refreshEvent.tryEmit(Unit)
            }
        }
        val progress = progressDialog
        progress.show(
            appContext.getString(R.string.refreshing_details),
            appContext.getString(R.string.refreshing_details_message)
        )
        val authManager = IAMOAuth2SDK.getInstance(this)
        val callback = SessionRefreshCallback(this , isProductCollection)
        authManager.p(callback)
    }

    // Only for self-checkout; otherwise the kiosk session flags are reset and nothing else runs.
    // The view model is initialized first. Then come the dialog and header callbacks, the locked
    // drawer, the cached animation, the compose screen, the window flags and app pinning, and
    // finally the scanner collection.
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
        // A shopper's choice in a dialog counts as a touch (the inactivity timer starts again).
        dialogCallback = DialogCallback { selfCheckoutViewModel.onEvent(UserInteracted) }
        if (hasOnlineOrders()) {
            // Both are process-wide hooks. onResume and onDestroy manage
            // ConfirmDialog.activeCallback and MessageDisplay.listener separately.
            UiComponentConfig.headerCallbacks = callbacks
            AlertDialogConfig.dialogCallback = dialogCallback
        }

        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Preload the kiosk animation once and keep it cached
        if (KioskAnimationCache.composition == null) {
            // The Lottie load is asynchronous; the cache is filled only when the listener fires.
            LottieCompositionFactory.fromRawRes(this, R.raw.kiosk_animation)
                .addListener { KioskAnimationCache.composition = it }
        }

        composeView = findViewById<ComposeView>(R.id.contentCompose).apply {
            setContent {
                KioskScreen(
                    this@SalesActivity
                )
            }
            visibility = View.VISIBLE
        }
        kioskComposeView = composeView
        configureKioskDisplay()
        // Both preferences default to true, so a new kiosk keeps the screen on and pins the app
        // unless they are turned off.
        if (AppPreferences.getBoolean(this, "kiosk_screen_always_on", true)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (AppPreferences.getBoolean(this, "kiosk_app_pinning_enabled", true)) {
            // startLockTask pins the app. refreshKioskState calls stopLockTask when kiosk mode is
            // turned off.
            startLockTask()
        }
        // The soft keyboard stays hidden; input arrives as scanner keys that handleKeyEvent
        // handles.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (hasOnlineOrders()) {
            window?.let { b0_2.r(it) }
        }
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

    // Only SYN_PRF 'interval' with AUTSYIN above 0 minutes schedules the worker, and any other
    // SYN_PRF cancels all work. With 'interval' but an unparsable or non-positive AUTSYIN,
    // existing work is left as it is. Example: AUTSYIN '30' cancels all work, then enqueues one
    // request that runs after 30 minutes when the battery is not low.
    fun scheduleAutoSync() {
        val repository = dataRepository ?: return
        val syn = domainContext.getConfig().getSetting("SYN_PRF").lovValue()
        val workManager = repository.workManager

        if (syn.isEmpty() || syn != "interval") {
            // cancelAllWork cancels every request on this WorkManager, not only the auto-sync one.
            workManager.cancelAllWork()
        } else {
            val maxTime: Long =
                domainContext.getConfig().getSetting("AUTSYIN").dataValue()?.let { value ->
                    value.toLongOrNull() ?: 0L
                } ?: 0
            if (maxTime > 0) {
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
                // AutoSyncWorkObserver follows this request's WorkInfo through observeForever, so
                // it is not bound to the activity's lifecycle.
                workManager.getWorkInfoByIdLiveData(request.id).observeForever(AutoSyncWorkObserver(this))
            }
        }
    }

    // The authority must match a FileProvider declared as '<packageName>.provider', and the
    // read-URI grant lets the chosen app open the PDF. The function suspends until composeProvider
    // is invoked.
    override suspend fun sharePdf(context: Context, pdfFile: File) {
        val uri = FileProvider.getUriForFile(context,
            "${context.packageName}.provider",
            pdfFile)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "application/pdf"
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            val chooserIntent = Intent.createChooser(shareIntent, "Share..")
            activityResultLauncher.launch(chooserIntent)
            // Resumed once the chooser returns its result
            composeProvider = { continuation.resume(Unit) }
        }
    }

    // The frame is drawn into a PDF and shared, from a main-scope coroutine.
    override fun downloadTransaction(transactionDetails: TransactionDetails, textView: FrameLayout) {
        lifecycleScope.launch {
            saveTransactionPdf(transactionDetails, textView)
        }
    }

    fun isCartBottomViewShown() =
        DisplayState.layoutMode != 0  && fragmentBuilder.currentTag == "CART_BOTTOMVIEW"

    // A category with no products in the product repository is removed.
    override suspend fun shouldRemoveThisCategory(category: Category): Boolean{
        return !domainContext.productRepository().hasProducts(category.id)
    }

    // Marks search as initialized, optionally confirms the refresh, and dismisses progress. The
    // search manager is closed: collapsed, adapter and suggestions cleared, query reset. The
    // keyboard hides only when initializeActivity is true.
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
        if(initializeActivity) {
            KeyboardHelper.hideKeyboard(componentsManager?.searchView)
        }
    }

    // True when the cart session's customer is not a selected customer according to the customer
    // helper.
    fun isCustomerSelectionRequired() = !appContext.getCustomerHelper().isCustomerSelected(getCustomerViewModel())

    // Return mode hides the bar config (8, View.GONE), sets the return title and adds the return
    // buttons. Any other mode removes those buttons and shows the config again (0, View.VISIBLE).
    fun updateAppBarActions() {
        if(domainContext.transactionType() == "Return"){
            appBarConfig?.setVisibility(8, this)
            secondaryAppBarConfig?.setTitle(shoppingCartFragment.returnTitle)
            appBarConfig?.actionButtons?.addAll(shoppingCartFragment.actionButtonsForReturn)
            appBarConfig?.refresh(this)
        }else{
            appBarConfig?.actionButtons?.removeAll(shoppingCartFragment.actionButtonsForReturn.toSet())
            appBarConfig?.setVisibility(0, this)
        }
    }

    // Ends the session's coroutines, the DMS jobs and the DMS connection.
    fun releaseDomainResources() {
        if (::userSession.isInitialized) {
            // Swap in a fresh session scope before cancelling the old one
            val scope = userSession.scope
            // The new scope is installed before the old one is cancelled, so anything that reads
            // userSession.scope afterwards gets a live scope.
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
        // With no cart pane, the fragment builder's cart fragment is used. Editable means invoice
        // mode and a cart state that is not read-only.
        return (cartFragment() ?: appContext.fragmentBuilder().cartFragment())
            .let {
            domainContext.transactionType() == "Invoice" && !it.cartState.isReadOnly()
        }
    }

    fun showActionCenter() {
        val actionCenterDialog = ActionCenterDialog()
        // At a smallest width of 600 dp or more, the dialog opens as an adaptive panel with a
        // flyout animation; smaller screens get full screen.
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

    // The order is fetched and loaded in a coroutine; loadOrder dismisses the progress when the
    // fetch fails.
    fun fetchAndLoadOrder(orderId: String) {
        progressDialog.show(
            getString(R.string.refreshing_details),
            getString(R.string.fetching_details_message, "order")
        )
        lifecycleScope.launch {
            loadOrder(orderId)
        }
    }

    fun isRightHanded() = domainContext.localStorageOperator().isInRightHanded(applicationContext)

    // Skipped once the alert has been shown in this process.
    fun validateAndShowOsUpdateAlert() {
        if (!UpdateAlertFragment.isOsUpdateAlertShown) {
            com.zoho.apptics.remoteconfig.a_2.e {
                showOsUpdateAlert()
            }
        }
    }

    val observer: CartObserver get() {
        return brandingContext.observer()
    }

    // A non-barcode query resets the barcode filter and succeeds with a String, which
    // searchCollection's List cast turns into no match. A barcode query filters the loaded product
    // collections through the collection helper.
    suspend fun filterUsingBarcode(barcode: BarcodeQuery): Result<Any> {
        if (!barcode.isBarcode) {
            appContext.productCollectionHelper().store.filters().barcode().reset()
            return Result.success("")
        }
        val helper = appContext.productCollectionHelper()
        val list = salesViewModel().productCollectionsUseCase.load()
        return helper.filterByBarcode(barcode, list, SalesFilterSource)
    }

    // False outside self-checkout. In self-checkout it is true only while the view model's role is
    // UserRole.USER.
    fun isUserRole(): Boolean {
        if (!isSelfCheckoutMode()) {
            return false
        }
        val roleMvi = selfCheckoutViewModel.uiState.value

        return roleMvi.userRole == UserRole.USER
    }

    // In kiosk or CLV mode, a THEME setting matching KioskConfig.colorRegex whose theme differs
    // from the stored accent color's is saved, and the app restarts; the method then returns true
    // without dismissing the dialog. Every other case dismisses the dialog and returns false.
    fun updateAccentColorIfChanged(dialog: SyncProgressDialog?): Boolean {
        val mode = domainContext.getConfig().getSetting("THEME").dataValue()

        val themeMode = (domainContext.featureRegistry() as FeatureRegistryImpl).operatingMode
        when (themeMode) {
            RegularMode -> Unit
            KioskMode, ClvMode -> {
                if (mode != null && KioskConfig.colorRegex.matches(mode.trim())) {
                    val current = AppPreferences.getString(this, "accent_color", "")
                    if (KioskTheme.findTheme(current) != KioskTheme.findTheme(mode)) {
                        if (mode != null && KioskConfig.colorRegex.matches(mode.trim())) {
                            AppPreferences.putString(this, "accent_color", mode.trim())
                        }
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

    // Return mode has no fulfillment type. Otherwise the selected delivery type is looked up on
    // IO. 'Fulfill Now' shows as the dine-in label, an unknown id gives an empty string, and any
    // other type shows by its stored name.
    suspend fun fulfillmentType(): String {
        if (shoppingCartFragment.transactionMode() == "Return") {
            return ""
        }

        val deliveryOptionId = shoppingCartFragment.deliveryViewModel.selectedDeliveryTypeId()

        val deliveryTypeById: DeliveryType? = withContext(Dispatchers.IO) {
            domainContext.deliveryTypeRepository().getDeliveryTypeById(deliveryOptionId)
        }
        val deliveryType = deliveryTypeById?.deliveryType.orEmpty()

        return if (deliveryType == "Fulfill Now") {
            getString(R.string.dine_in)
        } else {
            deliveryType
        }
    }

    // False with no cart pane or no list controller; true only while the item list's search job is
    // active.
    fun isItemSearchRunning(): Boolean {
        if (activeFragment == null) {
            return false
        }
        val fragment = shoppingCartFragment
        val job = fragment.salesCartController?.itemListController?.searchJob
        return job?.isActive == true
    }

    // Kiosk users get no dialog: codes listed in KioskErrorCodes switch the kiosk to service
    // offline, and any other code is only logged. Everyone else gets the error dialog from a
    // coroutine.
    fun showErrorDialogByCode(activityContext: Context, code: String) {
        if (isUserRole()) {
            // Check if the code is in the list of expected codes
            if (KioskErrorCodes.codes.contains(code)) {
                handleKioskErrorCode(code)
            } else {
                logKioskOfflineError(code)
            }
        } else {

                lifecycleScope.launch { showErrorDialogAsync(code, this@SalesActivity, activityContext) }


        }
    }

    fun getNetworkListener(): NetworkListener = activityNetworkListener.value

    // Shows the bill container and fab, hides the return items, and resets the return state in the
    // observer and the cart. It then pops CreateReturnFragment and everything above it.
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

        observer.returnState().reset()
        shoppingCartFragment.resetReturn()
        // popBackStack throws IllegalStateException once the state is saved. That and any other
        // failure is ignored, and the back stack stays as it was.
        try {
            supportFragmentManager.popBackStack(
                "CreateReturnFragment",
                1, // FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } catch (exception: Exception) {
        }
    }

    fun isReturnItemsContainerGone(): Boolean =
        commonClientController.returnItemsContainer().visibility == View.GONE

    fun showExperienceRevampAnnouncement() {
        // Never shown in self-checkout. A stored experience_revamp_announcement_shown_version
        // other than 0 means it was already shown; a failed read is reported and the check
        // continues.
        if (isSelfCheckoutMode()) {
            return
        }

        val settings = appSettings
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
        // Shown only when the revamp feature is registered, and not again while the announcement
        // view is already visible.
        if (feature is ExperienceRevampFeature) {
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

    // In self-checkout the kiosk shows its own loading state as well; the dialog itself is shown
    // from a coroutine.
    fun showFullSyncFragment() {
        if (isSelfCheckoutMode()) {
            selfCheckoutViewModel.handle(FullSyncLoading(true))
        }
        lifecycleScope.launch {
            FullSyncFragment.show(supportFragmentManager)
        }
    }

    // True only when the return items container is gone, the theme is applied to the fab
    // container, and the transaction type is 'Return'.
    fun isReturnViewActive(): Boolean {
        val themeApplied = ThemeResolver.isApplied(commonClientController.fabContainer())
        if (isReturnItemsContainerGone() && themeApplied) {
            val selectedOption = domainContext.transactionType()
            return selectedOption == "Return"
        }
        return false
    }

    // The default is enabled on devices without a hardware scanner; the
    // enable_mobile_camera_scanner preference overrides that default.
    fun isMobileCameraScannerEnabled(): Boolean {
        val deviceType = (domainContext.featureRegistry() as FeatureRegistryImpl).deviceType
        val defaultCamera = deviceType !is HardwareScannerDevice
        return AppPreferences.getBoolean(
            applicationContext,
            "enable_mobile_camera_scanner",
            defaultCamera
        )
    }

    fun isSelfCheckoutMode(): Boolean = q5_2.q(domainContext.featureRegistry())

    // Item selection shows only when the bill passes ValidateReturnUseCase and the fragment
    // manager is neither state-saved nor destroyed; otherwise nothing is shown.
    suspend fun showItemSelectionForReturn(
        billDetail: TransactionDetail,
        shouldNavigateToCart: Boolean,
    ) {
        val isValid = ValidateReturnUseCase().validate(this, billDetail)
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

    fun restoreComposeView() {
        ThemeResolver.apply(this)
        composeView?.visibility = View.VISIBLE
        setLoadingVisible(false)
    }

    // Builds a Sale from the current cart (!!: a cart must exist), the billing summary and the
    // given map, and wraps it as a one-element 'sales' list. The round trip through Gson leaves
    // only maps, lists, strings, numbers and booleans, and every number read as Any comes back as
    // a Double. postPaymentMadeActions takes the single sale from this 'sales' list.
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
        saleMap["sales"] = ArrayList(sales)
        // Round-trips the sale through the billing mapper's Gson to get a plain map
        return gson.fromJson(
            billingMapper.gson().toJson(saleMap),
            object : TypeToken<HashMap<String, Any?>>() {}.type
        )
    }

    fun isEnterpriseSession(): Boolean {
        return domainContext.getConfig().getSetting("EN_SESS").switchValue()
    }

    // The primary action is SalesDialogAction with 3. The drawer's logout item opens this
    // confirmation.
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

    // True once settingsFragment has been assigned, not only while it is on screen.
    fun isSettingsFragmentAttached(): Boolean {
        return ::settingsFragment.isInitialized
    }

    // With several companies and none chosen yet (a failed read counts as none), the main layout
    // hides and the compose host shows; the registration content is set only while registration is
    // active. Otherwise the main layout shows and the host hides.
    fun updateMainLayoutVisibility() {
        if (appSettings.hasMultipleCompanies()) {
            val appSettings = this.appSettings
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

    val fragmentBuilder: FragmentBuilder get() {
        return appContext.fragmentBuilder()
    }

    // Both the stored loginCompleted flag and the IAMOAuth2SDK check must pass.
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

    // With no cart pane or no item list controller, the progress is dismissed and action never
    // runs. Otherwise the cart state is updated, progress shows, and the table order loads through
    // ItemListController; the callback built from loadTableOrderSilentlyThenCallback is what later
    // runs action.
    fun loadTableOrderSilentlyThen(action: NoArgFunction) {
        val silentCallback = loadTableOrderSilentlyThenCallback(this, action)
        val progressHud = progressDialog
        if (activeFragment == null) {
            progressHud.dismiss()
            return
        }
        val itemListController = shoppingCartFragment.salesCartController?.itemListController
        if (itemListController == null) {
            progressHud.dismiss()
            return
        }
        shoppingCartFragment.updateCartState(false, false)
        progressHud.show(getString(2132020233), getString(2132019516))
        ItemListController.loadTableOrder(
            itemListController,
            false,
            true,
            loadTableOrderSilentlyCallback(this, progressHud, silentCallback),
            1
        )
    }

    // When isUserLoggedIn holds, the kiosk logout flag clears and the register flow runs. When
    // signed out and z is true, the self-checkout logged-out screen opens. When signed out
    // otherwise, the registration dialog shows.
    fun showRegistrationScreen(z: Boolean) {
        val isRegistrationNeeded = isRegistrationActive() && z
        if (!isRegistrationNeeded) {
            updateMainLayoutVisibility()
        }

        // The sign-up flag is consumed, deleted and turned into loginCompleted true, before the
        // login check below.
        if (keyStore.isKeyPresent("com.rennero.settings.shouldSignUp")) {
            keyStore.delete("com.rennero.settings.shouldSignUp")
            keyStore.putBoolean("loginCompleted", true)
        }

        dismissRegistrationFragments(false)
        supportFragmentManager.findFragmentByTag(FullSyncKeys.FRAGMENT_TAG)?.let {
            (it as FullSyncFragment).dismiss()
        }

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

    // 'https' also starts with 'http', so such values pass unchanged.
    fun getImageModel(imageUrl: String): ImageModel {
        // Scheme-relative URLs get an explicit http: prefix
        return ImageUtils.load(if (!imageUrl.startsWith("http")) "http:$imageUrl" else imageUrl)
    }

    // 'Return' hands the bill to item selection for a return. Any other flavor, including the
    // 'Order' that loadOrder passes, puts the cart in invoice mode and loads the details once
    // ProfileUpdater has resolved them. The progress is dismissed on both paths.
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
            shoppingCartFragment.setCartMode("Invoice")
            dialog.dismiss()
            ProfileUpdater(appContext).resolve(
                detailsMap,
                loadOrderToInvoiceTask(this, detailsMap)
            )
        }
    }

    // Kiosk users go through showErrorDialogByCode. Everyone else first loses every dialog except
    // session control, then sees the confirm dialog with the code.
    fun showUserPermissionFailedDialog(code: String) {
        if (isUserRole()) {
            showErrorDialogByCode(this, code)
            return
        }
        removeNonSessionFragments()
        val modalDialog = modalDialog()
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

    // posViaLogout is read before the flag is cleared, so a return from a kiosk logout still gets
    // the kiosk reset after the register flow and the reload.
    fun startRegisterSelection() {
        val posViaLogout: Boolean = SelfCheckoutSession.isKioskMode && SelfCheckoutSession.loggedOutFromKiosk
        if (posViaLogout) {
            SelfCheckoutSession.loggedOutFromKiosk = false
        }
        c_2.l(startRegisterSelectionTask(this))
        salesViewModel().uiState.update { SalesScreenState.copyOf(it, null, 2) }
        salesViewModel().reload()
        if (posViaLogout) {
            selfCheckoutViewModel.onEvent(KioskResetEvent)
        }
    }

    val progressDialog: ProgressHud get() {
        return appContext.fragmentBuilder().progressHud()
    }

    fun logout(z: Boolean) {
        c_2.i<Any?>(ActivityScopes.of(this), null, null, logoutTask(this, z), 3)
    }

    // startSyncActionButtonAnimation is called from initializeAppBar before onCreate creates
    // navigationBuilder, which is why the navigation flag is set only behind the isInitialized
    // check. It returns before that when the sync preferences turn the setting off.
    fun startSyncActionButtonAnimation() {
        q7_2.k(
            getSyncState()?.syncStatus?.syncIndicator?.isAnimating,
            startSyncActionButtonAnimationCallback(this)
        )

        val syncSetting = q5_2.j(domainContext.syncPreferences())
        if (syncSetting?.isEnabled != true && !q5_2.q(domainContext.syncPreferences())) {
            return
        }

        if (::navigationBuilder.isInitialized) {
            navigationWrapper.syncAnimating.value = true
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

    // Mirrors startSyncActionButtonAnimation; hideSyncProgress calls it after a sync.
    fun stopSyncActionButtonAnimation() {
        q7_2.k(
            getSyncState()?.syncStatus?.syncIndicator?.isAnimating,
            stopSyncActionButtonAnimationCallback(this)
        )

        val syncSetting = q5_2.j(domainContext.syncPreferences())
        if (syncSetting?.isEnabled != true && !q5_2.q(domainContext.syncPreferences())) {
            return
        }

        navigationWrapper.syncAnimating.value = false
    }

    fun getSyncState(): SyncState? {
        return q5_2.l(domainContext.syncPreferences())
    }

    /**
     * INVOICE maps to "Invoices" and CREDIT_NOTE to "Credit Notes". Every other type maps to
     * "Orders". currentScreen must be set before the bundle below reads it; the navigation then
     * shows that screen.
     */
    fun openBill(
        billType: TransactionRecordType,
        cartMode: String,
        clearCart: Boolean,
        isSessionOpened: Boolean,
    ) {
        shoppingCartFragment.setCartMode(cartMode)
        if (clearCart) shoppingCartFragment.clearCart()
        fragmentBuilder.resetNavigation()
        navigationWrapper.setSessionOpened(isSessionOpened)
        appContext.fragmentBuilder().currentScreen =
            if (billType == TransactionRecordType.INVOICE) "Invoices"
            else if (billType == TransactionRecordType.CREDIT_NOTE) "Credit Notes"
            else "Orders"
        // The same Bundle object goes to both fragments, so a later putString through either one's
        // arguments, as in markScreenRedirectCompleted, changes both.
        val bundle = productCollectionFragment.arguments ?: Bundle()
        bundle.putString("reDirectingScreen", fragmentBuilder.currentScreen)
        bundle.putString("screenRedirected", fragmentBuilder.currentScreen)
        productCollectionFragment.arguments = bundle
        shoppingCartFragment.arguments = bundle
        navigationWrapper.navigate(fragmentBuilder.currentScreen)
    }

    override fun f() {}

    // Triggers are recreated first. The view model then reloads and is told the sync completed,
    // and the cart refreshes; restaurant data and availability refresh only for the matching
    // vertical.
    suspend fun syncCompleted() {
        databaseTriggerManager.recreateTriggers()
        salesViewModel().reloadData()
        salesViewModel().onSyncComplete()
        cartFragment()?.refreshCart()
        if ((CartHolder.getInstance().featureRegistry() as FeatureRegistry).currentVertical is H3.c_2) {
            refreshRestaurantData()
            stockAvailabilityHandler.observe(lifecycleScope)
        }
        // A sync that brings the DMS setting on starts the online-order stream (setupDmsOnlineOrders: a signed-in user's).
        if (!dmsConnectionManager.isConnected) setupDmsOnlineOrders()
    }

    fun productCollection(): ProductCollectionFragment = productCollectionFragment

    fun requireProgressBar(): ProgressBar = progressBar

    // Null until initialize attached the cart pane; after that it is always the same
    // shoppingCartFragment.
    fun cartFragment(): CartFragment? {
        return activeFragment?.let { shoppingCartFragment }
    }

    fun salesViewModel(): SalesViewModel = viewModelLazy.value

    val salesViewModel: SalesViewModel get() = salesViewModel()

    // Logs the request, tells the kiosk help was requested, resets scan mode, and clears the
    // product and batch held in ProductHolder.
    fun requestKioskHelp() {
        ApiLogger.logEvent(
            LogModule.SELF_CHECKOUT,
            LogPrimaryAction.OPERATION,
            LogSubAction.KIOSK_HELP,
            LogStatus.IN_PROGRESS,
            description = "Help requested in kiosk \u2014 scan failed or user triggered help"
        )
        selfCheckoutViewModel.onAction(HelpRequested)
        resetKioskState()
        ProductHolder.getInstance().setProduct(null as com.rennero.sellquick.domain.cart.ProductSKU?)
        ProductHolder.getInstance().setActiveBatch(null)
    }

    // truncateTableSwitch is the top-level truncateTableRoomDb imported under another name, so
    // this call does not recurse into this method. It blocks the calling thread until the table is
    // truncated.
    fun truncateTableRoomDb(tableName: String) {
        runBlocking {
            truncateTableSwitch(tableName)
        }
    }

    // The sale completion runs in a coroutine; activity is not used.
    fun tenderComplete(tenderMap: HashMap<*, *>, tenderRepository: TenderRepository?, activity: Activity) {
        lifecycleScope.launch {
            onTenderComplete(tenderMap, tenderRepository)
        }
    }

    // Order of checks: during the migration block, events from device 0 and the back key pass
    // straight through. A visible kiosk screen goes to the kiosk handler. The transactions screen
    // and the cart's products view let scanner keys through with a log entry. What is left falls
    // to the confirm-key handling at the end.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isBackBlocked) return super.dispatchKeyEvent(event)
        if (event.deviceId == 0 || event.keyCode == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event)
        }
        if (isKioskMode() && true == composeView?.isShown) return dispatchKioskKeyEvent(event)

        // Allow typing when focus is in a text field on the transaction screen
        (appContext.fragmentBuilder().currentFragment as? TransactionMasterFragment)?.let { transactionFragment ->
            if (transactionFragment.isBusy()) return@let
            // Reached only when the transactions screen is not busy; a busy one leaves the let,
            // and the key continues to the kiosk and cart checks below. A focused text field gets
            // keys unchanged.
            if (currentFocus?.onCheckIsTextEditor() == true) {
                return super.dispatchKeyEvent(event)
            }
            // Bills other than orders and credit notes move focus to the scan input unless the
            // overflow menu is showing, so scanned characters land there.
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

        // Kiosk mode with the kiosk screen hidden still routes keys to the kiosk handler.
        if (isKioskMode()) return dispatchKioskKeyEvent(event)
        if (NavigationMenu.isCartMenu(navigationWrapper.menus.currentMenu)) {
            // Allow typing when focus is in a text field on the cart screen
            if (appContext.fragmentBuilder().currentTag == "PRODUCTS_BOTTOMVIEW") {
                if (currentFocus?.onCheckIsTextEditor() == true) {
                    return super.dispatchKeyEvent(event)
                }
                // A key arriving while search is not initialized stops the camera scan and leaves
                // search mode, clearing the query, before the key goes on.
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
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_NUMPAD_ENTER,
            -> true
            else -> super.dispatchKeyEvent(event)
        }
    }

    suspend fun notifyIfPrinterNotConfigured(): Boolean {
        // False when a printer is configured. Otherwise a printer_not_configured entry goes to the
        // action center and true is returned; printTransactionData then opens printer selection.
        if (PrinterConfigChecker.isConfigured(domainContext)) {
            return false
        }
        actionCenterStore.add("printer_not_configured", null, null, null)
        return true
    }

    // Only when appBarConfig is one of the bar's items. The config shows when product collections
    // are selected outside the return screen, and it is marked selected in grid view only when no
    // collection is selected. Example: grid view, no collection, a cart with two items gives a
    // hidden but selected config and a visible second item.
    fun refreshAppBarState() {
        val cartConfig = appBarConfig ?: return
        if (appBar.items.indexOf(cartConfig) < 0) return
        // The return screen counts only while CreateReturnFragment is added and not being removed.
        val isReturnScreen = when (val f = supportFragmentManager.findFragmentByTag("CreateReturnFragment")) {
            is CreateReturnFragment -> f.isAdded && !f.isRemoving
            else -> false
        }
        var isProductCollectionIsSelectedAndNotEmpty =
            !isReturnScreen && ::productCollectionFragment.isInitialized &&
                productCollection().viewModel.selectedCollections.state.value.isNotEmpty()

        var isGridViewSelected =
            if (::productCollectionFragment.isInitialized) productCollection().viewModel.viewMode.state.value == "Grid" else false

        // The bar's second item shows when the cart has items or held items outside the return
        // screen, and never without a cart pane.
        var shouldTriggerScan =
            !isReturnScreen && (activeFragment != null && (shoppingCartFragment.hasItems() || shoppingCartFragment.hasHeldItems()))

        appBarConfig?.let {
            it.isVisible = isProductCollectionIsSelectedAndNotEmpty
        }
        appBarConfig?.let {
            it.isSelected = isGridViewSelected && !isProductCollectionIsSelectedAndNotEmpty
        }

        // getItem(1) is the bar's second item; when it returns null nothing changes.
        val cartConfig1 = appBar.getItem(1)
        cartConfig1?.let {
            it.isVisible = shouldTriggerScan
            it.isSelected = false
        }

        appBar.refresh(null)
    }

    // Logs the code and moves the kiosk to its service-offline view.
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

    // Looks at the topmost added, not-removing fragment in that container. None leaves the bar
    // visible, and one without a view yet leaves the bar unchanged. A FullScreenFragment hides the
    // bar; anything else shows it.
    fun updateAppBarVisibility() {
        if (!::splitAppBar.isInitialized) return
        val topFragment = supportFragmentManager.fragments.lastOrNull {
            it.id == 2131427787 && it.isAdded && !it.isRemoving
        }
        if (topFragment == null) {
            appBar.visibility = View.VISIBLE
            return
        }
        if (topFragment.view == null) return
        if (topFragment is FullScreenFragment) {
            appBar.visibility = View.GONE
        } else {
            appBar.visibility = View.VISIBLE
        }
    }

    fun salesmanViewModel(): SalesmanViewModel = appContext.uiState().sharedViewModels().salesmanViewModel

    // Refreshes the session list when it exists and clears the cart pane. It lets a
    // CreateReturnFragment on screen finish its work, then tells the navigation.
    suspend fun notifyTransactionComplete() {
        if (fragmentBuilder.sessionListFragmentInstance != null) {
            fragmentBuilder.sessionListFragment().refreshSessions()
        }
        if (activeFragment != null) {
            shoppingCartFragment.clearCart()
        }
        val currentFragment = appContext.fragmentBuilder().currentFragment
        if (currentFragment is CreateReturnFragment) {
            currentFragment.onTransactionComplete()
        }
        navigationWrapper.onTransactionComplete()
    }

    fun requestExternalInput() {
        val onResult: (String) -> Unit = { value -> salesViewModel().onExternalInput(value) }
        // Without external input enabled or an input handler, the view model receives an empty
        // string at once.
        if (appContext.settings().isExternalInputEnabled() && appContext.hardware().inputHandler != null) {
            val inputHandler = appContext.hardware().inputHandler!!
            inputHandler.u { value -> onResult(value) }
        } else {
            onResult("")
        }
    }

    fun requireSaveFormData(): SaveFormData = saveFormData

    fun onPostKioskPaymentCompletion(onComplete: () -> Unit) {
        // In kiosk mode on a live activity, the kiosk returns to its landing view and onComplete
        // runs afterwards in a coroutine. Otherwise onComplete runs synchronously.
        if (isKioskMode() && lifecycle.currentState != Lifecycle.State.DESTROYED) {
            selfCheckoutViewModel.onAction(NavigateToView(ViewType.LANDING))
            lifecycleScope.launch {
                onComplete()
            }
            return
        }
        onComplete()
    }

    // Returns to the table-service cart: the origin becomes CART and the cart mode is updated. The
    // collection goes back to its first category with its search reset, and navigation moves to
    // tableService only when that is not already selected. Then the menu, toolbar and table bar
    // refresh.
    fun openCart(){
        tableCheckoutOrigin = TableCheckoutOrigin.CART
        shoppingCartFragment.updateCartMode(false, false)
        if(fragmentBuilder.hasProductCollection()){
            fragmentBuilder.requireProductCollectionFragment().viewModel.selectCategory(0, true)
            fragmentBuilder.requireProductCollectionFragment().viewModel.resetSearchEvent.send(Unit)
        }
        if (navigationWrapper.selectedMenu != navigationWrapper.menus.find("tableService")) {
            navigationWrapper.selectedMenu = navigationWrapper.menus.find("tableService")
            navigationWrapper.navigate("tableService")
        }
        navigationWrapper.refreshMenu()
        navigationWrapper.refreshToolbar()
        initAppBarForSelectedTable()
    }

    // An invoice goes straight to the bill when the selected service needs neither quick nor table
    // service. Otherwise quick service is preferred, then table service, and an error shows when
    // neither is available. Other bill types always open directly with a cleared cart.
    fun onBillTypeSelected(billType: TransactionRecordType) {
        if (billType == TransactionRecordType.INVOICE) {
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

    // Created on first use and reused for the activity's life.
    fun modalDialog() = dialogModal ?: ModalDialog(this).also { dialogModal = it }

    /**
     * Applies layout weights to specified views according to the activity screen size.
     *
     * @param views Vararg list of views to apply the weight configuration to
     */
    fun applyLayoutWeights(vararg views: View) {
        // Runs only when DisplayMode.type is 0. Tablets take tablet_checkout_layout_weight. Other
        // screens take mobile_checkout_layout_weight and also force the cart container visible.
        if (DisplayMode.type == 0) {
            val typedValue = TypedValue()

            when (isTabletLayout()) {
                true -> {
                    resources.getValue(R.dimen.tablet_checkout_layout_weight, typedValue, true)
                }
                false -> {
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
                with(view.layoutParams as? LinearLayout.LayoutParams) {
                    if (b0_2.e0(newWeightFloat, this?.weight)) {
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
        // shoppingCartInitializationHandler is a companion lateinit; it must be set before this
        // runs, or the call throws.
        navigationWrapper.resetNavigation()
        shoppingCartInitializationHandler.onSuccess(true)
        // The rest runs on an IO scope with no parent job, so it is not cancelled with the
        // activity.
        CoroutineScope(Dispatchers.IO).launch { onShoppingCartFragmentInitialized() }
    }

    fun updateOfflineSaleCount() {
        // A failing count reads as 0. The badge shows the count, for example '3' for three parked
        // sales, and is empty at 0; the app bar is refreshed afterwards.
        offlineSaleCountJob?.cancel(null)
        offlineSaleCountJob = lifecycleScope.launch {
            var offlineParkedSaleCount = 0
            try {
                if (commonClientController.getIsShowOfflineSaleCount()) {
                    offlineParkedSaleCount = commonClientController.getOfflineSaleCount()
                }
            } catch (throwable: Throwable) {
                offlineParkedSaleCount = 0
            }

            commonClientController.setOfflineSaleCount(offlineParkedSaleCount)
            secondaryAppBarAction?.badge = if (offlineParkedSaleCount > 0) offlineParkedSaleCount.toString() else ""
            refreshAppBarActions()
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

    override fun getSearchView(): SearchView? = componentsManager?.searchView

    /**
     * Opens a session, ignoring repeated requests within 500 ms.
     */
    fun openSession() {
        // Uses the static ClickDebouncer.lastClickTime: a request 300 ms after the last recorded
        // click is dropped, and one 600 ms after goes through. elapsedRealtime is not affected by
        // wall-clock changes.
        if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 500L) {
            return
        }
        ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime()
        lifecycleScope.launch { startSession() }
    }

    /**
     * The lazy creates the instance on first access and returns the same
     * activity-scoped instance afterwards.
     */
    val selfCheckoutViewModel: SelfCheckoutViewModel get() = bottomSheetObserver.value

    override fun handleSaleComplete(tenderMap: HashMap<String, Any>) {
        // Runs after payment. The table-service path hands off to handleTableServicePostPayment
        // and returns. Otherwise it records telemetry, prints the receipt and saves the sale for
        // sync (blocking). Then it resets fragments, starts the sync, notifies the collection,
        // clears the checkout flags and starts the next sale on a new, emptied cart.
        salesViewModel().onSaleComplete()

        // table service handling
        if (q5_2.s() && salesViewModel().tableSession != null) {
            tableCheckoutOrigin = TableCheckoutOrigin.CART

            // Take over the pending table service action from the shopping cart.
            shoppingCartFragment.tableServiceState.pendingAction?.let { action ->
                shoppingCartFragment.tableServiceState.pendingAction = null
                // The cart's pending action is always cleared. It fills tenderMap only when the
                // map has no table_service_action of its own.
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
            skipPostPaymentActions = false
            return
        }

        // Emit checkout_success
        TelemetryTracker.track(
            RestaurantTelemetryEvent.CHECKOUT_SUCCESS,
            mapOf("order_type" to "qsr", "tender_type" to (tenderMap["tenderType"]?.toString() ?: "unknown")),
        )

        // The receipt: the sale the checkout completed (the cart may already be the next, empty one), else the
        // sale's lines in the cart, taken before the cart is emptied below.
        val sale = shoppingCartFragment.completedSale?.takeIf { it.details["clientUid"] == tenderMap["shoppingCartUUID"] }
        // printTransaction only launches the print. printTransactionData later reads title, total
        // and line_items from this map, so changes made to the cart afterwards do not alter the
        // receipt.
        printTransaction(PrintData(mapOf("title" to shoppingCartFragment.transactionMode(), "total" to sale?.total, "line_items" to (sale?.lineItems?.map { mapOf("name" to it["name"], "quantity" to it["quantity"], "rate" to it["price"]) }
            ?: shoppingCartFragment.lineItems.map { mapOf("name" to it.name, "quantity" to it.quantity, "rate" to it.price) }))))
        // runBlocking: the sale is stored from the cart session before the fragments reset and the
        // cart below is replaced and cleared.
        runBlocking { postPaymentMadeActions() }
        fragmentBuilder.resetFragments()
        // The sync is started after the save above, in a coroutine.
        lifecycleScope.launch { postPaymentMadeActionsWithTender(tenderMap) }
        with(appContext.fragmentBuilder()) {
            // The collection hears about the completed sale only when its fragment exists and is
            // added.
            if (productCollectionFragment != null) {
                requireProductCollectionFragment().apply {
                    if (isAdded) {
                        viewModel.saleCompletedEvent.emitEvent(Unit)
                    }
                }
            }
        }
        appContext.fragmentBuilder().cartFragment().refreshCart()
        with(appContext.fragmentBuilder().cartFragment()) {
            checkoutFlag = false
            shoppingCart?.checkoutStarted = false
        }
        shoppingCartFragment.apply {
            cartView.setCheckoutMode(false)
            // The next sale starts on a new cart (a new id), not on this sale's emptied one, and is an invoice's.
            useCart(ShoppingCart())
            resetReturn()
            clearCart(true)
        }
        onPostPaymentCompleted()
        // Cached repository data is dropped after every sale outside the table path.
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
        lifecycleScope.launch { printTransactionData(printData) }
    }

    @Deprecated("Deprecated in Java")

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        // Requests 500 and 501 belong to the in-app update flow and are handled before super. A
        // cancelled result (0, RESULT_CANCELED) with an update pending records
        // REMIND_LATER_CLICKED; request 500 adds a further condition on the update.
        val updateModule = j_2.a
        DebugLog.log("AppticsAppUpdate - Do on ActivityResult:-> requestCode: " + requestCode + "  and resultCode: " + resultCode)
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

        // During a migration only the update results above are handled.
        if (isBackBlocked) return

        activityResultHandled = true

        when (requestCode) {
            // 100 is the voice search from startVoiceSearch; the words heard become the search
            // query in a coroutine.
            100 -> lifecycleScope.launch { onActivityResult(resultCode, intent) }
            101 -> isOfflineSyncPending = false
            // An accepted 102 switches the input mode. With search initialized and the
            // enable_sdk_barcode preference off, the search view regains focus after a post. Any
            // other result shows the voice-filter message.
            102 -> {
                if (resultCode == -1) {
                    updateInputMode(true, false)
                    if (initialized && !applicationContext.getSharedPreferences("com.rennero.sellquick.app_level_preference", 0).getBoolean("enable_sdk_barcode", false)) {
                        componentsManager?.searchView?.post { componentsManager?.searchView?.requestFocus() }
                    } else if (isDestroyed) {
                        componentsManager?.searchView?.post { componentsManager?.searchView?.clearFocus() }
                    }
                } else {
                    toast.show(getString(R.string.filter_not_voice))
                }
            }
            // 5003 returns a salesman. A kiosk timeout ends the kiosk session instead. Otherwise
            // the salesman is set on the cart, refreshed, and the cart's change listener is
            // notified; a result without extras fails at extras!!.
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

                        cartManager.currentCart().changeListener?.onCartChanged()
                    }
                }
            // 5002 is the customer picker. A result carrying the sync key only may start a sync,
            // then stops. For 'loadBill' and 'billSearch' callers, the customer controller's
            // selection callback gets the customer or an error; for bill search this resumes
            // getSearchData through billSearchSelection. Any other caller adds the customer to the
            // cart.
            5002 -> {
                if (intent == null) {
                    return
                }
                if (isKioskMode() && intent.getBooleanExtra("is_kiosk_timeout", false)) {
                    onKioskInactivityTimeout("Customer activity timed out — clearing kiosk cart")
                    return
                }
                if (intent.hasExtra("customer_selection_sync_key")) {
                    if (intent.getBooleanExtra("customer_selection_sync_key", false)) {
                        appContext.syncController().startSync(false)
                    }
                    return
                }
                val customerViewModel = intent.getSerializableExtra("customerViewModel") as CustomerViewModel?
                val callerTag = intent.getStringExtra("callerTag")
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
            // 222 ends a checkout screen: the checkout flags and any pending table action are
            // cleared first. A missing or empty checkoutResultKey resets the table checkout origin
            // and stops. A known key then drives the follow-up; an unknown key does nothing.
            222 -> {
                shoppingCartFragmentOrNull()?.apply {
                    shoppingCart?.checkoutStarted = false
                    checkoutFlag = false
                    tableServiceState?.pendingAction = null
                    checkoutFlag = false
                    shoppingCart?.checkoutStarted = false
                }
                var checkoutResultKey = intent?.getStringExtra("checkoutResultKey")
                if (checkoutResultKey.isNullOrEmpty()) {
                    resetTableCheckoutOrigin()
                }

                val resultKey = intent?.getStringExtra("checkoutResultKey") ?: return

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

                        selfCheckoutViewModel.onEvent(KioskPaymentTimeout)
                    }

                    "self_checkout_help" -> {
                        ApiLogger.log(
                            module = LogModule.SELF_CHECKOUT,
                            primaryAction = LogPrimaryAction.OPERATION,
                            subAction = LogSubAction.KIOSK_HELP,
                            status = LogStatus.FAILURE,
                            errorMessage = "Payment help — Automatic help requested due to payment failure",
                        )
                        selfCheckoutViewModel.onEvent(KioskHelpRequested)
                    }
                }
            }
        }
    }

    // Decision order: migration block, kiosk loading, closing an open cart, pending order and
    // secondary pane, drawer, transactions sub-screens, overlays, screens whose back finishes the
    // activity, back stack with settings follow-ups, open scanner, deep-link return, and finally
    // the default back.
    override fun onBackPressed() {

        if (isBackBlocked) {
            return
        }
        // In the kiosk, back during the full-screen loading state only marks the loading finished.
        if (this.isSelfCheckoutKiosk()) {
            if (composeView?.isShown == true &&
                selfCheckoutViewModel.uiState.value.fullScreenLoadingState
            ) {
                selfCheckoutViewModel.handleEvent(FullScreenLoaded)
                return
            }
        }
        // Closing an open cart does not consume the press; the checks below still run.
        if (this::shoppingCartFragment.isInitialized && !shoppingCartFragment.isCartClosed()) {
            shoppingCartFragment.closeCart()
        }
        if (b0_2.f0(domainContext.transactionType(), "Return", false)) {
            commonClientController.footerView().visibility = View.VISIBLE
        }
        // Outside the settings screen, a pending order keeps back here: the secondary pane closes,
        // or the cart's exit confirmation shows, and without a cart pane nothing happens. Without
        // a pending order, an open secondary pane is closed first.
        if (!isSettingsFragmentAttached() || fragmentBuilder.currentFragment() != settingsFragment) {
            if (salesViewModel.pendingOrder != null) {
                if (isSecondaryPaneOpen()) {
                    fragmentBuilder.closeSecondaryPane()
                    onSecondaryPaneClosed()
                } else {
                    if (this::shoppingCartFragment.isInitialized) {
                        shoppingCartFragment.exitConfirmation.show(
                            { onSecondaryPaneClosed() },
                            {}
                        )
                        return
                    }
                }
                return
            } else {
                if (isSecondaryPaneOpen()) {
                    fragmentBuilder.closeSecondaryPane()
                    return
                }
            }
        }
        if (navigationWrapper.isDrawerOpen()) {
            navigationWrapper.closeDrawer()
        } else {
            val fragmentManager = this@SalesActivity.supportFragmentManager
            val baseFragment = appContext.screenManager().topFragment()
            val activity = appContext.screenManager().activityHolder.context
            val childFragmentManager =
                (activity as AppCompatActivity).supportFragmentManager

            // The second BaseFragment counted from the top of the host's fragment list
            var childBaseFragment: BaseFragment? = null
            val parentFragments = childFragmentManager.fragments
            var isFirstChild = true
            for (index in parentFragments.size - 1 downTo 0) {
                val parentFragment = parentFragments[index]
                if (parentFragment is BaseFragment) {
                    if (!isFirstChild) {
                        childBaseFragment = parentFragment
                        break
                    }
                    isFirstChild = false
                }
            }

            val transactionMasterFragment = baseFragment is TransactionMasterFragment

            // A transactions screen with its own child back stack always consumes the press; it
            // navigates back when it is a TransactionHolder.
            if (transactionMasterFragment &&
                (baseFragment as TransactionMasterFragment).childFragmentManager.backStackEntryCount > 0
            ) {
                if (baseFragment is TransactionHolder) {
                    baseFragment.navigateBack()
                }
                return
            }

            // When the top fragment's overlay is visible: a transactions or collection fragment
            // below it refreshes the cart and does the default back. Some table and return cases
            // on the settings screen do the same without a cart refresh. Anything else hides the
            // overlay instead.
            if (baseFragment != null &&
                baseFragment.binding != null &&
                baseFragment.overlayView != null &&
                baseFragment.overlayView!!.visibility == View.VISIBLE
            ) {
                if (childBaseFragment != null && childBaseFragment is TransactionMasterFragment) {
                    ProductHolder.getInstance().setCartRefreshRequired(true)
                    refreshCartView()
                    super.onBackPressed()
                    return
                }

                val isProductCollectionFragment =
                    fragmentBuilder.productCollectionFragment != null && (childBaseFragment != null) &&
                            (childBaseFragment == fragmentBuilder.requireProductCollectionFragment())

                if (isProductCollectionFragment) {
                    ProductHolder.getInstance().setCartRefreshRequired(true)
                    refreshCartView()
                    super.onBackPressed()
                    return
                }

                val isKioskTransactionFragment =
                    fragmentBuilder.isKioskEnabled() && (childBaseFragment != null) &&
                            (childBaseFragment == fragmentBuilder.kioskFragment())

                val isInvoiceReturn = childBaseFragment is InvoiceReturnFragment

                val isTableSelectionFragment =
                    fragmentBuilder.isTableServiceEnabled() && (childBaseFragment != null) &&
                        (childBaseFragment == fragmentBuilder.tableFragment())

                val isTableSelectionScreen = childBaseFragment is TableSelectionFragment

                val tableServiceSettingsFragment =
                    ProductHolder.getInstance().isTableServiceEnabled() && (baseFragment == settingsFragment)

                // True only when one of the four child checks holds, table service is on and the
                // settings fragment is the top fragment.
                val shouldOverride = (isKioskTransactionFragment || isInvoiceReturn || isTableSelectionFragment || isTableSelectionScreen) && tableServiceSettingsFragment

                if (shouldOverride) {
                    ProductHolder.getInstance().setCartRefreshRequired(false)
                    refreshCartView()
                    if (isInvoiceReturn) {
                        commonClientController.footerView().visibility = View.INVISIBLE
                    }
                    if (appContext.observers().cartListener != null) {
                        (appContext.observers().cartListener as CartObserver).salesActivity().navigationWrapper
                            .resetSelection()
                    }
                    super.onBackPressed()
                } else {
                    baseFragment.hideOverlay()
                    if (baseFragment is TransactionHolder) {
                        baseFragment.navigateBack()
                    }
                }
                return
            }

            // An invoice return or table selection as the top screen ends the activity on back.
            if (baseFragment is InvoiceReturnFragment || baseFragment is TableSelectionFragment) {
                finish()
                return
            }

            // At a top-level menu that is also the current selection, with at most one back stack
            // entry, back ends the activity. Example: the current menu id equals the previous
            // track id and one entry is left.
            val mPrevTrackId = cartObserver.previousTrackId()
            if (!navigationWrapper.isSubMenu(mPrevTrackId)) {
                if (navigationWrapper.selectedMenu().id == mPrevTrackId) {
                    if (fragmentManager.backStackEntryCount <= 1) {
                        finish()
                        return
                    }
                }
            }

            when {
                // Pops the activity's back stack. Then the settings screen's pending kiosk reload
                // and fragment refresh are applied, and a printer-selection redirect returns to
                // its source screen.
                fragmentManager.backStackEntryCount > 0 -> {

                    if ((transactionMasterFragment) &&
                        (baseFragment as TransactionMasterFragment).childFragmentManager.backStackEntryCount > 0
                    ) {
                        if (baseFragment is TransactionHolder) {
                            baseFragment.navigateBack()
                        }
                        return
                    }

                    super.onBackPressed()

                    if (isSettingsFragmentAttached()) {
                        if(productCollectionFragment.kioskReloadPending)
                        {
                            fragmentBuilder.kioskFragment().setReloadRequired(true)
                        }
                        if(productCollectionFragment.fragmentRefreshPending)
                        {
                            fragmentBuilder.refreshFragments()
                        }

                        val args = settingsFragment.arguments
                        if (args != null) {
                            // A non-null arguments bundle must hold screenRedirected; the !! fails
                            // otherwise.
                            val screenRedirected = args.getString("screenRedirected")!!

                            val reDirectingScreen = args.getString("reDirectingScreen")
                            // Example: reDirectingScreen 'Orders' with screenRedirected
                            // 'selectPrinter' marks the redirect completed and, when
                            // OssRestriction.lock is 0, navigates back to 'Orders'. A cart-menu or
                            // empty source falls through to onBackStackPopped.
                            if (!reDirectingScreen.isNullOrEmpty() && !NavigationMenu.isCartMenu(reDirectingScreen) && screenRedirected == "selectPrinter") {
                                settingsFragment.arguments =
                                    bundleOf("screenRedirected" to "redirectedCompleted")
                                if(OssRestriction.lock == 0) {
                                    appContext.screenManager()
                                        .redirectHandled = true
                                    reDirectingScreen?.let {
                                        brandingContext.salesActivity!!.navigationWrapper
                                            .navigateTo(it, false)
                                    }
                                }
                                return
                            }
                        }
                    }
                  
                    cartObserver.onBackStackPopped()
                    return
                }
                // With no back stack and the camera scanner open, back closes the scanner and
                // dismisses the search manager.
                ProductCollectionFragment.isScannerOpen -> {

                    primaryAppBarAction?.changePrimaryAction(!ProductCollectionFragment.isScannerOpen)
                    productCollectionFragment.cameraBarcodeFragment()?.stopCamera()
                    productCollectionFragment.closeScanner()
                    componentsManager?.dismiss()
                    return
                }
                else -> {
                    val screenRedirected =
                        productCollectionFragment.arguments?.getString("screenRedirected")
                            ?: ""
                    // A screenRedirected value that is non-empty and not 'redirectedCompleted'
                    // marks a launch with a destination; back then returns to reDirectingScreen.
                    val hasLaunchedViaDeepLinkWithDestination =
                        screenRedirected.isNotEmpty() && screenRedirected != "redirectedCompleted"

                    if (hasLaunchedViaDeepLinkWithDestination) {
                        appContext.screenManager()
                            .redirectHandled = true
                        if (isSecondaryPaneOpen()) {
                            appContext.screenManager().dismissPane()
                        }

                        val reDirectingScreen =
                            productCollectionFragment.arguments?.getString("reDirectingScreen")
                        reDirectingScreen?.let {
                            val newNavigator = brandingContext.salesActivity!!.navigationWrapper
                            newNavigator.navigateTo(
                                it,
                                false
                            )
                        }
                        return
                    }

                    if (isSecondaryPaneOpen()) {
                        fragmentBuilder.closeSecondaryPane()
                        return
                    }
                }
            }
            // Reached when nothing above consumed the press.
            super.onBackPressed()
        }
    }

    // Builds helpers first. Then it either shows the migration screen and returns, or builds the
    // full screen: shared contexts and controllers before super.onCreate, then layout, app bar,
    // initialize, navigation, startup migrations, messaging and observers. The sign-in check runs
    // later, in onCreateSync.
    override fun onCreate(bundle: Bundle?) {
        var bundle: Bundle? = bundle
        // These helpers are built before the migration check, so both paths have them.
        permissionManager = PermissionHelper(this, this)
        database = DalnovikAppDatabase.getInstance(this)
        mqttManager = MqttManager(this)
        transactionReceiver = TransactionReceiver(mqttManager)
        periodicTaskManager = PeriodicTaskManager(this)
        brandingContext = BrandingContext(this)
        brandingContext.salesActivity = this
        keyValueStore = brandingContext.keyValueStore()
        toast = MessageDisplay(this)
        userSession = UserSession(IamAuthProvider(this), IamSessionProvider(this), UserSessionDataSource(this))
        faPreferences = FaPreferences(this)
        stockAvailabilityHandler = StockAvailabilityHandler(database)
        dmsConnectionManager = DmsConnectionManager()
        dmsClient = DmsClient(applicationContext)
        dmsOrderManager = DmsOrderManager(database)
        databaseTriggerManager = DatabaseTriggerManager(database.openHelper.writableDatabase)
        actionCenterStore = ActionCenterStore(this)
        transactionPrintHelper = TransactionPrintHelper()
        reprintHelper = ReprintHelper(AppContext.instance(this).peripheralSettings())
        // The online orders kept on this device, for their KOTs, voids and delivery slips.
        onlineOrderRepository = OnlineOrderRepositoryImpl(database)
        offlineSalesRepository = onlineOrderRepository
        postAllocatedKot = PostAllocatedKot(this)
        bussinessFormulasDao = BussinessFormulasDao(database)
        // A bundle flagged is_restart comes from onSaveInstanceState after a configuration change
        // once the screen has loaded. It is dropped, so the screen starts fresh rather than
        // restoring fragments.
        if (bundle != null && bundle.getBoolean("is_restart")) {
            bundle = null
        }

        // Check if migration service is running
        isBackBlocked = MigrationService.isRunning &&
                MigrationService.migrationState.value !is MigrationCompleted
        // Migration path: only the app context, the splash screen and the migration screen;
        // MigrationRunner works on the database while the rest of onCreate is skipped.
        if (isBackBlocked) {
            initializeAppContext()
            super.onCreate(bundle)

            installSplashScreen()

            val view = createMigrationScreenView()
            setContentView(view)

            MigrationRunner.start(this, database)
            lifecycleScope.launch { showMigrationScreen() }
            return
        }

        // Identify the signed-in user for analytics
        val userId = IAMOAuth2SDK.getInstance(this).d()?.f ?: ""
        if (b_2.d(userId)) {
            b_2.g(userId)
            b_2.h(IAMOAuth2SDK.getInstance(this).d()?.h ?: "")
        }

        // Called here on the normal path, and above on the migration path, each time before
        // super.onCreate.
        initializeAppContext()

        val cartController = shoppingCartController()
        cartController.activity = this
        appContext = brandingContext.appContext()
        appSettings = brandingContext.appPreferences()
        val branding = brandingContext
        val settings = BrandingContext.appContext().appSettings()
        val sharedAppContext = BrandingContext.appContext()

        // The domain's kiosk flag comes from the build flavour here; onCreateSync later sets the
        // operating mode from the stored preference.
        val isKiosk = AppFlavour.current() == AppFlavour.KIOSK
        sharedAppContext.domainMode = DomainMode(isKiosk, false)
        val isOfflineMode = settings.isOfflineMode()
        val domainMode = BrandingContext.appContext().domainMode
        val domainConfig = DomainConfig(isOfflineMode, domainMode)

        val sharedDomainContext = BrandingContext.domainContext!!
        sharedDomainContext.setDomainConfig(domainConfig)
        val clientController = BrandingContext.appContext().commonClientController()
        if (clientController != null) {
            val application = MainApplication.instance()
            clientController.activity = this
            clientController.application = application
        }

        val domainContextForController = BrandingContext.domainContext
        if (domainContextForController != null) {
            domainContextForController.domainController().updateApplication(MainApplication.instance())
        }
        val tenderController = BrandingContext.appContext().tenderController()
        if (tenderController != null) {
            tenderController.activity = this
            tenderController.context = applicationContext
        }

        val syncAppContext = BrandingContext.appContext()
        val existingPushSync = syncAppContext.pushSyncController
        // The push sync controller is reused unless it is missing or bound to another activity
        // context; either way it is then pointed at this instance.
        if (existingPushSync == null || existingPushSync.context !== syncAppContext.activityContext) {
            val pushSync = PushSyncController.getInstance()
            syncAppContext.pushSyncController = pushSync
            val context = syncAppContext.activityContext
            PushSyncController.screenType = AppConfig.screenType
            pushSync.context = context
            context!!.applicationContext
        }
        val pushSyncController = syncAppContext.pushSyncController
        if (pushSyncController != null) {
            pushSyncController.context = this
            applicationContext
        }

        val cartObserver = branding.cartObserver()
        cartObserver.appPreferences = BrandingContext.appPreferences()
        cartObserver.appContext = BrandingContext.appContext()
        cartObserver.domainContext = cartObserver.requireAppContext().domainContext()
        cartObserver.requireAppContext().appSettings()
        cartObserver.salesActivity = BrandingContext.salesActivity!!
        cartObserver.brandingSettings = BrandingContext.brandingSettings()
        cartObserver.keyValueStore = BrandingContext.keyValueStore()
        BrandingContext.refresh()
        cartObserver.appDomainValidator = cartObserver.requireAppContext().appDomainValidator()
        val peripheralModule = BrandingContext.appContext().peripheralModule()
        if (peripheralModule != null) {
            peripheralModule.activity = this
        }

        val peripheralModuleForClient = BrandingContext.appContext().peripheralModule()
        if (peripheralModuleForClient != null) {
            val peripherals = peripheralModuleForClient.peripherals()
            peripherals.commonClientController = BrandingContext.appContext().commonClientController()
        }
        val controller = BrandingContext.appContext().printToolController()
        controller?.updateContext(this, MainApplication.instance())

        // Set up the product collection controller
        val collectionAppContext = BrandingContext.appContext()
        val existingCollection = collectionAppContext.productCollectionController
        // Same reuse rule as the push sync controller: a new product collection controller is
        // bound only when none exists or the existing one belongs to another activity. It is then
        // bound to this instance.
        if (existingCollection == null || existingCollection.activity !== collectionAppContext.activityContext) {
            if (ProductCollectionController.instance == null) {
                ProductCollectionController.instance = ProductCollectionController()
            }
            val newCollection = ProductCollectionController.instance!!
            collectionAppContext.productCollectionController = newCollection
            val activity = collectionAppContext.activityContext
            val screenType = AppConfig.screenType
            val store = KeyValueStore(collectionAppContext.sharedPreference)
            ProductCollectionController.screenType = screenType
            newCollection.keyValueStore = store
            newCollection.activity = activity
            newCollection.appContext = activity!!.applicationContext
        }
        val collection = collectionAppContext.productCollectionController
        if (collection != null) {
            MainApplication.instance()
            collection.activity = this
            collection.appContext = applicationContext
        }

        commonClientController = appContext.commonClientController()
        domainContext = appContext.domainContext()
        domainController = domainContext.domainController()
        salesContext = appContext.salesContext()
        // The static SalesContext state is reset before this instance's sales context initializes.
        SalesContext.reset()
        salesContext.initialize()

        layoutBuilder().uiComponents = UiComponents(appContext.activityContext)

        domainController.nullSafeSpinner = layoutBuilder().spinner()

        // The theme is applied before super.onCreate and setContentView, so the inflated views use
        // it.
        applyTheme()

        intent.putExtra("should_show_transition_animation", false)

        super.onCreate(bundle)

        domainContext.setCurrentScreen(currentScreen())
        // reloadData runs in a coroutine; the views below are built without waiting for it.
        lifecycleScope.launch { initializeViewModel() }

        salesViewModel().isActivityCreated.update { true }
        setContentView(R.layout.home_page_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        drawerLayout.addDrawerListener(SalesDrawerListener(this))
        composeViewBottom = findViewById(R.id.bottom_view)
        composeViewHost = findViewById(R.id.content_sqc)
        if (!isMinimalMode()) {
            composeViewHost.setContent(ArticleResourceCollector.content)
        }

        contentLayout = findViewById<View>(R.id.content_frame) as FrameLayout
        appContext.layoutBuilder().container = contentLayout

        // The app bar is built before initialize. With a hidden toolbar or a full-screen setting,
        // splitAppBar stays uninitialized.
        if (!settings().isToolbarHidden() && !settings().isFullScreen()) {
            initializeAppBar()
        }

        // Inflated before initialize, which looks for the collection and cart containers in the
        // view tree.
        layoutInflater.inflate(R.layout.ordering_fragment, contentLayout)
        initialize()
        // The collection pane lists the products as the screen's data (re)loads them (start, sync), filtered by its search field.
        lifecycleScope.launch { salesViewModel().products.collect { listProducts(it, productCollection().searchView?.query?.toString().orEmpty()) } }

        // progressBar is assigned only after initialize; setLoadingVisible, hideUploadProgress and
        // requireProgressBar need it.
        progressBar = findViewById(R.id.KeyboardListener)

        progressView().progressTintList = ColorStateList.valueOf(Color.parseColor("#ED9A4E"))

        val viewController = commonClientController
        viewController.bottomBar = (viewController.appContext().activityContext as AppCompatActivity)
            .findViewById<View>(R.id.bottomBar) as LinearLayout
        viewController.promotionsBottomBar = (viewController.appContext().activityContext as AppCompatActivity)
            .findViewById<View>(R.id.promotionsBottomBar) as LinearLayout
        viewController.restaurantBottomBar = (viewController.appContext().activityContext as AppCompatActivity)
            .findViewById<View>(R.id.restaurantBottomBar) as LinearLayout
        keyValueStore = brandingContext.keyValueStore()

        navigationBuilder = NavigationBuilder(this)

        setupNavigationDrawer()

        lifecycleScope.launch { initializeNavigationWrapperFlowData() }

        if (AppConfig.screenType == 0) {
            commonClientController.requireBottomBar().setPadding(0, 0, 0, 0)
        }

        val u3 = brandingContext

        val afterStartupMigration = { onStartupMigrationFinished() }

        val f5 = BrandingContext.domainContext
        if (f5 != null) {

            // Handle change log migrations
            val instance = AppContext.instance(MainApplication.instance())
            val configurationInstance = instance.domainContext()
            val changeLogEntries = mapOf(
                "InvoiceAndOrderTransactionsIntroduction" to ChangeLogDetail().apply {
                    heading = R.string.invoice_and_order_transactions_introduction_header
                    description = R.string.invoice_and_order_transactions_introduction
                    icon = R.drawable.image_of_credit_number
                },

                "LoadSoIntroduction" to ChangeLogDetail().apply {
                    heading = R.string.load_so_introduction_header
                    description = R.string.load_so_introduction
                    icon = R.drawable.image_of_load_so_introduction
                },

                "OrderIntroduction" to ChangeLogDetail().apply {
                    heading = R.string.order_introduction_header
                    description = R.string.order_introduction
                    icon = R.drawable.image_of_order_introduction
                },
            )

            if (!q5_2.q(configurationInstance.businessType())) {
                val themesInstance = AppContext.instance(MainApplication.instance())
                val appLevelPreference = themesInstance.activityContext.getSharedPreferences(
                    "com.rennero.sellquick.app_level_preference", 0
                )
                val versionKey = "app_version_code"
                val default = 16
                val lastVersion = appLevelPreference.getInt(versionKey, default)

                // A stored version of 0 on an untouched install counts as a fresh install
                val migration = if (lastVersion == default) {
                    NoMigration
                } else {
                    var isFirstInstall = false
                    if (lastVersion == 0) {
                        isFirstInstall = true
                        try {
                            if (MainApplication.instance().packageManager
                                    .getPackageInfo(MainApplication.instance().packageName, 0).firstInstallTime
                                != MainApplication.instance().packageManager
                                    .getPackageInfo(MainApplication.instance().packageName, 0).lastUpdateTime
                            ) {
                                isFirstInstall = false
                            }
                        } catch (e: Exception) {
                        }
                    }
                    if (isFirstInstall) {
                        FreshInstallMigration()
                    } else {
                        UpgradeMigration(lastVersion)
                    }
                }
                if (migration !is NoMigration) {

                    if (migration.d() < 34) {
                        val changeLogKeys = setOf(
                            "InvoiceAndOrderTransactionsIntroduction",
                            "LoadSoIntroduction",
                            "OrderIntroduction"
                        )
                        AppPreferences.putStringSet(instance.activityContext, "CHANGE_LOG", changeLogKeys)

                        val newFeatures = arrayOf("load_so")
                        val context = instance.activityContext
                        if (context != null) {
                            for (feature in newFeatures) {
                                val key = PreferenceKeys.featureKey(feature)
                                if (!AppPreferences.isAvailable(context, key)) {
                                    AppPreferences.putBoolean(context, key, true)
                                }
                            }
                        }
                    }
                    appLevelPreference.edit().putInt(versionKey, default).apply()
                }
            }
            val store = u3.appPreferences().keyValueStore
            var shouldDeleteCarts = false
            try {
                shouldDeleteCarts = store.getBoolean("should_delete_carts_from_db")
            } catch (e: Exception) {
                o7_2.h(e)
            }
            if (shouldDeleteCarts) {
                f5.cartRepository().clearCarts()
                f5.cartRepository().clearCartItems()
                store.putBoolean("should_delete_carts_from_db", false)
            }
            var shouldClearCarts = false
            try {
                shouldClearCarts = store.getBoolean("should_clear_carts")
            } catch (e: Exception) {
                o7_2.h(e)
            }
            if (shouldClearCarts) {
                CartMigrations.clearCarts(u3, true)
            }

            var shouldMigrateStock = false
            try {
                shouldMigrateStock = store.getBoolean("should_migrate_committed_stock")
            } catch (e: Exception) {
                o7_2.h(e)
            }

            // Handle shouldMigrateStock
            if (shouldMigrateStock) {
                CartMigrations.migrateCommittedStock(u3)
            } else {
                afterStartupMigration.invoke()
            }
        }
        lifecycleScope.launch(Dispatchers.IO) { deleteOldCacheFiles() }
        val c_1 = appContext.layoutBuilder()
        c_1.container!!
        if (BottomViewConfig.isEnabled()) {
            if (c_1.currentView == "PRODUCTS_BOTTOMVIEW") {
                c_1.showProductsBottomView()
            } else {
                c_1.showDefaultView()
            }
        }
        if (!isMinimalMode()) {
            lifecycleScope.launch { initialiseInAppRating() }
        }

        startMessaging()

        registerObservers()

        navigation().refresh()

        supportFragmentManager.registerFragmentLifecycleCallbacks(SalesFragmentCallbacks(this, 0), true)
        supportFragmentManager.addOnBackStackChangedListener(SalesFragmentListener(this))

        lifecycleScope.launch { onCreateSync() }

        periodicTaskManager.tasks.put("availability_expiry_check") { availabilityExpiryCheck() }

        periodicTaskManager.tasks.put("menu_availability") { menuAvailability() }

        periodicTaskManager.tasks.put("menu_expire_check") { menuExpireCheck() }

        if ((CartHolder.getInstance().featureRegistry() as FeatureRegistry).currentFeature is RestaurantFeature) {
            itemAvailabilityManager().observe(lifecycleScope)
        }

        registerListeners()

        val clientSelection = domainContext.isActiveCountEnabled()
        if (!clientSelection) {
            val navigation = navigation()
            navigation.updateState(navigation.state().copy(activeCount = null))
        } else {
            lifecycleScope.launch { observeActiveCount() }
        }

        lifecycleScope.launch { observeAppNotifier() }

        // If migration is active when the UI is created, show loading screen on top
        if (MigrationService.isRunning) {
            val loadingView = createMigrationScreenView()
            this.addContentView(loadingView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            lifecycleScope.launch { holdMigrationScreenUntilSplashHides(loadingView) }
        }

    }

    override fun onDestroy() {
        if (isBackBlocked) {
            super.onDestroy()
            return
        }

        val isChangingConfig = isLoaded && isChangingConfigurations
        if (isChangingConfig) {
            viewModelStore.clear()
        }

        val delegate = activityDelegate()
        if (delegate.owner === this) {
            delegate.owner = null
        }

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
        // This instance's MQTT connection (occupancy and transactions) ends with it; a new instance connects again.
        mqttManager.disconnect()
        if (isUsbPermissionAsked) runCatching { unregisterReceiver(usbPrinterReceiver) }
        progressHud().dismiss()
        cancelPendingRequests(cancelUpdatedRates = false, cancelActiveOrder = false)

        componentBuilder().toastHelper().activeToast?.cancel()

        dataRepository?.workManager?.cancelAllWork()

        if (
            // dialogCallback is set only in self-checkout mode.
            (::dialogCallback.isInitialized && ConfirmDialog.activeCallback === dialogCallback)
        ) {
            ConfirmDialog.activeCallback = null
        }
        if ((MessageDisplay.listener === callbacks)) {
            MessageDisplay.listener = null
        }
        // The listeners set in initialize are cleared only while they are still this instance's.
        if (ownMenuRefreshListener != null && menuRefreshListener === ownMenuRefreshListener) {
            menuRefreshListener = null
        }
        if (ownCartResetListener != null && cartResetListener === ownCartResetListener) {
            cartResetListener = null
        }
        if (isChangingConfig) {
            viewModelStore.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isBackBlocked) return
        if (activeFragment != null && !shoppingCartFragment.isCartEmpty()) {
            shoppingCartFragment.saveCartState()
        }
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
                fragment.refreshPermissionState()
                fragment.updateViews()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isBackBlocked) return
        fetchRegisterDetailsIfNeeded()

        if (isSelfCheckoutMode()) {
            ConfirmDialog.activeCallback = dialogCallback
            MessageDisplay.listener = callbacks
        }

        brandingContext.salesActivity = this
        keyValueStore = brandingContext.keyValueStore()
        toast = MessageDisplay(this)
        appContext.appState().setInBackground(false)

        refreshScreen()

        if (isPeripheralSupportEnabled()) {
            val networkMonitor = appContext.networkMonitor()
            val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            networkMonitor.application().context.registerReceiver(networkMonitor.receiver, filter)

            if (!isUsbPermissionAsked) {
                isUsbPermissionAsked = true
                lifecycleScope.launch { askForUsbPrinterPermissionIfNeeded() }
            }
        }

        if (isSelfCheckoutMode()) {
            selfCheckoutViewModel.onEvent(ScreenResumed)
            kioskCartFragment()?.refreshCart()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val isChangingConfig = isLoaded && isChangingConfigurations
        if (isChangingConfig) {
            outState.clear()
            outState.putBoolean("is_restart", true)
        }
    }

    override fun onStart() {
        super.onStart()
        if (isBackBlocked) return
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
            selfCheckoutViewModel.onEvent(UserInteracted)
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
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, appContext.getString(R.string.speech_recognition_prompt))
        try {
            startActivityForResult(intent, 100)
        } catch (e: ActivityNotFoundException) {
            toast.show(appContext.getString(R.string.speech_not_supported_message))
        }
    }

    override fun authorizationFailed(error: ApiError?) {
        val authProvider = userSession.authProvider as IamAuthProvider
        if (IAMOAuth2SDK.getInstance(authProvider.context).n().not()) {
            ApiLogger.log(message = "authorizationFailed ignored: no signed-in user")
            return
        }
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
                    callback.onResult(CreditNoteService().domainContext.documentNumbers().getCreditNoteNo())
                }
            }
            else -> callback.onResult(-1L)
        }
    }

    fun resumeActiveInput() {
        if (isOfflineSyncPending) {
            startVoiceSearch()
        } else if (initialized) {
            componentsManager?.show(false)
        } else if (ProductCollectionFragment.isScannerOpen) {
            productCollection().cameraBarcodeFragment()?.resumeScanning()
        }
    }

    override fun screenProperties(): HashMap<*, *> = activityDelegate().screenProperties()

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
        if (!faPreferences.getBoolean("FA_AUTO_KOT", true)) {
            return
        }
        val isAcceptKot = kind == OnlineOrderSideEffectDedup.Kind.ACCEPT_KOT
        val isEdited = kind == OnlineOrderSideEffectDedup.Kind.EDITED_ORDER_VOID_KOT

        if (!isAcceptKot && !isEdited && shouldSkipAutoKot()) {
            return
        }

        val isVoid = isEdited || kind == OnlineOrderSideEffectDedup.Kind.CANCELLED_KOT
        val order = if (isVoid) {
            (onlineOrderRepository as OnlineOrderRepositoryImpl).getOrderIncludingCancelled(orderId)
        } else {
            (onlineOrderRepository as OnlineOrderRepositoryImpl).getOrderById(orderId)
        }
        val kitchenOrderTickets = order?.kitchenOrderTickets ?: emptyList()
        val latestTicket: KitchenOrderTicket? = o5_2.i(kitchenOrderTickets)
        val lastKot: KitchenOrderTicket? = if (isEdited) {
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
            clearCacheData()
            handleActionMenuItemSelected(R.id.menu_logout)
        }
    }

    fun refreshKioskState(keepKioskScreen: Boolean) {
        if (isRestarting) {
            return
        }
        if (AppPreferences.getBoolean(this, "should_restart_app", false)) {
            AppPreferences.putBoolean(this, "should_restart_app", false)
            if (!isKioskModeEnabled()) {
                stopLockTask()
            }
            restart()
            return
        }
        if (!isKioskModeEnabled()) {
            val composeView = kioskComposeView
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
        if (SelfCheckoutSession.loggedOutFromKiosk) {
            ApiLogger.info(
                LogModule.SELF_CHECKOUT,
                LogPrimaryAction.OPERATION,
                LogSubAction.KIOSK_SYNC,
                LogStatus.IN_PROGRESS,
                message = "Kiosk config reload skipped \u2014 attendant logged out via kiosk",
            )
            return
        }
        if (!keepKioskScreen || kioskComposeView == null) {
            navigator.reset()
            ThemeResolver.refresh(this)
        }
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
        tableCheckoutOrigin = TableCheckoutOrigin.CART
        if (salesViewModel.selectedTable != null && ::shoppingCartFragment.isInitialized) {
            shoppingCartFragment.clearCartItems(false, false)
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
        selfCheckoutViewModel.sendEvent(ResetKioskSession)
        selfCheckoutViewModel.sendEvent(ShowWelcomeScreen)
    }

    suspend fun reportAllocatedKot(
        orderId: Long,
        kind: OnlineOrderSideEffectDedup.Kind,
        dmsOrderId: String,
    ) {
        if (!SideEffectDeduper.shouldProcess(orderId, kind, dmsOrderId)) {
            return
        }
        postAllocatedKot.execute(orderId)
    }

    override fun setResultCallback(callback: GftUtilsCompanion) {
        callbackDelegate.setResultCallback(callback)
    }

    fun exitSearchMode() {
        if (isSearchMode) {
            setSearchMode(false)
            getSearchView()?.queryHint = appContext.getString(2132020346)
        }
    }

    fun handleTableAction(
        table: DiningTableUiModel,
        action: TableAction,
        origin: TableCheckoutOrigin,
    ) {
        tableCheckoutOrigin = origin
        salesViewModel.selectTable(table)
        val menuSelectionViewModel = fragmentBuilder.build().menuSelectionViewModel()
        menuSelectionViewModel.loadMenus()

        if (action is TableAction.GoToCart) {
            showCartScreen()
            val isCartOrderVisible = action.showCartScreen && FeatureFlags.restaurantMode != 0
            if (::shoppingCartFragment.isInitialized) {
                shoppingCartFragment.salesCartController?.itemListController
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
        shoppingCartFragment.arguments?.putString("screenRedirected", "redirectedCompleted")
        appContext.navigationState.isRedirecting = false
    }

    fun stopCameraScan() {
        if (::productCollectionFragment.isInitialized) {
            productCollectionFragment.cameraBarcodeFragment()?.pauseScanner()
            productCollectionFragment.hideCameraScanner()
        }
    }

    fun hideFullSyncFragment() {
        if (isKioskModeEnabled()) {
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
        if (appContext.syncStatus.isBackgroundSync && !appContext.syncStatus.isProgressVisible()) {
            return
        }
        if (total!! > 0) {
            val progressText = getString(2132017548, "$current/$total")
            val model = getFullSyncViewModel()
            model.syncProgress.postValue(current!!.toFloat() / total)
            model.syncProgressText.postValue(progressText)
            model.showSyncProgress.postValue(true)
        }
    }

    fun closeSession() {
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
        isRestarting = true
        lifecycleScope.launch {
            restartApp()
        }
    }

    fun collapseSearchBar() {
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
            val searchEditText = getSearchView()?.findViewById<EditText>(2131429354)
            searchEditText?.imeOptions = EditorInfo.IME_ACTION_NONE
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
        if (keyStore.isKeyPresent("upload_progress") &&
            keyStore.getBoolean("upload_progress")
        ) {
            return
        }
        progressBar.visibility = View.GONE
    }

    fun resumeTableOrder(action: TableAction, onResumed: ((Boolean) -> Unit)?) {
        if (tableServiceJob?.isActive == true || isTableOrderBusy())
            return

        tableServiceJob = lifecycleScope.launch {
            handleTableAction(action, onResumed)
        }
    }

    suspend fun getSearchData(searchType: SearchType?): SearchFilterRepository.SearchData? =
        suspendCancellableCoroutine { continuation ->
            if (searchType == SearchType.Bill) {
                val cartFragment = shoppingCartFragment
                // The bill search screen hands its result back through this callback
                val onBillSelected = { searchData: SearchFilterRepository.SearchData? ->
                    resumeIfActive(searchData, continuation)
                }
                val isOfflineMode = AppState.isOfflineMode()
                cartFragment.cartComponents.getBillSearch().onBillSelected = onBillSelected
                appContext.customerController().selectionCallback = billSearchSelection(onBillSelected)
                val customerSearchLauncher = cartFragment.customerSearchLauncher
                val activity = cartFragment.activity
                val customerViewModel = cartFragment.customerViewModel
                val salesmanViewModel = cartFragment.salesman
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
        CommonClientController.isSyncInProgress = false
        syncCallback?.let {
            syncCallback = null
            if (isSuccess) it.onSuccess(null) else it.onError(null)
        }
        updateOfflineSaleCount()
        if (reloadData) {
            reloadSalesData()
        }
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
                toast.showMessage(appContext.getString(2132021074))
            }
            return
        }
        if (isSuccess) {
            if (!navigationHandled && !cartObserver.hasActiveCart()) {
                val navigation = navigationWrapper
                if (navigation.navigationHost.getNavigationState().getSelectedNavigationMenu() == "quickService") {
                    val activity = navigation.activity
                    if (activity.salesViewModel.selectedTable == null && !activity.isTakeawayOnly()) {
                        navigation.showTableSelection()
                    }
                }
            }
            toast.showMessage(appContext.getString(2132021074))
        }
    }

    // Picks the POS adapter host that matches the configured accounts server
    fun initPosAdapterUrl() {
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
        val cart = appContext.fragmentBuilder().cartFragment()!!
        if (!cart.cartState.isLocked) {
            for (i in cart.lineItems.indices.reversed()) {
                val lineItem = cart.lineItems[i] as ShoppingCartLineItem
                if (!lineItem.isSentItem && product.matchesCartSku(lineItem.productSku)) {
                    if (lineItem.getQuantity().toDouble() <= 1) {
                        val removeItem = {
                            cart.removeLineItem(i)
                            productCollectionFragment.refreshQuantities()
                        }
                        if (cart.needsRemovalConfirmation()) {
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
            productCollectionFragment.refreshQuantities()
        }
    }

    fun initAppBarForSelectedTable() {
        val selectedTable = salesViewModel.selectedTable ?: return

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
        val isFullSync = false
        stockAvailabilityHandler.acquireLock()
        try {
            val result = gson.fromJson<List<RestaurantStockAvailabilityData>>(
                restaurantStockAvailabilityJson,
                object : TypeToken<List<RestaurantStockAvailabilityData>>() {}.type
            )

            domainContext.getAppDatabase().withTransaction {
                stockAvailabilityHandler.saveAvailability(result, isFullSync)
            }
        } catch (e: Exception) {
            Logger.logException(LogModule.MIGRATION, LogPrimaryAction.OPERATION, LogSubAction.JSON_PARSER, null, e)
        } finally {
            stockAvailabilityHandler.releaseLock(lifecycleScope)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }

    // ---- Members the screen's lines call that no part wrote: the screen's own state and steps
    // (settings, panes, sync and session steps, kiosk and scanner state), written from their
    // callers.
    var isBarcodeScanMode = false
    var checkoutFlag = false
    val progressLoader: ProgressHud get() = progressDialog
    val connectivityReceiver: BroadcastReceiver get() = appContext.networkMonitor().receiver
    private val screenDelegate = ScreenDelegate()
    val callbackDelegate = CallbackDelegate()
    val cartLabelProvider = CartLabelProvider(this)
    val navigator = TabNavigator()
    private val navigationModel = NavigationModel()

    /** The screen's name and properties for analytics, owned by the resumed instance. */
    class ScreenDelegate {
        var owner: SalesActivity? = null
        fun screenDetails(): ScreenDetails = ScreenDetails("Sales")
        fun screenProperties(): HashMap<String, Any?> = hashMapOf("screen" to "Sales")
    }

    /** Holds the result callback other screens hand to this one. */
    class CallbackDelegate {
        var resultCallback: GftUtilsCompanion? = null
            private set
        fun setResultCallback(callback: GftUtilsCompanion) {
            resultCallback = callback
        }
    }

    /** The cart's label in the current mode ("Cart", "Order" or "Return"). */
    class CartLabelProvider(private val activity: SalesActivity) {
        fun getCartLabel(upperCase: Boolean): String {
            val label = when (activity.domainContext.transactionType()) {
                "Order" -> "Order"
                "Return" -> "Return"
                else -> "Cart"
            }
            return if (upperCase) label.uppercase() else label
        }
    }

    /** The tabs of the orders screen (the selected one, back to the first on reset). */
    class TabNavigator {
        var selectedTab: String? = null
            private set
        fun reset() {
            selectedTab = null
        }
        fun selectTab(tab: String) {
            selectedTab = tab
        }
    }

    /** The screen's navigation state: the count of active orders shown on the menu. */
    class NavigationModel {
        data class State(val activeCount: Int? = null)
        private var state = State()
        var refreshes = 0
            private set
        fun state(): State = state
        fun updateState(newState: State) {
            state = newState
        }
        fun refresh() {
            refreshes++
        }
    }

    fun activityDelegate(): ScreenDelegate = screenDelegate.also { if (it.owner == null) it.owner = this }

    fun navigation(): NavigationModel = navigationModel

    fun progressHud(): ProgressHud = progressDialog

    // The register details fetch (ResultCallback kind 0), the sales component the load-bill steps
    // reach, and the serial list the SKU picker opens.
    fun getProgressHud(): ProgressHud = progressDialog

    /** When the back office changed this register, its details are fetched again once the cart shows. */
    fun fetchRegisterDetailsIfNeeded() {
        if (::appSettings.isInitialized && appSettings.shouldFetchRegisterDetails && ::shoppingCartFragment.isInitialized) {
            window.decorView.post(com.rennero.sellquick.ActionRunnable(shoppingCartFragment, this))
        }
    }

    class SalesComponent(private val activity: SalesActivity) {
        fun getCartViewModel(): CartFragment.CartViewModel = activity.shoppingCartFragment.cartViewModel
    }

    fun getSalesComponent(): SalesComponent = SalesComponent(this)

    fun isSerialListShown(): Boolean = supportFragmentManager.findFragmentByTag("SerialListFragment")?.isAdded == true

    fun focusSerialList() {
        supportFragmentManager.findFragmentByTag("SerialListFragment")?.view?.requestFocus()
    }

    fun progressView(): ProgressBar = progressBar

    fun layoutBuilder() = appContext.layoutBuilder()

    fun currentScreen(): String = "Sales"

    fun shoppingCartController() = BrandingContext.appContext().tenderController()

    fun shoppingCartFragmentOrNull(): CartFragment? = if (::shoppingCartFragment.isInitialized) shoppingCartFragment else null

    fun kioskCartFragment(): CartFragment? = if (isKioskMode()) shoppingCartFragmentOrNull() else null

    fun getDialogModal(): DialogModal = cachedDialogModal ?: DialogModal(this).also { cachedDialogModal = it }

    /** The screen's display settings (`toolbar_hidden`, `full_screen`). */
    fun settings() = ScreenSettings(keyValueStore(this))

    class ScreenSettings(private val store: KeyValueStore) {
        fun isToolbarHidden(): Boolean = store.getBoolean("toolbar_hidden")
        fun isFullScreen(): Boolean = store.getBoolean("full_screen")
    }

    private fun keyValueStore(context: Context): KeyValueStore = BrandingContext.keyValueStore(context)

    fun applyTheme() {
        if (applicationInfo.theme != 0) setTheme(applicationInfo.theme)
    }

    fun isMinimalMode(): Boolean = keyValueStore(this).getBoolean("minimal_mode")

    fun isOnlineOrdersEnabled(): Boolean = keyValueStore(this).getBoolean("online_orders_enabled")

    /** The screen runs the self-checkout kiosk (no DMS stream, the kiosk view instead). */
    fun hasOnlineOrders(): Boolean = isSelfCheckoutMode()

    fun isKioskMode(): Boolean = isSelfCheckoutMode()

    fun isKioskModeEnabled(): Boolean = AppPreferences.getString(this, "operating_mode", "") == "Self Checkout"

    fun isKioskLocked(): Boolean = isBackBlocked

    fun isSplitActivity(): Boolean = false

    fun isPeripheralSupportEnabled(): Boolean = AppPreferences.getBoolean(this, "peripheral_support", true)

    fun isRegistrationActive(): Boolean = !isUserLoggedIn()

    fun isTableServiceEnabled(): Boolean = fragmentBuilder.isTableServiceEnabled()

    fun isSecondaryPaneOpen(): Boolean = fragmentBuilder.isSecondaryPaneOpen()

    fun onSecondaryPaneClosed() {
        refreshAppBarState()
    }

    fun isTabletLayout(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    fun isCompactLayout(): Boolean = !isTabletLayout()

    fun getNavigationConfig(): NavigationConfig? = NavigationConfig()

    /** The app bar actions the navigation shows. */
    class NavigationConfig {
        class AppBarSettings {
            val actionButtons = ActionButtonFlags()
            val cartModeBuilder: CartModeBuilder? = CartModeBuilder()
        }
        val appBarSettings: AppBarSettings? = AppBarSettings()
    }

    /** Builds the cart header (title and icon) for the current cart mode. */
    class CartModeBuilder {
        class Header(val title: String, val iconRes: Int?)
        fun a(activity: SalesActivity): Header = Header(activity.cartLabelProvider.getCartLabel(false), null)
    }

    fun getPreferenceObserver() = appContext.preferenceHolder().observer

    fun setUpViews() {
        contentFrameLayout = contentLayout
    }

    fun setupNavigationDrawer() {
        drawerLayout.setDrawerLockMode(if (isKioskMode()) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
        // The drawer's actions: open or close the cash session, sign out (after the confirmation).
        for (item in listOf(R.id.menu_open_session, R.id.menu_close_session, R.id.menu_logout)) {
            findViewById<View>(item)?.setOnClickListener {
                navigationWrapper.closeDrawer()
                when (item) {
                    R.id.menu_open_session -> openSession()
                    R.id.menu_close_session -> lifecycleScope.launch { handleActionMenuItemSelected(item) }
                    else -> showConfirmationDialog()
                }
            }
        }
    }

    suspend fun initializeNavigationWrapperFlowData() {
        navigationWrapper.syncAnimating.value = CommonClientController.isSyncInProgress
    }

    suspend fun initializeViewModel() {
        salesViewModel().reloadData()
    }

    /** The sign-in check of the start: signed out → registration, signed in → register or the screen. */
    suspend fun onCreateSync() {
        // The register's operating_mode (RegisterService.saveRegisterData) is the mode the screen runs:
        // the kiosk view for "Self Checkout", else the DMS online-order stream.
        (domainContext.featureRegistry() as FeatureRegistryImpl).operatingMode = if (isKioskModeEnabled()) KioskMode else RegularMode
        setupKioskView()
        setupDmsOnlineOrders()
        showRegistrationScreen(false)
        // Loaded: a configuration change from now on drops the saved state (onSaveInstanceState, onDestroy).
        isLoaded = true
    }

    fun startSync() = startSync(false, false)

    fun startSync(fullSync: Boolean, background: Boolean) {
        appContext.syncStatus.isBackgroundSync = background
        appContext.syncController().startSync(fullSync)
        startSyncActionButtonAnimation()
    }

    fun reloadSalesData() {
        lifecycleScope.launch { syncCompleted() }
    }

    fun hideSyncProgress() {
        getFullSyncViewModel().showSyncProgress.postValue(false)
        stopSyncActionButtonAnimation()
    }

    suspend fun removeFullSyncFragment() {
        (supportFragmentManager.findFragmentByTag(FullSyncKeys.FRAGMENT_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    fun registerObservers() {
        appContext.observers().cartListener = cartObserver
        appContext.networkMonitor().observer = cartObserver
    }

    fun registerListeners() {
        appContext.networkMonitor().context = applicationContext
    }

    suspend fun observeActiveCount() {
        navigation().updateState(navigation().state().copy(activeCount = 0))
    }

    suspend fun observeAppNotifier() {}

    fun refreshScreen() {
        updateAppBarVisibility()
    }

    fun refreshAppBarActions() {
        if (::splitAppBar.isInitialized) appBar.refresh(null)
    }

    fun updateSearchQueryHint() {
        getSearchView()?.queryHint = getString(2132020346)
    }

    fun refreshCartView() {
        cartFragment()?.refreshCart()
    }

    fun removeNonSessionFragments() {
        supportFragmentManager.fragments.filter { it is DialogFragment && it !is SessionControlFragment }
            .forEach { (it as DialogFragment).dismissAllowingStateLoss() }
    }

    fun dismissRegistrationFragments(keepRegistration: Boolean) {
        if (!keepRegistration) {
            (supportFragmentManager.findFragmentByTag("Registration") as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    fun openScreen(screen: String) {
        fragmentBuilder.currentScreen = screen
    }

    fun showNextLaunchScreen() {
        showExperienceRevampAnnouncement()
    }

    fun updateShowIntroScreenPermission(show: Boolean) {
        keyStore.putBoolean("show_help_us_improvement_screen", show)
    }

    suspend fun setAppBarTitleFromProfile() {
        title = appSettings.store.getString("registerName", "")
    }

    fun setLoadingVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMainUiVisible(visible: Boolean) {
        mainLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmName("switchSearchMode")
    fun setSearchMode(searchMode: Boolean) {
        isSearchMode = searchMode
    }

    fun updateSearchMode(searchMode: Boolean, clearQuery: Boolean) {
        isSearchMode = searchMode
        if (clearQuery) componentsManager?.resetQuery()
    }

    fun exitFullScreenSearch(clearQuery: Boolean) {
        isFullScreenSearch = false
        updateSearchMode(false, clearQuery)
    }

    fun invalidateSearchMenu() = invalidateOptionsMenu()

    fun updateInputMode(voice: Boolean, keyboard: Boolean) {
        isOfflineSyncPending = false
        isSearchMode = voice || keyboard
    }

    fun saveAndPrepareBarcodeScanner(save: Boolean, prepare: Boolean) {
        isBarcodeScanMode = prepare
        if (save) AppPreferences.putBoolean(this, "barcode_scan_mode", prepare)
    }

    fun stopBarcodeScanning() {
        isBarcodeScanMode = false
        stopCameraScan()
    }

    fun openOverflowMenuSheet() {
        overflowMenu?.show(true)
    }

    fun showCartModeOptions() {
        overflowMenu?.show(false)
    }

    fun showCartScreen() {
        openCart()
    }

    suspend fun countOfflineBills(context: Context): Int = domainContext.offlineSalesStore().pendingCount()

    suspend fun showMigrationScreen() {}

    fun createMigrationScreenView(): ComposeView = migrationScreenView()

    suspend fun holdMigrationScreenUntilSplashHides(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    fun onStartupMigrationFinished() {
        keyStore.putBoolean("should_migrate_committed_stock", false)
    }

    suspend fun deleteOldCacheFiles() {
        cacheDir.listFiles()?.filter { System.currentTimeMillis() - it.lastModified() > 7L * 24 * 3600 * 1000 }
            ?.forEach { it.deleteRecursively() }
    }

    suspend fun clearCacheData() {
        cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        RepositoryCache.invalidate()
    }

    /** The drawer menu's actions; logout clears the local data and signs out. */
    suspend fun handleActionMenuItemSelected(itemId: Int) {
        if (itemId == R.id.menu_logout) clearLocalDataAndLogoutSteps()
        if (itemId == R.id.menu_close_session) closeSessionSteps()
    }

    /** Signed out here and of the accounts module (its session ends), back to the sign-in screen. */
    fun finishLogout() {
        IAMOAuth2SDK.getInstance(this).logout { }
        keyStore.putBoolean("loginCompleted", false)
        showRegistrationScreen(false)
    }

    fun signout() = finishLogout()

    suspend fun handleAuthorizationError(error: ApiError) {
        onPosAccessDenied(error.code ?: "")
    }

    suspend fun showErrorDialogAsync(code: String, activity: SalesActivity, context: Context) {
        DialogModal(context).showErrorAlert(code, getString(2132019542), getString(2132021225), true, {}, {})
    }

    fun logKioskOfflineError(code: String) {
        ApiLogger.logError(LogModule.SELF_CHECKOUT, LogPrimaryAction.OPERATION, LogSubAction.KIOSK_SERVICE_OFFLINE,
            LogStatus.FAILURE, description = "Kiosk error hidden from the customer: $code")
    }

    fun handleKioskErrorCode(code: String) {
        onKioskServiceOffline(code)
    }

    fun resetKioskState() {
        isBarcodeScanMode = false
    }

    fun clearKioskSession() {
        KioskSessionState.isSessionActive = false
        KioskSessionState.isSessionVerified = false
    }

    fun configureKioskDisplay() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    suspend fun collectScannerInput() {}

    fun dispatchKioskKeyEvent(event: KeyEvent): Boolean = handleKeyEvent(event)

    fun restorePendingFragment(tag: String?): Boolean = false

    fun reloadKioskConfiguration() {
        refreshScreen()
    }

    // The kiosk effects' side of the screen (KioskEffectCollector, through SalesEffectHandler).
    /** The cart the kiosk works on: set once the cart pane exists. */
    @JvmField
    var activeCart: com.rennero.sellquick.domain.cart.ShoppingCart? = null

    fun getCartFragment(): CartFragment? = shoppingCartFragmentOrNull()

    fun requireCartFragment(): CartFragment = shoppingCartFragment

    fun getCartViewModel(): CartFragment.CartViewModel = shoppingCartFragment.cartViewModel

    /** The kiosk shows its home screen; [then] runs after. */
    fun navigateToKioskHome(then: Runnable?) {
        selfCheckoutViewModel.onAction(NavigateToView(ViewType.HOME))
        then?.run()
    }

    /** After inactivity: the shopper's session ends and the welcome screen shows. */
    fun resetToIdle() {
        resetKioskState()
        selfCheckoutViewModel.sendEvent(ResetKioskSession)
        selfCheckoutViewModel.sendEvent(ShowWelcomeScreen)
    }

    /** The kiosk starts over: the kiosk session flags and the kiosk's state go back to their start. */
    fun resetKiosk() {
        clearKioskSession()
        resetKioskState()
        selfCheckoutViewModel.onEvent(KioskResetEvent)
    }

    /** Shows or hides the cart pane. */
    fun setCartVisible(visible: Boolean) {
        findViewById<View>(R.id.cart_container)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Starts the app again on a fresh sales screen. */
    fun restartApp() {
        startActivity(Intent(this, SalesActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    /** A USB permission answer (usbPermissionAction), or a USB device plugged in or out, lists the USB printers again. */
    private val usbPrinterReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = refreshConnectUsbPrinterFragment()
    }

    suspend fun askForUsbPrinterPermissionIfNeeded() {
        val usb = getSystemService(Context.USB_SERVICE) as? android.hardware.usb.UsbManager ?: return
        androidx.core.content.ContextCompat.registerReceiver(this, usbPrinterReceiver, IntentFilter(usbPermissionAction).apply {
            addAction(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED)
        }, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED)
        val intent = android.app.PendingIntent.getBroadcast(this, 0, Intent(usbPermissionAction), android.app.PendingIntent.FLAG_IMMUTABLE)
        usb.deviceList.values.filter { !usb.hasPermission(it) }.forEach { usb.requestPermission(it, intent) }
    }

    /** Asks the store for its review prompt; its answer goes to RatingPrompt (MultiCallback tag 1). */
    suspend fun initialiseInAppRating() {
        @Suppress("UNCHECKED_CAST")
        (com.rennero.sellquick.rating.domain.RatingPrompt.reviewManager(this).requestReviewFlow() as com.google.android.gms.tasks.Task<Any>)
            .addOnCompleteListener(app.callbacks.MultiCallback(this, 1))
    }

    /** Shows the OS update alert once when the remote config's min_os_version is above this device's API level. */
    fun showOsUpdateAlert() {
        val minOsVersion = getSharedPreferences("apptics_remote_config", 0).getString("min_os_version", null)?.toIntOrNull() ?: return
        if (Build.VERSION.SDK_INT < minOsVersion && !UpdateAlertFragment.isOsUpdateAlertShown) {
            UpdateAlertFragment.isOsUpdateAlertShown = true
            d7_2.n(UpdateAlertFragment(), supportFragmentManager, "UpdateAlertFragment")
        }
    }

    suspend fun startSession() {
        d7_2.n(SessionControlFragment().apply { arguments = bundleOf("session_open" to true) }, supportFragmentManager, "session_control_fragment")
    }

    fun cancelPendingRequests(cancelUpdatedRates: Boolean, cancelActiveOrder: Boolean) {
        syncJob?.cancel()
        refreshJob?.cancel()
    }

    suspend fun saveTransactionPdf(transactionDetails: TransactionDetails, view: FrameLayout) {
        val file = File(cacheDir, transactionDetails.fileName)
        val document = android.graphics.pdf.PdfDocument()
        val page = document.startPage(android.graphics.pdf.PdfDocument.PageInfo.Builder(maxOf(view.width, 1), maxOf(view.height, 1), 1).create())
        view.draw(page.canvas)
        document.finishPage(page)
        file.outputStream().use { document.writeTo(it) }
        document.close()
        sharePdf(this, file)
    }

    /**
     * Prints the transaction on the receipt printer, laid out with the print template loaded from the
     * database; with no printer set up, the action center tells so, nothing is printed and the printer
     * selection opens (NavigationBuilder.selectPrinter). The lines
     * are [printData]'s `line_items` (name, quantity, rate), else the open cart's.
     */
    suspend fun printTransactionData(printData: PrintData) {
        refreshPrintTemplate()
        if (notifyIfPrinterNotConfigured()) return navigationWrapper.selectPrinter()
        val items = (printData.data["line_items"] as? List<*>)?.filterIsInstance<Map<*, *>>()
            ?.map { Triple(it["name"]?.toString(), (it["quantity"] as? Number)?.toDouble() ?: 1.0, (it["rate"] as? Number)?.toDouble() ?: 0.0) }
            ?: shoppingCartFragmentOrNull()?.lineItems.orEmpty().map { Triple(it.name, it.quantity, it.price) }
        val title = printData.data["title"]?.toString() ?: shoppingCartFragmentOrNull()?.transactionMode() ?: "Invoice"
        val lines = listOf(title) + items.map { (name, quantity, rate) -> "$name  ${quantity.toBigDecimal().stripTrailingZeros().toPlainString()} x ${"%.2f".format(rate)}" } +
            "Total ${"%.2f".format((printData.data["total"] as? Number)?.toDouble() ?: items.sumOf { it.second * it.third })}"
        ClientPrinters.print(ClientPrinters.getDefaultPrinter(), appContext.peripheralSettings().layout(lines))
    }

    suspend fun postPaymentMadeActions() {
        // The completed sale is kept until a sync sends it (SalesSync), so one made offline goes at the next sync;
        // a sale the checkout's sale service already took (sent, or queued itself) and an emptied cart are not kept again.
        appContext.fragmentBuilder().cartSession().shoppingCart?.takeUnless { domainContext.offlineSalesStore().isTaken(it.shoppingCartUUID) }?.let { cart ->
            val sale = (getCurrentSaleMapWithoutPaymentsForTerminal(HashMap())["sales"] as List<*>).single()
            if (((sale as Map<*, *>)["lineItems"] as? List<*>).orEmpty().isNotEmpty()) domainContext.offlineSalesStore().save(cart.shoppingCartUUID, Gson().toJson(sale))
        }
        updateOfflineSaleCount()
    }

    suspend fun postPaymentMadeActionsWithTender(tenderMap: HashMap<String, Any>) {
        validateAndStartSync()
    }

    fun onPostPaymentCompleted() {
        refreshAppBarState()
    }

    suspend fun onTenderComplete(tenderMap: HashMap<*, *>, tenderRepository: TenderRepository?) {
        @Suppress("UNCHECKED_CAST")
        handleSaleComplete(tenderMap as HashMap<String, Any>)
        // A paid sale ends an exchange; a paid exchange return puts the emptied cart in exchange mode for the
        // items taken instead.
        shoppingCartFragmentOrNull()?.cartSession?.isExchangeMode = false
        processExchange(tenderMap)
    }

    suspend fun onShoppingCartFragmentInitialized() {
        isCartRestored = true
    }

    suspend fun addSelectedCustomerToCart(intent: Intent, customer: CustomerViewModel?) {
        val cart = shoppingCartFragmentOrNull()
        cart?.customerViewModel = customer
        // An address confirmed for another customer is not this one's: the cart is left without one.
        cart?.takeIf { it.cart.deliveryAddress?.customerId != customer?.id }?.run { this.cart.deliveryAddress = null; shippingAddressViewModel = null }
        // The customer is its cart's (the checkout's customer step puts it there).
        cart?.let { com.rennero.library.utils.androidgftutils.AsyncUtils.runBlocking(com.rennero.sellquick.commonclient.fragments.FragmentSuspendAction(it, 11)) }
        // The picked customer's loyalty and credit come from the back end (CustomerFetchCallback).
        if (customer != null) cart?.fetchCustomerDetails()
        refreshCartView()
    }

    /** GETs the order (`salesorders/{id}`) from the back end and loads it into the cart as an invoice. */
    suspend fun loadOrder(orderId: String) {
        val component = appContext.appComponent
        val client = appContext.apiClientInstance ?: component.createApiClient(15L).also { appContext.apiClientInstance = it }
        val url = component.urlFactory().buildResourceUrl("salesorders/$orderId", false)
        val response = withContext(Dispatchers.IO) { runCatching { client.get(url, false, false) }.getOrNull() }
        @Suppress("UNCHECKED_CAST")
        val order = (if (response?.statusCode == 200) response.parseBody()["salesorder"] else null) as? Map<String, Any?>
        if (order == null) {
            progressDialog.dismiss()
            toast.show(getString(R.string.order_fetch_failed))
            return
        }
        loadTransactionFromDetailsMap(progressDialog, "Order", HashMap(order))
    }

    /** Takes payment for the cart: the tender controller is bound to the screen and the cart's tender side opens. */
    fun startTenderOperation() {
        appContext.tenderController().activity = this
        shoppingCartFragment.proceedToCheckout()
    }

    /** Puts the selected table's open order in the cart (SalesViewModel.loadTableOrder); false when no table with an order is selected, or its order has no lines. */
    fun loadSelectedTableOrder(): Boolean {
        val table = salesViewModel.selectedTable ?: return false
        return table.orderClientUid != null && salesViewModel.loadTableOrder(table)
    }

    /** The line's new quantity goes through the cart's check and reservation. */
    suspend fun updateQuantity(quantity: Double, lineItem: ShoppingCartLineItem) {
        val cart = shoppingCartFragment
        cart.changeQuantity(cart.indexOfLineItem(lineItem), quantity)
    }

    fun shouldSkipAutoKot(): Boolean = !faPreferences.getBoolean("FA_AUTO_KOT", true)

    /** MQTT and the transaction receiver for the current organization: at the start, and once a picked register sets it. */
    fun startMessaging() {
        val f1 = domainContext
        val organization = (f1.organizationRepository() as OrganizationRepositoryImpl).currentOrganization()
        // MQTT and the transaction receiver start only when a current organization exists. The
        // topic embeds its id, so id 42 subscribes to "dalnovik/42/tables/occupancy".
        if (organization != null) {
            val id = organization.id.toString()
            mqttManager.connect { }
            mqttManager.subscribe("dalnovik/$id/tables/occupancy") { handleTableOccupancy(it) }
            transactionReceiver.start(id)
        }
    }

    /** An occupancy message from the broker (`dalnovik/{orgId}/tables/occupancy`) for the tables. */
    fun handleTableOccupancy(message: String) {
        tableOccupancy = message
        // The message arrives on the MQTT client's thread; the table screen's model applies it.
        lifecycleScope.launch {
            ViewModelProvider(this@SalesActivity)[TableSelectionViewModel::class.java].onOccupancyMessage(message)
        }
    }

    @Volatile
    var tableOccupancy: String? = null
        private set

    fun availabilityExpiryCheck() {
        lifecycleScope.launch { salesViewModel().reloadData() }
    }

    fun menuAvailability() {
        lifecycleScope.launch { salesViewModel().reloadData() }
    }

    fun menuExpireCheck() {
        domainContext.setMenuExpired(domainContext.isMenuExpired())
    }

    fun componentBuilder() = ComponentBuilder

    /** The screen's toast, cancelled when the screen goes. */
    object ComponentBuilder {
        class ToastHelper {
            var activeToast: android.widget.Toast? = null
        }
        private val toastHelper = ToastHelper()
        fun toastHelper(): ToastHelper = toastHelper
    }


    // ---- Table service, orders and item availability steps of the screen.
    /** The app bar config the table's bar is built on (the cart's header). */
    val appBarBuilder: AppBarConfig? get() = cartAppBarConfig
    val orderHelper = OrderHelper()
    /** The cart's mode settings; none until a cart-mode menu is configured. */
    var salesScreenConfig: SalesScreenConfig? = null

    /** Sends restaurant orders and their kitchen tickets to the kitchen (recorded per source). */
    class OrderHelper {
        val processed = ArrayList<Pair<Any?, String?>>()

        /**
         * Sends the order's tickets that haven't gone to the kitchen yet: each is printed on the kitchen
         * printer and marked sent, so processing the order again sends only newer tickets.
         */
        fun processOrder(activity: SalesActivity, order: RestaurantOrder?, source: String?, callback: Any?) {
            processed.add(order to source)
            if (order == null) return
            activity.lifecycleScope.launch {
                val database = DalnovikAppDatabase.getInstance(activity)
                val unsent = database.kitchenOrderTicketDao().getTicketsByOrderClientUid(order.clientUid).filter { !it.isSentToKitchen }
                if (unsent.isEmpty()) return@launch
                withContext(Dispatchers.IO) {
                    for (ticket in unsent) {
                        database.openHelper.writableDatabase.execSQL(
                            "UPDATE KitchenOrderTicket SET is_sent_to_kitchen = 1 WHERE kot_client_uid = ?", arrayOf<Any?>(ticket.kotClientUid),
                        )
                    }
                }
                for (ticket in unsent) processKitchenOrderTicket(activity, order, ticket, source, callback, true)
            }
        }
        fun processKitchenOrderTicket(activity: SalesActivity, order: RestaurantOrder, ticket: KitchenOrderTicket, source: String?, callback: Any?, print: Boolean) {
            processed.add(ticket to source)
            // The ticket goes to the kitchen printer.
            if (print) activity.lifecycleScope.launch {
                activity.transactionPrintHelper.printOnlineOrderKot(activity, com.rennero.sellquick.restaurant.online_orders.data.OnlineOrder(order, null, null, null, listOf(ticket)), ticket, source ?: "", {}, false)
            }
        }
    }

    /** The cart modes the screen offers and the menu each shows. */
    class SalesScreenConfig(val cartModeSettings: CartModeSettings?) {
        class CartModeSettings(val cartModeFactory: CartModeFactory?)
        class CartMode(val menuItems: List<String>)
        class CartModeFactory(private val modes: List<String>) {
            fun a(activity: SalesActivity): CartMode = CartMode(modes)
        }
    }

    override fun onResult(result: results.ResultWrapper<Any>) {}

    fun isSelfCheckoutKiosk(): Boolean = isSelfCheckoutMode()

    fun isTakeawayOnly(): Boolean = keyStore.getBoolean("takeaway_only")

    fun isTableOrderBusy(): Boolean = loadJob?.isActive == true

    fun resetTableCheckoutOrigin() {
        tableCheckoutOrigin = TableCheckoutOrigin.CART
    }

    fun onTableClicked(table: DiningTableUiModel) {
        salesViewModel.selectTable(table)
        navigationWrapper.showTableSelection()
    }

    fun terminateTableOrder(table: DiningTableUiModel) {
        salesViewModel.selectTable(null)
        shoppingCartFragmentOrNull()?.clearCart()
        initAppBarForSelectedTable()
    }

    suspend fun handleTableAction(action: TableAction, onResumed: ((Boolean) -> Unit)?) {
        val table = salesViewModel.selectedTable
        if (table == null) {
            onResumed?.invoke(false)
            return
        }
        handleTableAction(table, action, tableCheckoutOrigin)
        onResumed?.invoke(true)
    }

    /** After a table's payment: the step the cart left (e.g. print the invoice) runs, the next sale starts on a new cart, then the tables show. */
    suspend fun handleTableServicePostPayment(tenderMap: HashMap<String, Any>) {
        if (tenderMap["table_service_action"] == "print_invoice") printTransaction()
        shoppingCartFragment.apply { cartView.setCheckoutMode(false); useCart(ShoppingCart()); clearCart(true) }
        salesViewModel.selectTable(null)
        returnToOrdersTab()
    }

    fun printTransaction() = printTransaction(PrintData())

    fun itemAvailabilityManager(): StockAvailabilityHandler = stockAvailabilityHandler

    fun refreshRestaurantData() {
        lifecycleScope.launch { salesViewModel().reloadData() }
    }

    /**
     * The DMS online-order stream: each batch of order events is stored (DmsOrderManager), the screen's
     * data reloads, a new order brings up the new-orders dialog (its list reloads on the same messages), and an
     * order's changed status runs its kitchen and delivery side effects.
     */
    suspend fun observeDmsOnlineOrders(enabled: Boolean) {
        if (!enabled) return
        dmsConnectionManager.connect(lifecycleScope) {
            dmsClient.stream { batch ->
                val events = dmsOrderManager.apply(batch)
                salesViewModel().reloadData()
                if (events.any { it.status.equals(DmsOrderManager.NEW, ignoreCase = true) }) showNewOrders()
                events.filterNot { it.status.equals(it.previousStatus, ignoreCase = true) }.forEach { onOnlineOrderStatusChanged(it) }
            }
        }
    }

    /**
     * An online order's new status: accepted prints its latest ticket in the kitchen and reports its tickets to the
     * back end; edited voids the ticket before the latest, prints the latest and reports them; cancelled voids the
     * latest; food ready prints the delivery slip. Prints are kept to one per order, kind and ticket, reports to one
     * per order, kind and DMS event.
     */
    private suspend fun onOnlineOrderStatusChanged(event: DmsOrderManager.OrderEvent) {
        val id = event.orderId
        val kot = event.latestKot
        when (event.status.lowercase()) {
            "accepted" -> {
                autoPrintOnlineOrderKot(id, OnlineOrderSideEffectDedup.Kind.ACCEPT_KOT, kot)
                reportAllocatedKot(id, OnlineOrderSideEffectDedup.Kind.ACCEPT_KOT, event.seq.toString())
            }
            "edited" -> {
                autoPrintOnlineOrderKot(id, OnlineOrderSideEffectDedup.Kind.EDITED_ORDER_VOID_KOT, kot)
                autoPrintOnlineOrderKot(id, OnlineOrderSideEffectDedup.Kind.ACCEPT_KOT, kot)
                reportAllocatedKot(id, OnlineOrderSideEffectDedup.Kind.EDITED_ORDER_VOID_KOT, event.seq.toString())
            }
            "cancelled" -> autoPrintOnlineOrderKot(id, OnlineOrderSideEffectDedup.Kind.CANCELLED_KOT, kot)
            "food_ready" -> autoPrintOnlineDeliverySlip(id)
        }
    }

    /** Shows the new online orders (once: an open dialog follows the stream by itself). */
    fun showNewOrders() {
        if (supportFragmentManager.findFragmentByTag(NEW_ORDERS_TAG) == null && !supportFragmentManager.isStateSaved) {
            d7_2.n(NewOrdersDialog(), supportFragmentManager, NEW_ORDERS_TAG)
        }
    }

    /** The speech search's result (request 100): the words heard become the search query. */
    suspend fun onActivityResult(resultCode: Int, intent: Intent?) {
        if (resultCode != RESULT_OK) return
        val spoken = intent?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
        getSearchView()?.setQuery(spoken, true)
    }

    // ---- The product collection's search, scans and taps, reprints and the bill search's result
    // (sales screen jobs: scanner and search, cart, bills, printing).
    /** The collection's search field is the screen's search view (voice results and focus go to it). */
    override fun onSearchFieldReady(searchView: SearchView) {
        val manager = componentsManager ?: overflowMenu ?: OverflowMenu(this, cartAppBarConfig, lifecycleScope, SalesOverflowMenuCallback(this))
        manager.searchView = searchView
        componentsManager = manager
    }

    override fun onCollectionQuery(query: String) {
        lifecycleScope.launch { searchCollection(query) }
    }

    override fun onBarcodeScanned(code: String) {
        lifecycleScope.launch {
            if (!searchCollection(code)) toast.show(getString(R.string.no_product_for_barcode, code))
        }
    }

    override fun onProductSelected(product: Product) {
        lifecycleScope.launch { addProductToCart(product) }
    }

    override fun onProductDecreased(product: Product) {
        lifecycleScope.launch { domainContext.productRepository().findProductUiModel(product.id)?.let { decreaseQuantityInCart(it) } }
    }

    /**
     * A query that is one product's barcode puts that product in the cart and empties the search
     * (true); any other lists the products whose name holds it.
     */
    private suspend fun searchCollection(query: String): Boolean {
        val matches = filterUsingBarcode(BarcodeQuery(query, query.isNotBlank())).getOrNull() as? List<*>
        val product = matches?.singleOrNull() as? Product
        if (product != null) {
            addProductToCart(product)
            productCollection().clearQuery()
            return true
        }
        listProducts(salesViewModel().productCollectionsUseCase.load(), query)
        return false
    }

    /** Lists on the collection pane those of [products] whose name holds [query]. */
    private fun listProducts(products: List<Product>, query: String) =
        productCollection().showProducts(products.filter { query.isBlank() || it.name.orEmpty().contains(query, ignoreCase = true) })

    /** Reprints a document (from its details screen): the template is loaded, then [proceedPrint]. */
    override fun reprint(request: PrintRequest) {
        lifecycleScope.launch {
            refreshPrintTemplate()
            proceedPrint(request)
        }
    }

    /** The customer picked on the bill search screen (result 5002) becomes the bill search's query. */
    fun billSearchSelection(onBillSelected: (SearchFilterRepository.SearchData?) -> Unit) = object : ResultCallback {
        override fun onSuccess(result: Any?) {
            val customer = result as CustomerViewModel
            onBillSelected(SearchFilterRepository.SearchData(SearchType.Bill.ordinal).apply {
                setQuery(customer.id.toString())
                setTimestamp(System.currentTimeMillis())
            })
        }

        override fun onError(error: Throwable?) = onBillSelected(null)
    }

    companion object {
        const val NEW_ORDERS_TAG = "NewOrdersDialog"

        @JvmField
        var syncCallback: ResultCallback? = null

        @JvmField
        var pendingSyncCallback: ResultCallback? = null

        @JvmField
        var menuRefreshListener: ActionListener? = null

        @JvmField
        var cartResetListener: ActionListener? = null

        @JvmStatic
        fun checkDueBillCompleted(activity: SalesActivity, completedPayments: HashMap<*, *>): Boolean =
            (completedPayments["completedPayments"] as? Map<*, *>)?.keys?.filterIsInstance<PaymentWrapper>()
                ?.any { it.amount > 0.0 && it.paymentType.equals("DUE BILL", true) } ?: false

        @JvmField
        var gftUtils: GftUtilsCompanion? = null

        lateinit var shoppingCartInitializationHandler: ResultCallback

        lateinit var primaryCallback: GftUtilsCompanion
        lateinit var secondaryCallback: GftUtilsCompanion
    }
}
