/*
 * Creates a Retrofit converter factory backed by a default-configured Gson, typed as Any.
 */
package com.zoho.livechat.android.modules.common

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory

object GsonConverterFactoryProvider : () -> Any {
    override fun invoke(): Any {
        val gson: Gson = Gson()
        return GsonConverterFactory.create(gson)
    }
}
