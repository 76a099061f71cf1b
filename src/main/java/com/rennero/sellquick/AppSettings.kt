package com.rennero.sellquick

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** This device's register settings, kept in the app's key-value store. */
class AppSettings(private val store: KeyValueStore) {
    fun registerId(): String = store.getString("registerId")

    fun registerName(): String = store.getString("registerName")

    /** The signed-in location (branch); 0 when none. */
    fun locationId(): Long = store.getLong("locationId")

    fun warehouseId(): Long = store.getLong("warehouseId")

    /** Registers are kept per location. */
    fun isLocationWise(): Boolean = store.getBoolean("isLocationWise")

    /** Registers are kept per warehouse. */
    fun isWarehouseWise(): Boolean = store.getBoolean("isWarehouseWise")

    fun setLocationCodes(codes: String) = store.putString("locationCodes", codes)

    fun invoiceSequence(): Long = store.getLong("invoiceSequence")

    /** Whether automatic sync is switched off (`skipSync`). */
    val skipSync: Boolean get() = store.getBoolean("skipSync")

    fun isOfflineMode(): Boolean = store.getBoolean("isOfflineMode")

    // The print templates chosen per document (template ids).
    fun saleTemplate(): String = store.getString("saleTemplate")
    fun orderTemplate(): String = store.getString("orderTemplate")
    fun returnsTemplate(): String = store.getString("returnsTemplate")
    fun kotTemplate(): String = store.getString("kotTemplate")
    fun voidKotTemplate(): String = store.getString("voidKotTemplate")
}
