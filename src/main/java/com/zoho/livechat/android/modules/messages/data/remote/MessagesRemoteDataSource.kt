/*
 * Wraps the server's message endpoints in suspend functions that return a SalesIQResponse instead
 * of throwing. Every endpoint goes through call, which runs the Retrofit request and builds the
 * result. A successful body becomes a success carrying its data, paging flag and sync time. An
 * HTTP error or an exception becomes a failure, with the error body parsed where possible. Sends
 * with files build multipart requests whose parts report upload percentages through
 * ProgressRequestBody.
 */
package com.zoho.livechat.android.modules.messages.data.remote

import api.MessagesApi
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.responses.ArticleActionSwitchMap
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse
import com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.UploadFileType
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.buffer
import okio.ForwardingSink
import okio.Buffer
import retrofit2.Response
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/** The live-chat server's message calls (REST under the visitor's screen name). */
class MessagesRemoteDataSource {

    /** A form question the server answers a context message with. */
    data class ContextMessageResponse(
        @SerializedName("display_name") val displayName: String? = null,
        @SerializedName("meta") val meta: JsonElement? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("time") val messageTime: Long? = null,
    )

    /**
     * This is a getter, not a stored field: each access to api constructs a new
     * MessagesApiServiceProvider, so nothing is cached between calls.
     */
    private val api: MessagesApi get() = MessagesApiServiceProvider()

    /**
     * Success needs both a 2xx code and a non-null body; a 2xx with an empty body falls to the
     * failure branch with its real code.
     */
    private suspend fun <T> call(request: suspend () -> Response<SalesIQRestResponse<T>>): SalesIQResponse<T> = try {
        val response = request()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            SalesIQResponse.success(body.data, response.code(), response.headers().toMap()).copy<T>(
                moreDataAvailable = body.moreDataAvailable, syncTime = body.syncTime,
            )
        } else {
            // The exception only carries the status code; the server's own error details go beside
            // it, if its body parses.
            val failure = IllegalStateException("HTTP ${response.code()}")
            SalesIQResponse.failure<T>(failure).copy<T>(
                responseCode = response.code(),
                error = ArticleActionSwitchMap(failure, parseError(response.errorBody()?.string())),
            )
        }
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as an
        // ordinary failed response.
        throw exception
    } catch (exception: Exception) {
        // Any other exception thrown by the request or by reading the body becomes a failure
        // result wrapping it.
        SalesIQResponse.failure(exception)
    }

    /**
     * Returns null for a missing body or one that is not valid error JSON, so a malformed error
     * body cannot replace the original failure with a parse exception.
     */
    private fun parseError(body: String?): SalesIQResponse.ErrorResponse? = try {
        body?.let { DataModule.gson.fromJson(it, SalesIQResponse.ErrorResponse::class.java) }
    } catch (exception: Exception) {
        null
    }

    /** A file part whose upload reports its percentage to [onProgress]. */
    private fun filePart(file: File, fileName: String?, mimeType: String?, onProgress: (Int) -> Unit): MultipartBody.Part {
        // Without a mime type the part is sent as application/octet-stream; the file's own name is
        // used when fileName is null.
        val body = file.asRequestBody((mimeType ?: "application/octet-stream").toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", fileName ?: file.name, ProgressRequestBody(body, onProgress))
    }

    suspend fun sendMessage(
        screenName: String, remoteChatId: String, messageId: String, sid: String?, utsSid: String?, uniqueId: String?,
        text: String?, respondedMessage: JsonObject?, files: List<File>?, fileName: String?, uploadFileType: UploadFileType,
        attachmentType: String?, progress: (String, Int?) -> Unit, isEditMessage: Boolean, isReplyMessage: Boolean,
        isWmsRetry: Boolean?, meta: Message.Meta?,
    ): SalesIQResponse<Unit> {
        val fields = JsonObject().apply {
            addProperty("message_id", messageId)
            addProperty("sid", sid)
            addProperty("utssid", utsSid)
            addProperty("msg_uid", uniqueId)
            addProperty("message", text)
            add("responded_message", respondedMessage)
            addProperty("upload_file_type", uploadFileType.name)
            addProperty("attachment_type", attachmentType)
            addProperty("is_edit", isEditMessage)
            addProperty("is_reply", isReplyMessage)
            // is_wms_retry is added only when given, so a null leaves the key out rather than
            // sending it.
            isWmsRetry?.let { addProperty("is_wms_retry", it) }
            meta?.let { add("meta", DataModule.gson.toJsonTree(it)) }
        }
        // Only the first file is uploaded and later entries are ignored; an empty or null list
        // sends a plain JSON message instead.
        val file = files?.firstOrNull()
        val response: SalesIQResponse<JsonElement?> = call {
            if (file == null) api.sendMessage(screenName, remoteChatId, fields)
            else api.sendFileMessage(screenName, remoteChatId, fields.toString().toRequestBody(JSON),
                filePart(file, fileName, attachmentType) { progress(messageId, it) })
        }
        // The server's JSON payload is discarded; callers only learn success, code and error.
        return response.copy(data = Unit)
    }

    /** The batch goes out in one request (one file part per message that has a file), so it succeeds or fails as a whole. */
    suspend fun sendMessagesToServer(
        screenName: String, conversationId: String, messageIds: List<String>, sid: String?, utsSid: String?,
        files: List<File?>, fileNames: List<String>, fileTypes: List<String>, progress: (String, Int) -> Unit,
    ): SalesIQResponse<Unit> {
        val fields = JsonObject().apply {
            add("message_ids", DataModule.gson.toJsonTree(messageIds))
            addProperty("sid", sid)
            addProperty("utssid", utsSid)
        }
        // Parts are matched to ids by index, and ids without a file give no part: for ids [a, b,
        // c] and files [f1, null], only f1 is sent, with its progress reported under a. Empty
        // names or types become null, so filePart falls back to the file's name and octet-stream.
        val parts = messageIds.mapIndexedNotNull { index, messageId ->
            files.getOrNull(index)?.let { file ->
                filePart(file, fileNames.getOrNull(index)?.ifEmpty { null }, fileTypes.getOrNull(index)?.ifEmpty { null }) {
                    progress(messageId, it)
                }
            }
        }
        val response: SalesIQResponse<JsonElement?> = call {
            api.sendMessages(screenName, conversationId, fields.toString().toRequestBody(JSON), parts)
        }
        return response.copy(data = Unit)
    }

    suspend fun sendContextMessage(
        channelId: String, portalId: String, messageId: String?, message: String?, conversationId: String?,
        respondedMessage: JsonObject?, trigModule: Boolean,
    ): SalesIQResponse<ContextMessageResponse?> = call {
        api.sendContextMessage(channelId, portalId, JsonObject().apply {
            addProperty("message_id", messageId)
            addProperty("message", message)
            addProperty("sid", conversationId)
            add("responded_message", respondedMessage)
            addProperty("trigger_module", trigModule)
        })
    }

    /**
     * The success result also carries moreDataAvailable and syncTime, copied from the response
     * envelope in call.
     */
    suspend fun getMessages(
        screenName: String, token: String, limit: Int, fromTime: Long?, toTime: Long?, direction: String?, lastReadTime: String?,
    ): SalesIQResponse<List<MessageResponse>> = call { api.getMessages(screenName, token, limit, fromTime, toTime, direction, lastReadTime) }

    suspend fun getMessagesWithZldt(screenName: String, zldt: String): SalesIQResponse<List<MessageResponse>> =
        call { api.getMessagesWithZldt(screenName, zldt) }

    suspend fun fetchTranscript(cliTkn: String, convid: String, limit: Int, since: Long): SalesIQResponse<List<MessageResponse>> =
        call { api.fetchTranscript(cliTkn, convid, limit, since) }

    /**
     * The response payload is dropped: data is set to null whether the call succeeded or failed.
     */
    suspend fun deleteMessage(screenName: String, chatId: String, messageId: String): SalesIQResponse<Nothing?> =
        call<JsonElement?> { api.deleteMessage(screenName, chatId, messageId) }.copy(data = null)

    /**
     * Null ids are sent as empty strings rather than omitted.
     */
    suspend fun readMessage(screenName: String, conversationId: String?, messageId: String?): SalesIQResponse<Unit> =
        call<JsonElement?> { api.readMessage(screenName, conversationId.orEmpty(), messageId.orEmpty()) }.copy(data = Unit)

    /** Reports each written byte count as a percentage of the body's length. */
    private class ProgressRequestBody(private val body: RequestBody, private val onProgress: (Int) -> Unit) : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun writeTo(sink: BufferedSink) {
            // Coercing to at least 1 keeps the division below from dividing by zero for an empty
            // body.
            val total = contentLength().coerceAtLeast(1)
            var written = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    // The percentage is cumulative: with a 1000-byte file, writes of 250 and then
                    // 500 bytes report 25 and then 75.
                    onProgress((written * 100 / total).toInt())
                }
            }.buffer()
            body.writeTo(counting)
            // buffer() holds written bytes until flushed; without this flush the tail of the file
            // would stay in the buffer, never reach sink and never be counted.
            counting.flush()
        }
    }

    companion object {
        private val JSON = "application/json".toMediaTypeOrNull()

        @JvmStatic
        val lock = Any()

        @JvmStatic
        var instance: MessagesRemoteDataSource? = null
    }
}
