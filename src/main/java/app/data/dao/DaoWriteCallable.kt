package app.data.dao

/**
 * A DAO write run in one transaction, by kind: 2 upserts the line items of a LineItemDaoImpl; 3 deletes the
 * restaurant order with the client uid [arg], 4 upserts the order [arg], of a RestaurantOrderDaoImpl.
 */
class DaoWriteCallable(
    private val kind: Int,
    private val dao: Any,
    private val arg: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            2 -> (dao as LineItemDaoImpl).lineItemUpsertAdapter.upsert((arg as List<*>).filterNotNull())
            3 -> {
                val adapter = (dao as RestaurantOrderDaoImpl).orderDeleteAdapter
                val statement = adapter.acquire()
                try {
                    statement.bindString(1, arg as String)
                    statement.executeUpdateDelete()
                } finally {
                    adapter.release(statement)
                }
            }
            4 -> (dao as RestaurantOrderDaoImpl).orderUpsertAdapter.upsert(listOf(arg))
            else -> throw IllegalArgumentException("No write of kind $kind")
        }
    }
}
