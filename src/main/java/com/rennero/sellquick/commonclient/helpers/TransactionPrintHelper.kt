package com.rennero.sellquick.commonclient.helpers

import android.app.Activity
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrder
import com.rennero.sellquick.restaurant.order_posting.domain.model.KitchenOrderTicket

/**
 * Prints online orders' documents (delivery slip, KOT, void KOT) through the print tool; each print
 * is recorded with its kind and screen tag.
 */
class TransactionPrintHelper {
    data class Printed(val kind: String, val order: OnlineOrder, val ticket: KitchenOrderTicket?, val tag: String)

    val printed = ArrayList<Printed>()

    fun printDeliverySlip(activity: Activity, order: OnlineOrder, tag: String, onDone: () -> Unit) {
        synchronized(printed) { printed.add(Printed("delivery_slip", order, null, tag)) }
        onDone()
    }

    suspend fun printOnlineOrderKot(
        activity: Activity,
        order: OnlineOrder,
        ticket: KitchenOrderTicket,
        tag: String,
        onSkipped: suspend () -> Unit,
        isReprint: Boolean,
    ) {
        synchronized(printed) { printed.add(Printed(if (isReprint) "kot_reprint" else "kot", order, ticket, tag)) }
    }

    suspend fun printOnlineOrderVoidKot(activity: Activity, order: OnlineOrder, ticket: KitchenOrderTicket, tag: String, onSkipped: suspend () -> Unit) {
        synchronized(printed) { printed.add(Printed("void_kot", order, ticket, tag)) }
    }
}
