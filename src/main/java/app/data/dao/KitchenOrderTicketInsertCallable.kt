package app.data.dao

/** The body of KitchenOrderTicketDaoImpl.insertAll, run in one transaction. */
class KitchenOrderTicketInsertCallable(
    private val dao: KitchenOrderTicketDaoImpl,
    private val items: List<KitchenOrderTicketEntity?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.ticketUpsertAdapter.upsert(items.filterNotNull())
    }
}
