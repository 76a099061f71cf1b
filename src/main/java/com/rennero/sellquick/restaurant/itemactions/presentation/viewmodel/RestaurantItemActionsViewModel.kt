package com.rennero.sellquick.restaurant.itemactions.presentation.viewmodel

import com.rennero.sellquick.commonclient.helpers.ShoppingCartHelper
import com.rennero.sellquick.commonclient.itemActions.viewmodel.ItemActionsViewModel
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.priceManagement.helper.BatchHelper
import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.restaurant.itemactions.domain.model.RestaurantItemActionsUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The restaurant item screen's state, and the SKU its add put in the cart ([events]). */
class RestaurantItemActionsViewModel(cart: ShoppingCart, helper: ShoppingCartHelper) : ItemActionsViewModel(cart, helper) {
    private val state = MutableStateFlow(RestaurantItemActionsUiState())
    val uiState: StateFlow<RestaurantItemActionsUiState> = state.asStateFlow()

    private val added = MutableSharedFlow<ProductSKU>(extraBufferCapacity = 1)
    val events: SharedFlow<ProductSKU> = added

    /** The stock of each SKU row of the item (by row id) when Add was pressed. */
    var batchMap: Map<Long, Double>? = null

    private var unitPrice = 0.0

    fun load(sku: ProductSKU, modifiers: List<String>) {
        unitPrice = sku.price
        state.value = RestaurantItemActionsUiState(sku.product, sku.quantity, modifiers, sku.price * sku.quantity)
    }

    fun setQuantity(quantity: Double) {
        state.update { it.copy(quantity = quantity, derived = unitPrice * quantity) }
    }

    /** The item to add, its SKU carrying the quantity chosen; null when there is nothing to add (no quantity, or no product row). */
    suspend fun addToCart(sku: ProductSKU): Product? {
        val quantity = state.value.quantity
        if (quantity <= 0) return null
        sku.quantity = quantity
        return sku.product
    }

    /**
     * Puts on [sku] the first active SKU row whose stock in [map] covers the quantity. When none
     * does, no batch is picked and the SKU picker spreads the quantity over the batches.
     */
    fun applyBatchMap(sku: ProductSKU, map: Map<Long, Double>) {
        val rows = sku.product?.skuDetails.orEmpty()
        val index = rows.indexOfFirst { BatchHelper.isSelectable(it) && (map[it.id] ?: 0.0) >= state.value.quantity }
        if (index < 0) return
        val row = rows[index]
        sku.skuDetail = row
        sku.skuIndex = index
        sku.skuId = row.id
        sku.batchId = row.batchId ?: ""
    }

    /** The pickers put [sku] in the cart (ItemActionsCallback). */
    fun onItemAdded(sku: ProductSKU) {
        added.tryEmit(sku)
    }
}
