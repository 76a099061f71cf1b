package com.zoho.livechat.android.modules.common

import android.content.SharedPreferences
import preferences.CommonPreferences

import android.app.Application
import retrofit2.Retrofit
import androidx.room.Room
import com.google.gson.Gson
import com.zoho.livechat.android.modules.common.data.local.LiveChatDatabase
import com.zoho.livechat.android.provider.MobilistenInitProvider
import okhttp3.OkHttpClient

/** Shared HTTP client of the live-chat module. */
object ApiClientProvider {
    @JvmField
    val clientLazy: Lazy<OkHttpClient> = lazy { DataModule.okHttpClient }

    /** The module's REST client, at the service URL the settings hold now (the HTTP client is shared). */
    @JvmStatic
    fun getInstance(): Retrofit = RetrofitInstanceProvider() as Retrofit

    /** [getInstance] under the name the knowledge base uses. */
    @JvmStatic
    fun getClient(): Retrofit = getInstance()

    val client: Retrofit
        @JvmName("client") get() = getInstance()

    /** The module's Gson, for message parts stored as JSON and for the REST payloads. */
    @JvmStatic
    val gson: Gson by lazy { Gson() }

    /** The module's session settings (visitor-tracking session ids "sid", "utssid"). */
    @JvmStatic
    fun getPreferences(): SharedPreferences = CommonPreferences.getInstance(MobilistenInitProvider.getApplication()).preferences

    @JvmStatic
    fun getSharedPreferences(): SharedPreferences = getPreferences()

    private var database: LiveChatDatabase? = null
    private var databaseApplication: Application? = null

    /**
     * The module's database, opened on first use in the application the module was started with
     * (and again when the module is started with another one).
     */
    @JvmStatic
    @Synchronized
    fun database(): LiveChatDatabase {
        val application = MobilistenInitProvider.getApplication()
        database?.takeIf { databaseApplication === application }?.let { return it }
        return Room.databaseBuilder(application, LiveChatDatabase::class.java, LiveChatDatabase.NAME).build()
            .also { database = it; databaseApplication = application }
    }
}
