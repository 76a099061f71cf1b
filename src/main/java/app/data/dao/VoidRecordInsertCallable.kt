package app.data.dao

/** The body of VoidRecordDaoImpl.insertVoidRecords, run in one transaction. */
class VoidRecordInsertCallable(
    private val dao: VoidRecordDaoImpl,
    private val items: List<VoidRecordEntity?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.voidRecordUpsertAdapter.upsert(items.filterNotNull())
    }
}
