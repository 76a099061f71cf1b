package com.rennero.sellquick.core.database.migration

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the local database is being upgraded, and how the last upgrade ended: [MigrationCompleted],
 * the Throwable it failed with, or null before any upgrade ran in this process.
 */
object MigrationService {
    @JvmField
    @Volatile
    var isRunning = false

    val migrationState = MutableStateFlow<Any?>(null)
}

/** The database upgrade finished. */
object MigrationCompleted
