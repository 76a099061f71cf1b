package com.rennero.sellquick.domain

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** The register's document numbers (orders, credit notes), kept in the key-value store. */
class DocumentNumbers(private val store: KeyValueStore) {
    fun getOrderNo(): Long = store.getLong("orderSequence")
    fun setOrderNo(value: Long) = store.putLong("orderSequence", value)
    fun getCreditNoteNo(): Long = store.getLong("creditNoteNo")
    fun setCreditNoteNo(value: Long) = store.putLong("creditNoteNo", value)
    fun getSalesReturnNo(): Long = store.getLong("salesReturnNo")
}
