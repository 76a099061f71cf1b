package com.rennero.sellquick.kit.presentation

import android.app.Activity
import android.app.AlertDialog
import com.rennero.sellquick.R
import com.rennero.sellquick.domain.cart.ProductSKU

/** The kit messages of the cart. */
object KitDialogHelper {
    /** Lists what is missing for the quantity. */
    @JvmStatic
    fun showUnavailableItems(activity: Activity, items: List<*>) {
        AlertDialog.Builder(activity).setTitle(R.string.kit_items_unavailable)
            .setMessage(items.joinToString("\n")).setPositiveButton(android.R.string.ok, null).show()
    }

    @JvmStatic
    fun showKitItemsUnavailable(activity: Activity, sku: ProductSKU) {
        AlertDialog.Builder(activity).setTitle(R.string.kit_items_unavailable)
            .setMessage(sku.name).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Lists the kit items short of stock. */
    @JvmStatic
    fun showKitShortage(activity: Activity, shortages: List<*>) = showUnavailableItems(activity, shortages)

    /** The kit's items lack stock for it as it is: their batches are to be picked. */
    @JvmStatic
    fun showBatchDialog(activity: Activity, sku: ProductSKU) {
        AlertDialog.Builder(activity).setTitle(R.string.kit_batches_required)
            .setMessage(sku.name).setPositiveButton(android.R.string.ok, null).show()
    }

    @JvmStatic
    fun showKitUnavailable(activity: Activity, sku: ProductSKU) = showKitItemsUnavailable(activity, sku)
}
