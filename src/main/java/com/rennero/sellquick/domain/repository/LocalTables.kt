package com.rennero.sellquick.domain.repository

import com.rennero.sellquick.commonclient.deliveryOptions.domain.models.DeliveryType
import com.rennero.sellquick.core.DalnovikAppDatabase

// The local tables a sync fills, each cleared by name when the server resets it (the sales
// screen's truncateTableRoomDb). The table names are the ones the sync sends.

/** Deletes every row of [table]. */
internal fun DalnovikAppDatabase.clearTable(table: String) {
    openHelper.writableDatabase.execSQL("DELETE FROM `$table`")
}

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
}

class DeliveryAddressProvider(private val db: DalnovikAppDatabase) {
    fun deleteDeliveryAddresses() = db.clearTable("DeliveryAddress")
}

class DeliveryTypeRepository(private val db: DalnovikAppDatabase) {
    fun deleteDeliveryTypes() = db.clearTable("DeliveryType")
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
    /** Whether a cash session closed offline still waits to be sent. */
    fun hasOfflineSessions(): Boolean = db.count("SELECT COUNT(*) FROM `Session` WHERE isSynced = ?", 0) > 0
}

class StateListRepository(private val db: DalnovikAppDatabase) {
    fun deleteStateLists() = db.clearTable("StateList")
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

class WorkflowRepository(private val db: DalnovikAppDatabase) {
    fun deleteActionValues() = db.clearTable("workflow_action_values")
    fun deleteActions() = db.clearTable("workflow_actions")
    fun deleteConditionGroups() = db.clearTable("workflow_condition_groups")
    fun deleteConditionValues() = db.clearTable("workflow_condition_values")
    fun deleteRules() = db.clearTable("workflow_rules")
    fun deleteWorkflows() = db.clearTable("workflows")
}
class CartRepository(private val db: DalnovikAppDatabase) {
    fun clearCarts() = db.clearTable("Cart")
    fun clearCartItems() = db.clearTable("CartItem")
}

/** Sales made offline that still wait to be sent. */
class OfflineSalesStore(private val db: DalnovikAppDatabase) {
    fun hasPendingSales(): Boolean = db.count("SELECT COUNT(*) FROM `Sale` WHERE isSynced = ?", 0) > 0
}
