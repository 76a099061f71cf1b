package com.rennero.sellquick.restaurant.online_orders.dms

import android.content.Context
import com.rennero.sellquick.BrandingContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's client of the DMS online-order stream, the server at the key-value setting "dms_server_url"
 * (e.g. "http://host:8090"). [stream] asks for the order events after the last one it had
 * (GET `events?after=N`, which the server holds until an event comes or a few seconds pass) and hands
 * each batch on, and to [messages]; [updateStatus] answers an order (accepted, rejected) on the server.
 */
class DmsClient(private val context: Context) {
    private val received = MutableSharedFlow<FirstMessageCallable>(extraBufferCapacity = 16)
    val messages: SharedFlow<FirstMessageCallable> get() = received

    /** The sequence number of the last event handed on (the stream resumes after it). */
    @Volatile
    var lastEvent = 0L
        private set

    private fun baseUrl(): String? = BrandingContext.keyValueStore(context).getString("dms_server_url").takeIf { it.isNotEmpty() }

    /** Runs until cancelled; without a configured server it ends at once. A failed read is retried after [RETRY_MS]. */
    suspend fun stream(onBatch: suspend (FirstMessageCallable) -> Unit) {
        val base = baseUrl() ?: return
        while (currentCoroutineContext().isActive) {
            val events = try {
                withContext(Dispatchers.IO) { JSONObject(request("GET", "$base/events?after=$lastEvent", null)).getJSONArray("events") }
            } catch (e: IOException) {
                delay(RETRY_MS)
                continue
            } catch (e: JSONException) {
                delay(RETRY_MS)
                continue
            }
            if (events.length() == 0) continue
            val entries = (0 until events.length()).map { events.getJSONObject(it) }
            lastEvent = entries.last().getLong("seq")
            val batch = FirstMessageCallable(entries.map { it.toString() })
            onBatch(batch)
            received.emit(batch)
        }
    }

    /** Tells the server the order's new [status]; false when it didn't take it. */
    suspend fun updateStatus(orderId: Long, status: String): Boolean = withContext(Dispatchers.IO) {
        val base = baseUrl() ?: return@withContext false
        try {
            request("POST", "$base/onlineorders/$orderId/status", JSONObject().put("status", status).toString())
            true
        } catch (e: IOException) {
            false
        }
    }

    private fun request(method: String, url: String, body: String?): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} for $url")
            return connection.inputStream.use { it.readBytes().decodeToString() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val RETRY_MS = 2_000L
        const val TIMEOUT_MS = 15_000
    }
}
