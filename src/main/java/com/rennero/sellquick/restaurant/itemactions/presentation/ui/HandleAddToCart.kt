/*
 * Adds the current SKU's product to the cart inside the activity's lifecycle scope. The view model
 * resolves the product, and a null result or any exception closes the activity. After the cart
 * selection is cleared and an ItemActionsCallback is registered with ItemSelection, a SKU without
 * skuDetail goes through the validator. Any other SKU goes through ProductSkuFragment.addSkuToCart
 * with its SKU index.
 */
package com.rennero.sellquick.restaurant.itemactions.presentation.ui

import androidx.lifecycle.lifecycleScope
import app.dalbevio.ProductSkuFragment
import appcomponent.AppComponent
import appstate.AppHolder
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.domain.cart.mappingSelection.MainItemBatchMappingInfo
import com.rennero.sellquick.domain.cart.mappingSelection.MappingInfo
import com.rennero.sellquick.restaurant.itemactions.domain.model.RestaurantItemActionsUiState
import com.google.android.gms.internal.mlkit_vision_barcode.q5_2
import com.dalnovik.logger.Logger
import itemselection.ItemSelection
import kotlinx.coroutines.launch

internal fun RestaurantItemActionsActivity.handleAddToCart() {
    lifecycleScope.launch {
        try {
            val product = viewModel().addToCart(currentSku())

            // A null product ends the coroutine right after finish(), so none of the cart steps
            // below run.
            if (product == null) {
                finish().also {
                    return@launch
                }
            }

            cartManager().getCart()
            (AppHolder.component as AppComponent).services.cartManager.clearSelection()
            ItemSelection.instance().callback = ItemActionsCallback(this@handleAddToCart)

            if (currentSku().skuDetail == null) {
                // When q5_2.s() returns true, no mapping info is passed; otherwise the mapping
                // info carries the quantity read from the current UI state.
                val mainItemBatchMappingInfo: MappingInfo? =
                    if (q5_2.s()) null
                    else MainItemBatchMappingInfo().apply {
                        val state: RestaurantItemActionsUiState = viewModel().uiState.value
                        setQuantity(state.quantity)
                    }

                validationHelper().validator().validateAndAdd(product, SearchDetail(), mainItemBatchMappingInfo, supportFragmentManager)
            } else {
                ProductHolder.getInstance().setProduct(product)
                ProductSkuFragment.addSkuToCart(
                    product,
                    currentSku().skuIndex,
                    SearchDetail(),
                    domainComponent(),
                    null,
                    null,
                    supportFragmentManager,
                )
            }
        } catch (e: Exception) {
            // Errors are only logged at debug level and are not rethrown; the activity then
            // closes.
            Logger.d(
                tag = "RestaurantItemActions",
                action = "AddToCart",
                message = "Error adding item to cart: ${e.message}",
            )
            finish()
        }
    }
}
