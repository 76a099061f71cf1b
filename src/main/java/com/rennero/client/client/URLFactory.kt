/*
 * Builds endpoint URLs from a base URL read from the settings store, followed by either the fixed
 * /v1/ segment or apiPrefix. Query text is then added by plain string joining.
 */
package com.rennero.client.client

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

public class URLFactory {
    var baseUrlOverride: String? = null
    var apiPrefix: String? = null
    var settings: KeyValueStore? = null

    /**
     * Read from settings on every access, so settings must be assigned first or the non-null
     * assertion throws.
     */
    val baseUrl: String
        get() = settings!!.getString("signUpLibrary_baseUrl")

    val sampleDataUrl: String
        get() = baseUrl + "/v1/sample-data"

    /**
     * For endPoint items, params {page=1}, query {a, b} and skipPrefix true, the result is
     * baseUrl/v1/items?q=a,b&page=1. Keys and values are inserted as given, without encoding.
     */
    public fun getUrlWithQueryAndParameter(endPoint: String, params: HashMap<String, Any>, query: Set<String>, skipPrefix: Boolean): String {
        var endpoint = buildResourceUrl(endPoint, skipPrefix)
        if (!params.isEmpty() || query.isNotEmpty()) {
            endpoint = endpoint + "?"
        }
        if (query.isNotEmpty()) {
            endpoint = endpoint + "q="
            endpoint = endpoint + query.joinToString(",") { it }
            if (!params.isEmpty()) {
                endpoint = endpoint + "&"
            }
        }
        endpoint = endpoint + params.entries.joinToString("&") { "${it.key}=${it.value}" }
        return endpoint
    }

    public fun buildResourceUrl(resource: String, skipPrefix: Boolean): String {
        return if (skipPrefix) {
            baseUrl + "/v1/" + resource
        } else {
            baseUrl + apiPrefix + resource
        }
    }

    /**
     * Always appends a question mark, so empty params give a URL such as baseUrl/v1/items? ending
     * in it.
     */
    public fun buildUrlWithParams(params: Map<String, Any>, skipPrefix: Boolean, apiEndPoint: String): String {
        val paramList = StringBuilder()
        for (key in params.keys) {
            if (paramList.isNotEmpty()) paramList.append("&")
            paramList.append(key).append("=").append(params[key])
        }
        val prefix = if (skipPrefix) "/v1/" else apiPrefix
        val url = baseUrl + prefix + apiEndPoint + "?" + paramList.toString()
        return url
    }
}
