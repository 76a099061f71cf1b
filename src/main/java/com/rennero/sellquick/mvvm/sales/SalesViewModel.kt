package com.rennero.sellquick.mvvm.sales

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.rennero.library.utils.androidgftutils.ResultCallback
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.restaurant.table_service.domain.model.DiningTableUiModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sales screen's data: its state, the table chosen for table service, the restaurant menu
 * cache, and the local tables it clears when the server resets them.
 */
class SalesViewModel(application: Application) : AndroidViewModel(application) {
    private val db get() = DalnovikAppDatabase.getInstance(getApplication())

    private fun clear(table: String) = db.openHelper.writableDatabase.execSQL("DELETE FROM `$table`")

    /** The restaurant menus cached for the screen, and the ids selected in them. */
    class MenuCache {
        class SelectionHolder {
            var selectedMenuId: Long? = null
            var selectedGroupId: Long? = null
        }

        var menus: List<Any> = emptyList()
        var menuGroupsMap: Map<Long, Any> = emptyMap()
        var menuItemsMap: Map<Long, Any> = emptyMap()
        var itemIdsMap: Map<Long, List<Long>> = emptyMap()
        var selectedMenu: Any? = null
        val selectionHolder = SelectionHolder()
    }

    /** The search fields of one screen, in the order the server set. */
    class SearchHierarchyRepository(private val db: DalnovikAppDatabase) {
        class Field(val apiName: String)

        fun getFields(screen: String): List<Field> =
            db.query("SELECT apiName FROM SearchHierarchy WHERE screen = ? ORDER BY sortOrder", arrayOf<Any?>(screen))
                .use { c -> generateSequence { if (c.moveToNext()) Field(c.getString(0)) else null }.toList() }
    }

    class ProfileRepository(private val db: DalnovikAppDatabase) {
        fun deleteProfiles() = db.openHelper.writableDatabase.execSQL("DELETE FROM `Profile`")
    }

    /** The products the collection shows. */
    inner class ProductCollectionsUseCase {
        suspend fun load(): List<Product> {
            val rows = ArrayList<Product>()
            db.query("SELECT * FROM Product WHERE status = ?", arrayOf<Any?>("active")).use { c ->
                while (c.moveToNext()) rows.add(Product(c))
            }
            return rows
        }
    }

    val uiState = MutableStateFlow(SalesScreenState())
    val isActivityCreated = MutableStateFlow(false)
    val menuSelectionState = MenuCache()
    val searchHierarchyRepository get() = SearchHierarchyRepository(db)
    val profileRepository get() = ProfileRepository(db)
    val productCollectionsUseCase = ProductCollectionsUseCase()
    /** The products the collection pane lists, as [reloadData] last loaded them. */
    val products = MutableStateFlow<List<Product>>(emptyList())
    /** The order being taken and not saved yet (back asks before leaving it). */
    var pendingOrder: Any? = null
    var selectedTable: DiningTableUiModel? = null
        private set
    /** The table's open order while table service runs. */
    var tableSession: Any? = null
    val externalInput = MutableStateFlow("")
    var reloads = 0
        private set

    fun selectTable(table: DiningTableUiModel?) {
        selectedTable = table
        // With no table selected, no table's order is open.
        if (table == null) tableSession = null
    }

    /**
     * The table becomes the sale's table session, and its open order goes into the cart being sold: the
     * order's line_item rows (less what was voided), as lines already sent to the kitchen, the cart billing that order. False when the
     * table has no order with lines (the cart is left as it is).
     */
    fun loadTableOrder(table: DiningTableUiModel?): Boolean {
        selectTable(table)
        tableSession = table
        val lines = db.openHelper.readableDatabase.query(
            "SELECT line_item_client_uid, item_id, name, quantity - voided_quantity, price FROM line_item " +
                "WHERE order_client_uid = ? AND quantity > voided_quantity ORDER BY last_modified_time",
            arrayOf<Any?>(table?.orderClientUid),
        ).use { c ->
            generateSequence { if (c.moveToNext()) ShoppingCartLineItem(c.getString(0), c.getString(1).toLongOrNull() ?: 0L, c.getString(2), c.getDouble(3), c.getDouble(4)).apply { isSentItem = true } else null }.toList()
        }
        if (lines.isEmpty()) return false
        CartHolder.getCart().run { lineItems.clear(); lineItems.addAll(lines); isOrderToBill = true; restaurantOrderId = table?.orderId ?: 0; refresh() }
        return true
    }

    fun onExternalInput(value: String) {
        externalInput.value = value
    }

    /** The table session stays: the sale's table step reads it and ends it by releasing the table. */
    fun onSaleComplete() {
        pendingOrder = null
    }

    fun onSyncComplete() {
        reloads++
    }

    fun reload() {
        reloads++
    }

    /** Loads the screen's data again: the collection pane's products. */
    suspend fun reloadData() {
        products.value = productCollectionsUseCase.load()
    }

    /** Sends the sales made offline; [callback] hears the outcome, with [failureCode], when the sync ends ([SalesActivity.syncCallback]). */
    suspend fun syncOfflineSalesAndTransactions(failureCode: String, callback: ResultCallback?) {
        SalesActivity.syncCallback = callback?.let { heard ->
            object : ResultCallback {
                override fun onSuccess(result: Any?) = heard.onSuccess(failureCode)
                override fun onError(error: Throwable?) = heard.onError(IllegalStateException(failureCode))
            }
        }
        BrandingContext.appContext().startSync()
    }

    suspend fun clearApprovers() = clear("approvers")
    suspend fun clearPrinters() = clear("Printers")
    suspend fun clearKitchens() = clear("Kitchens")
    suspend fun clearMetaData() = clear("MetaData")
    suspend fun deleteItemGroups() = clear("item_groups")
    suspend fun deleteCustomFormModels() = clear("CustomFormModel")
    suspend fun deleteCustomSubsectionsAndFields() = clear("CustomSubsectionsAndFieldModel")
}
