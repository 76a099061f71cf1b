package com.rennero.sellquick.sales.stockvalidator

/** Why a quantity was refused. */
enum class QuantityRejectReason { INVALID_QUANTITY, MAX_QTY_EXCEEDED, INSUFFICIENT_STOCK, KIT_ITEMS_UNAVAILABLE }

/** The outcome of checking a line's new quantity. */
sealed class StockValidationResult

/** The quantity may be applied; with [reserveStock] the stock is reserved first. */
class StockValidationAccepted(val reserveStock: Boolean) : StockValidationResult()

/** The quantity is refused; [unavailableItems] names what is missing, when known. */
class StockValidationRejected(val reason: QuantityRejectReason, val unavailableItems: List<String> = emptyList()) : StockValidationResult()
