package androidx.work.impl.model

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.dao.LineItemDaoImpl
import app.data.dao.LineItemEntity
import app.data.dao.bindAll
import app.data.dao.insertSql

/** Plain (aborting) insert of an entity whose list fields the DAO's converters store as text: kind 11 line items. */
class ConverterInsertAdapter(db: RoomDatabase, private val dao: Any, private val kind: Int) : EntityInsertionAdapter<Any>(db) {
    override fun createQuery(): String = insertSql(LineItemEntity.TABLE, LineItemEntity.COLUMNS)

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        statement.bindAll((entity as LineItemEntity).values(dao as LineItemDaoImpl))
    }
}
