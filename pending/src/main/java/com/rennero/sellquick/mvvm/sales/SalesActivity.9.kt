package com.rennero.sellquick.mvvm.sales

import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.media3.effect.b0_2
import callbacks.CallbackHandler
import callbacks.ResultCallback
import com.rennero.client.utils.ClientUtils
import com.rennero.permission.Utils.PermissionHelper
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.commonclient.activity.BaseActivity
import com.rennero.sellquick.commonclient.components.OverflowMenu
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.commonclient.helpers.CommonHelper
import com.rennero.sellquick.commonclient.helpers.TransactionPrintHelper
import com.rennero.sellquick.commondomain.constants.NavigationMenu
import com.rennero.sellquick.core.data.mqtt.MqttClient
import com.rennero.sellquick.core.data.mqtt.transaction.MqttTransactionHandler
import com.rennero.sellquick.core.database.triggers.DatabaseTriggers
import com.rennero.sellquick.core.framework.UserSession
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.domain.config.ConfigurationFactory
import com.rennero.sellquick.domain.services.DomainServices
import com.rennero.sellquick.invoiceReturn.presentation.fragments.InvoiceReturnFragment
import com.rennero.sellquick.metaData.domain.useCases.MetaDataUseCase
import com.rennero.sellquick.navigation_builder.NavigationBuilder
import com.rennero.sellquick.observer.CartObserver
import com.rennero.sellquick.product_collection.ProductCollectionListener
import com.rennero.sellquick.product_collection.presentation.ProductCollectionFragment
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrdersRepository
import com.rennero.sellquick.restaurant.online_orders.dms.DmsClient
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionFragment
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.FullScreenLoaded
import com.rennero.sellquick.tender.TenderListener
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionHolder
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionMasterFragment
import com.dalnovik.library.BaseFragment
import com.dalnovik.library.ui.customAppBar.AppBarAction
import com.dalnovik.library.ui.customAppBar.SplitAppBar
import common.AppHelper
import h.a1_2
import items.ItemHandler
import javax.inject.Inject
import listeners.ListenerBase
import menu.MenuHandler
import restriction.OssRestriction

class SalesActivity : BaseActivity(), a1_2, MenuItem.OnMenuItemClickListener, ListenerBase, ResultCallback,
    TenderListener, ItemHandler, ProductCollectionListener, MenuHandler, CallbackHandler {

    var componentsManager : OverflowMenu? = null
    @Inject lateinit var configurationFactory: ConfigurationFactory
    @Inject internal lateinit var splitAppBar : SplitAppBar
    @Inject lateinit var domainServices: DomainServices
    @Inject internal lateinit var navigationBuilder : NavigationBuilder
    @Inject lateinit var userSession : UserSession

    var initialized = false
    var configured = false
    var isBackBlocked = false

    @Inject
    lateinit var onlineOrdersData: OnlineOrdersRepository
    @Inject
    lateinit var mqttTransactionHandler : MqttTransactionHandler
    @Inject lateinit var commonHelper: CommonHelper
    @Inject lateinit var appHelper: AppHelper
    @Inject internal lateinit var databaseTriggers : DatabaseTriggers
    @Inject lateinit var permissionHelper: PermissionHelper
    @Inject internal lateinit var mqttClient : MqttClient
    @Inject internal lateinit var metaDataUseCase : MetaDataUseCase
    @Inject internal lateinit var dmsClient : DmsClient

    lateinit var shoppingCartFragment: CartFragment

    lateinit var commonClientController: CommonClientController

    lateinit var topComposeView: ComposeView
    lateinit var bottomComposeView: ComposeView
    lateinit var composeView: ComposeView

    var primaryAppBarAction: AppBarAction? = null
    var secondaryAppBarAction: AppBarAction? = null

    @Inject
    lateinit var appContext: AppContext

    @Inject  lateinit internal var brandingContext: AppDatabase
    
    @Inject
    lateinit var domainContext : DomainContext
    
    @Inject internal lateinit var  transactionPrintHelper : TransactionPrintHelper
    @Inject lateinit var clientUtils: ClientUtils

    override fun onBackPressed() {

        // While back is blocked the press is dropped entirely, so no cart, pane or navigation
        // state changes.
        if (isBackBlocked) {
            return
        }
        // In self-checkout kiosk mode, a visible full-screen loading state takes the back press.
        // It is dismissed through the view model instead of navigating.
        if (this.isSelfCheckoutKiosk()) {
            if (this::composeView.isInitialized &&
                composeView.isShown &&
                selfCheckoutViewModel.uiState.value.fullScreenLoadingState
            ) {
                selfCheckoutViewModel.handleEvent(FullScreenLoaded)
                return
            }
        }
        // Closing an open cart does not consume the press. Handling continues through the rest of
        // this chain.
        if (this::shoppingCartFragment.isInitialized && !shoppingCartFragment.isCartClosed()) {
            shoppingCartFragment.closeCart()
        }
        if (b0_2.f0(domainContext.transactionType(), "Return", false)) {
            commonClientController.footerView().visibility = View.VISIBLE
        }
        // The pending-order and secondary-pane checks are skipped only while the settings fragment
        // is attached and is the current fragment.
        if (!isSettingsFragmentAttached || fragmentBuilder.currentFragment() != settingsFragment) {
            // With a pending order, back never reaches normal navigation. It either closes the
            // secondary pane or asks for exit confirmation, and declining the confirmation does
            // nothing.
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
                // If the cart fragment was never initialized, the press is still consumed here
                // without any action.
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
            // This walks from the end of the list (the top) downwards, skips the first
            // BaseFragment and keeps the second. For [A(Base), B, C(Base)] the result is A. With
            // fewer than two BaseFragments it stays null.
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

            // A nested back stack inside TransactionMasterFragment is unwound before the
            // activity's own stack. The press is consumed even when the fragment is not a
            // TransactionHolder.
            if (transactionMasterFragment &&
                (baseFragment as TransactionMasterFragment).childFragmentManager.backStackEntryCount > 0
            ) {
                if (baseFragment is TransactionHolder) {
                    baseFragment.navigateBack()
                }
                return
            }

            // While the top fragment shows its overlay, every path in this block returns, so the
            // activity's back stack is never examined.
            if (baseFragment != null &&
                baseFragment.binding != null &&
                baseFragment.overlayView != null &&
                baseFragment.overlayView!!.visibility == View.VISIBLE
            ) {
                if (childBaseFragment != null && childBaseFragment is TransactionMasterFragment) {
                    // The refresh flag is set before refreshCartView so that call sees it, then
                    // the default back handling pops the overlay screen.
                    ProductHolder.getInstance().setCartRefreshRequired(true)
                    refreshCartView()
                    super.onBackPressed()
                    return
                }

                val isProductCollectionFragment =
                    fragmentBuilder.collectionFragmentInstance != null && (childBaseFragment != null) &&
                            (childBaseFragment == fragmentBuilder.collectionFragment())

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

                // The override needs table service enabled and settings on top, plus at least one
                // of the four screen checks. Otherwise only the overlay is hidden and the holder
                // steps back.
                val shouldOverride = (isKioskTransactionFragment || isInvoiceReturn || isTableSelectionFragment || isTableSelectionScreen) && tableServiceSettingsFragment

                if (shouldOverride) {
                    // Unlike the other overlay exits, this path clears the refresh flag before
                    // refreshing.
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

            // With these fragments on top, the activity finishes instead of popping a fragment.
            if (baseFragment is InvoiceReturnFragment || baseFragment is TableSelectionFragment) {
                finish()
                return
            }

            // The activity finishes when the selected menu equals the previously tracked one, that
            // entry is not a submenu, and at most one back-stack entry remains.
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
                fragmentManager.backStackEntryCount > 0 -> {

                    if ((transactionMasterFragment) &&
                        (baseFragment as TransactionMasterFragment).childFragmentManager.backStackEntryCount > 0
                    ) {
                        if (baseFragment is TransactionHolder) {
                            baseFragment.navigateBack()
                        }
                        return
                    }

                    // The fragment is popped first, so the settings follow-up below works against
                    // the state after the pop.
                    super.onBackPressed()

                    if (isSettingsFragmentAttached) {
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
                            val screenRedirected = args.getString("screenRedirected")!!

                            val reDirectingScreen = args.getString("reDirectingScreen")
                            // The redirect after printer selection fires once. Replacing the
                            // arguments with "redirectedCompleted" stops the next back press from
                            // redirecting again.
                            if (!reDirectingScreen.isNullOrEmpty() && !NavigationMenu.isCartMenu(reDirectingScreen) && screenRedirected == "selectPrinter") {
                                settingsFragment.arguments =
                                    bundleOf("screenRedirected" to "redirectedCompleted")
                                // Navigation happens only when the lock is 0, but the press is
                                // consumed either way.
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
                  
                    // This is reached only when no post-printer redirect took place.
                    cartObserver.onBackStackPopped()
                    return
                }
                ProductCollectionFragment.isScannerOpen -> {

                    // The flag is read before closeScanner, and this branch only runs while it is
                    // true, so false is passed here.
                    primaryAppBarAction?.changePrimaryAction(!ProductCollectionFragment.isScannerOpen)
                    productCollectionFragment.cameraBarcodeFragment()?.stopCamera()
                    productCollectionFragment.closeScanner()
                    componentsManager?.dismiss()
                    return
                }
                else -> {
                    // Missing arguments or a missing key give "". That value, like
                    // "redirectedCompleted", means there is no pending deep-link destination.
                    val screenRedirected =
                        productCollectionFragment.arguments?.getString("screenRedirected")
                            ?: ""
                    val hasLaunchedViaDeepLinkWithDestination =
                        screenRedirected.isNotEmpty() && screenRedirected != "redirectedCompleted"

                    if (hasLaunchedViaDeepLinkWithDestination) {
                        // The redirect is marked handled before the pane is dismissed and
                        // navigation starts.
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
            // This is reached only when no earlier check consumed the press, so default activity
            // back handling applies.
            super.onBackPressed()
        }
    }

}
