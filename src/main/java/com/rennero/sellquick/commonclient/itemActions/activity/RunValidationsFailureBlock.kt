/*
 * Handles a failed item validation by choosing one response. First it resets the product holder
 * and reads the stock for the selected product. It then stops on a kit cancellation, adds the item
 * to the cart when stock validation applies and stock remains, or shows a kit shortage or batch
 * dialog. If none of these apply, it shows an error with a quantity. The checks run in this order,
 * and each match returns.
 */
package com.rennero.sellquick.commonclient.itemActions.activity

import androidx.media3.effect.b0_2
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.kit.domain.model.KitDalbeVioCancelledException
import com.rennero.sellquick.kit.domain.model.KitStockShortageException
import com.rennero.sellquick.kit.presentation.KitDialogHelper
import com.rennero.sellquick.product.data.repository.ProductRepositoryImpl
import com.rennero.sellquick.sales.stockvalidator.StockValidationNotifier
import kotlinx.coroutines.CoroutineScope

internal class RunValidationsFailureBlock(
    private val activity: BaseItemActionsActivity,
    private val throwable: Throwable,
) {
    suspend operator fun CoroutineScope.invoke() {
        // The reset and the stock lookup come before the cancellation check, so they run for every
        // failure, including a cancellation.
        ProductHolder.instance().reset()
        // This cast needs the repository to be a ProductRepositoryImpl; if it is not, a
        // ClassCastException ends the block.
        val extraStock = (activity.domainComponent().productRepository() as ProductRepositoryImpl).getStockQuantity(activity.selectedSku().getProductId().toString())
        if (throwable is KitDalbeVioCancelledException) {
            return
        }
        activity.stockValidator().getNotifier()
        // Without a document type the item is validated as an invoice
        if (StockValidationNotifier.shouldValidate(activity.selectedSku(), activity.documentType ?: "Invoice") && extraStock > 0.0) {
            activity.appComponent().navigation().cartFragment().addOrUpdateSku(activity.searchDetail, activity.selectedSku())
            return
        }
        if (throwable is KitStockShortageException) {
            KitDialogHelper.showKitShortage(activity, throwable.shortages)
            return
        }
        if (b0_2.K(activity.selectedSku())) {
            KitDialogHelper.showBatchDialog(activity, activity.selectedSku())
            return
        }
        // An item with a unit conversion reports the notifier's calculated quantity instead of the
        // raw stock figure.
        val qty =
            if (activity.selectedSku().getUnitConversion() != null) {
                activity.stockValidator().getNotifier().calculate(0.0, activity.selectedSku())
            } else {
                extraStock
            }
        activity.showError(throwable, qty)
    }
}
