package com.rennero.sellquick.registerPreference.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A prepared statement of the restaurant DAOs, picked by kind. The DAOs build one per kind; only the kinds
 * their write callables run carry SQL.
 */
class RoomInsertAdapter(db: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(db) {
    override fun createQuery(): String = when (kind) {
        26 -> "DELETE FROM RestaurantOrder WHERE client_uid = ?"
        else -> throw IllegalArgumentException("No statement of kind $kind")
    }
}
