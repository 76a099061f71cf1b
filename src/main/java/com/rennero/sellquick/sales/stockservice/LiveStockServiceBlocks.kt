package com.rennero.sellquick.sales.stockservice

import android.util.Log
import com.rennero.client.client.ApiResponse
import com.rennero.sellquick.commonclient.fragments.CartHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The suspend bodies of LiveStockService (its LiveStockService$…$1 blocks call them).

internal fun liveStockError(response: ApiResponse): Throwable =
    Throwable(response.getErrorMessage()?.takeIf { it.isNotEmpty() } ?: "Stock request failed (${response.statusCode})")

/**
 * POSTs the release [json] to the back end's reserveStocks with [params] (type=delete); once the server
 * took it, [cartHolder] hears of it on the main thread. A refused or failed request is logged with
 * the service's error, and the hold stays on the server.
 */
internal suspend fun releaseFromServerBlock(json: String, service: LiveStockService, params: HashMap<String, Any>, cartHolder: CartHolder) {
    val url = service.storeConfig.getUrlWithQueryAndParameter("reserveStocks", params, emptySet(), false)
    val error = try {
        val response = service.clientService.post(url, json)
        if (response.statusCode in 200..299) null else LiveStockService.errorBuilder.create(response)
    } catch (e: Exception) {
        e
    }
    if (error != null) {
        Log.w("LiveStockService", "releaseFromServer", error)
        return
    }
    withContext(Dispatchers.Main) { cartHolder.onStockReleased(service) }
}
