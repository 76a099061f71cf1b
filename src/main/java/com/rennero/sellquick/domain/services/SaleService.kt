package com.rennero.sellquick.domain.services

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.client.exception.ApiException
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commonclient.hub.BillingContext
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel
import com.rennero.sellquick.commondomain.viewmodels.ShippingAddressViewModel
import com.rennero.sellquick.domain.DomainContext
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.events.CheckoutEvent
import com.rennero.sellquick.domain.events.SaleEvent
import com.rennero.sellquick.sale_room_migration.domain.model.Sale
import com.rennero.sellquick.sale_room_migration.domain.model.SaleOrderInfo
import functions.ResultCallback
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Completes a checkout's sale: it takes the register's next invoice number (and order number when
 * the register has an order prefix), goes to the back end's `sales`, and is kept in the `sales`
 * table with its lines (and their tax) in `sale_products`; an order-to-bill cart's sale names its restaurant order. A return cart (transaction type "Return") makes a credit note instead: the
 * register's next credit-note number with its prefix (`returnSequence`, `returnPrefix`), sent to `creditnotes`, kept in
 * `sales_return` with its lines and, against the invoice it returns, in `sale_credit_note_detail`; the next cart is a sale again.
 * Offline (no answer) it is kept as pending and waits in the offline sales store for the next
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
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SaleFailure(e)
        }
        return onResult.invoke(result)
    }

    private fun makeSale(cart: ShoppingCart, event: CheckoutEvent, customer: CustomerViewModel?, salesman: SalesmanViewModel?,
                         shippingAddress: ShippingAddressViewModel?): Sale {
        val domainContext = CartHolder.getDomainContext()
        if (domainContext.transactionType() == "Return") return makeCreditNote(cart, event, customer, domainContext)
        val store = domainContext.keyValueStore
        val invoiceNo = store.getLong("invoiceSequence")
        val orderNo = store.getLong("orderSequence")
        val orderNumber = event.orderPrefix?.takeIf { it.isNotEmpty() }?.let { it + orderNo }
        val details = linkedMapOf<String, Any?>(
            "clientUid" to event.shoppingCartUuid, "invoiceNo" to invoiceNo,
            "invoiceNoWithPrefix" to (event.invoicePrefix ?: "") + invoiceNo, "orderNoWithPrefix" to orderNumber,
            "customerId" to (customer?.id ?: 0L), "salesmanId" to (salesman?.id ?: 0L), "shippingAddressId" to shippingAddress?.id,
        )
        if (cart.isOrderToBill) details["restaurantOrderId"] = cart.restaurantOrderId
        val lines = cart.lineItems
        val sale = BillingContext.SaleBuilder().build(cart, BillingContext.CartSummary(shownTotal(cart), lines.size), SaleEvent(details, domainContext))
        sale.invoiceNoWithPrefix = details["invoiceNoWithPrefix"] as String
        sale.orderInfo = orderNumber?.let { SaleOrderInfo(it) }
        val saleJson = ObjectMapper().writeValueAsString(details + mapOf("lineItems" to sale.lineItems, "total" to sale.total))
        val sent = send(domainContext, "sales", saleJson)
        val db = domainContext.appDatabase.openHelper.writableDatabase
        val values = newRow(db, "sales")
        values.put("client_uid", event.shoppingCartUuid)
        values.put("invoice_no", invoiceNo)
        values.put("invoice_no_with_prefix", sale.invoiceNoWithPrefix)
        values.put("invoice_prefix", event.invoicePrefix)
        values.put("order_prefix", event.orderPrefix)
        values.put("order_no", if (orderNumber != null) orderNo else 0L)
        values.put("order_info", orderNumber)
        values.put("is_order_converted_bill", cart.isOrderToBill)
        if (cart.isOrderToBill) values.put("restaurant_order_id", cart.restaurantOrderId)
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
        // Its lines, read when the invoice is opened again (transactions, returns).
        keepLines(db, cart, "sale_foreign_key", event.shoppingCartUuid)
        if (!sent) domainContext.offlineSalesStore().save(event.shoppingCartUuid, saleJson)
        store.putLong("invoiceSequence", invoiceNo + 1)
        if (orderNumber != null) store.putLong("orderSequence", orderNo + 1)
        return sale
    }

    /** The total as the cart shows it (two places). */
    private fun shownTotal(cart: ShoppingCart) = java.math.BigDecimal.valueOf(cart.total).setScale(2, java.math.RoundingMode.HALF_UP).toDouble()

    /** The return cart's credit note, against the invoice its lines were picked from (the cart's return detail). */
    private fun makeCreditNote(cart: ShoppingCart, event: CheckoutEvent, customer: CustomerViewModel?, domainContext: DomainContext): Sale {
        val store = domainContext.keyValueStore
        val numbers = CreditNoteService().domainContext.documentNumbers()
        val creditNoteNo = numbers.getCreditNoteNo()
        val number = store.getString("creditNotePrefix") + creditNoteNo
        val invoice = cart.returnDetail
        val details = linkedMapOf<String, Any?>(
            "clientUid" to event.shoppingCartUuid, "creditNoteNo" to creditNoteNo, "creditNoteNoWithPrefix" to number,
            "invoiceNoWithPrefix" to invoice?.number, "customerId" to (customer?.id ?: 0L),
        )
        val lines = cart.lineItems
        val sale = BillingContext.SaleBuilder().build(cart, BillingContext.CartSummary(shownTotal(cart), lines.size), SaleEvent(details, domainContext))
        sale.invoiceNoWithPrefix = number
        val json = ObjectMapper().writeValueAsString(details + mapOf("lineItems" to sale.lineItems, "total" to sale.total))
        val sent = send(domainContext, "creditnotes", json)
        val db = domainContext.appDatabase.openHelper.writableDatabase
        val now = System.currentTimeMillis()
        val values = newRow(db, "sales_return")
        values.put("client_uid", event.shoppingCartUuid)
        values.put("return_no", creditNoteNo)
        values.put("return_prefix", store.getString("creditNotePrefix"))
        values.put("return_no_with_prefix", number)
        values.put("return_sequence_digits", store.getInt("creditNoteSequenceDigits"))
        values.put("invoice_no_with_prefix", invoice?.number ?: "")
        values.put("total_invoice_amount", invoice?.total ?: 0.0)
        values.put("return_date", now)
        values.put("return_date_with_time", now)
        values.put("customer_id", customer?.id ?: 0L)
        values.put("location_id", store.getLong("locationId"))
        values.put("register_id", store.getString("registerId"))
        values.put("total_amount", sale.total)
        values.put("total_products", lines.size)
        values.put("total_quantity", lines.sumOf { it.quantity })
        values.put("return_type", "CreditNote")
        values.put("status", if (sent) "synced" else "pending")
        db.insert("sales_return", SQLiteDatabase.CONFLICT_REPLACE, values)
        keepLines(db, cart, "sale_return_foreign_key", event.shoppingCartUuid)
        // Against the invoice it returns (when that invoice was made here).
        val invoiceUid = db.query("SELECT client_uid FROM sales WHERE invoice_no_with_prefix = ?", arrayOf(invoice?.number ?: "")).use { if (it.moveToFirst()) it.getString(0) else null }
        val credit = newRow(db, "sale_credit_note_detail")
        credit.put("auto_id", event.shoppingCartUuid)
        credit.put("sale_foreign_key", invoiceUid)
        credit.put("date", now)
        credit.put("adjusted_amount", sale.total)
        credit.put("total_available_credits", sale.total)
        credit.put("credit_note_no", number)
        db.insert("sale_credit_note_detail", SQLiteDatabase.CONFLICT_REPLACE, credit)
        if (!sent) domainContext.offlineSalesStore().save(event.shoppingCartUuid, json)
        numbers.setCreditNoteNo(creditNoteNo + 1)
        domainContext.setTransactionType("Invoice")
        return sale
    }

    /** POSTs [json] as the object of the back end's [resource] (e.g. `sales` → `sale`); false offline (no answer), a refusal throws. */
    private fun send(domainContext: DomainContext, resource: String, json: String): Boolean = try {
        val url = domainContext.clientModule.urlFactory().buildResourceUrl(resource, false)
        val response = domainContext.apiClient.post(url, "{\"${resource.dropLast(1)}\":$json}")
        if (response.statusCode !in 200..299) {
            throw ApiException(response.getMessageFromBody().ifEmpty { "Sale not taken (${response.statusCode})" })
        }
        true
    } catch (offline: IOException) {
        false
    }

    /** A new row of [table] whose required columns without a default start at zero (empty text). */
    private fun newRow(db: SupportSQLiteDatabase, table: String) = ContentValues().also { values ->
        db.query("PRAGMA table_info(`$table`)").use {
            while (it.moveToNext()) if (it.getInt(3) == 1 && it.isNull(4)) {
                if (it.getString(2) == "TEXT") values.put(it.getString(1), "") else values.put(it.getString(1), 0)
            }
        }
    }

    /** The cart's lines in `sale_products`, under [owner] ([key]: the sale's or the credit note's column). */
    private fun keepLines(db: SupportSQLiteDatabase, cart: ShoppingCart, key: String, owner: String) {
        val template = newRow(db, "sale_products")
        cart.lineItems.forEachIndexed { row, line ->
            val lineValues = ContentValues(template)
            lineValues.put("auto_id", "$owner-${row + 1}")
            lineValues.put("id", line.productId)
            lineValues.put(key, owner)
            lineValues.put("row_no", row + 1)
            lineValues.put("name", line.name)
            lineValues.put("quantity", line.quantity)
            lineValues.put("price", line.price)
            lineValues.put("tax_amount", line.productSku.taxAmount)
            lineValues.put("is_inclusive_tax", line.productSku.isInclusiveTax.toString())
            db.insert("sale_products", SQLiteDatabase.CONFLICT_REPLACE, lineValues)
        }
    }
}
