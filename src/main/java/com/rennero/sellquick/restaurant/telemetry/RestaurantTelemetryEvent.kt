package com.rennero.sellquick.restaurant.telemetry

/** The restaurant events the sales screen records (bill asked for, checkout done, table settled). */
enum class RestaurantTelemetryEvent(val eventName: String) {
    BILL_REQUESTED("bill_requested"),
    CHECKOUT_SUCCESS("checkout_success"),
    TABLE_SETTLE("table_settle"),
}
