/*
 * Builds the Retrofit instance from the service base URL, sharing the converter factory and OkHttp
 * client held by DataModule.
 */
package com.zoho.livechat.android.modules.common

import retrofit2.Retrofit
import config.ServiceUrlProvider

object RetrofitInstanceProvider : () -> Any {
    override fun invoke(): Any {
        // baseUrl throws IllegalArgumentException if the URL cannot be parsed or its path does not
        // end in '/'.
        return Retrofit.Builder()
            .baseUrl(ServiceUrlProvider.getBaseUrl())
            .addConverterFactory(DataModule.gsonConverterFactory)
            .client(DataModule.okHttpClient)
            .build()
    }
}
