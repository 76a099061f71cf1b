/*
 * Reads the order, cancelled or not, from the local database and turns each of its kitchen tickets
 * into a JSON object with uid, number, prefixed number and status. It posts these, with the
 * order's ids, through the app's API client on the IO dispatcher, and only a 2xx answer gives
 * true.
 */
package com.rennero.sellquick.restaurant.online_orders.domain.use_case

import android.content.Context
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.online_orders.data.repository.OnlineOrderRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reports to the back end the kitchen tickets this device allocated for an online order
 * (POST `onlineorders/{orderId}/allocatedkots`). Returns whether the server took them; an order that
 * isn't stored, or has no ticket, sends nothing.
 */
class PostAllocatedKot(private val context: Context) {

    suspend fun execute(orderId: Long): Boolean {
        val order = OnlineOrderRepositoryImpl(DalnovikAppDatabase.getInstance(context)).getOrderIncludingCancelled(orderId)
        // A missing order, or one without tickets, returns false before any request is made, the
        // same result as a failed post.
        if (order == null || order.kitchenOrderTickets.isEmpty()) return false
        val kots = JSONArray()
        for (kot in order.kitchenOrderTickets) {
            kots.put(
                JSONObject().put("kot_client_uid", kot.kotClientUid).put("kot_number", kot.kotNumber)
                    .put("kot_number_with_prefix", kot.kotNumberWithPrefix).put("status", kot.status),
            )
        }
        // For example, order 7 with two tickets sends order_id 7, its client uid and a kots array
        // of two objects.
        val body = JSONObject().put("order_id", orderId).put("order_client_uid", order.order.clientUid).put("kots", kots)
        val appContext = AppContext.instance(context)
        return withContext(Dispatchers.IO) {
            try {
                val client = appContext.apiClientInstance ?: appContext.appComponent.createApiClient(15L)
                val url = appContext.appComponent.urlFactory().buildResourceUrl("onlineorders/$orderId/allocatedkots", false)
                client.post(url, body.toString()).statusCode in 200..299
            } catch (e: Exception) {
                false
            }
        }
    }
}
