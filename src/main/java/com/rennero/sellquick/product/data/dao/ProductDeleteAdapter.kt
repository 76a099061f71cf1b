/*
 * Writes kitchen order tickets (kind 20) or void records (any other kind) as UPDATE statements
 * keyed on the entity's first value. The SQL comes from updateSql, and bind lays out the values to
 * match it.
 */
package com.rennero.sellquick.product.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.dao.KitchenOrderTicketEntity
import app.data.dao.VoidRecordEntity
import app.data.dao.bindAll
import app.data.dao.updateSql

/** Updates by key, the second half of an upsert: kind 20 kitchen order tickets, 22 void records. */
class ProductDeleteAdapter(db: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(db) {
    /**
     * The kind picks the table, but bind picks the row layout from the entity's type, so the kind
     * and the entities passed must agree.
     */
    override fun createQuery(): String = when (kind) {
        20 -> updateSql(KitchenOrderTicketEntity.TABLE, KitchenOrderTicketEntity.COLUMNS)
        else -> updateSql(VoidRecordEntity.TABLE, VoidRecordEntity.COLUMNS)
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val values = if (entity is KitchenOrderTicketEntity) entity.values() else (entity as VoidRecordEntity).values()
        // Binds every value and then the first one again, so values [k, a, b] bind as k, a, b, k
        // and the last placeholder receives the key.
        statement.bindAll(values + values[0])
    }
}
