package com.rennero.sellquick.core.database.triggers

import androidx.sqlite.db.SupportSQLiteDatabase

/** Recreates the database's triggers after a sync replaced the tables (the statements given). */
class DatabaseTriggerManager(private val db: SupportSQLiteDatabase, private val statements: List<String> = emptyList()) {
    suspend fun recreateTriggers() {
        statements.forEach { db.execSQL(it) }
    }
}
