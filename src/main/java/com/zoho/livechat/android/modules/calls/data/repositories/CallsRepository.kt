/*
 * Starts a call and reads the current call for the visitor, whom the server knows by the screen
 * name in the common preferences. Both requests go through call. It turns a non-2xx response or
 * any exception into a failure result, and a success body, even a null one, into a success.
 * Cancellation is rethrown, and the service is created again on each access.
 */
package com.zoho.livechat.android.modules.calls.data.repositories

import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.provider.MobilistenInitProvider
import preferences.CommonPreferences
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import kotlin.coroutines.cancellation.CancellationException

/** The visitor's calls on the live-chat server, under the visitor's screen name. */
class CallsRepository {

    interface CallsApiService {
        @POST("api/v1/visitors/{screen_name}/calls")
        suspend fun initiateCall(@Path("screen_name") screenName: String, @Body body: JsonObject): Response<MediaResponse>

        @GET("api/v1/visitors/{screen_name}/calls")
        suspend fun fetchMediaResponse(@Path("screen_name") screenName: String): Response<MediaResponse>
    }

    /** At the service URL the settings hold now. */
    private val service: CallsApiService get() = ApiClientProvider.getInstance().create(CallsApiService::class.java)

    /**
     * Throws if the init provider has no application or no screen name is set. Since this runs
     * inside the request lambda, call turns that into a failure result.
     */
    private fun screenName(): String =
        requireNotNull(CommonPreferences.getInstance(MobilistenInitProvider.getApplication()!!).getScreenName()) { "No screen name" }

    suspend fun initiateCall(chatId: String, callConfigId: String): SalesIQResult<MediaResponse> = call {
        // The request body is a JSON object such as {"chat_id":"c1","call_config_id":"k2"}.
        service.initiateCall(screenName(), JsonObject().apply {
            addProperty("chat_id", chatId)
            addProperty("call_config_id", callConfigId)
        })
    }

    suspend fun fetchMediaResponse(): SalesIQResult<MediaResponse> = call { service.fetchMediaResponse(screenName()) }

    private suspend fun call(request: suspend () -> Response<MediaResponse>): SalesIQResult<MediaResponse> = try {
        val response = request()
        // On failure only the status code is kept, so a 404 becomes "Calls request failed: 404"
        // and the error body is not read.
        if (response.isSuccessful) SalesIQResult.success(response.body())
        else SalesIQResult.failure(IllegalStateException("Calls request failed: ${response.code()}"))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SalesIQResult.failure(e)
    }
}
