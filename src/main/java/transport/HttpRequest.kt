package transport

import java.net.URL

/** A datatransport upload: where to, with which API key, and the body. */
class HttpRequest(val url: URL, val apiKey: String?, val body: Any?)
