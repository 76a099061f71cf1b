/*
 * Exercises the cart fragment's loyalty and customer-detail steps under Robolectric, against the
 * app database on the device. Each test seeds rows with raw SQL, then drives either the fragment
 * itself (refreshLoyalty, fetchCustomerDetails) or its helper objects (LoyaltyEnabledCallback,
 * CustomerDeliveryFunction, LoyaltyLookupFunction). It then checks the adapter's loyalty flag, the
 * returned objects or the stored rows. Back-end calls go to a RegisterTestBackend opened inside
 * use, so it is closed even when an assertion in the block fails. JUnit makes a new instance for
 * each test method, so the activity, fragment and customer fields are rebuilt for every test.
 */
package com.rennero.sellquick.commonclient.fragments

import androidx.fragment.app.FragmentActivity
import com.rennero.library.utils.androidgftutils.SyncRunner
import com.rennero.sellquick.commondomain.dbmodels.Customers
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.core.domain.model.Resource
import com.rennero.sellquick.deliveryAddress.domain.model.DeliveryAddress
import com.rennero.sellquick.product.domain.model.Product
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.registers.RegisterTestBackend.Companion.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CustomerLoyaltyTest {
    /**
     * setup() moves the activity through create, start and resume, so the fragment manager can
     * commit at once in init.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * A raw writable handle lets tests seed any table with plain SQL.
     */
    private val db = DalnovikAppDatabase.getInstance(activity).openHelper.writableDatabase
    private val fragment = CartFragment()
    /**
     * Customer 5 points at programme 3, the id that programme(3, …) writes; one test later changes
     * it to 99, an id with no row.
     */
    private val customer = CustomerViewModel(5, "Asha").apply { loyaltyProgramId = 3 }

    init {
        // commitNow attaches the fragment synchronously, before the customer is set and before any
        // test runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.customerViewModel = customer
    }

    /**
     * The values are positional, so they must follow the table's column order. Only the id and the
     * active flag (written as 1 or 0) vary. INSERT OR REPLACE lets a second call for the same id
     * turn an active programme inactive.
     */
    private fun programme(id: Long, active: Boolean) = db.execSQL(
        "INSERT OR REPLACE INTO LoyaltyProgram VALUES (?, 'Gold', '', '', '', 0, 10.0, '', '', 0.5, ?, '')", arrayOf<Any>(id, if (active) 1 else 0))

    /** Runs the loyalty refresh from [start] (the adapter's flag flipped first) and gives the flag it ends on. */
    private fun loyaltyAfterRefresh(start: Boolean): Boolean {
        // Setting the opposite of the expected outcome first means the wait below ends only once
        // the refresh has changed the flag; if it never changes, until keeps waiting.
        fragment.customerAdapter.setLoyaltyEnabled(start)
        fragment.refreshLoyalty()
        // The refresh answers asynchronously, so the flag is polled until it differs from start.
        until { fragment.customerAdapter.isLoyaltyEnabled != start }
        return fragment.customerAdapter.isLoyaltyEnabled
    }

    @Test
    fun loyaltyShowsForAnEligibleCustomerOfAnActiveProgramme() {
        programme(3, true)
        customer.isLoyaltyApplicable = true
        // With programme 3 active and the customer eligible, starting from false, the refresh must
        // switch loyalty on.
        assertTrue(loyaltyAfterRefresh(false))
    }

    @Test
    fun loyaltyStaysOffForAnIneligibleCustomerAnInactiveOrUnknownProgrammeOrNoCustomer() {
        programme(3, true)
        customer.isLoyaltyApplicable = false
        // Each case here starts from true, so a false result shows the refresh switched loyalty
        // off.
        assertFalse(loyaltyAfterRefresh(true))
        customer.isLoyaltyApplicable = true
        // Replacing row 3 with active = 0 keeps the id but makes the programme inactive.
        programme(3, false)
        assertFalse(loyaltyAfterRefresh(true))
        customer.loyaltyProgramId = 99
        assertFalse(loyaltyAfterRefresh(true))
        fragment.customerViewModel = null
        fragment.customerAdapter.setLoyaltyEnabled(true)
        // With no customer, the flag is read straight after the call with no polling, so it is
        // expected to drop synchronously.
        fragment.refreshLoyalty()
        assertFalse(fragment.customerAdapter.isLoyaltyEnabled)
        // A failed read turns loyalty off too.
        fragment.customerAdapter.setLoyaltyEnabled(true)
        // The callback is built by hand so that it can be fed an error without a real database
        // failure.
        LoyaltyEnabledCallback(fragment).onError(IllegalStateException("db"))
        assertFalse(fragment.customerAdapter.isLoyaltyEnabled)
    }

    @Test
    fun theCustomersLoyaltyAndCreditComeFromTheBackEndAndTheirOwnAddressesFromTheDevice() {
        RegisterTestBackend().use { backend ->
            backend.server.store("/api/retail/v1/customers", mapOf("id" to 5, "isLoyaltyApplicable" to true, "loyaltyPoints" to 120.0, "loyaltyProgramId" to 3,
                "loyaltyProgramName" to "Gold", "availableCredits" to 250.0, "creditLimit" to 1000.0))
            // Case 1 is expected to fetch customer 5's details from the back end and wrap them in
            // Resource.Success. The programme id comes back as a Long (3L) though the stub holds
            // the Int 3.
            val details = (SyncRunner.await(CustomerDeliveryFunction(fragment, customer, 1)) as Resource.Success<*>).successData as Customers
            assertEquals(listOf<Any>(true, 120.0, 3L, "Gold", 250.0, 1000.0),
                listOf(details.isLoyaltyApplicable, details.loyaltyPoints, details.loyaltyProgramId, details.loyaltyProgramName, details.availableCredits, details.creditLimit))
            // One hit on the per-id path shows the details came from a single request for customer
            // 5.
            assertEquals(1L, backend.server.hits("/api/retail/v1/customers/5"))
            backend.server.fail("/api/retail/v1/customers/6", 400, "E1", "customer is inactive")
            // A 400 from the server for customer 6 is expected to come back as Resource.Error
            // rather than as a thrown exception.
            assertTrue(SyncRunner.await(CustomerDeliveryFunction(fragment, CustomerViewModel(6), 1)) is Resource.Error<*>)
        }

        // Row 2 belongs to customer 6, so case 0 for customer 5 must leave it out and give Home
        // then Work.
        db.execSQL("INSERT OR REPLACE INTO DeliveryAddress (id, customerId, shippingName, address) VALUES (1, 5, 'Home', '1 Main St'), (2, 6, 'Other', 'x'), (3, 5, 'Work', '9 Side Rd')")
        val addresses = SyncRunner.await(CustomerDeliveryFunction(fragment, customer, 0)) as List<*>
        assertEquals(listOf("Home", "Work"), addresses.map { (it as DeliveryAddress).shippingName })
    }

    @Test
    fun aFetchedCustomersLoyaltyAndCreditReachTheViewModelTheStoredRowAndTheRows() {
        // The customer row must already exist; the query at the end reads the fetched values back
        // from it.
        db.execSQL("INSERT OR REPLACE INTO Customers (id, name) VALUES (5, 'Asha')")
        RegisterTestBackend().use { backend ->
            backend.server.store("/api/retail/v1/customers", mapOf("id" to 5, "name" to "Asha", "isLoyaltyApplicable" to true, "loyaltyPoints" to 120.0,
                "loyaltyProgramId" to 3, "loyaltyProgramName" to "Gold", "availableCredits" to 250.0, "creditLimit" to 1000.0,
                "creditInfos" to listOf(mapOf("outstanding" to 40.0), mapOf("outstanding" to 7.0))))
            var heard: CustomerViewModel? = null
            // The listener fires once the fetched customer is passed on, and until waits for that.
            fragment.customerChangeListener = CheckoutFragment.CustomerChangeListener { heard = it }
            fragment.fetchCustomerDetails()
            until { heard != null }
        }
        // outstanding is 40.0, the first creditInfos entry, not the sum of 47.0.
        assertEquals(listOf<Any?>(true, true, 120.0, 250.0, 1000.0, 40.0, "Gold"), listOf(customer.isCustomerFetched, customer.isLoyaltyApplicable,
            customer.loyaltyPoints, customer.availableCredits, customer.creditLimit, customer.outstanding, customer.loyaltyName))
        // The adapter rows show points as 'Loyalty: points' and credit as 'Credit: available /
        // limit'.
        assertEquals(listOf("Asha", "Loyalty: 120.0", "Credit: 250.0 / 1000.0"), fragment.customerAdapter.customerItems)
        db.query("SELECT name, isLoyaltyApplicable, loyaltyPoints, loyaltyProgramName, availableCredits, creditLimit FROM Customers WHERE id = 5").use {
            it.moveToFirst()
            // isLoyaltyApplicable is stored as the integer 1, not as a boolean.
            assertEquals(listOf<Any>("Asha", 1, 120.0, "Gold", 250.0, 1000.0), listOf(it.getString(0), it.getInt(1), it.getDouble(2), it.getString(3), it.getDouble(4), it.getDouble(5)))
        }
    }

    @Test
    fun aProductIsLoadedByItsId() {
        db.execSQL("INSERT OR REPLACE INTO Product (id, name, price, stock, isInventoryTracking, allowNegativeStock, status, is_composite_item, composite_item_type) VALUES (41, 'Rice', 10.0, 5.0, 1, 0, 'active', 0, '')")
        // Lets queued main-thread work finish before the lookup runs.
        ShadowLooper.idleMainLooper()
        assertEquals("Rice", (SyncRunner.await(LoyaltyLookupFunction(fragment, 41, 0)) as Product).name)
        // An unknown id gives null rather than an error.
        assertNull(SyncRunner.await(LoyaltyLookupFunction(fragment, 404, 0)))
    }
}
