/*
 * Retrofit interface of the live-chat server's message calls. Every method is a suspend function
 * whose path is resolved against the Retrofit base URL. Each call returns a Retrofit Response, so
 * callers read the status code and error body themselves instead of getting an exception on a
 * non-2xx answer. The body is the server's rest response wrapper around the payload.
 */
package api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse
import com.zoho.livechat.android.modules.messages.data.remote.MessagesRemoteDataSource
import com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The live-chat server's message endpoints. */
interface MessagesApi {
    /**
     * Sends one text message; the JsonObject body goes through the Retrofit instance's converter.
     */
    @POST("api/v1/{screen_name}/conversations/{chat_id}/messages")
    suspend fun sendMessage(
        @Path("screen_name") screenName: String, @Path("chat_id") chatId: String, @Body body: JsonObject,
    ): Response<SalesIQRestResponse<JsonElement?>>

    /**
     * Multipart request: the message fields travel in a part named "fields", and the file part
     * carries the name and filename its MultipartBody.Part was built with.
     */
    @Multipart
    @POST("api/v1/{screen_name}/conversations/{chat_id}/messages")
    suspend fun sendFileMessage(
        @Path("screen_name") screenName: String, @Path("chat_id") chatId: String,
        @Part("fields") fields: RequestBody, @Part file: MultipartBody.Part,
    ): Response<SalesIQRestResponse<JsonElement?>>

    /**
     * Sends several files in one request to the batch path, one part per list element, with the
     * same "fields" part.
     */
    @Multipart
    @POST("api/v1/{screen_name}/conversations/{conversation_id}/messages/batch")
    suspend fun sendMessages(
        @Path("screen_name") screenName: String, @Path("conversation_id") conversationId: String,
        @Part("fields") fields: RequestBody, @Part files: List<MultipartBody.Part>,
    ): Response<SalesIQRestResponse<JsonElement?>>

    /**
     * Addressed by channel and portal rather than by screen name and chat.
     */
    @POST("api/v1/channels/{channel_id}/portals/{portal_id}/context")
    suspend fun sendContextMessage(
        @Path("channel_id") channelId: String, @Path("portal_id") portalId: String, @Body body: JsonObject,
    ): Response<SalesIQRestResponse<MessagesRemoteDataSource.ContextMessageResponse?>>

    /**
     * Retrofit leaves out query parameters whose value is null, so only limit is always sent. For
     * example, limit 20 with the rest null yields ...?limit=20.
     */
    @GET("api/v1/{screen_name}/conversations/{token}/messages")
    suspend fun getMessages(
        @Path("screen_name") screenName: String, @Path("token") token: String, @Query("limit") limit: Int,
        @Query("from_time") fromTime: Long?, @Query("to_time") toTime: Long?, @Query("direction") direction: String?,
        @Query("last_read_time") lastReadTime: String?,
    ): Response<SalesIQRestResponse<List<MessageResponse>>>

    /**
     * Fetches messages by the zldt value alone, with no conversation in the path.
     */
    @GET("api/v1/{screen_name}/messages")
    suspend fun getMessagesWithZldt(
        @Path("screen_name") screenName: String, @Query("zldt") zldt: String,
    ): Response<SalesIQRestResponse<List<MessageResponse>>>

    /**
     * Transcript under the visitor's client token, with both limit and since always sent.
     */
    @GET("api/v1/visitors/{cli_tkn}/conversations/{convid}/transcript")
    suspend fun fetchTranscript(
        @Path("cli_tkn") cliTkn: String, @Path("convid") convid: String, @Query("limit") limit: Int, @Query("since") since: Long,
    ): Response<SalesIQRestResponse<List<MessageResponse>>>

    /**
     * Deletes one message of a chat.
     */
    @DELETE("api/v1/{screen_name}/conversations/{chat_id}/messages/{message_id}")
    suspend fun deleteMessage(
        @Path("screen_name") screenName: String, @Path("chat_id") chatId: String, @Path("message_id") messageId: String,
    ): Response<SalesIQRestResponse<JsonElement?>>

    /**
     * Marks a message as read with a PUT that has no body.
     */
    @PUT("api/v1/{screen_name}/conversations/{conversation_id}/messages/{message_id}/read")
    suspend fun readMessage(
        @Path("screen_name") screenName: String, @Path("conversation_id") conversationId: String,
        @Path("message_id") messageId: String,
    ): Response<SalesIQRestResponse<JsonElement?>>
}
