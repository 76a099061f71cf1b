/*
 * Keeps the invoice number under one store key: SequencePreferences reads it, while the
 * SequenceStore held by InvoiceBuilder saves the next one.
 */
package com.rennero.sellquick.commonclient.hub

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** Invoices: the invoice number sequence (`invoiceSequence`). */
class InvoiceService(store: KeyValueStore) {
    class SequencePreferences(private val store: KeyValueStore) {
        fun getInvoiceNo(): Long = store.getLong("invoiceSequence")
    }

    class SequenceStore(private val store: KeyValueStore) {
        /**
         * Replaces the stored number rather than adding to it.
         */
        fun saveNextInvoiceNumber(value: Long) = store.putLong("invoiceSequence", value)
    }

    class InvoiceBuilder(val sequenceStore: SequenceStore)

    val sequencePreferences = SequencePreferences(store)
    val invoiceBuilder = InvoiceBuilder(SequenceStore(store))
}
