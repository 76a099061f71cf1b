/*
 * Runs each request through a loop that first requires an active network with the internet or
 * validated capability. It then serves a cached 429 reply if one is still fresh, and otherwise
 * sends the request. A 429 reply is stored in the shared throttledResponses map for 60 seconds and
 * also returned, so later calls with the same method, host and path are answered locally. A 5xx
 * reply ends the call with an exception, and an IOException is retried until maxRetries attempts
 * have been made.
 */
package com.rennero.client.client

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.internal.mlkit_vision_barcode.J6_2
import logging.ApiLogger
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RetryInterceptor(val maxRetries: Int, val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var i = 0
        var exception: IOException? = null

        while (true) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // These checks sit outside the try, so a missing network fails at once and is never
            // retried.
            val activeNetwork = connectivityManager.activeNetwork ?: throw IOException("No internet connection")
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (capabilities == null ||
                !(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
            ) {
                throw IOException("No internet connection")
            }

            try {
                val request = chain.request()
                // The key leaves out the query string and the scheme, so GET calls to one path
                // with different queries share a single throttle entry.
                val requestKey = "${request.method} ${request.url.host}${request.url.encodedPath}"

                // Check if we have a throttled response available
                val throttledResponse = getThrottledResponse(request, requestKey)
                if (throttledResponse != null) {
                    return throttledResponse
                }

                ApiLogger.logInfo(cause = "Attempt: ${i + 1}, Request url: ${request.url}")

                val response = chain.proceed(request)
                if (response.code == 429) {
                    // Only the first 65536 bytes are copied, and peekBody leaves the original body
                    // readable for the caller.
                    val body = response.peekBody(65536L)
                    // The entry expires 60000 ms from now; the 429 itself still falls through to
                    // the else branch below and is returned.
                    throttledResponses[requestKey] = HttpResponseData(
                        System.currentTimeMillis() + 60000L,
                        response.message,
                        response.headers,
                        body.contentType(),
                        body.bytes()
                    )
                }

                // A server error is not retried: the response is closed and the call fails below
                if (response.code in 500..599) {
                    ApiLogger.logError(cause = Throwable("Error in Retry: Response Code: ${response.code} ->Response Message: ${response.message}"))
                    response.close()
                } else {
                    return response
                }
            } catch (e: IOException) {
                exception = e
                ApiLogger.logException(cause = e)
                // Clear connection pool if it's a connection issue
                when (e) {
                    is UnknownHostException, is SocketTimeoutException, is ConnectException -> {
                        try {
                            val client = chain.call()
                            if (client is OkHttpClient) {
                                when (e) {
                                    is UnknownHostException -> client.connectionPool.evictAll()
                                }
                            }
                        } catch (ex: Exception) {
                            ApiLogger.logException(cause = ex)
                        }
                        // The first argument doubles with each attempt: 2000 ms for i = 0, 4000
                        // for i = 1 and 8000 for i = 2, and it is passed to J6_2.j together with
                        // 32000.
                        Thread.sleep(J6_2.j(2000L * (1 shl i), 32000L))
                    }
                }
                // Other IOException types are retried at once without sleeping. With maxRetries 3,
                // failures at i = 0 and 1 continue, and the third failure makes i 3 and falls
                // through to the throw.
                i++
                if (i < maxRetries) {
                    continue
                }
            }

            // Reached after a closed 5xx reply, which throws any IOException saved from an earlier
            // attempt or else "Max retries reached", or when retries run out, which rethrows the
            // last IOException.
            throw exception ?: IOException("Max retries reached")
        }
    }

    companion object {
        /**
         * Shared by all instances and threads; an expired entry is removed only when a later
         * lookup finds it.
         */
        val throttledResponses = ConcurrentHashMap<String, HttpResponseData>()

        fun getThrottledResponse(request: Request, requestKey: String): Response? {
            // A fresh entry yields a new 429 response built from the saved message, headers and
            // body. The two-argument remove drops the entry only if it has not been replaced in
            // the meantime by a newer 429.
            throttledResponses[requestKey]?.let { response ->
                if (System.currentTimeMillis() < response.timestamp) {
                    ApiLogger.logInfo(cause = "Throttled locally, Request url: ${request.url}")
                    return Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(429)
                        .message(response.message)
                        .headers(response.headers)
                        .body(response.body.toResponseBody(response.mediaType))
                        .build()
                }
                // Remove expired throttle info
                throttledResponses.remove(requestKey, response)
            }
            return null
        }

       }
}
