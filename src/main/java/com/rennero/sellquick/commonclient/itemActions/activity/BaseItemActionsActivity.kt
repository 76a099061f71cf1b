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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rennero.sellquick.cart.engine.model.ProductContextDto
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.helpers.ShoppingCartHelper
import com.rennero.sellquick.commonclient.itemActions.viewmodel.ItemActionsViewModel
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.sales.stockvalidator.StockValidator
import salescontext.SalesContext
import java.math.RoundingMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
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
        quantityField.setText(ProductHolder.getInstance().currentItem?.takeIf { it.productSku === sku }?.let { BigDecimal.valueOf(it.quantity).stripTrailingZeros().toPlainString() } ?: "1")
        priceField.setText(BigDecimal.valueOf(sku.price).toPlainString())
        findViewById<Button>(com.rennero.sellquick.R.id.item_add)!!.setOnClickListener { addItem(null) }
        // A new item takes the bill's price level (or the one the caller names) at once.
        val priceLevelId = intent.getLongExtra("priceLevelId", viewModel().cart.priceLevelId)
        if (priceLevelId > 0 && priceLevelId != selectedPriceLevel()) {
            viewModel().shoppingCartHelper.previewPriceLevel(
                lifecycleScope, viewModel().cart, selectedPriceLevel(), 0, priceLevelId, netPrice().toDouble(),
                viewModel().isDiscountEnabled(), false, ApplyPriceLevelCallback(this, true),
            )
        }
    }

    override fun onDestroy() {
        itemActionsInProgress = false
        super.onDestroy()
    }

    /** The item the screen opened with (the holder is reset when the item is added or fails). */
    private val sku: ProductSKU by lazy { ProductHolder.getInstance().product }

    fun selectedSku(): ProductSKU = sku

    fun quantity(): Double = quantityField.text.toString().toDoubleOrNull() ?: 0.0

    fun netPrice(): BigDecimal = priceField.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** Runs the checks and, when they pass, adds the line; [handler] is completed when the checks end the flow. */
    fun addItem(handler: GftUtilsCompanion?) {
        val done = handler ?: object : GftUtilsCompanion() {
            override fun onSuccess(result: Any?) {}

            override fun onError(error: Throwable) {}
        }
        lifecycleScope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { runValidations(done, it) }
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
        // A cart row's lower quantity takes no stock (a returned line has none); the cart checks what it applies.
        val cartLine = ProductHolder.getInstance().currentItem?.takeIf { it.productSku === sku }
        stockSufficient = sku.isNegativeStockAllowed || quantity() <= sku.stock || cartLine != null && quantity() <= cartLine.quantity
        priceValid = netPrice().signum() >= 0
        if (!stockSufficient) {
            showMessage(getString(R.string.item_actions_out_of_stock, sku.stock))
            return
        }
        if (!quantityValid || !priceValid) return
        // A cart row's line: the cart applies the new quantity and rate from the result (MultiCallback tag 11, code 0).
        if (cartLine != null) {
            setResult(RESULT_OK, android.content.Intent().putExtra("quantity", quantity()).putExtra("changed_selling_rate", netPrice().toDouble())
                .putExtra("item_wise_price_level_id", selectedPriceLevel()).putExtra("cartItemKey", ""))
            finish()
            return
        }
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

    // Price levels, the kit check and its failures (the item-actions blocks of this package).
    /** Where the scanned or searched item came from; a partly stocked item goes to the cart with it. */
    var searchDetail = SearchDetail()

    private val itemActionsViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ItemActionsViewModel(CartHolder.getCart(), ShoppingCartHelper(DalnovikAppDatabase.getInstance(this@BaseItemActionsActivity))) as T
        })[ItemActionsViewModel::class.java]
    }

    open fun viewModel(): ItemActionsViewModel = itemActionsViewModel

    fun appComponent(): AppContext = AppContextProvider(this)() as AppContext

    fun domainComponent(): DomainContext = DomainContextProvider(this)() as DomainContext

    fun stockValidator(): StockValidator = (SalesContextProvider(this)() as SalesContext).stockValidator()

    /** The price level the item stands on now (0: none). */
    fun selectedPriceLevel(): Long = selectedSku().priceLevelId

    /** Shows the item priced on [priceLevelId] (the screen's price-level choice). */
    fun previewPriceLevel(priceLevelId: Long) {
        lifecycleScope.launch { with(PreviewPriceLevelBlock(this@BaseItemActionsActivity, priceLevelId)) { invoke() } }
    }

    /**
     * Puts the item on the priced level: its price goes into the price field, and a quantity that
     * goes with it into the quantity field. The bill's level (set as the screen opens,
     * [initialization]) is a price-list price; one picked here is the item's own level.
     */
    fun applyPriceLevelToProduct(product: ProductContextDto, initialization: Boolean) {
        selectedSku().setPriceLevel(product.priceLevelId, product.price)
        selectedSku().priceSource = if (initialization) "pricelist" else "itemPriceLevel"
        priceField.setText(BigDecimal.valueOf(product.price).setScale(2, RoundingMode.HALF_UP).toPlainString())
        if (product.quantity > 0) quantityField.setText(product.quantity.toString())
    }

    /**
     * The checks before the item is added, as a resumable step ([RunValidationsContinuation]): a
     * kit passes the kit check first ([RunValidationsBlock]); a failure is told by
     * [RunValidationsFailureBlock].
     */
    fun runValidations(handler: GftUtilsCompanion?, continuation: Continuation<Any?>): Any? {
        val state = if (continuation is RunValidationsContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.also { it.label -= Int.MIN_VALUE }
        } else {
            RunValidationsContinuation(this, continuation)
        }
        if (state.label == 0) {
            state.stateOne = handler
            state.label = 1
            @Suppress("UNCHECKED_CAST")
            val step = (::validateItem as (GftUtilsCompanion?, Continuation<Any?>) -> Any?)(handler, state)
            if (step === COROUTINE_SUSPENDED) return step
        } else {
            (state.result as Result<*>).getOrThrow()
        }
        return Unit
    }

    private suspend fun validateItem(handler: GftUtilsCompanion?) {
        val done = handler ?: object : GftUtilsCompanion() {
            override fun onSuccess(result: Any?) {}

            override fun onError(error: Throwable) {}
        }
        val validations: suspend () -> Unit = { ValidationBlock(this, done)() }
        try {
            coroutineScope {
                if (selectedSku().isKit) {
                    // A returned line may not grow past the quantity it had.
                    val returnQuantity = ProductHolder.getInstance().currentItem?.quantity ?: 0.0
                    with(RunValidationsBlock(this@BaseItemActionsActivity, returnQuantity, validations)) { invoke() }
                } else {
                    with(RunValidationsSuccessBlock(validations)) { invoke() }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            coroutineScope { with(RunValidationsFailureBlock(this@BaseItemActionsActivity, t)) { invoke() } }
        }
    }

    /** Tells why the item could not be added, with the stock there is. */
    fun showError(throwable: Throwable, quantity: Double) {
        showMessage(getString(com.rennero.sellquick.R.string.item_actions_add_failed, throwable.message, quantity))
    }

    // The device check before the line is added (ResultCallback kind 2): a weighed item needs the
    // scale, reached over the network.
    private val deviceMessages by lazy { com.dalnovik.library.uicomponents.MessageDisplay(this) }

    fun getMessageBar(): com.dalnovik.library.uicomponents.MessageDisplay = deviceMessages

    fun isDeviceConnectionRequired(): Boolean = selectedSku().product?.isWeighable == true

    /** The scale answered: the line is checked and added. */
    fun onDeviceConnected() = finishAction(true)

    /** Ends the action: added after its checks on success, else the screen closes without a line. */
    fun finishAction(success: Boolean) {
        if (success) {
            proceedWithItem()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        /** Set while an item-actions screen is open, so a second one is not started. */
        @JvmField
        var itemActionsInProgress = false

        /** Set while the item-actions screen picks SKU rows; its result is then spread over them. */
        @JvmField
        var skuSelectionMode = false
    }
}
