/*
 * Tests LiveStockService against a RegisterTestBackend, which supplies the context, the database
 * and a local HTTP server. One test releases a whole cart's local stock holds in CommittedStock.
 * The others release a single line through the server's reserveStocks endpoint, including a
 * refused request and an open item. Holds are seeded with raw SQL, and server state is read back
 * with GET and POST calls run on plain threads.
 */
package com.rennero.sellquick.sales

import androidx.fragment.app.FragmentActivity
import com.rennero.client.client.ApiResponse
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.commonclient.fragments.CartHolder
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.builders.SkuBuilder
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.product.data.repository.ProductRepositoryImpl
import com.rennero.sellquick.product.domain.model.SerialNumberDetail
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.sales.stockservice.LiveStockService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import salescontext.SalesContext

@RunWith(RobolectricTestRunner::class)
class LiveStockServiceTest {
    private val backend = RegisterTestBackend()
    private val db = DalnovikAppDatabase.getInstance(backend.context)
    private val domain = DomainContext(backend.context)
    /**
     * The cart mapper is cleared before SalesContext is built and initialized, and the service is
     * created only after that.
     */
    private val service = run {
        SalesContext.cartMapper = null
        SalesContext(domain).also { it.initialize() }.let { LiveStockService(it) }
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Runs all the statements in one transaction, so a failing statement leaves none of them
     * applied.
     */
    private fun sql(vararg statements: String) = db.runInTransaction { statements.forEach { db.openHelper.writableDatabase.execSQL(it) } }

    /**
     * Reads every hold as "itemId/skuId/cartItemKey" mapped to its held quantity, in insertion
     * order.
     */
    private fun holds(): Map<String, Double> = db.query("SELECT itemId, skuId, cartItemKey, cartStockQuantity FROM CommittedStock ORDER BY id", null).use { c ->
        buildMap { while (c.moveToNext()) put("${c.getLong(0)}/${c.getLong(1)}/${c.getString(2)}", c.getDouble(3)) }
    }

    /**
     * Builds a line's SKU from the stored product with sku index -1 and the given line id, which
     * CommittedStock's cartItemKey is matched against.
     */
    private fun sku(productId: Long, lineId: String) = ProductSKU((domain.productRepository as ProductRepositoryImpl).getProduct(productId, true), -1, domain, null).apply { this.lineId = lineId }

    @Test
    fun releasingTheCartGivesBackEachLinesHoldsUntilItsQuantityIsCovered() = runBlocking(Dispatchers.IO) {
        // Lists the ten category columns so that each skuDetails insert below can pad them with
        // ten zeros.
        val skuColumns = "(id, itemId, stockQuantity, locationId, cost, minSellingPrice, supplierId, costWithoutTax, IU, syncTS, " +
            (1..10).joinToString { "category$it" } + ")"
        sql(
            "INSERT INTO Product (id, name, isInventoryTracking, stock) VALUES (7001, 'Rice', 1, 10)",
            "INSERT INTO Product (id, name, is_composite_item, composite_item_type) VALUES (7100, 'Meal', 1, 'kit')",
            "INSERT INTO skuDetails $skuColumns VALUES (11, 7001, 5, 1, 0, 0, 0, 0, 0, 0${", 0".repeat(10)}), (12, 7001, 5, 1, 0, 0, 0, 0, 0, 0${", 0".repeat(10)})",
            // Line 1 holds 3 of batch 11 and 2 of batch 12; the meal's line 2 holds its rice.
            "INSERT INTO CommittedStock (itemId, skuId, cartItemKey, cartStockQuantity, cost) VALUES (7001, 11, '1', 3, 0), (7001, 12, '1', 2, 0)",
            "INSERT INTO CommittedStock (itemId, skuId, cartItemKey, parentCartItemKey, cartStockQuantity, cost) VALUES (7001, 0, '2', '2', 4, 0)",
            // Line 3 holds serial number 501.
            "INSERT INTO serialNumberDetails (aId, locationId, price, used, itemId, isAvailable) VALUES (501, 1, 0, 1, 7001, 1)",
            "INSERT INTO CommittedStock (itemId, skuId, cartItemKey, serialId, cartStockQuantity, cost) VALUES (7001, 0, '3', 501, 1, 0)",
        )
        // The rice line takes batch 11's SKU detail. Its holds are for batches 11 and 12.
        val rice = sku(7001, "1").apply { skuDetail = domain.productRepository.let { (it as ProductRepositoryImpl).getSkuDetail(7001, 11) } }
        // Batch 11's holder is given the values 3.0 then 2.0, and batch 12's holder 2.0 then 3.0.
        val batches = arrayListOf(SkuBuilder.GroupedSkuHolder(11, 3.0, 2.0, 0, null, false), SkuBuilder.GroupedSkuHolder(12, 2.0, 3.0, 1, null, false))
        rice.groupedSkus[11L] = batches
        val cart = ShoppingCart().apply {
            addLineItem(ShoppingCartLineItem("1", rice.apply { quantity = 3.0 }))
            addLineItem(ShoppingCartLineItem("2", sku(7100, "2")))
            addLineItem(ShoppingCartLineItem("3", sku(7001, "3").apply {
                serialNumberDetails = listOf(SerialNumberDetail(501, 7001, null))
                groupedSkus[-1L] = arrayListOf(SkuBuilder.GroupedSkuHolder(0, 1.0, 0.0, 0, null, false))
            }))
        }
        val result = RegisterTestBackend.Result()
        // The sales flow releases the cart off the main thread (the repository reads the database).
        service.releaseCart(cart, result)

        // 3 of rice are covered by batch 11 alone: batch 12's hold stays; the kit's holds go; the serial number is free.
        assertEquals(mapOf("7001/12/1" to 2.0), holds())
        // Serial 501's used flag is reset to 0.
        assertEquals(0, db.query("SELECT used FROM serialNumberDetails WHERE aId = 501", null).use { it.moveToFirst(); it.getInt(0) })
        // After the release, batch 11's available quantity reads 5.0 and batch 12's still reads
        // 3.0.
        assertEquals(listOf(5.0, 3.0), batches.map { it.availableQuantity })
        // On success the result holds the service itself.
        assertTrue(result.value is LiveStockService)
    }

    private fun heldLines(): List<Int> = RegisterTestBackend.Result().also { r ->
        Thread { r.onSuccess(domain.apiClient.get(backend.server.baseUrl() + "/api/v1/reserveStocks?shoppingCartUUID=c1", false, false)) }.start()
    }.await().let { (it.value as ApiResponse).parseBody()["reserveStocks"] as List<Map<String, Any>> }.map { (it["lineNumber"] as Number).toInt() }.sorted()

    private fun showCart(cart: ShoppingCart): CartFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment is committed with commitNow, so its adapter exists before the release
        // begins.
        return CartFragment().also { it.useCart(cart); activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    /**
     * Reserves stock for the given line numbers and quantities of item 7001 under cart c1, on a
     * new thread. join waits until the POST has finished.
     */
    private fun post(vararg lines: Pair<Int, Double>) = Thread {
        domain.apiClient.post(backend.server.baseUrl() + "/api/v1/reserveStocks",
            """{"reserveStocks":[${lines.joinToString { """{"shoppingCartUUID":"c1","lineNumber":${it.first},"itemId":7001,"quantity":${it.second}}""" }}]}""")
    }.apply { start(); join() }

    @Test
    fun aLineReleasedAtTheServerLeavesTheCartsOtherHoldsAndRedrawsTheCart() {
        post(1 to 3.0, 2 to 1.0)
        assertEquals(listOf(1, 2), heldLines())
        val line = ShoppingCartLineItem("9", 7001, "Rice", 3.0, 1.0).apply { productSku.lineId = "9" }
        val cart = ShoppingCart().apply { addLineItem(line); lineNumbers[9] = 1 }
        val fragment = showCart(cart)
        // The line is removed from the cart before the release, and the fragment should redraw
        // without it once the server confirms.
        cart.removeLineItem(0)

        service.releaseFromServer(line.productSku, "c1", CartHolder(fragment), cart)
        RegisterTestBackend.until { fragment.cartAdapter.items.isEmpty() }
        assertEquals(listOf(2), heldLines())
    }

    @Test
    fun aRefusedReleaseKeepsTheHoldAndAnOpenItemSendsNothing() {
        post(1 to 3.0)
        val line = ShoppingCartLineItem("9", 7001, "Rice", 3.0, 1.0).apply { productSku.lineId = "9" }
        val cart = ShoppingCart().apply { addLineItem(line); lineNumbers[9] = 1 }
        val fragment = showCart(cart)
        cart.removeLineItem(0)
        backend.server.fail("/api/v1/reserveStocks", 500, "500", "down")
        service.releaseFromServer(line.productSku, "c1", CartHolder(fragment), cart)
        // Two hits are the setup POST and the refused release.
        RegisterTestBackend.until { backend.server.hits("/api/v1/reserveStocks") == 2L }
        // The sleep and the looper idle give any late UI update a chance to land. The line must
        // still show, because the release was refused.
        Thread.sleep(200)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(1, fragment.cartAdapter.items.size)
        // The failure is cleared so that heldLines can read the server again.
        backend.server.clear("/api/v1/reserveStocks")
        assertEquals(listOf(1), heldLines())

        line.productSku.isOpenItem = true
        service.releaseFromServer(line.productSku, "c1", CartHolder(fragment), cart)
        // For an open item the line leaves the adapter right away.
        assertEquals(0, fragment.cartAdapter.items.size)
        // The count stays at 3, from the setup POST, the refused release and the GET in heldLines,
        // so the open item sent no request.
        assertEquals(3L, backend.server.hits("/api/v1/reserveStocks"))
    }
}
