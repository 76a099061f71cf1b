package com.rennero.sellquick.commonclient.itemActions.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.R
import com.rennero.sellquick.domain.cart.ProductHolder
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.UUID

/**
 * The item-actions screen: quantity and price of the product in [ProductHolder], checked before
 * the line goes into the cart (quantity, minimum selling price, stock).
 */
open class BaseItemActionsActivity : AppCompatActivity() {
    /** The document the item is added to; the minimum-price message names it. */
    var documentType: String? = "Invoice"

    private lateinit var quantityField: EditText
    private lateinit var priceField: EditText
    private var quantityValid = false
    private var stockSufficient = false
    private var priceValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.rennero.sellquick.R.layout.activity_item_actions)
        itemActionsInProgress = true
        val sku = selectedSku()
        findViewById<TextView>(com.rennero.sellquick.R.id.item_name)!!.text = sku.name
        quantityField = findViewById<EditText>(com.rennero.sellquick.R.id.item_quantity)!!
        priceField = findViewById<EditText>(com.rennero.sellquick.R.id.item_price)!!
        quantityField.setText("1")
        priceField.setText(BigDecimal.valueOf(sku.price).toPlainString())
        findViewById<Button>(com.rennero.sellquick.R.id.item_add)!!.setOnClickListener { addItem(null) }
    }

    override fun onDestroy() {
        itemActionsInProgress = false
        super.onDestroy()
    }

    fun selectedSku(): ProductSKU = ProductHolder.getInstance().product

    fun quantity(): Double = quantityField.text.toString().toDoubleOrNull() ?: 0.0

    fun netPrice(): BigDecimal = priceField.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** Runs the checks and, when they pass, adds the line; [handler] is completed when the checks end the flow. */
    fun addItem(handler: GftUtilsCompanion?) {
        val done = handler ?: object : GftUtilsCompanion() {
            override fun onSuccess(result: Any?) {}

            override fun onError(error: Throwable) {}
        }
        lifecycleScope.launch {
            with(RunValidationsSuccessBlock { ValidationBlock(this@BaseItemActionsActivity, done)() }) { invoke() }
        }
    }

    fun checkQuantity(showError: Boolean): Boolean {
        val valid = quantity() > 0
        if (!valid && showError) showMessage(getString(R.string.item_actions_quantity_required))
        return valid
    }

    fun isPriceLimitEnabled(): Boolean = selectedSku().isMinPriceValidated

    /** Checks quantity, stock and price; when all hold, the line goes into the cart and the screen closes. */
    fun proceedWithItem() {
        val sku = selectedSku()
        quantityValid = quantity() > 0
        stockSufficient = sku.isNegativeStockAllowed || quantity() <= sku.stock
        priceValid = netPrice().signum() >= 0
        if (!stockSufficient) {
            showMessage(getString(R.string.item_actions_out_of_stock, sku.stock))
            return
        }
        if (!quantityValid || !priceValid) return
        sku.quantity = quantity()
        sku.price = netPrice().toDouble()
        CartHolder.getCart().addLineItem(ShoppingCartLineItem(UUID.randomUUID().toString(), sku))
        ProductHolder.getInstance().reset()
        finish()
    }

    fun isQuantityValid() = quantityValid

    fun isStockSufficient() = stockSufficient

    fun isPriceValid() = priceValid

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /** Set while an item-actions screen is open, so a second one is not started. */
        @JvmField
        var itemActionsInProgress = false
    }
}
