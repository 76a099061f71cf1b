/*
 * Checks the selected item before it is accepted. When the quantity check or the minimum-price
 * check fails, it completes the validation handler and stops. Otherwise it proceeds with the item.
 */
package com.rennero.sellquick.commonclient.itemActions.activity

import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.commonclient.R
import com.google.android.gms.internal.mlkit_vision_barcode.h6_2
import java.math.BigDecimal

internal class ValidationBlock(
    private val activity: BaseItemActionsActivity,
    private val validationHandler: GftUtilsCompanion,
) {
    suspend operator fun invoke() {
        if (!activity.checkQuantity(true)) {
            validationHandler.complete(Any())
            return
        }
        val minPrice = h6_2.b(activity.selectedSku(), activity.documentType)
        // Example: a net price of 4.50 against a minimum of 5.0 fails this check, and the message
        // shows the minimum as 5 because toInt drops the fraction.
        if (minPrice != null && activity.isPriceLimitEnabled() && activity.netPrice().compareTo(BigDecimal.valueOf(minPrice)) < 0) {
            val priceType = if (activity.selectedSku().hasUnitOfMeasure()) {
                R.string.error_msg_price_less_minimum_price_uom
            } else {
                R.string.error_msg_price_less_minimum_price
            }
            activity.showMessage(activity.getString(priceType, activity.documentType?.lowercase(), minPrice.toInt()))
            validationHandler.complete(Any())
            return
        }
        activity.proceedWithItem()
        // After proceeding, the handler is completed only if the quantity, stock and price checks
        // all pass; if any fails, it is left incomplete.
        if (activity.isQuantityValid() && activity.isStockSufficient() && activity.isPriceValid()) {
            validationHandler.complete(Any())
        }
    }
}
