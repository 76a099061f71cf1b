package com.zoho.apptics.core

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Opens the module's database on first use. */
class AppticsDatabaseHolder(context: Context, name: String) {
    val database: AppticsDB by lazy {
        Room.databaseBuilder(context.applicationContext, AppticsDB::class.java, name).build()
    }
}

/** Runs a block on the database off the main thread; its result comes back untyped. */
suspend fun AppticsDatabaseHolder.withDatabase(block: suspend AppticsDB.() -> Any?): Any? =
    withContext(Dispatchers.IO) { database.block() }

suspend fun <T> AppticsDatabaseHolder.runOnAppticsDb(block: suspend AppticsDB.() -> T): T =
    withContext(Dispatchers.IO) { database.block() }
