/*
 * Singleton statuses of a sealed interface, so a when over them can be exhaustive without an else
 * branch.
 */
package orderstatus

/** The status of a restaurant online order. */
sealed interface OrderStatus

object NewOrderStatus : OrderStatus

object InProgressStatus : OrderStatus

object ReadyStatus : OrderStatus

object DispatchedStatus : OrderStatus

object DeliveredStatus : OrderStatus

object ClosedStatus : OrderStatus

object RejectedStatus : OrderStatus

object CancelledStatus : OrderStatus
