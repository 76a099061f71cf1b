package com.rennero.sellquick.restaurant.online_orders.dms

import com.rennero.sellquick.core.DalnovikAppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the online orders the DMS stream reports: each event's order gets its RestaurantOrder row
 * (once, with its number as shown; its total as of each event) and its OnlineOrderInfo row with the order's latest status, aggregator and
 * order number; its kitchen tickets (`kots`) go into KitchenOrderTicket and each ticket's lines (`line_items`: item,
 * name, quantity, price, modifiers, prep notes) into line_item, those of a voided ticket (status "voided") voided.
 */
class DmsOrderManager(private val database: DalnovikAppDatabase) {

    /**
     * An event's order: its server id, its status now and before the event (null when it was not kept yet), the id of
     * its latest ticket ("" without one) and the event's sequence number.
     */
    class OrderEvent(val orderId: Long, val status: String, val previousStatus: String?, val latestKot: String, val seq: Long)

    /** Stores the batch's orders; answers each event's order. */
    suspend fun apply(batch: FirstMessageCallable): List<OrderEvent> = withContext(Dispatchers.IO) {
        val db = database.openHelper.writableDatabase
        val events = ArrayList<OrderEvent>()
        for (entry in batch.entries) {
            val event = JSONObject(entry)
            val order = event.optJSONObject("order") ?: continue
            val uid = order.getString("order_client_uid")
            val orderId = order.getLong("order_id")
            val status = order.optString("status")
            val previous = db.query("SELECT online_order_status FROM OnlineOrderInfo WHERE order_client_uid = ?", arrayOf<Any?>(uid))
                .use { if (it.moveToFirst()) it.getString(0) else null }
            db.execSQL(
                "INSERT OR IGNORE INTO RestaurantOrder (client_uid, order_no, order_prefix, order_sequence_digits, order_type_id, " +
                    "service_mode, salePrimaryKey, isSynced, order_id, customer_name, order_no_with_prefix, total_amount) VALUES (?, ?, ?, ?, ?, ?, ?, 1, ?, ?, ?, ?)",
                arrayOf<Any?>(
                    uid, order.optLong("order_no"), order.optString("order_prefix"), order.optInt("order_sequence_digits"),
                    order.optString("order_type_id", "online"), order.optInt("service_mode"), uid, orderId,
                    order.optString("customer_name").ifEmpty { null }, order.opt("order_no_with_prefix"), order.opt("total_amount"),
                ),
            )
            db.execSQL("UPDATE RestaurantOrder SET total_amount = ? WHERE client_uid = ?", arrayOf<Any?>(order.opt("total_amount"), uid))
            db.execSQL("INSERT OR IGNORE INTO OnlineOrderInfo (order_client_uid, order_id, order_edit) VALUES (?, ?, 0)", arrayOf<Any?>(uid, orderId))
            db.execSQL(
                "UPDATE OnlineOrderInfo SET order_id = ?, online_order_status = ?, aggregator_type = ?, aggregator_type_formatted = ?, " +
                    "external_order_no = ? WHERE order_client_uid = ?",
                arrayOf<Any?>(
                    orderId, status, order.optString("aggregator_type"),
                    order.optString("aggregator_type_formatted", order.optString("aggregator_type")), order.optString("external_order_no"), uid,
                ),
            )
            val kots = order.optJSONArray("kots") ?: JSONArray()
            for (k in 0 until kots.length()) {
                val kot = kots.getJSONObject(k)
                val kotUid = kot.getString("kot_client_uid")
                db.execSQL(
                    "INSERT OR IGNORE INTO KitchenOrderTicket (kot_client_uid, order_client_uid, kot_number, kot_sequence_digits, kot_prefix, status, " +
                        "is_sent_to_kitchen, kot_id, kitchen_note, kot_number_with_prefix) VALUES (?, ?, ?, ?, ?, ?, 0, ?, ?, ?)",
                    arrayOf<Any?>(
                        kotUid, uid, kot.optLong("kot_number"), kot.optInt("kot_sequence_digits"), kot.optString("kot_prefix"),
                        kot.optString("status", "new"), kot.opt("kot_id"), kot.opt("kitchen_note"), kot.opt("kot_number_with_prefix"),
                    ),
                )
                db.execSQL("UPDATE KitchenOrderTicket SET status = ? WHERE kot_client_uid = ?", arrayOf<Any?>(kot.optString("status", "new"), kotUid))
                val lines = kot.optJSONArray("line_items") ?: JSONArray()
                for (l in 0 until lines.length()) {
                    val line = lines.getJSONObject(l)
                    val quantity = line.getDouble("quantity")
                    val price = line.getDouble("price")
                    db.execSQL(
                        "INSERT OR REPLACE INTO line_item (line_item_client_uid, order_client_uid, kot_client_uid, last_modified_time, item_id, name, " +
                            "quantity, price, amount, prep_notes, sharing_count, modifiers) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1, ?)",
                        arrayOf<Any?>(
                            line.getString("line_item_client_uid"), uid, kotUid, System.currentTimeMillis(), line.getString("item_id"),
                            line.getString("name"), quantity, price, quantity * price, line.optString("prep_notes"), line.optJSONArray("modifiers")?.toString(),
                        ),
                    )
                }
                // A voided ticket's lines stay for its void print, voided, so the order's lines are those of its tickets that stand.
                if (kot.optString("status").equals("voided", ignoreCase = true)) {
                    db.execSQL("UPDATE line_item SET voided_quantity = quantity WHERE kot_client_uid = ?", arrayOf<Any?>(kotUid))
                }
            }
            val latestKot = if (kots.length() > 0) kots.getJSONObject(kots.length() - 1).getString("kot_client_uid") else ""
            events.add(OrderEvent(orderId, status, previous, latestKot, event.optLong("seq")))
        }
        events
    }

    companion object {
        const val NEW = "new"
    }
}
