package network

import com.google.android.gms.internal.mlkit_vision_barcode.G5_2

/** What the HTTP session asks of the app: sign-in tokens, user agent, settings, and what to do when the sign-in is refused. */
interface RequestContext {

    /** [error] is the server's parsed error (code ZAK-7001), or null for a 401/503 answer. */
    fun onAuthFailure(error: G5_2?)

    /** The sign-in tokens; "token" is sent as the OAuth token. */
    fun authTokens(): HashMap<String, String>

    /** [tagged]: the request carries the ArticlesRecentCollector tag. */
    fun userAgent(tagged: Boolean): String

    fun settings(): Settings

    /** [editions]: the product editions this app supports, sent as "Editions-Supported". */
    class Settings(val editions: String)
}
