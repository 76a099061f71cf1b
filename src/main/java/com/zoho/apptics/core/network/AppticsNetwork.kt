package com.zoho.apptics.core.network

import android.content.SharedPreferences
import com.zoho.apptics.core.device.deviceManager
import com.zoho.apptics.core.device.syncDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** One call to the analytics server: a method, a path under the server's address, and a JSON body. */
class AppticsRequest(val method: String, val path: String, val body: JSONObject?)

/** The server's answer; a request that could not be made is an UNKNOWN_FAILURE with no body. */
class AppticsResponse(val body: JSONObject?) {
    enum class StatusCodes { SUCCESS, THROTTLED, UNAUTHORIZED, UNKNOWN_FAILURE }

    var isSuccess = false
    var httpCode = 0
    var status = StatusCodes.UNKNOWN_FAILURE
        private set

    /** The engagement row the request sent, for the caller that records the answer. */
    var rowId = 0

    fun setStatusCode(code: StatusCodes) {
        status = code
    }
}

/**
 * HTTP to the analytics server, whose address is the setting [SERVER_URL_KEY] in the module's
 * preferences. With no address set nothing is sent and every request fails.
 */
class AppticsNetwork(private val preferences: SharedPreferences) {

    suspend fun request(request: AppticsRequest, token: String?): AppticsResponse = withContext(Dispatchers.IO) {
        val base = preferences.getString(SERVER_URL_KEY, null)
        if (base.isNullOrEmpty()) return@withContext failure()
        try {
            val connection = URL(base.trimEnd('/') + request.path).openConnection() as HttpURLConnection
            connection.requestMethod = request.method
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.setRequestProperty("Content-Type", "application/json")
            if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
            if (request.body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(request.body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            connection.disconnect()
            val json = if (text.isBlank()) null else try { JSONObject(text) } catch (e: Exception) { if (code in 200..299) throw e else null }
            AppticsResponse(json).apply {
                httpCode = code
                isSuccess = code in 200..299
                setStatusCode(
                    when {
                        isSuccess -> AppticsResponse.StatusCodes.SUCCESS
                        code == 429 -> AppticsResponse.StatusCodes.THROTTLED
                        code == 401 -> AppticsResponse.StatusCodes.UNAUTHORIZED
                        else -> AppticsResponse.StatusCodes.UNKNOWN_FAILURE
                    }
                )
            }
        } catch (e: Exception) {
            failure()
        }
    }

    private fun failure() = AppticsResponse(null).apply { setStatusCode(AppticsResponse.StatusCodes.UNKNOWN_FAILURE) }

    companion object {
        const val SERVER_URL_KEY = "apptics_server_url"
    }
}

/** Requests made for a registered device, with the token the server gave it at registration. */
class AppticsNetworkManager(private val network: AppticsNetwork, private val jwtManager: com.zoho.apptics.core.jwt.AppticsJwtManager) {

    suspend fun makeAuthenticatedRequest(lastRowId: Int, deviceRowId: Int, request: AppticsRequest): AppticsResponse {
        var response = send(deviceRowId, request)
        // A token the server no longer knows is dropped, and the device registered again once.
        if (response.status == AppticsResponse.StatusCodes.UNAUTHORIZED && jwtManager.getToken(deviceRowId) != null) {
            jwtManager.clearToken(deviceRowId)
            response = send(deviceRowId, request)
        }
        response.rowId = lastRowId
        return response
    }

    /** Sends with the device's token; a device without one is registered first. */
    private suspend fun send(deviceRowId: Int, request: AppticsRequest): AppticsResponse {
        val token = jwtManager.getToken(deviceRowId)
            ?: if (deviceManager().syncDevice(1)) jwtManager.getToken(deviceRowId) else null
        return if (token == null) {
            AppticsResponse(null).apply { setStatusCode(AppticsResponse.StatusCodes.UNAUTHORIZED) }
        } else {
            network.request(request, token)
        }
    }
}
