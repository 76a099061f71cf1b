package com.rennero.sellquick.core.database.migration

import android.app.Activity
import androidx.room.RoomDatabase
import kotlin.concurrent.thread

/**
 * Upgrades the database off the main thread while [activity] shows the migration screen: opening it
 * runs Room's migrations up to the newest schema. Afterwards the activity is recreated, so it starts
 * again on the upgraded database.
 */
object MigrationRunner {
    @JvmStatic
    fun start(activity: Activity, database: RoomDatabase) {
        MigrationService.isRunning = true
        thread(name = "database-migration") {
            try {
                database.openHelper.writableDatabase
                MigrationService.migrationState.value = MigrationCompleted
            } catch (e: Exception) {
                MigrationService.migrationState.value = e
            } finally {
                MigrationService.isRunning = false
            }
            activity.runOnUiThread {
                if (!activity.isFinishing && !activity.isDestroyed) activity.recreate()
            }
        }
    }
}
