/*
 * Inserts kitchen order tickets (kind 20) or void records (any other kind) with SQL from
 * insertSql, binding each entity's values in order. The kind fixes the statement once, while bind
 * reads the values from whichever of the two entity types it receives.
 */
package com.rennero.sellquick.product.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.dao.KitchenOrderTicketEntity
import app.data.dao.VoidRecordEntity
import app.data.dao.bindAll
import app.data.dao.insertSql

/** Plain (aborting) inserts, the first half of an upsert: kind 20 kitchen order tickets, 22 void records. */
class ProductInsertAdapter(db: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(db) {
    /**
     * Any kind other than 20 falls to the void record table, so a wrong kind silently targets
     * VoidRecordEntity.
     */
    override fun createQuery(): String = when (kind) {
        20 -> insertSql(KitchenOrderTicketEntity.TABLE, KitchenOrderTicketEntity.COLUMNS)
        else -> insertSql(VoidRecordEntity.TABLE, VoidRecordEntity.COLUMNS)
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // Values bind in the order values() returns them, which must match the column order of
        // COLUMNS in insertSql.
        statement.bindAll(if (entity is KitchenOrderTicketEntity) entity.values() else (entity as VoidRecordEntity).values())
    }
}
