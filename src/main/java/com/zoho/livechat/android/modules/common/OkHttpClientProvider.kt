/*
 * Builds the OkHttp client with fixed timeouts, a base-URL redirect interceptor and a user-agent
 * interceptor. A shared logging interceptor is added only when the system property
 * enable_salesiq_network_logs equals "true". Application interceptors run in the order they are
 * added.
 */
package com.zoho.livechat.android.modules.common

import com.zoho.apptics.core.d_2
import com.zoho.livechat.android.modules.authentication.data.AuthenticationStore
import com.zoho.livechat.android.modules.common.interceptors.BaseUrlRedirectInterceptor
import com.zoho.livechat.android.modules.common.interceptors.UserAgentInterceptor
import com.zoho.livechat.android.provider.MobilistenInitProvider
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkHttpClientProvider : () -> Any {
    override fun invoke(): Any {
        // Connecting may take up to 30 s, and reads and writes up to 60 s each. getApplication()
        // must return non-null below, or the !! throws NullPointerException.
        val apiBuilder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(BaseUrlRedirectInterceptor())
            .addInterceptor(
                UserAgentInterceptor(
                    d_2.I(MobilistenInitProvider.getApplication()!!),
                    // Shared authentication store, created on first use
                    synchronized(AuthenticationStore.lock) {
                        // Under the lock, only the first caller creates the store and every later
                        // caller reuses it, so concurrent calls cannot create two stores.
                        AuthenticationStore.instance
                            ?: AuthenticationStore().also { AuthenticationStore.instance = it }
                    }
                )
            )
        // The literal is compared first, so an unset property (null) just compares false.
        if ("true" == System.getProperty("enable_salesiq_network_logs")) {
            // It is added last, so it sees each request after the other interceptors have changed
            // it.
            apiBuilder.addInterceptor(DataModule.loggingInterceptor)
        }
        return apiBuilder.build()
    }
}
