package app.data.dao

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Reads the void record rows of a VoidRecordDaoImpl query. */
class VoidRecordQueryCallable(
    private val dao: VoidRecordDaoImpl,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<VoidRecordEntity>> {
    override fun call(): List<VoidRecordEntity> = dao.database.readRows(query, VoidRecordEntity::read)
}
