/*
 * Builds a mutable product from one cursor row, reading every column by its name through the
 * cursor readers, so a query may return the columns in any order. Text, numbers and flags mostly
 * use the OrNull readers, which keep a null column as a null field. A few columns use the plain
 * readers. Nullable integer flags are turned into Booleans by flagOrNull at the end. skuDetails
 * and isSerialItem do not come from the row; ProductRepositoryImpl.getProduct fills them after
 * reading when SKU details are asked for, and they otherwise stay null and false.
 */
package com.rennero.sellquick.product.domain.model

import android.database.Cursor
import app.data.dao.flag
import app.data.dao.intOrNull
import app.data.dao.long
import app.data.dao.longOrNull
import app.data.dao.real
import app.data.dao.realOrNull
import app.data.dao.textOrNull

/** A product: one row of the Product table, read by column name from a query over its columns. */
class Product(row: Cursor) {
    /**
     * Read with the plain reader; findItemById, getProduct and updateCommittedStock all look
     * products up by this id.
     */
    var id = row.long("id")
    /**
     * nameBasedOnLanguage returns this value as it is; nameSecLang is read but not used there.
     */
    var name = row.textOrNull("name")
    var nameSecLang = row.textOrNull("nameSecLang")
    var aliasName = row.textOrNull("aliasName")
    var eanCode = row.textOrNull("eanCode")
    var productType = row.textOrNull("productType")
    var status = row.textOrNull("status")
    var syncTS = row.longOrNull("syncTS")
    var categoryId = row.longOrNull("categoryId")
    var brandName = row.textOrNull("brandName")
    /**
     * flagOrNull keeps three states: null when the column is null, otherwise true for any nonzero
     * value.
     */
    var isWeighable = row.flagOrNull("isWeighable")
    var sellBy = row.textOrNull("sellBy")
    var brandId = row.longOrNull("brandId")
    var verticalType = row.intOrNull("verticalType")
    var imageUrl = row.textOrNull("imageUrl")
    var expiryFormat = row.textOrNull("expiryFormat")
    var isInclusiveTax = row.textOrNull("isInclusiveTax")
    var manufacturerName = row.textOrNull("manufacturerName")
    var taxId = row.longOrNull("taxId")
    var taxType = row.textOrNull("taxType")
    var isGstExempted = row.flagOrNull("isGstExempted")
    var salesAbatementPercentage = row.realOrNull("salesAbatementPercentage")
    var gstCalculationBasedOn = row.textOrNull("gstCalculationBasedOn")
    var hsnCode = row.textOrNull("hsnCode")
    var price = row.realOrNull("price")
    var mrp = row.realOrNull("mrp")
    var cost = row.realOrNull("cost")
    var minSellingPrice = row.realOrNull("minSellingPrice")
    var specialRate = row.realOrNull("specialRate")
    var allowRateEdit = row.textOrNull("allowRateEdit")
    var validateMinSellingPrice = row.flagOrNull("validateMinSellingPrice")
    /**
     * getStockQuantity treats a null stock as 0.0 and then subtracts what the cart has committed
     * of the item; stock 10 with 3 committed leaves 7.
     */
    var stock = row.realOrNull("stock")
    var decimalDigit = row.intOrNull("decimalDigit")
    var categoryName = row.textOrNull("categoryName")
    var discountApplicable = row.flagOrNull("discountApplicable")
    var itemDiscountPercentage = row.realOrNull("itemDiscountPercentage")
    var itemDiscountAmount = row.realOrNull("itemDiscountAmount")
    var maxItemDiscountPercentage = row.realOrNull("maxItemDiscountPercentage")
    var allowRefund = row.textOrNull("allowRefund")
    var costWithoutTax = row.realOrNull("costWithoutTax")
    var preparationStatus = row.textOrNull("preparationStatus")
    /**
     * Several columns are snake_case while their properties are camelCase; the string, not the
     * property name, must match the table.
     */
    var defaultConversionId = row.longOrNull("default_conversion_id")
    /**
     * unit_id and default_sale_unit_id use the plain reader, unlike default_conversion_id.
     */
    var unitId = row.long("unit_id")
    var defaultSaleUnitId = row.long("default_sale_unit_id")
    /**
     * Read with flag rather than flagOrNull.
     */
    var isUnitConversionAllowed = row.flag("is_unit_conversion_allowed")
    var checkExpiry = row.flagOrNull("checkExpiry")
    var rack = row.textOrNull("rack")
    var shelf = row.textOrNull("shelf")
    var box = row.textOrNull("box")
    var drugName = row.textOrNull("drugName")
    var itemType = row.intOrNull("itemType")
    var kindOfMedicine = row.textOrNull("kindOfMedicine")
    var priceType = row.textOrNull("priceType")
    var taxSlabId = row.longOrNull("taxSlabId")
    var allowUnit = row.textOrNull("allowUnit")
    /**
     * shouldAllowNegativeStock passes this on, so it stays null when the column is null.
     */
    var allowNegativeStock = row.flagOrNull("allowNegativeStock")
    /**
     * isMrpLinked compares its focusOnField argument with "mrp", ignoring case.
     */
    var focusOnField = row.textOrNull("focusOnField")
    var minSaleQty = row.realOrNull("minSaleQty")
    var pack = row.textOrNull("pack")
    var exemptedItemRemark = row.textOrNull("exemptedItemRemark")
    var skuId = row.longOrNull("skuId")
    var isInventoryTracking = row.flagOrNull("isInventoryTracking")
    var purchasePrice = row.realOrNull("purchasePrice")
    var description = row.textOrNull("description")
    var sgstAmount = row.realOrNull("sgstAmount")
    var cgstAmount = row.realOrNull("cgstAmount")
    var igstAmount = row.realOrNull("igstAmount")
    var cgstPercentage = row.realOrNull("cgstPercentage")
    var productTaxType = row.textOrNull("productTaxType")
    var sgstPercentage = row.realOrNull("sgstPercentage")
    var parentCode = row.realOrNull("parentCode")
    var parentItemConversion = row.realOrNull("parentItemConversion")
    var childItemConversion = row.realOrNull("childItemConversion")
    var itemMasterRate = row.realOrNull("itemMasterRate")
    var applyMasterRate = row.realOrNull("applyMasterRate")
    var defaultBillingQuantity = row.intOrNull("defaultBillingQuantity")
    var imageLocalUrl = row.textOrNull("imageLocalUrl")
    /**
     * assignRowNumber orders rows by this column, using the given fallback key when it is null and
     * the id to break ties.
     */
    var lowerCaseNameForSorting = row.textOrNull("lowerCaseNameForSorting")
    var abatementBasedOn = row.textOrNull("abatementBasedOn")
    var genericName = row.textOrNull("genericName")
    var mpn = row.textOrNull("mpn")
    var medicalItemType = row.textOrNull("medicalItemType")
    var upc = row.textOrNull("upc")
    var isbn = row.textOrNull("isbn")
    var taxExemptionId = row.textOrNull("taxExemptionId")
    var totalStock = row.realOrNull("totalStock")
    var minimumStock = row.realOrNull("minimumStock")
    var companyCode = row.longOrNull("companyCode")
    var profileId = row.longOrNull("profileId")
    var taxRuleId = row.longOrNull("taxRuleId")
    var isExcludedInProfile = row.flagOrNull("isExcludedInProfile")
    var itemId = row.longOrNull("item_id")
    /**
     * assignRowNumber partitions the row numbering by this column when numbering per group.
     */
    var groupId = row.longOrNull("group_id")
    var itemTaxPreferences = row.textOrNull("item_tax_preferences")
    var isNonBatchItem = row.flagOrNull("isNonBatchItem")
    var priceSelection = row.intOrNull("priceSelection")
    var dalbeVio = row.intOrNull("dalbeVio")
    var hasVariant = row.flag("hasVariant")
    /**
     * unionActionableItemGroupProductsForUI keeps only rows whose isAvailable is 1.
     */
    var isAvailable = row.flag("isAvailable")
    var foodTypeFormatted = row.textOrNull("food_type_formatted")
    var foodType = row.textOrNull("food_type")
    /**
     * Read from the is_for_Sale column, which unionActionableItemGroupProductsForUI also requires
     * to be 1.
     */
    var isForSale = row.flag("is_for_Sale")
    var cuisine = row.textOrNull("cuisine")
    var course = row.textOrNull("course")
    /**
     * Read with the plain real reader, as are the two preparation stock columns below.
     */
    var approxPrepTime = row.real("approx_prep_time")
    var nutritionalValue = row.textOrNull("nutritional_value")
    var inPreparationStock = row.real("in_preparation_stock")
    var invoicedPreparationStock = row.real("invoiced_preparation_stock")
    var compositeItemType = row.textOrNull("composite_item_type")
    var isCompositeItem = row.flag("is_composite_item")

    /** The product's SKU (batch) rows, when loaded with it. */
    var skuDetails: List<SkuDetail>? = null

    /** The name shown for the app's language. */
    val nameBasedOnLanguage: String? get() = name

    /** Whether the product may be sold below zero stock. */
    val shouldAllowNegativeStock: Boolean? get() = allowNegativeStock

    /** Whether each unit sold is picked by its serial number (it has serial number rows). */
    var isSerialItem = false
}

/**
 * Maps 0 to false, any other integer to true (2 gives true), and a null column to null.
 */
private fun Cursor.flagOrNull(column: String): Boolean? = intOrNull(column)?.let { it != 0 }
