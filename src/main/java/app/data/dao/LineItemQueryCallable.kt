package app.data.dao

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * Reads a LineItemDaoImpl query: kind 2 maps the line_item_id column only (LineItemIdsTable), any other kind
 * whole rows (LineItemEntity). One callable serves both row types, so the caller's return type names the element.
 */
class LineItemQueryCallable(
    private val dao: LineItemDaoImpl,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<Nothing>> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): List<Nothing> = dao.database.readRows(query) {
        if (kind == 2) LineItemIdsTable(it.longOrNull("line_item_id")) else LineItemEntity.read(it, dao)
    } as List<Nothing>
}
