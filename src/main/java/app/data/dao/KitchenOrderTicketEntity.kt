/*
 * Maps one kitchen order ticket between its object form and a KitchenOrderTicket row. values()
 * flattens the fields into a list for writing, and read() builds an entity back from a cursor row,
 * looking up each column by name. The constructor parameters, values() and COLUMNS all describe
 * the same 22 fields in the same order, so a field added or moved in one of them has to change in
 * all three.
 */
package app.data.dao

import android.database.Cursor

/** A kitchen order ticket (row of KitchenOrderTicket) of a restaurant order. */
data class KitchenOrderTicketEntity(
    val kotClientUid: String,
    val orderClientUid: String,
    val kotNumber: Long,
    val kotSequenceDigits: Int,
    val kotPrefix: String,
    val status: String,
    val isSentToKitchen: Boolean,
    val toBePacked: Boolean = false,
    val syncState: Int = 0,
    val syncErrorCode: String? = null,
    val syncAttempts: Int = 0,
    val kotId: Long? = null,
    val kitchenNote: String? = null,
    val reprintCount: Int? = null,
    val createdTime: String? = null,
    val kotNumberWithPrefix: String? = null,
    val registerId: String? = null,
    val deviceId: String? = null,
    val locationId: String? = null,
    val restaurantOrderId: Long? = null,
    val diningTableId: String? = null,
    val createdById: String? = null,
) {
    /**
     * Position i here pairs with COLUMNS[i], from kotClientUid with kot_client_uid through
     * createdById with created_by_id, 22 entries in each list; a field inserted in only one list
     * would push every later value into the wrong column.
     */
    fun values(): List<Any?> = listOf(
        kotClientUid, orderClientUid, kotNumber, kotSequenceDigits, kotPrefix, status, isSentToKitchen, toBePacked, syncState,
        syncErrorCode, syncAttempts, kotId, kitchenNote, reprintCount, createdTime, kotNumberWithPrefix, registerId, deviceId,
        locationId, restaurantOrderId, diningTableId, createdById,
    )

    companion object {
        const val TABLE = "KitchenOrderTicket"
        val COLUMNS = listOf(
            "kot_client_uid", "order_client_uid", "kot_number", "kot_sequence_digits", "kot_prefix", "status", "is_sent_to_kitchen",
            "to_be_packed", "sync_state", "sync_error_code", "sync_attempts", "kot_id", "kitchen_note", "reprint_count", "created_time",
            "kot_number_with_prefix", "register_id", "device_id", "location_id", "restaurant_order_id", "dining_table_id", "created_by_id",
        )

        // Arguments are passed by position, so they must follow the constructor's order; the
        // OrNull readers are used for exactly the nullable properties, and the plain readers for
        // the rest.
        fun read(c: Cursor) = KitchenOrderTicketEntity(
            c.text("kot_client_uid"), c.text("order_client_uid"), c.long("kot_number"), c.int("kot_sequence_digits"), c.text("kot_prefix"),
            c.text("status"), c.flag("is_sent_to_kitchen"), c.flag("to_be_packed"), c.int("sync_state"), c.textOrNull("sync_error_code"),
            c.int("sync_attempts"), c.longOrNull("kot_id"), c.textOrNull("kitchen_note"), c.intOrNull("reprint_count"),
            c.textOrNull("created_time"), c.textOrNull("kot_number_with_prefix"), c.textOrNull("register_id"), c.textOrNull("device_id"),
            c.textOrNull("location_id"), c.longOrNull("restaurant_order_id"), c.textOrNull("dining_table_id"), c.textOrNull("created_by_id"),
        )
    }
}
