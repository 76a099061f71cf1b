package com.rennero.sellquick.commonclient.hub

import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.domain.cart.ProductSKU
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.product.domain.model.Product
import search.BarcodeQuery

/**
 * Puts products of the collection into the open cart (through the cart fragment's add, with its stock
 * check, once the screen shows the cart), and filters the collection by barcode.
 */
class ProductCollectionHelper @JvmOverloads constructor(private val navigation: AppContext.Navigation? = null) {
    /** The collection's filters; the barcode filter holds the scanned code. */
    class Store {
        class BarcodeFilter {
            var code: String? = null
            fun reset() {
                code = null
            }
        }

        class Filters {
            private val barcode = BarcodeFilter()
            fun barcode(): BarcodeFilter = barcode
        }

        private val filters = Filters()
        fun filters(): Filters = filters
    }

    val store = Store()

    /** Adds one of [product] to the cart (a new line, or one more on its line). */
    suspend fun addProduct(product: Product, searchDetail: SearchDetail, note: String?) {
        val cart = navigation?.cartFragment()
        if (cart == null || !cart.isAdded) {
            sendProductsToCart(product to 1, false)
            return
        }
        withContext(Dispatchers.Main) {
            val sku = ProductSKU(product, -1, CartHolder.getDomainContext(), null)
            // It is priced on the bill's price level (one picked for new items or for all).
            cart.refreshPriceList(sku)
            // A restaurant's menu item opens its item-actions screen (quantity, batch) on the way to the cart.
            if (config.AppConfig.productName == com.rennero.sellquick.commonclient.constants.AppConstants.PRODUCT_NAME.RESTAURANT) {
                cart.openRestaurantItem(sku)
            } else {
                cart.addProduct(sku, searchDetail, true, cart.lineItems.size, null)
            }
        }
    }

    /** Puts [pair]'s quantity of its product in the cart; [overwrite] replaces the line's quantity. */
    suspend fun sendProductsToCart(pair: Pair<Product, Int>, overwrite: Boolean) {
        val cart = CartHolder.getCart() ?: return
        val (product, quantity) = pair
        val line = cart.lineItems.firstOrNull { it.productId == product.id }
        if (line == null) {
            cart.addLineItem(ShoppingCartLineItem("${product.id}", product.id, product.name, quantity.toDouble(), product.price ?: 0.0))
        } else {
            line.quantity = if (overwrite) quantity.toDouble() else line.quantity + quantity
        }
    }

    /** The products of [list] whose barcode is the scanned one; the barcode filter keeps the code. */
    fun filterByBarcode(barcode: BarcodeQuery, list: List<Product>, source: Any): Result<Any> {
        store.filters().barcode().code = barcode.query
        val found = list.filter { it.eanCode == barcode.query }
        return if (found.isEmpty()) Result.failure(NoSuchElementException(barcode.query)) else Result.success(found)
    }
}
