/*
 * Wraps one HTTP response as a status code, a body kept as text or as raw bytes or a stream, and a
 * copy of its headers, with helpers that pull error fields out of a JSON body. The secondary
 * constructor does all the reading. It consumes the response body once and turns 401, 503, and a
 * ZAK-7001 body on a non-200 reply into a call to onAuthFailure followed by ApiException. It also
 * saves the Date header into the session key-value store. The getters parse the stored body again
 * on every call, each falling back to an empty map when it cannot be parsed.
 */
package com.rennero.client.client

import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.client.exception.ApiException
import com.rennero.client.exception.UnAuthorizedException
import com.google.android.gms.internal.mlkit_vision_barcode.G5_2
import com.google.android.gms.internal.mlkit_vision_barcode.I7_2
import di.AppComponent
import network.RequestContext
import streams.StreamUtils
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Locale
import okhttp3.Response

class ApiResponse {
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    var statusCode = 0
    /**
     * Set only when the response is read with rawContent; bodyBytes is filled only when readBytes
     * is also true.
     */
    var bodyStream: InputStream? = null
    var bodyBytes: ByteArray? = null
    var body: String? = null
    /**
     * Holds one value per header name; for a repeated name, OkHttp's lookup gives the last value.
     */
    val headers = HashMap<String, String?>()

    /**
     * Joins the JSON message and object fields with a tab, so {"message":"Bad id","object":"item"}
     * gives "Bad id\titem". A missing field contributes nothing, so an empty or unparsable body
     * returns an empty string.
     */
    fun getErrorMessage(): String? {
        var map: Map<String, Any>
        try {
            map = ObjectMapper().readValue(body, HashMap::class.java) as HashMap<String, Any>
        } catch (e: Exception) {
            //catch in case of empty body
            map = HashMap()
        }
        val errorMessage: String? =
            (if (map.containsKey("message")) map["message"] as String? else "") +
                (if (map.containsKey("object")) "\t" + (map["object"] as String?) else "")
        val lowerCaseMessage = (errorMessage ?: "").lowercase(Locale.getDefault())
        lowerCaseMessage.contains("internal server error while processing request", false)
        return errorMessage
    }

    /**
     * Reads error.code, so {"error":{"code":1001}} yields "1001"; a null body, an unparsable body
     * or a body without an error key yields an empty string.
     */
    fun getErrorCode(): String {
        val map: Map<String, Any>? = body?.let {
            try {
                ObjectMapper().readValue(it, HashMap::class.java) as HashMap<String, Any>
            } catch (e: Exception) {
                //catch in case of empty body
                HashMap()
            }
        }
        var errorMessage: String? = ""
        if (map != null && map.containsKey("error")) errorMessage = (map["error"] as Map<String, Any?>?)?.get("code")?.toString() ?: ""
        return errorMessage ?: ""
    }

    fun getErrorDetail(): String? {
        return G5_2.b(body).b
    }

    constructor()

    /**
     * Needs an unread response, because the body stream is consumed here and cannot be read a
     * second time.
     */
    constructor(
        response: Response,
        networkListener: RequestContext,
        readBytes: Boolean = false,
        rawContent: Boolean = false,
        logResponse: Boolean = true
    ) {
        var bodyString: String? = null
        if (logResponse) {
            try {
                response.body
                // With rawContent the stream is kept for the caller instead of being turned into
                // text, unless the error branch below reads it.
                if (rawContent) {
                    this.bodyStream = response.body!!.byteStream()
                    if (readBytes) {
                        val bytesOut = ByteArrayOutputStream()
                        this.bodyStream?.let { I7_2.h(it, bytesOut) }
                        this.bodyBytes = bytesOut.toByteArray()
                    }
                } else {
                    bodyString = StreamUtils.readString(response.body!!.byteStream())
                }
                // 401 / 503 - Authorization failed or license expired
                if (response.code == 401 || response.code == 503) {
                    networkListener.onAuthFailure(null)
                    throw UnAuthorizedException("Authorization Failed or License Expired, Please Login")
                }
                // Error replies get a text body even in raw mode: the buffered bytes are reused
                // when present, otherwise the stream itself is read, which leaves bodyStream
                // exhausted for the caller.
                if (response.code != 200 && response.code != 201 && bodyString == null) {
                    bodyString = this.bodyBytes?.let { String(it, Charsets.UTF_8) } ?: StreamUtils.readString(this.bodyStream)
                }
                // Checked on every non-200 code, including 201.
                if (G5_2.b(bodyString).a == "ZAK-7001" && response.code != 200) {
                    networkListener.onAuthFailure(G5_2.b(bodyString))
                    throw UnAuthorizedException("ZAK-7001")
                }
            } catch (e: UnAuthorizedException) {
                // Only the auth failures are rewrapped as ApiException; any other exception raised
                // while reading the body propagates unchanged.
                throw ApiException(e.message)
            }
        } else {
            // Without logging, the body is read straight into text and none of the auth checks
            // run.
            bodyString = StreamUtils.readString(response.body?.byteStream())
        }

        this.statusCode = response.code
        this.body = bodyString

        // Runs for every status, including errors; commas are stripped from the value before it is
        // stored.
        val updatedDate = response.headers["Date"]?.replace(",", "")
        if (updatedDate != null) AppComponent.instance.sessionComponent().keyValueStore?.putString("last_sale_server_date", updatedDate)
        for (key in response.headers.names()) {
            this.headers[key] = response.headers[key]
        }
    }

    fun parseBody(): HashMap<String, Any> {
        var map: HashMap<String, Any>
        try {
            map = ObjectMapper().readValue(body, HashMap::class.java) as HashMap<String, Any>
        } catch (e: Exception) {
            //catch in case of empty body
            map = HashMap()
        }
        return map
    }

    fun getCodeFromBody(): String {
        // The safe cast makes a non-object error field give an empty string here rather than an
        // exception.
        val error = (parseBody()["error"]) as? Map<String, *>
        return if (error != null && error["code"] != null) {
            error["code"].toString()
        } else ""
    }

    fun getMessageFromBody(): String {
        val error = (parseBody()["error"]) as? Map<String, *>
        return if (error != null && error["message"] != null) {
            error["message"].toString()
        } else ""
    }
}
