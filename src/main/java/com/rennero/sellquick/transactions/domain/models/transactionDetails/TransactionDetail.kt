package com.rennero.sellquick.transactions.domain.models.transactionDetails

import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import java.io.Serializable

/** A transaction (invoice, order or credit note) with its lines, as its details screen and the return flow use it. */
data class TransactionDetail(
    val id: String?,
    val number: String?,
    val recordType: TransactionRecordType,
    val status: String?,
    val customerId: String?,
    val total: Double,
    val lineItems: List<LineItem>,
) : Serializable {

    /** One line; [returnedQuantity] of its [quantity] has been returned already; [taxAmount] its tax as sold ([inclusiveTax]: held in its rate). */
    data class LineItem(
        val itemId: String?,
        val name: String?,
        val quantity: Double,
        val rate: Double,
        val returnedQuantity: Double,
        val taxAmount: Double = 0.0,
        val inclusiveTax: Boolean = false,
    ) : Serializable {
        val returnableQuantity: Double get() = (quantity - returnedQuantity).coerceAtLeast(0.0)
    }
}
