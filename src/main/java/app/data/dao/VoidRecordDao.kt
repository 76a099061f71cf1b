package app.data.dao

interface VoidRecordDao {
    suspend fun getVoidRecordsByOrderClientUids(orderClientUids: List<String>): List<VoidRecordEntity>

    /** Writes the void records, replacing the ones already stored under the same uid. */
    suspend fun insertVoidRecords(voidRecords: List<VoidRecordEntity?>)
}
