package com.rennero.sellquick.restaurant.online_orders.dms

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps each side effect of an online order (a KOT print, a void KOT, the delivery slip, a KOT report)
 * to one run per order, kind and DMS order id, however many times the order's events arrive.
 * [shouldProcess]/[tryClaim] take the claim (false when it is already taken); [clear]/[release] give it
 * back, e.g. when the print was skipped or has finished, so a later event may run it again.
 */
object OnlineOrderSideEffectDedup {
    enum class Kind { ACCEPT_KOT, EDITED_ORDER_VOID_KOT, CANCELLED_KOT, FOOD_READY_SLIP }

    private val claimed: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private fun key(orderId: Long, kind: Kind, dmsOrderId: String) = "$orderId|$kind|$dmsOrderId"

    fun shouldProcess(orderId: Long, kind: Kind, dmsOrderId: String): Boolean = claimed.add(key(orderId, kind, dmsOrderId))

    fun clear(orderId: Long, kind: Kind, dmsOrderId: String) {
        claimed.remove(key(orderId, kind, dmsOrderId))
    }

    fun tryClaim(orderId: Long, kind: Kind, dmsOrderId: String): Boolean = shouldProcess(orderId, kind, dmsOrderId)

    fun release(orderId: Long, kind: Kind) = clear(orderId, kind, "")
}
