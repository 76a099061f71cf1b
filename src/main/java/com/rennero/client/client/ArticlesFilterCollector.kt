package com.rennero.client.client

import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import network.RequestContext

/**
 * The HTTP session: the app's request context (tokens, user agent, auth failures) and its key-value
 * store. The auth header and the cookie are kept for the whole process (the cookie set at sign-in, or the one it
 * kept in the store).
 */
class ArticlesFilterCollector(val requestContext: RequestContext, val keyValueStore: KeyValueStore) {

    init {
        // A signed-in app's start: the cookie its last sign-in kept.
        if (cookie == null) cookie = keyValueStore.getString("session_cookie").ifEmpty { null }
    }

    companion object {
        var authHeaderName: String? = null
        var authHeaderValue: String? = null
        var cookie: String? = null
    }
}
