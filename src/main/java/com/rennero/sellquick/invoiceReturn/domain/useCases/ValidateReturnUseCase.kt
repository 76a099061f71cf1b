package com.rennero.sellquick.invoiceReturn.domain.useCases

import android.content.Context
import android.widget.Toast
import com.rennero.sellquick.R
import com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail

/**
 * Whether items of a bill can be returned: not when the bill is void or cancelled, nor when every line
 * has been returned already. A refusal is told to the user.
 */
class ValidateReturnUseCase {

    fun validate(context: Context, billDetail: TransactionDetail): Boolean {
        val message = when {
            billDetail.status.equals("void", ignoreCase = true) || billDetail.status.equals("cancelled", ignoreCase = true) ->
                R.string.return_bill_cancelled
            billDetail.lineItems.none { it.returnableQuantity > 0 } -> R.string.return_all_items_returned
            else -> return true
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        return false
    }
}
