package app.data.dao

import androidx.room.RoomSQLiteQuery
import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder
import java.util.concurrent.Callable

/** Reads a RestaurantOrderDaoImpl query: kind 1 the first row or null, any other kind every row. */
class RestaurantOrderQueryCallable(
    private val dao: RestaurantOrderDaoImpl,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        val rows = dao.database.readRows(query) { RestaurantOrder.read(it, dao) }
        return if (kind == 1) rows.firstOrNull() else rows
    }
}
