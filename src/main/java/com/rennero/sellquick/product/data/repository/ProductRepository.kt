package com.rennero.sellquick.product.data.repository

import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.product.domain.model.SkuDetail

/** The product look-ups of the cart's steps and the SKU picker (ProductRepositoryImpl is the app's). */
interface ProductRepository {
    /** The product [id] with its SKU details, or null. */
    suspend fun getProductById(id: Long): Product?

    fun getProduct(productId: Long, withSkuDetails: Boolean): Product?

    suspend fun getProductSku(lineItem: ShoppingCartLineItem): ProductSKU?

    suspend fun fetchAvailability(rate: Double?, productId: Long): List<SkuDetail>

    // The item-actions loads (ItemActionsLoader): the item with its SKU rows, and the modifier options it offers.
    suspend fun loadDetails(productId: Long): Product?

    suspend fun loadActions(productId: Long): List<com.rennero.sellquick.modifiers.domain.model.ModifierOptions>
}
