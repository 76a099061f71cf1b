package com.rennero.sellquick.restaurant.table_service.domain.model

/**
 * A dining table as the table screens show it (a DiningTable row): free or occupied, with its open
 * order and [selectedGuestCount] guests.
 */
data class DiningTableUiModel(
    val id: String,
    val name: String,
    val diningAreaId: String,
    val seatingCapacity: Int,
    val isOccupied: Boolean,
    val orderId: Long?,
    val orderClientUid: String?,
    val orderNumber: String?,
    val amountFormatted: String?,
    val selectedGuestCount: Int,
)
