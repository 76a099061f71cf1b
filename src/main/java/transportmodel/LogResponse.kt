package transportmodel

import com.fasterxml.jackson.databind.ObjectMapper
import java.io.Reader

/** The log server's answer: how long to wait before the next request. */
class LogResponse(val nextRequestWaitMillis: Long) {
    companion object {
        @JvmStatic
        fun fromJson(reader: Reader): LogResponse =
            LogResponse(ObjectMapper().readTree(reader).path("nextRequestWaitMillis").asLong())
    }
}
