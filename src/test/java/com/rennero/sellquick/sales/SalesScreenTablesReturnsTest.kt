package com.rennero.sellquick.sales

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.mvvm.sales.SalesActivity
import com.rennero.sellquick.registers.RegisterTestBackend
import com.rennero.sellquick.registers.RegisterTestBackend.Companion.until
import com.rennero.sellquick.restaurant.table_service.ui.table_selection.TableSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stubs.MqttBrokerStub
import java.net.URL

/** A paid table's order closed by the back office. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesScreenTablesReturnsTest {
    private val app = RuntimeEnvironment.getApplication()

    private val backend = RegisterTestBackend(signedIn = false)

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        backend.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun menu(screen: SalesActivity, id: String) {
        screen.findViewById<View>(R.id.nav_drawer).findViewWithTag<View>(id).performClick()
        idle()
    }

    /** What the back office was sent to [resource]. */
    private fun posted(resource: String) = (ObjectMapper().readValue(URL(backend.server.baseUrl() + "/api/v1/$resource").readText(), Map::class.java)[resource] as List<*>).map { it as Map<*, *> }

    @Test
    fun aPaidTablesOrderIsClosedByTheBackOfficeAndItsFreedTableTakesNoSecondPayment() {
        MqttBrokerStub().use { broker ->
            BrandingContext.keyValueStore(app).putString("mqtt_broker_url", broker.url())
            backend.server.occupancy = java.util.function.Consumer { broker.publish("dalnovik/9/tables/occupancy", it) }
            backend.hold("diningtables", "id" to "t2", "dining_area_id" to "a", "name" to "T2", "seating_capacity" to 4, "status" to 1, "occupancy_status" to 1,
                "order_id" to 9, "client_id" to "o72", "order_number" to "T-72", "guest_count" to 2)
            backend.holdOrder("o72", Triple("Dosa", 2.0, 4.5), Triple("Lassi", 1.0, 2.0))
            val screen = backend.pickRegister("isTableServiceEnabled" to true)
            menu(screen, "tableService")
            val table = { (((screen.fragmentBuilder.currentFragment as? TableSelectionFragment)?.view as ViewGroup?)?.getChildAt(0) as ViewGroup?)?.getChildAt(0) as Button? }
            fun pay() {
                table()!!.performClick()
                idle()
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
                idle()
            }
            until { table()?.text?.startsWith("T2\nOrder T-72") == true && "dalnovik/9/tables/occupancy" in broker.subscriptions }
            pay()
            // The sale names the order it bills; the back office closes it and frees its table, which the broker tells the screen.
            until { posted("sales").isNotEmpty() }
            assertEquals(listOf(9, 11.0), posted("sales").single().let { listOf(it["restaurantOrderId"], it["total"]) })
            menu(screen, "tableService")
            until { table()?.text?.toString() == app.getString(R.string.table_free_label, "T2", 4) }
            pay()
            assertTrue(screen.shoppingCartFragment.lineItems.isEmpty())
            assertEquals(1, posted("sales").size)
            // The next sync brings the closed order.
            until { !CommonClientController.isSyncInProgress }
            SalesScreenSyncJobsTest.syncButton(screen).performClick()
            until { !CommonClientController.isSyncInProgress }
            DalnovikAppDatabase.getInstance(app).openHelper.readableDatabase.query("SELECT salePrimaryKey FROM RestaurantOrder WHERE client_uid = ?", arrayOf("o72")).use {
                assertTrue(it.moveToFirst())
                assertEquals(posted("sales").single()["clientUid"], it.getString(0))
            }
            screen.mqttManager.disconnect()
        }
    }
}
