package com.rennero.sellquick.observer

import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.AppPreferences2
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.BrandingSettings
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.AppDomainValidator
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.mvvm.sales.SalesActivity

/**
 * Watches the open cart for the sales screen: whether a cart is open, the return in progress, the
 * menu the screen came from (for back navigation) and the clear-and-sync after checkout.
 */
class CartObserver {
    /** The return being made; reset when the screen leaves return mode. */
    class ReturnState {
        var returnItems = ArrayList<Any>()
        fun reset() {
            returnItems = ArrayList()
        }
    }

    var salesActivity: SalesActivity? = null
    var appPreferences: AppPreferences2? = null
    var appContext: AppContext? = null
    var domainContext: DomainContext? = null
    var brandingSettings: BrandingSettings? = null
    var keyValueStore: KeyValueStore? = null
    var appDomainValidator: AppDomainValidator? = null
    val brandingContext: BrandingContext get() = BrandingContext(requireAppContext().context)
    private val returnState = ReturnState()
    private var previousTrackId: String? = null
    var updates = 0
        private set

    fun salesActivity(): SalesActivity = salesActivity!!

    fun requireAppContext(): AppContext = appContext ?: BrandingContext.appContext()

    fun returnState(): ReturnState = returnState

    fun hasActiveCart(): Boolean = CartHolder.getCart()?.lineItems?.isNotEmpty() == true

    /** The menu the screen was on before the current one. */
    fun previousTrackId(): String? = previousTrackId

    fun track(menuId: String?) {
        previousTrackId = menuId
    }

    /** After a back-stack pop the screen is back on the previous menu. */
    fun onBackStackPopped() {
        salesActivity?.invalidateOptionsMenu()
    }

    fun update() {
        updates++
    }

    /** After checkout: the cart is emptied and a sync started. */
    fun clearCartAndSync() {
        salesActivity?.clearShoppingCart()
        requireAppContext().startSync()
    }

    /** After log-out: nothing of the last user's cart or return stays. */
    fun reset() {
        returnState.reset()
        previousTrackId = null
        CartHolder.getCart()?.lineItems?.clear()
    }

    /** Runs the cart footer's main action. */
    val handler = FooterHandler()

    inner class FooterHandler {
        /** The footer's action: checkout of the shown cart (with its confirmation). */
        fun handleFooterAction() {
            val fragment = requireAppContext().navigation().cartFragment() ?: return
            com.rennero.sellquick.commonclient.fragments.FragmentActionHandler(fragment, 10).invoke()
        }
    }
}
