package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.online_orders.dms.DmsClient
import com.rennero.sellquick.restaurant.online_orders.dms.FirstMessageCallable
import com.rennero.sellquick.restaurant.online_orders.presentation.common.FaOrderActionCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Y0_2
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.u_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The new online orders (OnlineOrderInfo rows with status "new"). [uiState] follows the rows, the
 * orders whose action runs in [coordinator], and reloads on every DMS message; [respond] answers an order.
 */
class NewOrdersViewModel(
    private val database: DalnovikAppDatabase,
    coordinator: FaOrderActionCoordinator,
    messages: Flow<FirstMessageCallable>,
    private val client: DmsClient? = null,
) : ViewModel() {
    @JvmField
    val uiState: Y0_2 = u_2.c(ArticlesPopularCollector())

    private val rows = MutableStateFlow<List<NewOrderRow>?>(null)

    init {
        viewModelScope.launch { coordinator.runningOrderIdsFlow.collect(NewOrdersCollector(this@NewOrdersViewModel, 0)) }
        viewModelScope.launch {
            rows.collect { if (it != null) NewOrdersCollector(this@NewOrdersViewModel, 1).emit(it) }
        }
        viewModelScope.launch { messages.collect(NewOrdersCollector(this@NewOrdersViewModel, 2)) }
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            rows.value = withContext(Dispatchers.IO) { loadNewOrders() }
        }
    }

    /**
     * Answers the order on the DMS server ([ACCEPTED] or [REJECTED]); the order leaves the list when the
     * stream brings its new status back. False when there is no server or it didn't take the answer.
     */
    suspend fun respond(orderId: Long, status: String): Boolean = client?.updateStatus(orderId, status) ?: false

    private fun loadNewOrders(): List<NewOrderRow> {
        val cursor = database.openHelper.readableDatabase.query(
            "SELECT order_client_uid, order_id, aggregator_type_formatted, external_order_no FROM OnlineOrderInfo " +
                "WHERE online_order_status = ? COLLATE NOCASE ORDER BY order_id",
            arrayOf<Any?>(NEW_STATUS),
        )
        cursor.use {
            val result = ArrayList<NewOrderRow>()
            while (it.moveToNext()) {
                result.add(
                    NewOrderRow(it.getString(0), if (it.isNull(1)) null else it.getLong(1), it.getString(2), it.getString(3)),
                )
            }
            return result
        }
    }

    companion object {
        const val NEW_STATUS = "new"
        const val ACCEPTED = "accepted"
        const val REJECTED = "rejected"
    }
}
