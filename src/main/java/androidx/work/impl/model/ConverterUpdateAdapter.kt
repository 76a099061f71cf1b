package androidx.work.impl.model

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.dao.LineItemDaoImpl
import app.data.dao.LineItemEntity
import app.data.dao.bindAll
import app.data.dao.updateSql

/** Update by key of an entity whose list fields the DAO's converters store as text: kind 3 line items. */
class ConverterUpdateAdapter(db: RoomDatabase, private val dao: Any, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(db) {
    override fun createQuery(): String = updateSql(LineItemEntity.TABLE, LineItemEntity.COLUMNS)

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val values = (entity as LineItemEntity).values(dao as LineItemDaoImpl)
        statement.bindAll(values + values[0])
    }
}
