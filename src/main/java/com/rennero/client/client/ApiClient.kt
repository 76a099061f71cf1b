package com.rennero.client.client

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Makes the app's server calls: each request carries the session's auth headers and goes through
 * RetryInterceptor; the answer is read into an ApiResponse.
 */
class ApiClient(val session: ArticlesFilterCollector, context: Context, timeoutSeconds: Long) {

    private val client = OkHttpClient.Builder()
        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .addInterceptor(AuthHeaderInterceptor(session))
        .addInterceptor(RetryInterceptor(3, context))
        .build()

    fun get(url: String, readBytes: Boolean, rawContent: Boolean): ApiResponse =
        execute(Request.Builder().url(url).build(), readBytes, rawContent)

    /** Sends [json] as the request body. */
    fun post(url: String, json: String): ApiResponse =
        execute(Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build(), false, false)

    private fun execute(request: Request, readBytes: Boolean, rawContent: Boolean): ApiResponse =
        ApiResponse(client.newCall(request).execute(), session.requestContext, readBytes, rawContent)
}
