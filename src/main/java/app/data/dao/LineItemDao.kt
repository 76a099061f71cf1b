package app.data.dao

interface LineItemDao {
    suspend fun getLineItemsByOrderClientUid(orderClientUid: String): List<LineItemEntity>

    suspend fun getLineItemIds(lineItemClientUid: String): List<LineItemIdsTable>

    /** Writes the line items, replacing the ones already stored under the same uid. */
    suspend fun saveLineItems(mItems: List<LineItemEntity?>)
}
