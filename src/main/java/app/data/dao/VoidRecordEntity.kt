/*
 * Maps one void record between its object form and a void_record row. values() lists the 19 fields
 * in COLUMNS order for writing, and read() rebuilds the record from a cursor row by column name.
 */
package app.data.dao

import android.database.Cursor

/** A void of some quantity of a line item or ticket (row of void_record). */
data class VoidRecordEntity(
    val voidClientUid: String,
    val parentType: Int,
    val parentClientUid: String?,
    val parentId: String?,
    val lineItemId: Long?,
    val lineItemClientUid: String?,
    val quantity: Double,
    val voidQuantity: Double,
    val reason: String?,
    val voidedBy: String?,
    val voidedAt: String?,
    val orderClientUid: String,
    val syncState: Int = 0,
    val syncErrorCode: String? = null,
    val syncAttempts: Int = 0,
    val itemName: String? = null,
    val itemId: String? = null,
    val foodType: Int? = null,
    val amount: Double? = null,
) {
    /**
     * Entry i pairs with COLUMNS[i], from voidClientUid to amount. quantity and voidQuantity sit
     * next to each other in both lists, so swapping them in one list only would store each in the
     * other's column.
     */
    fun values(): List<Any?> = listOf(
        voidClientUid, parentType, parentClientUid, parentId, lineItemId, lineItemClientUid, quantity, voidQuantity, reason, voidedBy,
        voidedAt, orderClientUid, syncState, syncErrorCode, syncAttempts, itemName, itemId, foodType, amount,
    )

    companion object {
        const val TABLE = "void_record"
        val COLUMNS = listOf(
            "void_client_uid", "parent_type", "parent_client_uid", "parent_id", "line_item_id", "line_item_client_uid", "quantity",
            "void_quantity", "reason", "voided_by", "voided_at", "order_client_uid", "sync_state", "sync_error_code", "sync_attempts",
            "item_name", "item_id", "food_type", "amount",
        )

        // Only void_client_uid, parent_type, quantity, void_quantity, order_client_uid, sync_state
        // and sync_attempts use the non-null readers. Every other column is read with an OrNull
        // form to match its nullable property.
        fun read(c: Cursor) = VoidRecordEntity(
            c.text("void_client_uid"), c.int("parent_type"), c.textOrNull("parent_client_uid"), c.textOrNull("parent_id"),
            c.longOrNull("line_item_id"), c.textOrNull("line_item_client_uid"), c.real("quantity"), c.real("void_quantity"),
            c.textOrNull("reason"), c.textOrNull("voided_by"), c.textOrNull("voided_at"), c.text("order_client_uid"), c.int("sync_state"),
            c.textOrNull("sync_error_code"), c.int("sync_attempts"), c.textOrNull("item_name"), c.textOrNull("item_id"),
            c.intOrNull("food_type"), c.realOrNull("amount"),
        )
    }
}
