package com.rennero.sellquick.domain

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** The register's document numbering and modes, kept in the app's key-value store. */
class LocalStorageOperator(private val store: KeyValueStore) {
    /** The signed-in location. */
    val branchId: Long
        get() = store.getLong("locationId")

    fun setOrderPrefix(prefix: String) = store.putString("orderPrefix", prefix)

    fun setCreditNotePrefix(prefix: String) = store.putString("creditNotePrefix", prefix)

    fun setSalesReturnPrefix(prefix: String) = store.putString("salesReturnPrefix", prefix)

    fun setCreditNoteNo(number: Long) = store.putLong("creditNoteNo", number)

    fun setSalesReturnNo(number: Long) = store.putLong("salesReturnNo", number)

    fun setCreditNoteSequenceDigits(digits: Int) = store.putInt("creditNoteSequenceDigits", digits)

    fun setSalesReturnSequenceDigits(digits: Int) = store.putInt("salesReturnSequenceDigits", digits)

    fun isSelfCheckoutEnabled(): Boolean = store.getBoolean("selfCheckoutEnabled")

    fun setSelfCheckoutEnabled(enabled: Boolean) = store.putBoolean("selfCheckoutEnabled", enabled)

    /** Whether the screen is laid out for right-handed use (the default). */
    fun isInRightHanded(context: android.content.Context): Boolean =
        !store.isKeyPresent("rightHanded") || store.getBoolean("rightHanded")
}
