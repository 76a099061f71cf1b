package com.rennero.sellquick.restaurant.itemactions.presentation.ui

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.CartManager
import com.rennero.sellquick.commonclient.helpers.ShoppingCartHelper
import com.rennero.sellquick.commonclient.itemActions.activity.BaseItemActionsActivity
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.restaurant.itemactions.presentation.viewmodel.RestaurantItemActionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The restaurant menu item's screen (opened by the cart, CheckoutFragment.openRestaurantItem): the
 * quantity, the line total and the item's modifier options. Add puts the item in the cart on a batch
 * whose stock covers it, or through the SKU picker, and the screen closes with RESULT_OK once the
 * line is in (the cart refreshes on the result).
 */
class RestaurantItemActionsActivity : BaseItemActionsActivity() {
    private val restaurantViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RestaurantItemActionsViewModel(CartHolder.getCart(), ShoppingCartHelper(DalnovikAppDatabase.getInstance(this@RestaurantItemActionsActivity))) as T
        })[RestaurantItemActionsViewModel::class.java]
    }

    private val validation by lazy { ItemValidationHelper(domainComponent()) }

    override fun viewModel(): RestaurantItemActionsViewModel = restaurantViewModel

    fun validationHelper(): ItemValidationHelper = validation

    fun currentSku(): ProductSKU = selectedSku()

    fun cartManager(): CartManager = domainComponent().cartManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel().load(currentSku(), intent.getStringArrayListExtra(EXTRA_MODIFIERS).orEmpty())
        findViewById<EditText>(R.id.item_quantity)!!.doAfterTextChanged { viewModel().setQuantity(quantity()) }
        findViewById<Button>(R.id.item_add)!!.setOnClickListener {
            viewModel().setQuantity(quantity())
            NewItemAddToCartLauncher(this)()
        }
        lifecycleScope.launch { collectActionState() }
        lifecycleScope.launch { collectDerivedState() }
        lifecycleScope.launch { collectProductState() }
    }

    fun renderItemActions() {
        val state = viewModel().uiState.value
        findViewById<TextView>(R.id.item_total)!!.text = getString(R.string.restaurant_item_total, state.derived)
        findViewById<TextView>(R.id.item_modifiers)!!.text = state.modifiers.joinToString(", ")
    }

    /** The item is in the cart: the cart screen gets the result. */
    fun onItemAdded() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /** The names of the item's modifier options (intent extra). */
        const val EXTRA_MODIFIERS = "modifierOptions"

        /**
         * The stock left for the cart of each of the item's SKU rows, by row id (empty for an item
         * without rows); null when the item is no longer in the product table.
         */
        suspend fun fetchProductMap(activity: RestaurantItemActionsActivity): Map<Long, Double>? = withContext(Dispatchers.IO) {
            val repository = activity.domainComponent().productRepository()
            val product = repository.getProduct(activity.currentSku().productId, true) ?: return@withContext null
            product.skuDetails.orEmpty().associate { it.id to repository.convertStock(it.stockQuantity, product.id, it.id) }
        }
    }
}
