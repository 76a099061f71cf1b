package com.rennero.sellquick.sale_room_migration.domain.model

/** The order a sale was billed for: its number with the order prefix. */
class SaleOrderInfo(val orderNumber: String)
