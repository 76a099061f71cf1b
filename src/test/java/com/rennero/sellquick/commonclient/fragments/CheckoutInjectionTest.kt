/*
 * Checks that a CartFragment attached to a bare FragmentActivity gets its cart engine and use
 * cases through inject(), and that a second inject() keeps the same instances. The fragment gets
 * an empty cart and is added in the constructor, so every test starts with it attached. The kit
 * test seeds kit and component products, adds the kit to the cart and follows its confirmation and
 * shortage dialogs.
 */
package com.rennero.sellquick.commonclient.fragments

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.AppSingletonComponent
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.domain.cart.ShoppingCart
import dagger.hilt.android.internal.managers.g_2
import dagger.hilt.android.internal.managers.j_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The checkout's dependencies come from HiltBaseFragment's inject(); the cart's kit shortage step (DaoContinuationInvoker kind 1). */
@RunWith(RobolectricTestRunner::class)
class CheckoutInjectionTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val db = DalnovikAppDatabase.getInstance(activity).openHelper.writableDatabase
    private val fragment = CartFragment().apply { useCart(ShoppingCart()) }

    init {
        // Runs when JUnit creates the instance for each test, so every test has a new attached
        // fragment.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun attachingInjectsTheCartEngineRepositoriesAndUseCasesOnce() {
        val context = fragment.requireContext()
        // The fragment's context is a j_2, and g_2.b on it returns the hosting activity.
        assertTrue(context is j_2)
        assertSame(activity, g_2.b(context))
        // The cart engine's backend is the same object the singleton component provides.
        assertSame(AppSingletonComponent.INSTANCE.cartEngineBackendProvider.get(), fragment.cartEngine.backend)
        val engine = fragment.cartEngine
        val useCase = fragment.customerUseCase
        // Calling inject() again leaves the same engine and use case in place.
        fragment.inject()
        assertSame(engine, fragment.cartEngine)
        assertSame(useCase, fragment.customerUseCase)

        // The address form's state list (SuspendLambdaDispatcher kind 2) reads the injected state repository.
        db.execSQL("INSERT INTO StateList (code, name, shortName, unionTerritory) VALUES (1, 'Kerala', 'KL', 0), (2, 'Karnataka', 'KA', 0), (3, 'Goa', 'GA', 0)")
        // Only Karnataka and Kerala match "K", and Karnataka comes first although it was inserted
        // after Kerala.
        assertEquals(listOf("Karnataka", "Kerala"), SuspendLambdaDispatcher(2, fragment, "K").invoke(null))
        // A null filter returns all three states.
        assertEquals(3, (SuspendLambdaDispatcher(2, fragment, null).invoke(null) as List<*>).size)
    }

    /**
     * Each product costs 10 and tracks stock with negative stock off; a kit is marked composite
     * with type 'kit'.
     */
    private fun product(id: Long, stock: Double, kit: Boolean = false) = db.execSQL(
        "INSERT OR REPLACE INTO Product (id, name, price, stock, isInventoryTracking, allowNegativeStock, status, is_composite_item, composite_item_type) VALUES (?, ?, 10.0, ?, 1, 0, 'active', ?, ?)",
        arrayOf<Any>(id, "P$id", stock, if (kit) 1 else 0, if (kit) "kit" else ""),
    )

    private fun sku(id: Long, quantity: Double) =
        ProductSKU(CartHolder.getDomainContext().productRepository().getProduct(id, true)!!, -1, CartHolder.getDomainContext(), null).apply { this.quantity = quantity }

    @Test
    fun aConfirmedKitShortOfSomeItemsShowsThemMarksTheLineAndIsAdded() {
        product(20, 10.0, kit = true)
        product(21, 5.0)
        product(22, 1.0)
        // Two kits with one of each component per kit: P21's stock of 5 covers that, P22's stock
        // of 1 does not.
        val kit = sku(20, 2.0).apply { kitComponents = listOf(sku(21, 1.0), sku(22, 1.0)) }
        var done = 0
        // The callback counts how many times the add completes.
        fragment.addProduct(kit, null, true, 0) { done++ }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val shortage = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Only the component that falls short is listed.
        assertEquals("P22", shortage.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Insufficient stock", kit.statusMessage)
        // Despite the shortage, the kit line is added with quantity 2 and the SKU carries the
        // status message.
        assertEquals(listOf(20L to 2.0), fragment.cart.lineItems.map { it.productId to it.quantity })
        assertEquals(1, done)
    }
}
