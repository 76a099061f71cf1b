package com.rennero.sellquick.registers

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.commondomain.viewmodels.ConnectRegister
import com.rennero.sellquick.modals.RegisterSelectionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterSelectionDialogTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own signed-in
     * backend, which tearDown closes. Declared before activity, it is initialised first.
     */
    private val backend = RegisterTestBackend()
    private val registersPath = "/api/v1/registers"
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun tearDown() = backend.close()

    /**
     * Register n gets id n, name "Till n" and 30 + n as its third value, so picking register 2
     * shows up on the server as warehouseId 32. Idling the main looper lets the fragment
     * transaction commit, so the dialog's views exist when the caller reads them.
     */
    private fun show(count: Int) = RegisterSelectionDialog().also {
        it.arguments = Bundle().apply {
            putParcelableArrayList("registers", ArrayList((1..count).map { n -> ConnectRegister(n.toLong(), "Till $n", 30L + n) }))
        }
        it.show(activity.supportFragmentManager, "RegisterSelectionFragment")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fetches this device's registers through the app's sync service and parses the response body
     * into one map per register; await returns only after the callback has fired.
     */
    private fun serverRegisters(): List<Map<String, Any?>> = RegisterTestBackend.Result().also { AppDatabase.getSyncService().fetchRegisters(it) }.await()
        .let { com.rennero.sellquick.services.RegisterService.getRegistersFromResponse(it.value as com.rennero.client.client.ApiResponse) }

    /**
     * Always acts on the most recently shown alert dialog, so a button must be pressed before
     * anything else opens another one.
     */
    private fun alertButton(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().let { it as AlertDialog }.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listedRegistersSearchFromTenAndThePickedOneIsSubmittedAndSaved() {
        val ten = show(10)
        assertEquals(View.VISIBLE, ten.searchLayout!!.visibility)
        ten.searchLayout!!.searchBox.setQuery("till 1", false)
        // The query "till 1" matches "Till 1" and "Till 10" whatever the case, which gives 2 rows.
        RegisterTestBackend.until { ten.listView.adapter.count == 2 }
        ten.searchLayout!!.searchBox.setQuery("zz", false)
        RegisterTestBackend.until { ten.emptyListView.visibility == View.VISIBLE }
        val dialog = show(3)
        // Ten registers show the search box; three keep it hidden.
        assertEquals(View.GONE, dialog.searchLayout!!.visibility)
        assertEquals(3, dialog.listView.adapter.count)
        // The server already holds a record for id 2 under another name. After the submit, the
        // single record left has the picked row's name and warehouse, the stored locationId 12 and
        // the old locationCodes.
        backend.store.putLong("locationId", 12)
        backend.server.store(registersPath, hashMapOf<String, Any>("id" to 2, "locationCodes" to "BLR", "divisionId" to 1, "companyId" to 9, "isProductMapped" to 1,
            "invoiceSequence" to 1, "orderSequence" to 1, "invoiceSequenceDigits" to 4, "orderSequenceDigits" to 4, "name" to "Old", "registerKey" to ""))

        // Row index 1 holds register id 2.
        dialog.listView.adapter.getView(1, null, dialog.listView).performClick()
        // Only the picked row shows the check mark's checked state.
        fun mark(row: Int) = ((dialog.listView.adapter.getView(row, null, dialog.listView) as android.widget.CheckedTextView).checkMarkDrawable as android.graphics.drawable.StateListDrawable)
            .let { it.findStateDrawableIndex(it.state) }
        assertNotEquals(mark(0), mark(1))
        assertEquals(mark(0), mark(2))
        dialog.submitButton!!.performClick()
        RegisterTestBackend.until { !dialog.isAdded }
        assertEquals(listOf("2", "Till 2"), listOf(backend.store.getString("registerId"), backend.store.getString("registerName")))
        val saved = serverRegisters().single()
        assertEquals(listOf<Any?>(2, "Till 2", 32, 12, "Active", "BLR"), listOf("id", "name", "warehouseId", "locationId", "status", "locationCodes").map(saved::get))

        // "Create register" posts a new one for this location.
        val another = show(1)
        another.view!!.findViewById<View>(com.rennero.sellquick.R.id.btn_create).performClick()
        val form = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(form).view as android.widget.EditText).setText("Bar")
        alertButton(AlertDialog.BUTTON_POSITIVE)
        // Two POSTs: the earlier submit and this create.
        RegisterTestBackend.until { backend.server.requests.count { it.method == "POST" } == 2 }
        RegisterTestBackend.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(com.rennero.sellquick.R.string.register_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedSaveOffersRetryAndAFreshListAndAnUnreachableServerOffersSignOut() {
        val dialog = show(3)
        // Returns once the submit button is enabled again, which the test takes as the request
        // having ended.
        fun submit() {
            dialog.submitButton!!.performClick()
            RegisterTestBackend.until { dialog.submitButton!!.isEnabled }
        }
        // Every POST to the registers path now answers 409, so the submit ends in an alert; its
        // positive button retries and produces the second POST.
        backend.server.fail(registersPath, 409, "REGISTER_IN_USE", "Register in use")
        submit()
        alertButton(AlertDialog.BUTTON_POSITIVE)
        RegisterTestBackend.until { backend.server.requests.count { it.method == "POST" && it.path == registersPath } == 2 && dialog.submitButton!!.isEnabled }

        // Refresh while offline only says so.
        backend.online(false)
        // Here the negative button refreshes the list.
        alertButton(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(activity.getString(com.rennero.sellquick.R.string.offline_message), ShadowToast.getTextOfLatestToast())
        assertEquals(3, dialog.registers.size)
        // Online, the list is replaced by this device's registers on the server (none yet).
        backend.online(true)
        submit()
        backend.server.clear(registersPath)
        alertButton(AlertDialog.BUTTON_NEGATIVE)
        RegisterTestBackend.until { dialog.registers.isEmpty() }
        assertEquals(View.VISIBLE, dialog.emptyListView.visibility)
        assertEquals(View.GONE, dialog.actionButtonsView.visibility)

        // A server out of reach offers sign-out.
        val offline = show(2)
        backend.online(false)
        offline.submitButton!!.performClick()
        RegisterTestBackend.until { offline.submitButton!!.isEnabled }
        // This alert comes from an unreachable server rather than a 409, and here its negative
        // button finishes the activity and resets loginCompleted.
        alertButton(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
        assertFalse(backend.store.getBoolean("loginCompleted"))
    }
}
