/*
 * Gives the synced local tables small repositories that empty a table with a plain DELETE through
 * the shared clearTable extension, along with a few reads and writes done as raw SQL on the same
 * database. count runs a single-value query and answers 0 when no row comes back, and both the
 * session check and the offline-sales checks build on it. The customer, delivery type, state list
 * and layout reads walk cursors that use closes after each query. OfflineSalesStore keeps finished
 * sales as JSON with isSynced 0 until markSynced sets it to 1 and marks the matching sales or
 * sales_return row synced.
 */
package com.rennero.sellquick.domain.repository

import com.rennero.sellquick.commonclient.deliveryOptions.domain.models.DeliveryType
import com.rennero.sellquick.commondomain.dbmodels.Customers
import com.rennero.sellquick.commonclient.users.domain.models.LayoutField
import com.rennero.sellquick.commonclient.users.domain.models.UiLayout
import com.rennero.sellquick.core.DalnovikAppDatabase

// The local tables a sync fills, each cleared by name when the server resets it (the sales
// screen's truncateTableRoomDb). The table names are the ones the sync sends.

/** Deletes every row of [table]. */
internal fun DalnovikAppDatabase.clearTable(table: String) {
    // A table name can't be bound as a parameter, so it is pasted into the SQL inside backticks;
    // the callers here pass fixed names. With no WHERE clause, every row goes.
    openHelper.writableDatabase.execSQL("DELETE FROM `$table`")
}

/**
 * Reads column 0 of the first row as a long, and an empty result gives 0; use closes the cursor
 * even if the read throws. A COUNT(*) query always returns one row, so 0 there means nothing
 * matched.
 */
internal fun DalnovikAppDatabase.count(sql: String, vararg args: Any?): Long =
    query(sql, args).use { if (it.moveToFirst()) it.getLong(0) else 0L }

class CategoryRepository(private val db: DalnovikAppDatabase) {
    fun deleteAllCategories() = db.clearTable("Category")
}

class ChannelMasterRepository(private val db: DalnovikAppDatabase) {
    fun deleteChannelMasters() = db.clearTable("ChannelMaster")
}

class CommittedStockRepository(private val db: DalnovikAppDatabase) {
    fun clearTable() = db.clearTable("CommittedStock")
}

class ConfigurationsRepository(private val db: DalnovikAppDatabase) {
    fun deleteConfigurations() = db.clearTable("Configuration")
    fun deleteRegisterConfigurations() = db.clearTable("RegisterConfiguration")
    fun deleteUserConfigurations() = db.clearTable("userConfiguration")
}

class CountriesRepository(private val db: DalnovikAppDatabase) {
    fun deleteCountries() = db.clearTable("countries")
}

class CustomerRepository(private val db: DalnovikAppDatabase) {
    fun deleteCustomers() = db.clearTable("Customers")

    /** The stored customer; an unknown id gives null, or an error when [mustExist]. */
    suspend fun getCustomer(id: Long?, mustExist: Boolean): Customers? {
        // A null id skips the query, leaving customer null, which also throws when mustExist is
        // set (message "No customer null").
        val customer = id?.let {
            // Only id and name are read, so the other fields of the returned Customers keep
            // whatever Customers() gives them.
            db.query("SELECT id, name FROM Customers WHERE id = ?", arrayOf<Any?>(it)).use { row ->
                if (row.moveToFirst()) Customers().apply { this.id = row.getLong(0); name = row.getString(1) } else null
            }
        }
        // Throws only when mustExist is set; otherwise an unknown id comes back as null.
        if (customer == null && mustExist) throw NoSuchElementException("No customer $id")
        return customer
    }

    /** Sets the stored customer's columns named in [values] (column to value); the number of rows changed. */
    suspend fun updateCustomer(id: Long?, values: Map<*, *>): Int {
        // A null id or an empty map changes nothing and reports 0 rows, without opening the
        // database.
        if (id == null || values.isEmpty()) return 0
        val row = android.content.ContentValues()
        // Each key becomes a column name through toString, and each value is stored as its text (a
        // null value stays null). For example, "creditLimit" to 500 is put as the string "500". A
        // key that is not a real column makes the update fail.
        values.forEach { (column, value) -> row.put(column.toString(), value?.toString()) }
        // CONFLICT_NONE adds no conflict clause to the UPDATE; the result is the number of rows
        // whose id matched.
        return db.openHelper.writableDatabase.update("Customers", android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, row, "id = ?", arrayOf<Any?>(id))
    }

    /** Stores the customer, replacing the row with its id. */
    suspend fun saveCustomer(customer: Customers): Long {
        // On a clash with a unique key, INSERT OR REPLACE deletes the old row and inserts a new
        // one, so any column not listed here goes back to its default instead of keeping its old
        // value.
        db.openHelper.writableDatabase.execSQL("INSERT OR REPLACE INTO Customers (id, name, isLoyaltyApplicable, loyaltyPoints, loyaltyProgramId, loyaltyProgramName, availableCredits, creditLimit) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(customer.id, customer.name, customer.isLoyaltyApplicable, customer.loyaltyPoints, customer.loyaltyProgramId, customer.loyaltyProgramName, customer.availableCredits, customer.creditLimit))
        // Answers the id the customer already carried, not a row id produced by the insert.
        return customer.id
    }
}

class DeliveryAddressProvider(private val db: DalnovikAppDatabase) {
    fun deleteDeliveryAddresses() = db.clearTable("DeliveryAddress")
}

class DeliveryTypeRepository(private val db: DalnovikAppDatabase) {
    fun deleteDeliveryTypes() = db.clearTable("DeliveryType")
    /**
     * Null when no row has that id; when several match, only the first one read is used.
     */
    fun getDeliveryTypeById(id: Long): DeliveryType? =
        db.query("SELECT deliveryType FROM `DeliveryType` WHERE id = ?", arrayOf<Any?>(id)).use {
            if (it.moveToFirst()) DeliveryType(id, it.getString(0)) else null
        }
}

class EmbeddedBarcodeRepository(private val db: DalnovikAppDatabase) {
    fun deleteEmbeddedBarcodes() = db.clearTable("EmbeddedBarcode")
}

class InvoiceReturnDataSource(private val db: DalnovikAppDatabase) {
    fun deleteReasons() = db.clearTable("reason")
}

class ItemAvailabilityRepository(private val db: DalnovikAppDatabase) {
    fun deleteItemAvailabilities() = db.clearTable("ItemAvailability")
}

class LocationDetailRepository(private val db: DalnovikAppDatabase) {
    fun deleteLocationDetails() = db.clearTable("LocationDetail")
}

class LocationRepository(private val db: DalnovikAppDatabase) {
    fun deleteLocations() = db.clearTable("Location")
}

class LoyaltyProgramDao(private val db: DalnovikAppDatabase) {
    fun deleteAll() = db.clearTable("LoyaltyProgram")
}

class MappedItemsRepository(private val db: DalnovikAppDatabase) {
    fun deleteMappedItems() = db.clearTable("MappedItems")
}

class ModifierMappingRepository(private val db: DalnovikAppDatabase) {
    fun deleteModifierMappings() = db.clearTable("ModifierMapping")
}

class ModifiersTable(private val db: DalnovikAppDatabase) {
    fun deleteModifiers() = db.clearTable("Modifiers")
}

class OrderTypeRepository(private val db: DalnovikAppDatabase) {
    fun deleteOrderTypes() = db.clearTable("OrderType")
}

class PaymentGroupRepository(private val db: DalnovikAppDatabase) {
    fun deletePaymentGroups() = db.clearTable("PaymentGroup")
}

class PaymentRepository(private val db: DalnovikAppDatabase) {
    fun deletePayments() = db.clearTable("Payment")
}

class PaymentTerminalRepository(private val db: DalnovikAppDatabase) {
    fun deletePaymentMeta() = db.clearTable("payment_meta")
}

class PriceLevelRepository(private val db: DalnovikAppDatabase) {
    fun deletePriceLevels() = db.clearTable("PriceLevel")
}

class PrintFieldDetailRepository(private val db: DalnovikAppDatabase) {
    fun delete() = db.clearTable("PrintFieldDetail")
}

class PrintProfileDetailRepository(private val db: DalnovikAppDatabase) {
    fun delete() = db.clearTable("PrintProfileDetail")
    fun deleteBussinessFormulas() = db.clearTable("BusinessFormulas")
}

class PrintTemplateRepository(private val db: DalnovikAppDatabase) {
    fun deletePrintTemplateDetails() = db.clearTable("PrintTemplateDetails")
    fun deletePrintTemplateFields() = db.clearTable("PrintTemplateField")
}

class SessionRepository(private val db: DalnovikAppDatabase) {
    fun deleteCashDenominations() = db.clearTable("CashDenomination")
    fun deleteSessions() = db.clearTable("Session")
    /** Whether a cash session closed offline still waits to be sent (never synced: `syncTS` 0; the table has no isSynced). */
    fun hasOfflineSessions(): Boolean = db.count("SELECT COUNT(*) FROM `Session` WHERE syncTS = ?", 0) > 0
}

class StateListRepository(private val db: DalnovikAppDatabase) : statestore.StateStore {
    fun deleteStateLists() = db.clearTable("StateList")

    /**
     * The query is wrapped in % on both ends, so it matches anywhere in the name. SQLite's LIKE
     * ignores ASCII case, and % or _ typed by the user act as wildcards too. Results come sorted
     * by name.
     */
    override fun getStateNames(query: String): List<String> =
        db.query("SELECT name FROM StateList WHERE name LIKE ? ORDER BY name", arrayOf<Any?>("%$query%")).use { row ->
            generateSequence { if (row.moveToNext()) row.getString(0) else null }.toList()
        }
}

class TableServiceRepository(private val db: DalnovikAppDatabase) {
    fun deleteDiningAreas() = db.clearTable("DiningArea")
    fun deleteDiningTables() = db.clearTable("DiningTable")
    fun deleteWaiters() = db.clearTable("Waiter")
}

class TaxRepository(private val db: DalnovikAppDatabase) {
    fun deleteTaxes() = db.clearTable("Tax")
}

class TaxRulesRepository(private val db: DalnovikAppDatabase) {
    fun deleteTaxRules() = db.clearTable("tax_rules")
}

class TaxTreatmentRepository(private val db: DalnovikAppDatabase) {
    fun deleteTaxTreatments() = db.clearTable("tax_treatment")
}

class UiLayoutRepository(private val db: DalnovikAppDatabase) {
    fun deleteUiLayouts() = db.clearTable("UiLayout")

    /** The stored layout named [name] with its active columns by position; null when none is stored. */
    fun getUiLayout(name: String): UiLayout? {
        // Only the first row with that name is used; when there is none, the ?: return null exits
        // before any fields are read.
        val layout = db.query("SELECT id, name FROM UiLayout WHERE name = ?", arrayOf<Any?>(name)).use {
            if (it.moveToFirst()) UiLayout(it.getLong(0), it.getString(1)) else null
        } ?: return null
        // Drops fields whose status is anything but Active, but keeps a null status. Ordering by
        // position keeps the columns in display order.
        db.query(
            "SELECT name, field, columnName, fieldType, position, groupId, widthRatio, status FROM layout_fields WHERE uiLayoutForeignKey = ? AND (status IS NULL OR status = 'Active') ORDER BY position",
            arrayOf<Any?>(layout.id),
        ).use {
            while (it.moveToNext()) {
                // Each row becomes a LayoutField appended to layout.fields, so they arrive in
                // position order.
                layout.fields.add(LayoutField().apply {
                    this.name = it.getString(0); field = it.getString(1); columnName = it.getString(2); fieldType = it.getString(3)
                    position = it.getInt(4); groupId = it.getInt(5); widthRatio = it.getFloat(6); status = it.getString(7)
                })
            }
        }
        return layout
    }

    /**
     * Copies into a new ArrayList, so changing the result leaves the layout's own list alone; a
     * null layout or null fields give an empty list.
     */
    companion object {
        /** The layout's columns (none without a layout). */
        @JvmStatic
        fun toLayoutFields(layout: UiLayout?): ArrayList<LayoutField> = ArrayList(layout?.fields.orEmpty())
    }
}

class UnitRepository(private val db: DalnovikAppDatabase) {
    fun deleteUnits() = db.clearTable("units")
}

class UserMenuRepository(private val db: DalnovikAppDatabase) {
    fun deleteAllUserMenu() = db.clearTable("UserMenu")
}

class UserRepository(private val db: DalnovikAppDatabase) {
    fun deleteIncrementalChanges() = db.clearTable("IncrementalChange")
}

/**
 * Six workflow tables, each cleared by its own call; nothing here sets the order in which they are
 * cleared.
 */
class WorkflowRepository(private val db: DalnovikAppDatabase) {
    fun deleteActionValues() = db.clearTable("workflow_action_values")
    fun deleteActions() = db.clearTable("workflow_actions")
    fun deleteConditionGroups() = db.clearTable("workflow_condition_groups")
    fun deleteConditionValues() = db.clearTable("workflow_condition_values")
    fun deleteRules() = db.clearTable("workflow_rules")
    fun deleteWorkflows() = db.clearTable("workflows")
}
/**
 * Carts and their items are cleared by separate calls; clearing one leaves the other table as it
 * was.
 */
class CartRepository(private val db: DalnovikAppDatabase) {
    fun clearCarts() = db.clearTable("Cart")
    fun clearCartItems() = db.clearTable("CartItem")
}

/**
 * The completed sales (table Sale: the back end's sale object as JSON) until a sync sends them; a
 * sale made offline waits here for the next sync, and a sent one is marked synced.
 */
class OfflineSalesStore(private val db: DalnovikAppDatabase) {
    /**
     * A sale counts as pending while its row still has isSynced 0, which is what save writes and
     * markSynced changes.
     */
    fun hasPendingSales(): Boolean = db.count("SELECT COUNT(*) FROM `Sale` WHERE isSynced = ?", 0) > 0

    /**
     * Same count as hasPendingSales, narrowed from Long to Int.
     */
    fun pendingCount(): Int = db.count("SELECT COUNT(*) FROM `Sale` WHERE isSynced = ?", 0).toInt()

    /** Whether the checkout's sale service already took the sale of cart [clientUid] (its `sales` or, a return's, `sales_return` row). */
    fun isTaken(clientUid: String): Boolean = db.count("SELECT COUNT(*) FROM `sales` WHERE client_uid = ?", clientUid) > 0 || isCreditNote(clientUid)

    /** Whether the kept document of cart [clientUid] is a credit note (sent to the back end's `creditnotes`, not `sales`). */
    fun isCreditNote(clientUid: String): Boolean = db.count("SELECT COUNT(*) FROM `sales_return` WHERE client_uid = ?", clientUid) > 0

    /**
     * Always writes isSynced 0, so a sale saved here stays pending until markSynced runs for its
     * client uid.
     */
    fun save(clientUid: String, sale: String) = db.openHelper.writableDatabase.execSQL(
        "INSERT OR REPLACE INTO `Sale` (client_uid, sale, isSynced) VALUES (?, ?, ?)", arrayOf<Any>(clientUid, sale, 0))

    /** The sales not sent yet, oldest first: client uid to sale JSON. */
    fun pendingSales(): List<Pair<String, String>> =
        db.query("SELECT client_uid, sale FROM `Sale` WHERE isSynced = ? ORDER BY rowid", arrayOf<Any>(0)).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList()
        }

    /** The sale was sent: its `sales` (a credit note's `sales_return`) row reads so too. */
    fun markSynced(clientUid: String) = db.openHelper.writableDatabase.run {
        // The Sale row is marked first, then the status of the same uid is set to "synced" in both
        // sales and sales_return.
        execSQL("UPDATE `Sale` SET isSynced = ? WHERE client_uid = ?", arrayOf<Any>(1, clientUid))
        // Each table name is pasted into the SQL because names can't be bound. Only the table
        // holding the uid changes: a credit note's uid updates sales_return, and the sales update
        // matches nothing.
        for (table in listOf("sales", "sales_return")) execSQL("UPDATE `$table` SET status = ? WHERE client_uid = ?", arrayOf<Any>("synced", clientUid))
    }
}
