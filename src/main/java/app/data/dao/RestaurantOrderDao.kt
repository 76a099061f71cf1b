package app.data.dao

import com.rennero.sellquick.restaurant.order_posting.domain.model.RestaurantOrder

interface RestaurantOrderDao {
    suspend fun getOrderByClientUidOrId(orderClientUid: String, orderId: Long): RestaurantOrder?

    suspend fun getOrdersByClientUid(orderClientUid: String): List<RestaurantOrder?>

    suspend fun deleteOrder(orderClientUid: String)

    /** Writes the order, replacing the one already stored under the same client uid. */
    suspend fun insertOrder(mEntity: RestaurantOrder)
}
