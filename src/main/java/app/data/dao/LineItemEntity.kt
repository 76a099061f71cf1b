/*
 * Maps a restaurant order line between its object form and a line_item row. Unlike the ticket and
 * void-record entities, values() and read() need the DAO. Four fields (removedOfferIds, modifiers,
 * itemTaxes, mappedItems) pass through its converters: they are turned into column values on write
 * and back into lists on read. The constructor, values() and COLUMNS describe the same 36 fields
 * in the same order.
 */
package app.data.dao

import android.database.Cursor

/** A line of a restaurant order (row of line_item); list fields are stored as JSON text by the DAO's converters. */
data class LineItemEntity(
    val lineItemClientUid: String,
    val orderClientUid: String,
    val kotClientUid: String,
    val kotId: Long?,
    val lineItemId: Long?,
    val lastModifiedTime: Long,
    val syncState: Int = 0,
    val syncErrorCode: String? = null,
    val syncAttempts: Int = 0,
    val itemId: String,
    val name: String,
    val quantity: Double,
    val price: Double,
    val amount: Double,
    val voidedQuantity: Double = 0.0,
    val prepNotes: String = "",
    val locationId: String? = null,
    val pricelistId: String? = null,
    val isPriceManuallyEdited: Boolean = false,
    val taxExemptionId: String? = null,
    val itemDiscountAmount: Double? = null,
    val itemDiscountPercentage: Double? = null,
    val itemDiscountMode: String? = null,
    val offerId: String? = null,
    val removedOfferIds: List<String>? = null,
    val hsnCode: String? = null,
    val sharingCount: Int = 1,
    val toBePacked: Boolean = false,
    val modifiers: List<Map<String, Any?>>? = null,
    val itemTaxes: List<Map<String, Any?>>? = null,
    val itemTaxType: String? = null,
    val mrp: Double? = null,
    val foodType: Int? = null,
    val originalPrice: Double = 0.0,
    val productType: String = "Standard",
    val mappedItems: List<Map<String, Any?>>? = null,
) {
    /**
     * Entry i belongs to COLUMNS[i], with 36 entries in each list. removed_offer_ids goes through
     * menuMasterConverters.fromStringList, and modifiers, item_taxes and mapped_items go through
     * lineItemConverters.fromNested, so these four are written as converted values rather than as
     * the raw lists.
     */
    fun values(dao: LineItemDaoImpl): List<Any?> = listOf(
        lineItemClientUid, orderClientUid, kotClientUid, kotId, lineItemId, lastModifiedTime, syncState, syncErrorCode, syncAttempts,
        itemId, name, quantity, price, amount, voidedQuantity, prepNotes, locationId, pricelistId, isPriceManuallyEdited, taxExemptionId,
        itemDiscountAmount, itemDiscountPercentage, itemDiscountMode, offerId, dao.menuMasterConverters.fromStringList(removedOfferIds),
        hsnCode, sharingCount, toBePacked, dao.lineItemConverters.fromNested(modifiers), dao.lineItemConverters.fromNested(itemTaxes),
        itemTaxType, mrp, foodType, originalPrice, productType, dao.lineItemConverters.fromNested(mappedItems),
    )

    companion object {
        const val TABLE = "line_item"
        // Column names in the order values() emits them; a new column has to be added here, in
        // values() and in read(), at the same position.
        val COLUMNS = listOf(
            "line_item_client_uid", "order_client_uid", "kot_client_uid", "kot_id", "line_item_id", "last_modified_time", "sync_state",
            "sync_error_code", "sync_attempts", "item_id", "name", "quantity", "price", "amount", "voided_quantity", "prep_notes",
            "location_id", "pricelist_id", "is_price_manually_edited", "tax_exemption_id", "item_discount_amount",
            "item_discount_percentage", "item_discount_mode", "offer_id", "removed_offer_ids", "hsn_code", "sharing_count", "to_be_packed",
            "modifiers", "item_taxes", "item_tax_type", "mrp", "food_type", "original_price", "product_type", "mapped_items",
        )

        // Arguments follow constructor order. The converted columns are read with textOrNull and
        // handed to toStringList or toNested, the reverse of the calls in values(). Every column
        // is read, so the stored sharing_count or product_type always replaces the defaults 1 and
        // Standard.
        fun read(c: Cursor, dao: LineItemDaoImpl) = LineItemEntity(
            c.text("line_item_client_uid"), c.text("order_client_uid"), c.text("kot_client_uid"), c.longOrNull("kot_id"),
            c.longOrNull("line_item_id"), c.long("last_modified_time"), c.int("sync_state"), c.textOrNull("sync_error_code"),
            c.int("sync_attempts"), c.text("item_id"), c.text("name"), c.real("quantity"), c.real("price"), c.real("amount"),
            c.real("voided_quantity"), c.text("prep_notes"), c.textOrNull("location_id"), c.textOrNull("pricelist_id"),
            c.flag("is_price_manually_edited"), c.textOrNull("tax_exemption_id"), c.realOrNull("item_discount_amount"),
            c.realOrNull("item_discount_percentage"), c.textOrNull("item_discount_mode"), c.textOrNull("offer_id"),
            dao.menuMasterConverters.toStringList(c.textOrNull("removed_offer_ids")), c.textOrNull("hsn_code"), c.int("sharing_count"),
            c.flag("to_be_packed"), dao.lineItemConverters.toNested(c.textOrNull("modifiers")),
            dao.lineItemConverters.toNested(c.textOrNull("item_taxes")), c.textOrNull("item_tax_type"), c.realOrNull("mrp"),
            c.intOrNull("food_type"), c.real("original_price"), c.text("product_type"), dao.lineItemConverters.toNested(c.textOrNull("mapped_items")),
        )
    }
}

/** The server id of a line item. */
data class LineItemIdsTable(val lineItemId: Long?)
