package com.rennero.sellquick.sale_room_migration.domain.model

/** A sale as the back end takes it. */
class Sale(
    val lineItems: List<Map<String, Any?>> = emptyList(),
    val total: Double = 0.0,
    val details: Map<String, Any?> = emptyMap(),
) {
    /** The invoice number with the register's invoice prefix (set once the sale is numbered). */
    var invoiceNoWithPrefix: String? = null

    /** The order the sale was billed for, if any. */
    var orderInfo: SaleOrderInfo? = null
}
