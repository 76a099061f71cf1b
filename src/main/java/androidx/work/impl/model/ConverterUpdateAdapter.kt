package androidx.work.impl.model

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.dao.LineItemEntity
import app.data.dao.bindAll
import app.data.dao.updateSql
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder

/** Update by key of an entity whose fields the DAO's converters store as text: kind 3 line items, 4 restaurant orders. */
class ConverterUpdateAdapter(db: RoomDatabase, private val dao: Any, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(db) {
    override fun createQuery(): String = when (kind) {
        4 -> updateSql(RestaurantOrder.TABLE, RestaurantOrder.COLUMNS)
        else -> updateSql(LineItemEntity.TABLE, LineItemEntity.COLUMNS)
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val values = converterValues(dao, entity)
        statement.bindAll(values + values[0])
    }
}
