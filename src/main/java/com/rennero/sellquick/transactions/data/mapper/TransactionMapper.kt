package com.rennero.sellquick.transactions.data.mapper

import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType
import com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail

/**
 * Maps a transaction as the back end sends it (`id`, `number`, `status`, `customer_id`, `total`,
 * `line_items` with `item_id`, `name`, `quantity`, `rate`, `returned_quantity`, `tax_amount`, `is_inclusive_tax`) to a [TransactionDetail].
 * Numbers may come as numbers or text; a missing one reads as 0.
 */
class TransactionMapper {

    fun toTransactionDetail(details: Map<String, Any?>, recordType: TransactionRecordType): TransactionDetail =
        TransactionDetail(
            id = details["id"]?.toString(),
            number = details["number"]?.toString(),
            recordType = recordType,
            status = details["status"]?.toString(),
            customerId = details["customer_id"]?.toString(),
            total = number(details["total"]),
            lineItems = (details["line_items"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map { line ->
                TransactionDetail.LineItem(
                    itemId = line["item_id"]?.toString(),
                    name = line["name"]?.toString(),
                    quantity = number(line["quantity"]),
                    rate = number(line["rate"]),
                    returnedQuantity = number(line["returned_quantity"]),
                    taxAmount = number(line["tax_amount"]),
                    inclusiveTax = line["is_inclusive_tax"].toString().toBoolean(),
                )
            },
        )

    private fun number(value: Any?): Double = when (value) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull() ?: 0.0
        else -> 0.0
    }
}
