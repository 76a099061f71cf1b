package com.rennero.sellquick.navigation_builder

import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.dalnovik.library.uicomponents.MessageDisplay
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.rennero.sellquick.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sales screen's navigation: its drawer (R.id.drawer_layout), whether a cash session is open,
 * and the sync button's animation state that the app bar follows.
 */
class NavigationBuilder(val activity: SalesActivity) {
    val context: Context get() = activity

    /** True while a sync runs; the app bar's sync action spins while it is set. */
    val syncAnimating = MutableStateFlow(false)

    var isSessionOpened = false
        private set

    private val drawer: DrawerLayout? get() = activity.findViewById(R.id.drawer_layout)

    fun setSessionOpened(opened: Boolean) {
        isSessionOpened = opened
    }

    fun isDrawerOpen(): Boolean = drawer?.isDrawerOpen(GravityCompat.START) == true

    fun closeDrawer() {
        drawer?.closeDrawer(GravityCompat.START)
    }

    // The screen's menus (sales, orders, table service…), the one selected, the services a bill
    // can be opened with, and the screen the navigation shows.
    /** One entry of the navigation menu; a submenu belongs to another entry. */
    data class Menu(val id: String, val parentId: String? = null)

    class Menus(val items: List<Menu>) {
        var currentMenu: String = items.first().id
        fun find(id: String): Menu? = items.firstOrNull { it.id == id }
    }

    /** A service an invoice is opened with (quick service or table service). */
    class Service(val id: String, val requiresQuickService: Boolean, val requiresTableService: Boolean)

    /** What the navigation host shows. */
    class NavigationHost(private val builder: NavigationBuilder) {
        class State(private val builder: NavigationBuilder) {
            fun getSelectedNavigationMenu(): String? = builder.selectedMenu?.id
        }
        fun getNavigationState(): State = State(builder)
    }

    val menus = Menus(listOf(Menu("cart"), Menu("quickService"), Menu("tableService"), Menu("orders"), Menu("settings")))
    var selectedMenu: Menu? = menus.find("cart")
    val messenger: MessageDisplay get() = MessageDisplay(activity)
    val navigationHost = NavigationHost(this)
    var selectedService: Service? = null
        private set
    var lockScreenShown = false
    var toolbarTitle: CharSequence? = null
        private set
    var tableSelectionShown = false
        private set

    fun selectedMenu(): Menu = selectedMenu ?: menus.items.first()

    fun selectedService(): Service? = selectedService

    fun isSubMenu(menuId: String?): Boolean = menus.find(menuId ?: "")?.parentId != null

    fun isLockScreenShown(): Boolean = lockScreenShown

    fun isQuickServiceAvailable(): Boolean = !activity.isTableServiceEnabled()

    fun isTableServiceAvailable(): Boolean = activity.isTableServiceEnabled()

    fun openService(serviceId: String, keepCart: Boolean) {
        selectedService = Service(serviceId, serviceId == "quickService", serviceId == "tableService")
        navigate(serviceId)
    }

    fun navigate(menuId: String) {
        menus.find(menuId)?.let {
            selectedMenu = it
            menus.currentMenu = it.id
            activity.fragmentBuilder.currentScreen = it.id
        }
    }

    fun navigateTo(menuId: String, keepCart: Boolean) = navigate(menuId)

    fun resetNavigation() = navigate("cart")

    fun resetSelection() {
        selectedService = null
    }

    fun refreshMenu() {
        activity.invalidateOptionsMenu()
    }

    fun refreshToolbar() {
        toolbarTitle = activity.title
    }

    fun collapse() {
        closeDrawer()
    }

    fun clearShoppingCart() {
        activity.shoppingCartFragmentOrNull()?.clearCart()
    }

    fun onTransactionComplete() = resetNavigation()

    fun showTableSelection() {
        tableSelectionShown = true
        navigate("tableService")
    }
}
