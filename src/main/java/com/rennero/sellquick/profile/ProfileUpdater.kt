package com.rennero.sellquick.profile

import android.content.Context
import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** The store profile of this device (store id kept in the app-level settings). */
class ProfileUpdater(context: Context) {
    constructor(appContext: com.rennero.sellquick.commonclient.AppContext) : this(appContext.context)

    val profileStore = ProfileStore(
        KeyValueStore(context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE)),
    )

    class ProfileStore(private val store: KeyValueStore) {
        fun getStoreProfile() = StoreProfile(store.getString(STORE_ID_KEY))
        fun setStoreId(id: String) = store.putString(STORE_ID_KEY, id)
    }

    class StoreProfile(private val storeId: String) {
        fun getStoreId(): String = storeId
    }

    /** The store of a loaded bill becomes this device's profile store, then [then] runs. */
    fun resolve(details: Map<String, Any?>, then: () -> Unit) {
        (details["storeId"] ?: details["store_id"])?.let { profileStore.setStoreId(it.toString()) }
        then()
    }

    /** Reads the store profile again (after the profile table was cleared); [force] drops the stored id. */
    fun updateProfile(force: Boolean): StoreProfile {
        if (force) profileStore.setStoreId("")
        return profileStore.getStoreProfile()
    }

    companion object {
        const val STORE_ID_KEY = "storeId"

        /** Stores whose menus also resolve items excluded in the profile. The first commit names none. */
        @JvmField
        val EXCLUDED_STORE_IDS: Set<String> = emptySet()
    }
}
