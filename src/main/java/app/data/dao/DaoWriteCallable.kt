package app.data.dao

/** A DAO write run in one transaction, by kind: 2 upserts the line items of a LineItemDaoImpl. */
class DaoWriteCallable(
    private val kind: Int,
    private val dao: Any,
    private val arg: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            2 -> (dao as LineItemDaoImpl).lineItemUpsertAdapter.upsert((arg as List<*>).filterNotNull())
            else -> throw IllegalArgumentException("No write of kind $kind")
        }
    }
}
