package com.rennero.sellquick.navigation_builder

import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.dalnovik.library.uicomponents.MessageDisplay
import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.fragments.SettingsFragment
import com.rennero.sellquick.restaurant.table_service.domain.model.DiningTableUiModel
import com.rennero.sellquick.restaurant.table_service.domain.model.TableAction
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionFragment
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionViewModel
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import com.rennero.sellquick.transactions.presentation.transactionContainer.fragments.TransactionMasterFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import peripheral.PeripheralFragmentTags

/**
 * The sales screen's navigation: its drawer (R.id.drawer_layout) with one entry per top menu, the
 * screen each menu shows in the content frame's container (R.id.main_fragment_container; the cart
 * menus show the product and cart panes under it), whether a cash session is open, and the sync
 * button's animation state that the app bar follows.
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
    data class Menu(val id: String, val parentId: String? = null, val label: Int = 0)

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

    val menus = Menus(listOf(Menu("cart", label = R.string.menu_cart), Menu("quickService", label = R.string.menu_quick_service),
        Menu("tableService", label = R.string.menu_table_service), Menu("tables", "tableService"), Menu("Orders", label = R.string.menu_orders),
        Menu("Invoices", label = R.string.menu_invoices), Menu("Credit Notes", label = R.string.menu_credit_notes), Menu("settings", label = R.string.menu_settings)))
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
            // Back to selling with no return in the cart: the cart is an invoice's again.
            if (it.id == "cart" && CartHolder.getDomainContext()?.transactionType() != "Return") activity.shoppingCartFragmentOrNull()?.resetReturn()
            // A redirect (deep link, back from the printer selection) is done once it reached its screen.
            val screens = activity.appContext.screenManager()
            if (screens.redirectHandled) {
                screens.redirectHandled = false
                activity.markScreenRedirectCompleted()
            }
            show(screenOf(it.id), if (it.id == "settings") PeripheralFragmentTags.SETTINGS else null)
        }
    }

    /** The screen a menu shows; null for the cart menus (the product and cart panes). */
    private fun screenOf(menuId: String): Fragment? = when (menuId) {
        "tables" -> TableSelectionFragment()
        "Orders", "Invoices", "Credit Notes" -> TransactionMasterFragment().apply {
            arguments = bundleOf(TransactionMasterFragment.ARG_TYPE to transactionType(menuId).name)
        }
        "settings" -> SettingsFragment().also { activity.settingsFragment = it }
        else -> null
    }

    private fun transactionType(menuId: String) = when (menuId) {
        "Invoices" -> TransactionRecordType.INVOICE
        "Credit Notes" -> TransactionRecordType.CREDIT_NOTE
        else -> TransactionRecordType.ORDER
    }

    /** Puts [screen] in the container in place of the one there (none: the panes show); [backStack]: back takes it away. */
    private fun show(screen: Fragment?, tag: String?, backStack: Boolean = false) {
        val manager = activity.supportFragmentManager
        val shown = manager.findFragmentById(R.id.main_fragment_container)
        if (manager.isStateSaved || (screen == null && shown == null)) return
        val transaction = manager.beginTransaction()
        if (screen != null) transaction.replace(R.id.main_fragment_container, screen, tag) else transaction.remove(shown!!)
        if (backStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Nothing prints without a printer: the settings screen opens on the printer selection
     * ("selectPrinter"), over the screen shown, which back returns to.
     */
    fun selectPrinter() {
        val settings = SettingsFragment().also { activity.settingsFragment = it }
        settings.arguments = bundleOf("screenRedirected" to "selectPrinter", "reDirectingScreen" to activity.fragmentBuilder.currentScreen)
        show(settings, PeripheralFragmentTags.SETTINGS, true)
    }

    /** The drawer lists the top menus; a transaction menu opens its bills (openBill), table service its tables. */
    private fun buildDrawer() {
        val drawerList = activity.findViewById<LinearLayout>(R.id.nav_drawer) ?: return
        val dp = activity.resources.displayMetrics.density
        menus.items.filter { it.parentId == null }.forEachIndexed { index, menu ->
            drawerList.addView(TextView(activity).apply {
                setText(menu.label)
                tag = menu.id
                gravity = Gravity.CENTER_VERTICAL
                setPadding((16 * dp).toInt(), 0, 0, 0)
                setOnClickListener {
                    closeDrawer()
                    when (menu.id) {
                        "tableService" -> showTableSelection()
                        "Orders", "Invoices", "Credit Notes" -> activity.onBillTypeSelected(transactionType(menu.id))
                        else -> navigate(menu.id)
                    }
                }
            }, index, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (56 * dp).toInt()))
        }
    }

    /** A table picked on the table screen: its action (open its order, pay, print its invoice) is asked, then run. */
    private fun onTableSelected(table: DiningTableUiModel) {
        val actions = listOf(TableAction.GoToCart(true), TableAction.Pay, TableAction.PrintInvoice)
        AlertDialog.Builder(activity).setTitle(table.name)
            .setItems(arrayOf(context.getString(R.string.table_open_order), context.getString(R.string.table_pay), context.getString(R.string.table_print_invoice))) { _, which ->
                activity.salesViewModel.selectTable(table)
                // Payment is taken on the cart's tender side.
                if (actions[which] == TableAction.Pay) navigate("tableService")
                activity.resumeTableOrder(actions[which], null)
            }.show()
    }

    init {
        buildDrawer()
        activity.lifecycleScope.launch {
            ViewModelProvider(activity)[TableSelectionViewModel::class.java].selections.collect { onTableSelected(it) }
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
        navigate("tables")
    }
}
