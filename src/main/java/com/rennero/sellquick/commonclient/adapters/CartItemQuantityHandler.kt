/*
 * Applies quantity changes to shopping-cart line items and shares one in-progress flag on the cart
 * fragment's cartOperation, which logCartOperationEnd clears. validateAndReserveQuantity runs one
 * request at a time under a mutex and sets that flag. It asks QuantityReserver to check the
 * quantity, then either passes the quantity to reserveAndUpdate or shows why it was rejected.
 * reserveAndUpdate normalises the quantity and drops amount discounts that no longer fit. It then
 * takes one of three paths: a kit batch check for returns, a direct updateQuantity, or the stock
 * validator with an ArticlesSearchCollector callback. reserveAllItems makes bulk calls and
 * refreshes the cart once at the end.
 */
package com.rennero.sellquick.commonclient.adapters

import android.app.Activity
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.media3.effect.b0_2

import com.rennero.library.utils.androidgftutils.QuantityFormatter
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.kit.presentation.KitBatchValidator
import com.rennero.sellquick.kit.presentation.KitDialogHelper
import com.rennero.sellquick.sales.stockvalidator.ProductValidations.ValidationResult
import com.rennero.sellquick.sales.stockvalidator.QuantityRejectReason
import com.rennero.sellquick.sales.stockvalidator.QuantityReserver
import com.rennero.sellquick.sales.stockvalidator.StockValidationAccepted
import com.rennero.sellquick.sales.stockvalidator.StockValidationRejected
import com.google.android.gms.internal.mlkit_vision_barcode.Y5_2
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2

import java.math.BigDecimal

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import logging.AppLogger

class CartItemQuantityHandler(private val appContext: AppContext) {
    /**
     * Holds no cart reference; validateAndReserveQuantity calls it each time with the current
     * cart, item and quantity.
     */
    private val quantityReserver = QuantityReserver()
    /**
     * Serialises validateAndReserveQuantity calls on this handler, so overlapping quantity edits
     * wait instead of interleaving.
     */
    private val mutex = Mutex()

    /**
     * Clears the cart's in-progress flag and logs where the cart operation ended.
     */
    fun logCartOperationEnd(op: String) {
        appContext.navigation().cartFragment().cartOperation.inProgress = false
        AppLogger.log(LogModule.INVOICE_CART, message = "Cart operation ended at $op")
    }

    /**
     * `bulkUpdate = true` skips the per-row refresh; the caller refreshes the cart itself.
     * `reserveStock = false` applies the quantity without reserving stock.
     */
    fun reserveAndUpdate(item: ShoppingCartLineItem, newQty: Double, bulkUpdate: Boolean, onDone: (() -> Unit)?, reserveStock: Boolean) {
        // Formats the quantity for the product's unit of measure and parses it back, so every
        // later step uses that formatted value.
        val syncedQty = QuantityFormatter.format(item.productSku.unitOfMeasure(), newQty).toDouble()
        val navigator = appContext.navigation().cartFragment()
        val cart = navigator.shoppingCart!!
        // When p7_2.e returns false, nothing is changed; the operation is ended and onDone still
        // runs.
        if (!p7_2.e(cart, item)) {
            logCartOperationEnd("reserveAndUpdate.rowGone")
            onDone?.invoke()
            return
        }

        if (item.productSku.isDiscountApplied() && item.productSku.discountType() == "Amount") {
            // For example, a unit price of 5.0 and a quantity of 2 give a value of 10.0. A
            // discount of 10 is then dropped, and so is a discount of 4 when maxDiscount is 3.
            val value = item.productSku.unitPrice() * syncedQty
            val unitPrice = BigDecimal(item.productSku.unitPrice().toString())
            val maxDiscount = Y5_2.a("Amount", item.productSku, unitPrice, BigDecimal(syncedQty.toString()), appContext)
            // An amount discount that covers the whole line or exceeds the allowed maximum is dropped.
            if (item.productSku.discountValue() >= value || item.productSku.discountValue() > maxDiscount)
            {
                item.productSku.setDiscountValue(0.0)
                item.productSku.setDiscountPercent(0.0)
            }

        }

        // Only non-bulk return transactions reach the kit batch check; bulk updates fall through
        // to the later paths.
        if (!bulkUpdate && CartHolder.getDomainContext().transactionType() == "Return") {
            val productSku = item.productSku
            if (b0_2.R(productSku) && productSku.transactionType().isSaleReturn) {
                val batchValidator = KitBatchValidator(CartHolder.getDomainContext(), appContext.salesContext())
                // Validation runs in the fragment's lifecycle scope, so this method returns before
                // the quantity is applied. onDone runs only after the coroutine decides.
                navigator.lifecycleScope.launch {
                    if (batchValidator.validate(item, syncedQty)) {
                        updateQuantity(navigator, syncedQty, item, bulkUpdate)
                        onDone?.invoke()
                    } else {
                        logCartOperationEnd("reserveAndUpdate.kitRejected")
                        onDone?.invoke()
                    }
                }
                // Returns here so the reservation paths below do not also run for this item.
                return
            }
        }

        if (!reserveStock) {
            updateQuantity(navigator, syncedQty, item, bulkUpdate)
            onDone?.invoke()
            return
        }

        val oldQty = item.productSku.quantity
        val activity = navigator.requireActivity()

        // Non-return transactions always validate in OFFLINE mode; returns take their mode from
        // the reservation policy for this item.
        val mode = if (CartHolder.getDomainContext().transactionType() != "Return") {
            ValidationResult.OFFLINE
        } else appContext.salesContext().reservationPolicy().validationResultFor(item.productSku.itemId(), "ReserveStock", false)

        // The result arrives through ArticlesSearchCollector, which receives oldQty so that it has
        // the quantity from before the change.
        appContext.salesContext().stockValidator().validate(mode, item.productSku, syncedQty, ArticlesSearchCollector(item, oldQty, this, navigator, syncedQty, bulkUpdate, onDone), activity, cart)
    }

    /** Shows the unavailable items, or runs [onDone] when there is nothing to show. */
    fun showItemsUnavailable(reasons: List<*>, onDone: () -> Unit) {
        // If the context is not an Activity, the dialog is skipped and onDone runs instead.
        val activity = appContext.context as? Activity
        if (reasons.isNotEmpty() && activity != null) KitDialogHelper.showUnavailableItems(activity, reasons)
        else onDone.invoke()
    }

    fun updateQuantity(navigator: CartFragment, syncedQty: Double, item: ShoppingCartLineItem, bulkUpdate: Boolean) {
        // A null result leaves the adapter unchanged, and a row missing from the fragment (index
        // -1) is also not replaced.
        val updated = navigator.updateLineItemQuantity(syncedQty, item)
        if (updated != null) {
            val index = navigator.indexOfLineItem(item)
            if (index >= 0) navigator.cartAdapter.items[index] = updated
        }
        // Bulk updates end the operation here and skip the price reset and row callback;
        // reserveAllItems refreshes the cart afterwards.
        if (bulkUpdate) {
            logCartOperationEnd("updateQuantity.bulkUpdate")
            return
        }
        // Price-list rows go back to their price-level price and lose any manual discount after a
        // quantity change.
        if (item.productSku.priceLevelId > 0) {
            item.productSku.setPrice(item.productSku.priceLevelPrice())
            item.productSku.setDiscountPercent(0.0)
            item.productSku.setDiscountValue(0.0)
            item.productSku.setPriceSource("pricelist")
        }
        navigator.onLineItemUpdated(item)
    }

    /**
     * Validates [newQty] for [item] under the mutex, then reserves and applies it.
     * The mutex is released on every path.
     */
    suspend fun validateAndReserveQuantity(newQty: Double, item: ShoppingCartLineItem, bulkUpdate: Boolean = false, onDone: (() -> Unit)? = null) {
        mutex.withLock {
            // Compares against the current quantity before any change, for example 3 against 5
            // counts as a decrease.
            val isDecrease = newQty < item.productSku.quantity
            val nav = appContext.navigation().cartFragment()
            val cart = nav.shoppingCart
            // Another cart operation is running or the cart is locked.
            if (nav.cartOperation.inProgress || cart.isLocked) {
                onDone?.invoke()
                return
            }
            if (!p7_2.e(cart, item)) {
                onDone?.invoke()
                return
            }
            // Set before validation; the paths that end the operation clear it through
            // logCartOperationEnd.
            nav.cartOperation.inProgress = true
            try {
                when (val outcome = quantityReserver.validateQuantity(cart, item, newQty)) {
                    is StockValidationAccepted -> reserveAndUpdate(item, newQty, bulkUpdate, onDone, outcome.reserveStock)
                    is StockValidationRejected -> {
                        val maxExceeded = outcome.reason == QuantityRejectReason.MAX_QTY_EXCEEDED ||
                                outcome.reason == QuantityRejectReason.INSUFFICIENT_STOCK
                        // For example, going from 5 to 3 rejected with MAX_QTY_EXCEEDED is still
                        // applied. Going from 5 to 7 with the same reason is not.
                        if (isDecrease && maxExceeded) {
                            // A decrease is still applied when it was only rejected for the maximum quantity or stock.
                            reserveAndUpdate(item, newQty, bulkUpdate, onDone, reserveStock = true)
                        } else {
                            logCartOperationEnd("validateAndReserveQuantity.rejected")
                            val activity = appContext.context as? Activity
                            if (outcome.reason == QuantityRejectReason.KIT_ITEMS_UNAVAILABLE && activity != null) {
                                KitDialogHelper.showKitItemsUnavailable(activity, item.productSku)
                            } else {
                                // The toast with the reason name is shown only when there are no
                                // unavailable items to list or no Activity to show them in.
                                showItemsUnavailable(outcome.unavailableItems) {
                                    Toast.makeText(appContext.context, outcome.reason.name, Toast.LENGTH_SHORT).show()
                                }
                            }
                            onDone?.invoke()
                        }
                    }
                }
            } catch (t: Throwable) {
                // Clears the in-progress flag before rethrowing, so a failure does not leave the
                // cart blocked.
                logCartOperationEnd("validateAndReserveQuantity.threw")
                throw t
            }
        }
    }

    /**
     * Validates and applies each row's paired quantity as a bulk update, then refreshes the cart once.
     */
    suspend fun reserveAllItems(validatedItems: ArrayList<Pair<ShoppingCartLineItem?, Number>>) {
        for ((item, qty) in validatedItems) {
            val desiredQty = qty.toDouble()
            // Rows without an item are skipped without stopping the loop.
            val target = item ?: continue
            // Each call takes the mutex in turn; a row is skipped if the cart is locked or another
            // operation is still running.
            validateAndReserveQuantity(desiredQty, target, bulkUpdate = true)
        }
        // A single refresh covers all rows, because bulk updates skip the per-row refresh.
        appContext.navigation().cartFragment().refreshCart()
    }
}
