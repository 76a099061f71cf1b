package com.zoho.livechat.android.modules.common

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/** The live-chat module's network objects, each built once by its provider on first use. */
object DataModule {
    val okHttpClient: OkHttpClient by lazy { OkHttpClientProvider() as OkHttpClient }
    val gsonConverterFactory: Converter.Factory by lazy { GsonConverterFactoryProvider() as Converter.Factory }
    val loggingInterceptor: Interceptor by lazy { LoggingInterceptorProvider() as Interceptor }
    val retrofit: Retrofit by lazy { RetrofitInstanceProvider() as Retrofit }
    val gson: Gson get() = ApiClientProvider.gson
}
