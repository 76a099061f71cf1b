package com.rennero.sellquick.sync

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.client.client.ApiClient
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.CommonClientController
import com.rennero.sellquick.core.data.repository.DataRepository
import com.dalnovik.library.uicomponents.MessageDisplay
import kotlinx.coroutines.runBlocking
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * The sales screen's sync with the POS back end (KeyValueStore `signUpLibrary_baseUrl`, `/api/v1/`): each
 * synced collection is fetched, all of it on a full sync (its table is emptied first), else only the rows
 * changed since the last sync (`q=syncTS>last`), and saved into its Room table through the screen's
 * `saveResponseInRoom` (item availability through its writer `saveItemAvabilityData`); before them the sales
 * kept since the last sync (the offline store) are sent (POST `sales`, a credit note's to `creditnotes`) and marked synced. Requests go through the
 * app's API client, with its auth header and session cookie. The screen hears the
 * progress and the outcome (`onSyncProgress`, `onSyncCompleted`), and after a good sync the next auto sync is
 * scheduled. One sync runs at a time (`CommonClientController.isSyncInProgress`, cleared once its end is heard).
 */
object SalesSync {
    /** The back end's collections and the local tables they fill, in sync order (an order before its lines). */
    val collections = linkedMapOf(
        "configurations" to "Configuration", "products" to "Product", "itemavailabilities" to "ItemAvailability", "organizations" to "Organization",
        "diningareas" to "DiningArea", "diningtables" to "DiningTable", "restaurantorders" to "RestaurantOrder", "lineitems" to "line_item",
        "customers" to "Customers", "deliveryaddresses" to "DeliveryAddress", "pricelevels" to "PriceLevel", "priceleveldetails" to "PriceLevelDetail",
    )
    private val json = ObjectMapper()

    fun run(context: Context, fullSync: Boolean) {
        // One sync at a time: one asked for while another runs (until its end is heard) is not started.
        synchronized(this) {
            if (CommonClientController.isSyncInProgress) return
            CommonClientController.isSyncInProgress = true
        }
        val store = AppDatabase.getInstance(context).keyValueStore()
        val main = Handler(Looper.getMainLooper())
        thread(name = "sales-sync") {
            val screen = BrandingContext.salesActivity
            val success = try {
                val domain = AppContext.instance(context).domainContext()
                val offlineSales = domain.offlineSalesStore()
                val client = domain.apiClient
                for ((clientUid, sale) in offlineSales.pendingSales()) {
                    val (path, key) = if (offlineSales.isCreditNote(clientUid)) "creditnotes" to "creditnote" else "sales" to "sale"
                    call(client, store.getString("signUpLibrary_baseUrl") + "/api/v1/" + path, "{\"$key\":$sale}")
                    offlineSales.markSynced(clientUid)
                }
                collections.entries.forEachIndexed { index, (path, table) ->
                    val since = if (fullSync) 0L else store.getLong("lastSyncTS_$table")
                    val query = if (since > 0) "?q=" + URLEncoder.encode("syncTS>$since", "UTF-8") else ""
                    val body = call(client, store.getString("signUpLibrary_baseUrl") + "/api/v1/" + path + query)
                    val rows = (json.readValue(body, Map::class.java)[path] as? List<*>).orEmpty()
                    val repository = DataRepository(context)
                    if (fullSync) runBlocking { repository.clearTable(table) }
                    when {
                        screen == null -> runBlocking { repository.saveResponse(table, body) }
                        table == "ItemAvailability" -> runBlocking { screen.saveItemAvabilityData(json.writeValueAsString(rows)) }
                        else -> screen.saveResponseInRoom(table, body)
                    }
                    rows.mapNotNull { ((it as? Map<*, *>)?.get("syncTS") as? Number)?.toLong() }.maxOrNull()
                        ?.let { if (it > since) store.putLong("lastSyncTS_$table", it) }
                    main.post { screen?.onSyncProgress(index + 1, collections.size) }
                }
                true
            } catch (e: Exception) {
                false
            }
            if (success && fullSync) store.putBoolean("com.rennero.settings.shouldFullSync", false)
            main.post {
                if (screen != null && !screen.isDestroyed) {
                    screen.onSyncCompleted(success, success)
                    if (success) screen.scheduleAutoSync() else MessageDisplay(screen).showError(screen.getString(R.string.SYNC_FAILED_CHECK_LOGS))
                } else CommonClientController.isSyncInProgress = false
            }
        }
    }

    /** GETs [url], or POSTs [body] (JSON) to it, through the app's API client (its auth headers and retries); gives the answer's body. */
    private fun call(client: ApiClient, url: String, body: String? = null): String {
        val response = if (body == null) client.get(url, false, false) else client.post(url, body)
        if (response.statusCode !in 200..299) throw java.io.IOException("HTTP ${response.statusCode} for $url")
        return response.body.orEmpty()
    }
}
