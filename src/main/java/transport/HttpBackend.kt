package transport

import java.io.Writer

/** The datatransport HTTP backend's settings: read timeout and the request body encoder. */
class HttpBackend(val readTimeout: Int, val encoder: Encoder) {
    fun interface Encoder {
        fun encode(writer: Writer, body: Any?)
    }
}
