package androidx.work.impl.model

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.dao.LineItemDaoImpl
import app.data.dao.LineItemEntity
import app.data.dao.RestaurantOrderDaoImpl
import app.data.dao.bindAll
import app.data.dao.insertSql
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder

/** Plain (aborting) insert of an entity whose fields the DAO's converters store as text: kind 11 line items, 12 restaurant orders. */
class ConverterInsertAdapter(db: RoomDatabase, private val dao: Any, private val kind: Int) : EntityInsertionAdapter<Any>(db) {
    override fun createQuery(): String = when (kind) {
        12 -> insertSql(RestaurantOrder.TABLE, RestaurantOrder.COLUMNS)
        else -> insertSql(LineItemEntity.TABLE, LineItemEntity.COLUMNS)
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        statement.bindAll(converterValues(dao, entity))
    }
}

/** The column values of a line item or a restaurant order, in the order of its COLUMNS. */
internal fun converterValues(dao: Any, entity: Any): List<Any?> =
    if (entity is RestaurantOrder) entity.values(dao as RestaurantOrderDaoImpl) else (entity as LineItemEntity).values(dao as LineItemDaoImpl)
