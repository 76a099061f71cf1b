package app.data.dao

interface KitchenOrderTicketDao {
    suspend fun getTicketsByOrderClientUid(orderClientUid: String): List<KitchenOrderTicketEntity>

    /** Writes the tickets, replacing the ones already stored under the same uid. */
    suspend fun insertAll(mItems: List<KitchenOrderTicketEntity?>)
}
