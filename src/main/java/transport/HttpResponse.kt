package transport

import java.net.URL

/** A datatransport upload's answer: status, redirect URL and the wait before the next request. */
class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
