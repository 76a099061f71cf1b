package com.rennero.sellquick.restaurant.online_orders.dms

import com.rennero.sellquick.core.DalnovikAppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Keeps the online orders the DMS stream reports: each event's order gets its RestaurantOrder row
 * (once) and its OnlineOrderInfo row with the order's latest status, aggregator and order number.
 */
class DmsOrderManager(private val database: DalnovikAppDatabase) {

    /** Stores the batch's orders; true when one of them is new (status "new"). */
    suspend fun apply(batch: FirstMessageCallable): Boolean = withContext(Dispatchers.IO) {
        val db = database.openHelper.writableDatabase
        var hasNew = false
        for (entry in batch.entries) {
            val order = JSONObject(entry).optJSONObject("order") ?: continue
            val uid = order.getString("order_client_uid")
            val orderId = order.getLong("order_id")
            val status = order.optString("status")
            db.execSQL(
                "INSERT OR IGNORE INTO RestaurantOrder (client_uid, order_no, order_prefix, order_sequence_digits, order_type_id, " +
                    "service_mode, salePrimaryKey, isSynced, order_id, customer_name) VALUES (?, ?, ?, ?, ?, ?, ?, 1, ?, ?)",
                arrayOf<Any?>(
                    uid, order.optLong("order_no"), order.optString("order_prefix"), order.optInt("order_sequence_digits"),
                    order.optString("order_type_id", "online"), order.optInt("service_mode"), uid, orderId,
                    order.optString("customer_name").ifEmpty { null },
                ),
            )
            db.execSQL("INSERT OR IGNORE INTO OnlineOrderInfo (order_client_uid, order_id, order_edit) VALUES (?, ?, 0)", arrayOf<Any?>(uid, orderId))
            db.execSQL(
                "UPDATE OnlineOrderInfo SET order_id = ?, online_order_status = ?, aggregator_type = ?, aggregator_type_formatted = ?, " +
                    "external_order_no = ? WHERE order_client_uid = ?",
                arrayOf<Any?>(
                    orderId, status, order.optString("aggregator_type"),
                    order.optString("aggregator_type_formatted", order.optString("aggregator_type")), order.optString("external_order_no"), uid,
                ),
            )
            if (status.equals(NEW, ignoreCase = true)) hasNew = true
        }
        hasNew
    }

    companion object {
        const val NEW = "new"
    }
}
