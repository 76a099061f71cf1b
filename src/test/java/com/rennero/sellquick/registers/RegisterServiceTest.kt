package com.rennero.sellquick.registers

import com.rennero.client.client.ApiResponse
import com.rennero.library.utils.androidgftutils.database.AppPreferences
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.services.RegisterService
import di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RegisterServiceTest {
    private val backend = RegisterTestBackend()
    private val store = backend.store
    private val service = RegisterService(backend.context, AppComponent.instance, store)

    @After
    fun tearDown() = backend.close()

    /**
     * Returns the register the server sends back for the post, parsed into a map.
     */
    private fun post(register: Map<String, Any>) =
        RegisterService.getRegisterFromResponse(RegisterTestBackend.Result().also { service.postRegister(register, it) }.await().value as ApiResponse)

    private fun fetched(): List<String> = RegisterTestBackend.Result().also { service.fetchRegisters(it) }.await()
        .let { RegisterService.getRegistersFromResponse(it.value as ApiResponse).map { r -> r["name"].toString() } }

    @Test
    fun registersArePostedAndFetchedByIdOrByThisDevicesKey() {
        store.putLong("locationId", 12)
        val front = post(mapOf("name" to "Front", "warehouseId" to 3))
        // status, registerKey and locationId were not sent, yet the response has them: "Active",
        // the ANDROID_ID "device-1" set by the backend, and locationId 12 from the store.
        assertEquals(listOf("Front", "Active", "device-1", 12, 3), listOf(front["name"], front["status"], front["registerKey"], front["locationId"], front["warehouseId"]))
        // Back names location 13 itself, which keeps it out of the location-wise fetch below.
        post(mapOf("name" to "Back", "locationId" to 13))
        // A changed register replaces the stored one.
        post(mapOf("id" to front["id"].toString(), "name" to "Front desk", "warehouseId" to 3))

        val byId = RegisterTestBackend.Result().also { service.fetchRegisterById(it, front["id"].toString()) }.await()
        assertEquals("Front desk", RegisterService.getRegisterFromResponse(byId.value as ApiResponse)["name"])
        assertEquals(listOf("Back", "Front desk"), fetched().sorted())
        // With isLocationWise on, only the register at the stored location 12 comes back.
        store.putBoolean("isLocationWise", true)
        assertEquals(listOf("Front desk"), fetched())
        // With registerId "404" stored, the fetch returns nothing, and its request still goes to
        // the plain registers path.
        store.putString("registerId", "404")
        assertEquals(listOf<String>(), fetched())
        assertEquals("/api/v1/registers", backend.server.requests.last().path)
    }

    @Test
    fun aMissingRegisterOrAnUnreachableServerReachesOnError() {
        // An unknown id reaches onError with a message containing "not found"; offline,
        // fetchRegisters fails with "No internet connection" instead.
        assertTrue(RegisterTestBackend.Result().also { service.fetchRegisterById(it, "999") }.await().error!!.message!!.contains("not found"))
        backend.online(false)
        assertEquals("No internet connection", RegisterTestBackend.Result().also { service.fetchRegisters(it) }.await().error!!.message)
    }

    /**
     * companyId and profile_id are strings here, yet they are read back as longs 9 and 5.
     * returnPrefix, returnSequence and returnSequenceDigits are stored under the creditNote keys.
     */
    private val register = mapOf<String, Any>(
        "id" to 7, "name" to "Front", "registerKey" to "device-1", "locationCodes" to "BLR", "divisionId" to 2, "companyId" to "9",
        "isProductMapped" to 1, "invoiceSequence" to 41, "orderSequence" to 8, "invoiceSequenceDigits" to 5, "orderSequenceDigits" to 4,
        "orderPrefix" to "SO-", "returnPrefix" to "CN-", "returnSequence" to 3, "returnSequenceDigits" to 4,
        "kotPrefix" to "K", "kotSequence" to 11, "kotSequenceDigits" to 3, "profile_id" to "5",
    )

    private fun productRows(): Int = DalnovikAppDatabase.getInstance(backend.context).query("SELECT COUNT(*) FROM Product", null).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Writes on a separate thread and joins it, so the row exists before the next step runs.
     */
    private fun addProduct() = thread {
        DalnovikAppDatabase.getInstance(backend.context).openHelper.writableDatabase.execSQL("INSERT OR REPLACE INTO Product (id, name) VALUES (9001, 'Tea')")
    }.join()

    @Test
    fun savedRegisterDataLandsInTheStoresAndAChangedRegisterClearsTheTables() {
        val app = backend.context
        // operating_mode starts empty. A register without registerType sets it to "POS" and asks
        // for no restart.
        AppPreferences.putString(app, "operating_mode", "")
        service.saveRegisterData(register)
        assertEquals(listOf("7", "Front", "BLR", "SO-", "CN-", "K"), listOf("registerId", "registerName", "locationCodes", "orderPrefix", "creditNotePrefix", "kotPrefix").map(store::getString))
        assertEquals(listOf(41L, 8L, 9L, 3L, 11L, 5L), listOf("invoiceSequence", "orderSequence", "companyId", "creditNoteNo", "kotSequence", "profile_id").map(store::getLong))
        assertEquals(listOf(5, 4, 4, 3, 2), listOf("invoiceSequenceDigits", "orderSequenceDigits", "creditNoteSequenceDigits", "kotSequenceDigits", "divisionId").map(store::getInt))
        assertEquals("POS", AppPreferences.getString(app, "operating_mode", ""))
        assertFalse(AppPreferences.getBoolean(app, "should_restart_app", false))

        // Without an order sequence the stored one stays and the rest is saved.
        service.saveRegisterData(register - "orderSequence" + ("orderPrefix" to "SO2-"))
        assertEquals(8L to "SO2-", store.getLong("orderSequence") to store.getString("orderPrefix"))
        // Same register, settings and profile: the tables stay.
        addProduct()
        // Nothing that identifies the register changed, so the Tea row survives while the new
        // invoiceSequence 42 is stored.
        service.saveRegisterData(register + ("invoiceSequence" to 42))
        assertEquals(1, productRows())
        assertEquals(42L, store.getLong("invoiceSequence"))
        // While an invoice is being posted the local sequences are kept.
        runBlocking { CartHolder.getInstance().invoicePostingMutex().lock() }
        service.saveRegisterData(register + ("invoiceSequence" to 50))
        CartHolder.getInstance().invoicePostingMutex().unlock()
        assertEquals(42L, store.getLong("invoiceSequence"))
        // Another register, another warehouse or another profile clears them.
        for (changed in listOf(register + ("id" to 8), register + ("warehouseId" to 4), register + ("profile_id" to "6"))) {
            service.saveRegisterData(register)
            addProduct()
            service.saveRegisterData(changed)
            assertEquals(0, productRows())
        }
        // A kiosk register turns self-checkout on and asks for a restart.
        service.saveRegisterData(register + ("registerType" to "kiosk"))
        assertEquals("KIOSK", AppPreferences.getString(app, "operating_mode", ""))
        assertTrue(AppPreferences.getBoolean(app, "should_restart_app", false))
        assertTrue(CartHolder.getDomainContext().localStorageOperator().isSelfCheckoutEnabled())
        // Without locationCodes nothing is written.
        service.saveRegisterData(register - "locationCodes" + ("name" to "Other"))
        assertEquals("Front", store.getString("registerName"))
    }
}
