/*
 * Stores action-center notices per register, taking the register id from the branding key-value
 * store under "registerId". add looks for an undismissed notice of the same register, type and
 * order, and inserts only when there is none. openNotices lists the undismissed notices, and
 * dismiss stamps dismissed_at, so rows are kept and only hidden. Each call runs its SQL on the IO
 * dispatcher through the Room database's open helper.
 */
package com.rennero.sellquick.restaurant.online_orders.data

import android.content.Context
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.core.DalnovikAppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The action center's notices for this register (table action_center_notification): added by the
 * screens (e.g. "printer_not_configured", or an online order's event), listed and dismissed by
 * ActionCenterDialog. A notice already open for the same type and order is not added twice.
 */
class ActionCenterStore(context: Context) {
    private val database = DalnovikAppDatabase.getInstance(context)
    private val keyValueStore = BrandingContext.keyValueStore(context)

    /** One open notice. */
    data class Notice(val id: Long, val type: String, val orderId: Long?, val orderNo: String?, val aggregatorType: String?)

    private fun registerId(): String = keyValueStore.getString("registerId") ?: ""

    suspend fun add(type: String, orderId: Long?, orderNo: String?, aggregatorType: String?) = withContext(Dispatchers.IO) {
        val db = database.openHelper.writableDatabase
        // IS rather than = lets a null order id match a stored null, so two order-less notices of
        // one type, e.g. printer_not_configured, count as duplicates.
        val open = db.query(
            "SELECT id FROM action_center_notification WHERE register_id = ? AND type = ? AND order_id IS ? " +
                "AND dismissed_at IS NULL LIMIT 1",
            arrayOf<Any?>(registerId(), type, orderId),
        ).use { it.moveToFirst() }
        // A dismissed notice does not block, so the same notice can be added again once it is
        // dismissed.
        if (!open) {
            db.execSQL(
                "INSERT INTO action_center_notification (register_id, type, order_id, order_no, aggregator_type, created_at) " +
                    "VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf<Any?>(registerId(), type, orderId, orderNo, aggregatorType, System.currentTimeMillis()),
            )
        }
    }

    /** The open notices of this register, newest first. */
    suspend fun openNotices(): List<Notice> = withContext(Dispatchers.IO) {
        // id DESC breaks ties between notices created in the same millisecond.
        database.openHelper.readableDatabase.query(
            "SELECT id, type, order_id, order_no, aggregator_type FROM action_center_notification " +
                "WHERE register_id = ? AND dismissed_at IS NULL ORDER BY created_at DESC, id DESC",
            arrayOf<Any?>(registerId()),
        ).use { c ->
            val list = ArrayList<Notice>()
            while (c.moveToNext()) {
                // isNull is checked so that a notice without an order keeps a null order id
                // instead of a number.
                list.add(Notice(c.getLong(0), c.getString(1), if (c.isNull(2)) null else c.getLong(2), c.getString(3), c.getString(4)))
            }
            list
        }
    }

    suspend fun dismiss(id: Long) = withContext(Dispatchers.IO) {
        database.openHelper.writableDatabase.execSQL(
            "UPDATE action_center_notification SET dismissed_at = ? WHERE id = ?",
            arrayOf<Any?>(System.currentTimeMillis(), id),
        )
    }
}
