package com.rennero.sellquick.commonclient.helpers

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.ClientPrinters
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.online_orders.data.OnlineOrder
import com.rennero.sellquick.restaurant.order_posting.domain.model.KitchenOrderTicket
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Prints online orders' documents (delivery slip, KOT, void KOT) on the connected printers, laid out
 * with the print template; a KOT goes to the kitchen printer (the receipt printer when there is none).
 * A KOT that could not be printed (no printer connected) is reported through its onSkipped.
 */
class TransactionPrintHelper {
    fun printDeliverySlip(activity: Activity, order: OnlineOrder, tag: String, onDone: () -> Unit) {
        (activity as FragmentActivity).lifecycleScope.launch {
            try {
                print(activity, ClientPrinters.getDefaultPrinter(), listOf("DELIVERY SLIP") + orderLines(order))
            } finally {
                onDone()
            }
        }
    }

    suspend fun printOnlineOrderKot(
        activity: Activity,
        order: OnlineOrder,
        ticket: KitchenOrderTicket,
        tag: String,
        onSkipped: suspend () -> Unit,
        isReprint: Boolean,
    ) {
        val title = if (isReprint) "KOT (REPRINT)" else "KOT"
        if (!print(activity, kitchenPrinter(), listOf(title) + ticketLines(activity, order, ticket))) onSkipped()
    }

    suspend fun printOnlineOrderVoidKot(activity: Activity, order: OnlineOrder, ticket: KitchenOrderTicket, tag: String, onSkipped: suspend () -> Unit) {
        if (!print(activity, kitchenPrinter(), listOf("VOID KOT") + ticketLines(activity, order, ticket))) onSkipped()
    }

    private fun kitchenPrinter(): Any? = ClientPrinters.getKitchenPrinter() ?: ClientPrinters.getDefaultPrinter()

    private fun orderLines(order: OnlineOrder): List<String> = listOfNotNull(
        "Order ${order.order.orderPrefix}${order.order.orderNo}",
        order.externalOrderNo?.let { "${order.aggregatorType ?: "Online"} #$it" },
        order.order.customerName,
    )

    /** The ticket's number, the order, its kitchen note, then each of its lines: quantity and item, its modifiers and notes as stored. */
    private suspend fun ticketLines(activity: Activity, order: OnlineOrder, ticket: KitchenOrderTicket): List<String> =
        listOf("${ticket.kotPrefix}${ticket.kotNumber}") + orderLines(order) + listOfNotNull(ticket.kitchenNote) +
            DalnovikAppDatabase.getInstance(activity).lineItemDao().getLineItemsByOrderClientUid(order.order.clientUid)
                .filter { it.kotClientUid == ticket.kotClientUid }.flatMap { line ->
                    listOf("${BigDecimal.valueOf(line.quantity).stripTrailingZeros().toPlainString()} x ${line.name}") +
                        line.modifiers.orEmpty().map { "  + ${it["name"] ?: it}" } + listOf(line.prepNotes).filter { it.isNotBlank() }.map { "  $it" }
                }

    private suspend fun print(activity: Activity, printer: Any?, lines: List<String>): Boolean =
        ClientPrinters.print(printer, AppContext.instance(activity).peripheralSettings().layout(lines))
}
