package com.rennero.sellquick.commonclient.builder

import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.commonclient.hub.ScreenManager
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.product_collection.presentation.ProductCollectionFragment
import com.rennero.sellquick.restaurant.menu.domain.usecase.MenuSelectionState
import com.rennero.sellquick.restaurant.menu.presentation.viewmodel.MenuSelectionViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalnovik.library.uicomponents.ProgressHud
import com.rennero.sellquick.R
import com.rennero.sellquick.session.ui.view.SessionListFragment

/**
 * Builds and tracks the sales screen's fragments: the screen shown (its name and tag), the fragment
 * on top of the main container (R.id.main_fragment_container) and the screen's progress HUD.
 */
class FragmentBuilder(val activity: FragmentActivity) {
    var currentScreen: String = ""
    var currentTag: String? = null

    private var hud: ProgressHud? = null

    fun progressHud(): ProgressHud = hud ?: ProgressHud(activity).also { hud = it }

    /** The topmost fragment of the main container that is added and not being removed. */
    val currentFragment: Fragment?
        get() = activity.supportFragmentManager.fragments.lastOrNull {
            it.id == R.id.main_fragment_container && it.isAdded && !it.isRemoving
        }

    fun currentFragment(): Fragment? = currentFragment

    // The sales screen's panes: the product collection, the cart, the secondary pane (a screen
    // over the cart, in the back stack) and the components built for the screen.
    var productCollectionFragment: ProductCollectionFragment? = null
    val activityHolder: ScreenManager.ActivityHolder? get() = AppContext.instance(activity).screenManager().activityHolder
    val controller = Controller()

    /** Where the screen's fragments are registered. */
    class Controller {
        class FragmentRegistry {
            var productCollectionFragment: ProductCollectionFragment? = null
        }

        private val registry = FragmentRegistry()
        fun fragmentRegistry(): FragmentRegistry = registry
    }

    /** The open cart as the cart fragment holds it (or the app's cart before the fragment is up). */
    inner class CartSessionView {
        val shoppingCart: ShoppingCart? get() = cartFragment()?.shoppingCart ?: CartHolder.getCart()
        val customerViewModel: CustomerViewModel get() = cartFragment()?.customerViewModel ?: CustomerViewModel()
    }

    /** View models built for the screen. */
    inner class Components {
        fun menuSelectionViewModel(): MenuSelectionViewModel {
            val domain = AppContext.instance(activity).domainContext()
            return MenuSelectionViewModel(MenuSelectionState(domain.menuRepository(), domain), domain)
        }
    }

    fun requireProductCollectionFragment(): ProductCollectionFragment =
        productCollectionFragment ?: ProductCollectionFragment().also { productCollectionFragment = it }

    fun hasProductCollection(): Boolean = productCollectionFragment != null

    fun cartSession(): CartSessionView = CartSessionView()

    fun cartFragment(): CartFragment = AppContext.instance(activity).navigation().cartFragment()

    /** The fragments of the kiosk, table and session screens, when they were created. */
    var kioskFragmentInstance: KioskFragment? = null
    var tableFragmentInstance: Fragment? = null
    var sessionListFragmentInstance: SessionListFragment? = null

    fun kioskFragment(): KioskFragment = kioskFragmentInstance ?: KioskFragment().also { kioskFragmentInstance = it }

    fun tableFragment(): Fragment? = tableFragmentInstance

    fun sessionListFragment(): SessionListFragment = sessionListFragmentInstance ?: SessionListFragment().also { sessionListFragmentInstance = it }

    /** The kiosk's screen; it reloads its catalogue when settings changed it. */
    class KioskFragment : com.dalnovik.library.BaseFragment() {
        var reloadRequired = false
            private set
        fun setReloadRequired(required: Boolean) {
            reloadRequired = required
        }
    }

    fun build(): Components = Components()

    /** Whether a secondary pane (a screen over the cart) is in the back stack. */
    fun isSecondaryPaneOpen(): Boolean = activity.supportFragmentManager.backStackEntryCount > 0

    fun closeSecondaryPane() {
        val manager = activity.supportFragmentManager
        if (manager.backStackEntryCount > 0 && !manager.isStateSaved) manager.popBackStack()
    }

    /** Back to the first screen: the back stack is cleared and the screen name reset. */
    fun resetNavigation() {
        val manager = activity.supportFragmentManager
        if (manager.backStackEntryCount > 0 && !manager.isStateSaved) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        currentScreen = ""
    }

    /** After a sale: the panes go back to their first state. */
    fun resetFragments() {
        resetNavigation()
        cartFragment()?.refreshCart()
    }

    fun refreshFragments() {
        cartFragment()?.refreshCart()
    }

    fun isKioskEnabled(): Boolean = AppContext.instance(activity).domainContext().localStorageOperator().isSelfCheckoutEnabled()

    fun isTableServiceEnabled(): Boolean = AppContext.instance(activity).getKeyValueStore().getBoolean("isTableServiceEnabled")
}
