package com.rennero.sellquick.domain.services

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.client.exception.ApiException
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.hub.BillingContext
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel
import com.rennero.sellquick.commondomain.viewmodels.ShippingAddressViewModel
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.events.CheckoutEvent
import com.rennero.sellquick.domain.events.SaleEvent
import com.rennero.sellquick.sale_room_migration.domain.model.Sale
import com.rennero.sellquick.sale_room_migration.domain.model.SaleOrderInfo
import functions.ResultCallback
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Completes a checkout's sale: it takes the register's next invoice number (and order number when
 * the register has an order prefix), goes to the back end's `sales`, and is kept in the `sales`
 * table with its lines in `sale_products`. Offline (no answer) it is kept as pending and waits in the offline sales store for the next
 * sync (SalesSync sends it); one the back end refuses is neither kept nor numbered. [onResult] gets a [SaleSuccess] or a [SaleFailure].
 */
class SaleService {
    suspend fun completeSale(
        cart: ShoppingCart,
        event: CheckoutEvent,
        customer: CustomerViewModel?,
        salesman: SalesmanViewModel?,
        shippingAddress: ShippingAddressViewModel?,
        onResult: ResultCallback,
    ): Any? {
        val result = try {
            SaleSuccess(withContext(Dispatchers.IO) { makeSale(cart, event, customer, salesman, shippingAddress) })
        } catch (e: Exception) {
            SaleFailure(e)
        }
        return onResult.invoke(result)
    }

    private fun makeSale(cart: ShoppingCart, event: CheckoutEvent, customer: CustomerViewModel?, salesman: SalesmanViewModel?,
                         shippingAddress: ShippingAddressViewModel?): Sale {
        val domainContext = CartHolder.getDomainContext()
        val store = domainContext.keyValueStore
        val invoiceNo = store.getLong("invoiceSequence")
        val orderNo = store.getLong("orderSequence")
        val orderNumber = event.orderPrefix?.takeIf { it.isNotEmpty() }?.let { it + orderNo }
        val details = linkedMapOf<String, Any?>(
            "clientUid" to event.shoppingCartUuid, "invoiceNo" to invoiceNo,
            "invoiceNoWithPrefix" to (event.invoicePrefix ?: "") + invoiceNo, "orderNoWithPrefix" to orderNumber,
            "customerId" to (customer?.id ?: 0L), "salesmanId" to (salesman?.id ?: 0L), "shippingAddressId" to shippingAddress?.id,
        )
        val lines = cart.lineItems
        val sale = BillingContext.SaleBuilder().build(cart, BillingContext.CartSummary(cart.total, lines.size), SaleEvent(details, domainContext))
        sale.invoiceNoWithPrefix = details["invoiceNoWithPrefix"] as String
        sale.orderInfo = orderNumber?.let { SaleOrderInfo(it) }
        val saleJson = ObjectMapper().writeValueAsString(details + mapOf("lineItems" to sale.lineItems, "total" to sale.total))
        val sent = try {
            val url = domainContext.clientModule.urlFactory().buildResourceUrl("sales", false)
            val response = domainContext.apiClient.post(url, "{\"sale\":$saleJson}")
            if (response.statusCode !in 200..299) {
                throw ApiException(response.getMessageFromBody().ifEmpty { "Sale not taken (${response.statusCode})" })
            }
            true
        } catch (offline: IOException) {
            false
        }
        val values = ContentValues()
        val db = domainContext.appDatabase.openHelper.writableDatabase
        // The table's other required columns start at zero.
        db.query("PRAGMA table_info(`sales`)").use { while (it.moveToNext()) if (it.getInt(3) == 1 && it.isNull(4)) values.put(it.getString(1), 0) }
        values.put("client_uid", event.shoppingCartUuid)
        values.put("invoice_no", invoiceNo)
        values.put("invoice_no_with_prefix", sale.invoiceNoWithPrefix)
        values.put("invoice_prefix", event.invoicePrefix)
        values.put("order_prefix", event.orderPrefix)
        values.put("order_no", if (orderNumber != null) orderNo else 0L)
        values.put("order_info", orderNumber)
        values.put("sale_date", System.currentTimeMillis())
        values.put("customer_id", customer?.id ?: 0L)
        values.put("rep_code", salesman?.id ?: 0L)
        values.put("location_id", store.getLong("locationId"))
        values.put("register_id", store.getString("registerId"))
        values.put("total_amount", sale.total)
        values.put("total_products", lines.size)
        values.put("total_quantity", lines.sumOf { it.quantity })
        values.put("status", if (sent) "synced" else "pending")
        db.insert("sales", SQLiteDatabase.CONFLICT_REPLACE, values)
        // Its lines, read when the invoice is opened again (transactions, returns); required columns without a default hold 0.
        val required = db.query("PRAGMA table_info(`sale_products`)").use { c ->
            generateSequence { if (c.moveToNext()) c else null }.filter { it.getInt(3) == 1 && it.isNull(4) }.map { it.getString(1) }.toList()
        }
        lines.forEachIndexed { row, line ->
            val lineValues = ContentValues()
            required.forEach { lineValues.put(it, 0) }
            lineValues.put("auto_id", "${event.shoppingCartUuid}-${row + 1}")
            lineValues.put("id", line.productId)
            lineValues.put("sale_foreign_key", event.shoppingCartUuid)
            lineValues.put("row_no", row + 1)
            lineValues.put("name", line.name)
            lineValues.put("quantity", line.quantity)
            lineValues.put("price", line.price)
            db.insert("sale_products", SQLiteDatabase.CONFLICT_REPLACE, lineValues)
        }
        if (!sent) domainContext.offlineSalesStore().save(event.shoppingCartUuid, saleJson)
        store.putLong("invoiceSequence", invoiceNo + 1)
        if (orderNumber != null) store.putLong("orderSequence", orderNo + 1)
        return sale
    }
}
