/*
 * Wraps three calls to the live-chat server behind one shared instance: a file download into the
 * cache directory, a debug log and an error report. The last two are sent under the visitor's
 * screen name. Every method turns a non-success HTTP status or any exception into a failed
 * SalesIQResponse, but rethrows CancellationException so that coroutine cancellation still
 * propagates.
 */
package com.zoho.livechat.android.modules.common.data.remote

import errors.ErrorReport
import annotations.IgnoreBaseUrlRedirection
import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.CacheDirectory
import debugarguments.DebugArgument
import debugarguments.DebugArgumentValue
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/** The live-chat server's calls that every part of the module uses. */
class CommonRemoteDataSource private constructor() {

    /**
     * Retrofit binds this interface on first use of the service below, and each call suspends
     * until the response arrives.
     */
    interface CommonApiService {
        /** Files may live on another host than the service's. */
        @IgnoreBaseUrlRedirection
        @Streaming
        @GET
        suspend fun getFile(@Url url: String): Response<ResponseBody>

        @POST("api/v1/visitors/{screen_name}/debug")
        suspend fun logDebugInfo(@Path("screen_name") screenName: String, @Body body: JsonObject): Response<JsonObject>

        @POST("api/v1/visitors/{screen_name}/errors")
        suspend fun sendError(@Path("screen_name") screenName: String, @Body body: JsonObject): Response<JsonObject>
    }

    /**
     * Built from DataModule.retrofit on the first call, so the shared Retrofit is not created
     * until a request is made.
     */
    private val service by lazy { DataModule.retrofit.create(CommonApiService::class.java) }

    /** Downloads [url] into the module's cache directory as [fileName]; the answer is the file's path. */
    suspend fun getFile(url: String?, fileName: String?): SalesIQResponse<String?> = try {
        // A null url throws IllegalArgumentException here, and the catch below turns it into a
        // failed response.
        val response = service.getFile(requireNotNull(url) { "No url" })
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            SalesIQResponse.fromThrowable(response.code(), IllegalStateException("Download failed: ${response.code()}"))
        } else {
            // With no fileName, the name is the part of the url after its last slash:
            // ".../files/b.png" is saved as "b.png", and a url without a slash is used whole.
            val file = File(CacheDirectory(MobilistenInitProvider.getApplication()!!).ensureDirectory(),
                fileName ?: url.substringAfterLast('/'))
            // Both streams close even when the copy fails, and an existing file of that name is
            // overwritten.
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            SalesIQResponse.success(file.absolutePath, response.code())
        }
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled coroutine stops instead of reporting a failed download.
        throw e
    } catch (e: Exception) {
        SalesIQResponse.fromThrowable(e)
    }

    /** POST {"type": code, "value": value} under the visitor's screen name. */
    suspend fun logDebugInfo(screenName: String, argument: DebugArgument): SalesIQResponse<String?> = try {
        val body = JsonObject().apply {
            addProperty("type", argument.code)
            // Only a DebugArgumentValue carries a "value"; other arguments send just the type
            // code.
            if (argument is DebugArgumentValue) addProperty("value", argument.value)
        }
        val response = service.logDebugInfo(screenName, body)
        if (response.isSuccessful) {
            // The server's JSON body comes back as a string, or as null when the response has no
            // body.
            SalesIQResponse.success(response.body()?.toString(), response.code())
        } else {
            SalesIQResponse.fromThrowable(response.code(), IllegalStateException("Debug info rejected: ${response.code()}"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SalesIQResponse.fromThrowable(e)
    }

    /** POST {"message": …, "code": …} of an error the module met, under the visitor's screen name. */
    suspend fun sendError(screenName: String, report: ErrorReport): SalesIQResponse<String?> = try {
        val response = service.sendError(screenName, JsonObject().apply {
            addProperty("message", report.message)
            addProperty("code", report.code)
        })
        if (response.isSuccessful) {
            SalesIQResponse.success(response.body()?.toString(), response.code())
        } else {
            SalesIQResponse.fromThrowable(response.code(), IllegalStateException("Error report rejected: ${response.code()}"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SalesIQResponse.fromThrowable(e)
    }

    companion object {
        @Volatile
        private var instance: CommonRemoteDataSource? = null

        /**
         * Double-checked under the companion's lock with a volatile field, so concurrent first
         * callers share one instance.
         */
        fun getInstance(): CommonRemoteDataSource =
            instance ?: synchronized(this) { instance ?: CommonRemoteDataSource().also { instance = it } }
    }
}
