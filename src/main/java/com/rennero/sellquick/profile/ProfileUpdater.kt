package com.rennero.sellquick.profile

import android.content.Context
import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** The store profile of this device (store id kept in the app-level settings). */
class ProfileUpdater(context: Context) {
    val profileStore = ProfileStore(
        KeyValueStore(context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE)),
    )

    class ProfileStore(private val store: KeyValueStore) {
        fun getStoreProfile() = StoreProfile(store.getString(STORE_ID_KEY))
    }

    class StoreProfile(private val storeId: String) {
        fun getStoreId(): String = storeId
    }

    companion object {
        const val STORE_ID_KEY = "storeId"

        /** Stores whose menus also resolve items excluded in the profile. The first commit names none. */
        @JvmField
        val EXCLUDED_STORE_IDS: Set<String> = emptySet()
    }
}
