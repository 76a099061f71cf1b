/*
 * Scans a product that has three stock batches on the sales screen and checks the batch picker
 * that follows. batch writes skuDetails rows with raw SQL, and a batch_selection UI layout with
 * three layout_fields rows sets which columns the picker shows in its header. After the scan, a
 * dialog is confirmed and the picker fragment is found among the cart's child fragments. One row
 * is bound and clicked, and the test checks that the chosen batch became the cart's only line and
 * that the picker was removed.
 */
package com.rennero.sellquick.commonclient.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dalbevio.ProductSkuFragment
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail
import com.rennero.sellquick.commondomain.viewmodels.WeighableFieldDetail
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.mvvm.sales.SalesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** A scanned product with several batches: the SKU picker lists them and the picked one goes to the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class ProductSkuPickerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    private val cart = Robolectric.buildActivity(SalesActivity::class.java, launcher).setup().get().shoppingCartFragment

    @After
    fun dropWorkManager() = androidx.work.impl.WorkManagerImpl.setDelegate(null)

    /**
     * Every batch belongs to item 9201; skuNo is 'S' followed by the id, and the remaining numeric
     * columns are all zero.
     */
    private fun batch(id: Long, batchId: String, price: Double, stock: Double) = db.execSQL(
        "INSERT OR REPLACE INTO skuDetails (id, itemId, stockQuantity, locationId, price, cost, batchId, minSellingPrice, skuNo, supplierId, costWithoutTax, IU, syncTS, category1, category2, category3, category4, category5, category6, category7, category8, category9, category10, status) " +
            "VALUES (?, 9201, ?, 1, ?, 0, ?, 0, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'active')",
        arrayOf<Any>(id, stock, price, batchId, "S$id"),
    )

    @Test
    fun theScannedProductsBatchesAreListedAndThePickedOneIsAdded() {
        db.execSQL("INSERT OR REPLACE INTO Product (id, name, price, status) VALUES (9201, 'Rice', 50.0, 'active')")
        batch(1, "B1", 50.0, 5.0)
        batch(2, "B2", 55.0, 3.0)
        // Stock 0.004 is expected to round to nothing, so batch B3 should be left out of the list.
        batch(3, "B3", 55.0, 0.004)
        db.execSQL("INSERT OR REPLACE INTO UiLayout (id, name, widthRatio, heightRatio) VALUES (70, 'batch_selection', 1, 1)")
        // Each triple holds the layout field id, the field name and its header position;
        // columnName is the field name in upper case.
        listOf(Triple(71, "batchId", 1), Triple(72, "price", 2), Triple(73, "stockQuantity", 3)).forEach { (id, field, position) ->
            db.execSQL(
                "INSERT OR REPLACE INTO layout_fields (id, uiLayoutForeignKey, layoutId, name, field, columnName, fieldType, position, groupId, widthRatio, status) VALUES (?, 70, 70, ?, ?, ?, 'Text', ?, 0, 1, 'Active')",
                arrayOf<Any>(id, field, field, field.uppercase(), position),
            )
        }

        // The scanned SKU is built from the product row just inserted, read back through the app's
        // product repository.
        val scanned = ProductSKU(CartHolder.getDomainContext().productRepository().getProduct(9201, false)!!, -1, CartHolder.getDomainContext(), null)
        cart.onBarcodeScanned(SearchDetail("8901", true, WeighableFieldDetail()), scanned)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog leads to the picker; idling the looper lets queued work finish
        // before the fragment is looked up.
        ShadowLooper.idleMainLooper()

        // single() fails the test if no picker, or more than one, is attached.
        val picker = cart.childFragmentManager.fragments.filterIsInstance<ProductSkuFragment>().single()
        // The third batch's stock rounds to nothing: it is left out.
        assertEquals(listOf("B1", "B2"), picker.skuAdapter.shown.map { it.batchId })
        val header = picker.rootView.findViewById<LinearLayout>(com.rennero.sellquick.R.id.batch_header_vg)
        assertEquals(listOf("batchId", "price", "stockQuantity"), (0 until header.childCount).map { (header.getChildAt(it) as TextView).text.toString() })

        val rows = picker.skuRecyclerView
        // A holder is created and bound to position 1 by hand, so the click picks B2 without
        // laying out the list.
        val row = picker.skuAdapter.createViewHolder(rows, 0).also { picker.skuAdapter.bindViewHolder(it, 1) }
        row.itemView.performClick()
        ShadowLooper.idleMainLooper()

        val line = cart.cart.lineItems.single().productSku
        // The line takes B2's price, 55.0, over the product's 50.0, and its item key joins the
        // item id and the batch row id as 9201_2.
        assertEquals(listOf<Any?>("Rice", "B2", 55.0, "9201_2"), listOf(line.name, line.batchId, line.price, line.itemKey))
        // Picking a batch removes the picker from the cart.
        assertFalse(picker.isAdded)
    }
}
