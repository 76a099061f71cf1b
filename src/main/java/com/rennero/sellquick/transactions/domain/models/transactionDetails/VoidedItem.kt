package com.rennero.sellquick.transactions.domain.models.transactionDetails

/** A voided line of a restaurant transaction, as its details screen lists it (from a void record). */
data class VoidedItem(
    val quantity: Double,
    val voidQuantity: Double,
    val itemName: String?,
    val itemId: String?,
    val amount: Double?,
    val parentType: String,
    val reason: String?,
    val voidedAt: String?,
    val voidedAtDisplay: String?,
    val parentId: String?,
    val voidedBy: String?,
    val foodType: Int?,
)
