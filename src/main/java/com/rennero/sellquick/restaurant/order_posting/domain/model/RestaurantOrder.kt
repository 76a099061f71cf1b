/*
 * Maps a RestaurantOrder row to and from this data class. values turns an order into column values
 * in the order of COLUMNS, and read builds an order from a cursor by column name. order_date is
 * stored as epoch millis through SharedHelpers. removed_offer_ids and dirty_fields go through the
 * DAO's menuMasterConverters, and taxes through its orderTaxConverter. A row written with one
 * DAO's converters therefore reads back only through the matching ones.
 */
package com.rennero.sellquick.restaurant.order_posting.domain.model

import android.database.Cursor
import app.data.dao.RestaurantOrderDaoImpl
import app.data.dao.flag
import app.data.dao.int
import app.data.dao.intOrNull
import app.data.dao.long
import app.data.dao.longOrNull
import app.data.dao.realOrNull
import app.data.dao.text
import app.data.dao.textOrNull
import app.shared.SharedHelpers
import java.util.Date

/** A restaurant order (row of RestaurantOrder); the date, list and tax fields are stored by the DAO's converters. */
data class RestaurantOrder(
    val clientUid: String,
    val orderNo: Long,
    val orderPrefix: String,
    val orderSequenceDigits: Int,
    val orderTypeId: String,
    val serviceMode: Int,
    val salePrimaryKey: String,
    val isSynced: Boolean,
    val orderDate: Date? = null,
    val diningTableId: String? = null,
    val guestCount: Int? = null,
    val stewardId: String? = null,
    val customerId: String? = null,
    val customerName: String? = null,
    val customerMobile: String? = null,
    val orderTime: String? = null,
    val registerId: String? = null,
    val deviceId: String? = null,
    val sessionId: String? = null,
    val locationId: String? = null,
    val pricelistId: Long? = null,
    val placeOfSupply: String? = null,
    val orderId: Long? = null,
    val totalAmount: Double? = null,
    val totalTaxAmount: Double? = null,
    val roundOffAmount: Double? = null,
    val orderDiscountMode: String? = null,
    val totalOrderDiscountAmount: Double? = null,
    val totalOrderDiscountPercentage: Double? = null,
    val totalItemDiscountAmount: Double? = null,
    val configDetails: String? = null,
    val offerId: String? = null,
    val orderDiscountAmount: String? = null,
    val orderDiscountPercentage: Double? = null,
    val removedOfferIds: List<String>? = null,
    val lastModifiedTime: Long = 0,
    val createdById: String? = null,
    val dirtyFields: List<String>? = null,
    val syncErrorCode: String? = null,
    val syncAttempts: Int = 0,
    val taxes: List<Map<String, Any?>>? = null,
    val diningTableName: String? = null,
    val stewardName: String? = null,
    val orderTypeFormatted: String? = null,
    val orderNoWithPrefix: String? = null,
) {
    // Returns 45 values, one per entry of COLUMNS and at the same index, so the two lists can be
    // paired by position. A new field must go at the same position here, in COLUMNS, in read and
    // in the constructor. Otherwise every later value lands in the wrong column; for example, a
    // value added after clientUid but not to COLUMNS would put orderNo into order_prefix.
    fun values(dao: RestaurantOrderDaoImpl): List<Any?> = listOf(
        clientUid, orderNo, orderPrefix, orderSequenceDigits, orderTypeId, serviceMode, salePrimaryKey, isSynced,
        SharedHelpers.toEpochMillis(orderDate), diningTableId, guestCount, stewardId, customerId, customerName, customerMobile, orderTime,
        registerId, deviceId, sessionId, locationId, pricelistId, placeOfSupply, orderId, totalAmount, totalTaxAmount, roundOffAmount,
        orderDiscountMode, totalOrderDiscountAmount, totalOrderDiscountPercentage, totalItemDiscountAmount, configDetails, offerId,
        orderDiscountAmount, orderDiscountPercentage, dao.menuMasterConverters.fromStringList(removedOfferIds), lastModifiedTime,
        createdById, dao.menuMasterConverters.fromStringList(dirtyFields), syncErrorCode, syncAttempts,
        dao.orderTaxConverter.fromTaxes(taxes), diningTableName, stewardName, orderTypeFormatted, orderNoWithPrefix,
    )

    // Holds the table name, the column list and the row reader shared by all orders, so none of
    // them needs an instance.
    companion object {
        // The table the row maps to; COLUMNS names its columns.
        const val TABLE = "RestaurantOrder"
        // Column names in the order values emits. salePrimaryKey and isSynced are camel case,
        // unlike the snake_case rest, and must be written exactly as they stand here and in read.
        val COLUMNS = listOf(
            "client_uid", "order_no", "order_prefix", "order_sequence_digits", "order_type_id", "service_mode", "salePrimaryKey",
            "isSynced", "order_date", "dining_table_id", "guest_count", "steward_id", "customer_id", "customer_name", "customer_mobile",
            "order_time", "register_id", "device_id", "session_id", "location_id", "pricelist_id", "place_of_supply", "order_id",
            "total_amount", "total_tax_amount", "round_off_amount", "order_discount_mode", "total_order_discount_amount",
            "total_order_discount_percentage", "total_item_discount_amount", "config_details", "offer_id", "order_discount_amount",
            "order_discount_percentage", "removed_offer_ids", "last_modified_time", "created_by_id", "dirty_fields", "sync_error_code",
            "sync_attempts", "taxes", "dining_table_name", "steward_name", "order_type_formatted", "order_no_with_prefix",
        )

        // Looks each column up by name, so the cursor's column order doesn't matter, but every
        // name must match COLUMNS. The first eight columns, last_modified_time and sync_attempts
        // use text, long, int and flag; all others use the OrNull readers, matching the nullable
        // fields. order_date is read as a nullable long and then passed to SharedHelpers.toDate.
        // The list and tax columns pass their text straight to the DAO's converters, even when it
        // is null.
        fun read(c: Cursor, dao: RestaurantOrderDaoImpl) = RestaurantOrder(
            c.text("client_uid"), c.long("order_no"), c.text("order_prefix"), c.int("order_sequence_digits"), c.text("order_type_id"),
            c.int("service_mode"), c.text("salePrimaryKey"), c.flag("isSynced"), SharedHelpers.toDate(c.longOrNull("order_date")),
            c.textOrNull("dining_table_id"), c.intOrNull("guest_count"), c.textOrNull("steward_id"), c.textOrNull("customer_id"),
            c.textOrNull("customer_name"), c.textOrNull("customer_mobile"), c.textOrNull("order_time"), c.textOrNull("register_id"),
            c.textOrNull("device_id"), c.textOrNull("session_id"), c.textOrNull("location_id"), c.longOrNull("pricelist_id"),
            c.textOrNull("place_of_supply"), c.longOrNull("order_id"), c.realOrNull("total_amount"), c.realOrNull("total_tax_amount"),
            c.realOrNull("round_off_amount"), c.textOrNull("order_discount_mode"), c.realOrNull("total_order_discount_amount"),
            c.realOrNull("total_order_discount_percentage"), c.realOrNull("total_item_discount_amount"), c.textOrNull("config_details"),
            c.textOrNull("offer_id"), c.textOrNull("order_discount_amount"), c.realOrNull("order_discount_percentage"),
            dao.menuMasterConverters.toStringList(c.textOrNull("removed_offer_ids")), c.long("last_modified_time"),
            c.textOrNull("created_by_id"), dao.menuMasterConverters.toStringList(c.textOrNull("dirty_fields")),
            c.textOrNull("sync_error_code"), c.int("sync_attempts"), dao.orderTaxConverter.toTaxes(c.textOrNull("taxes")),
            c.textOrNull("dining_table_name"), c.textOrNull("steward_name"), c.textOrNull("order_type_formatted"),
            c.textOrNull("order_no_with_prefix"),
        )
    }
}
