/*
 * Adds authentication and client headers to every outgoing request. As a side effect, it publishes
 * the current auth header name and value into ArticlesFilterCollector's shared fields before the
 * request is sent.
 */
package com.rennero.client.client

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(val session: ArticlesFilterCollector) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val networkListener = session.requestContext
        val localAuthTokens: HashMap<String, String> = networkListener.authTokens()

        // The user agent variant depends only on whether the request carries a tag of type
        // ArticlesRecentCollector.
        val userAgent = networkListener.userAgent(chain.request().tag(ArticlesRecentCollector::class.java) != null)

        ArticlesFilterCollector.authHeaderName = "Authorization"
        ArticlesFilterCollector.authHeaderValue = "Zoho-oauthtoken " + localAuthTokens["token"]

        // addHeader appends, so any matching headers already on the request are kept alongside
        // these; only User-Agent uses header() and replaces an existing value.
        // ArticlesFilterCollector.cookie must be set before the first request, or the non-null
        // assertion throws.
        return chain
            .proceed(
                chain
                    .request()
                    .newBuilder()
                    .addHeader(
                        ArticlesFilterCollector.authHeaderName!!,
                        ArticlesFilterCollector.authHeaderValue!!
                    )
                    .addHeader("Cookie", ArticlesFilterCollector.cookie!!)
                    .addHeader(
                        "customerId",
                        session.keyValueStore.getString("signUpLibrary_locationCustomerId")
                    )
                    .addHeader(
                        "Editions-Supported", networkListener.settings().editions
                    )
                    .header("User-Agent", userAgent)
                    .build()
            )
    }
}
