/*
 * Migrates by rebuilding tables: each of the three tables is created as a _new_ copy with the
 * target schema, filled from the old table by an explicit column list, the old table dropped and
 * the copy renamed into its place, after which its indexes are recreated. The
 * ActiveModifierOptions view is dropped at the start and recreated at the end, so it is absent
 * while the tables change; the closing CREATE VIEW has no IF NOT EXISTS and would fail had the
 * opening DROP not run.
 */
package com.rennero.sellquick.core;

public final class RebuildProductTablesMigration extends i2.a_2 {
    public RebuildProductTablesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(k2.b_2 db) {
        // No IF EXISTS here, so the migration stops with an error if the view is missing.
        db.j("DROP VIEW ActiveModifierOptions");

        // Rebuild Product, RegisterConfiguration and Category with their new schemas, copying the rows over.
        db.j("CREATE TABLE IF NOT EXISTS `_new_Product` (`id` INTEGER NOT NULL, `name` TEXT, `nameSecLang` TEXT, `aliasName` TEXT, `eanCode` TEXT, `productType` TEXT, `status` TEXT COLLATE NOCASE, `syncTS` INTEGER, `categoryId` INTEGER, `brandName` TEXT, `isWeighable` INTEGER, `sellBy` TEXT, `brandId` INTEGER, `verticalType` INTEGER, `imageUrl` TEXT, `expiryFormat` TEXT, `isInclusiveTax` TEXT, `manufacturerName` TEXT, `taxId` INTEGER, `taxType` TEXT, `isGstExempted` INTEGER, `salesAbatementPercentage` REAL, `gstCalculationBasedOn` TEXT, `hsnCode` TEXT, `price` REAL, `mrp` REAL, `cost` REAL, `minSellingPrice` REAL, `specialRate` REAL, `allowRateEdit` TEXT, `validateMinSellingPrice` INTEGER, `stock` REAL, `decimalDigit` INTEGER, `categoryName` TEXT, `discountApplicable` INTEGER, `itemDiscountPercentage` REAL, `itemDiscountAmount` REAL, `maxItemDiscountPercentage` REAL, `allowRefund` TEXT, `costWithoutTax` REAL, `preparationStatus` TEXT, `default_conversion_id` INTEGER DEFAULT 0, `unit_id` INTEGER NOT NULL DEFAULT 0, `default_sale_unit_id` INTEGER NOT NULL DEFAULT 0, `is_unit_conversion_allowed` INTEGER NOT NULL DEFAULT 0, `checkExpiry` INTEGER, `rack` TEXT, `shelf` TEXT, `box` TEXT, `drugName` TEXT, `itemType` INTEGER, `kindOfMedicine` TEXT, `priceType` TEXT, `taxSlabId` INTEGER, `allowUnit` TEXT, `allowNegativeStock` INTEGER, `focusOnField` TEXT, `minSaleQty` REAL, `pack` TEXT, `exemptedItemRemark` TEXT, `skuId` INTEGER, `isInventoryTracking` INTEGER, `purchasePrice` REAL, `description` TEXT, `sgstAmount` REAL, `cgstAmount` REAL, `igstAmount` REAL, `cgstPercentage` REAL, `productTaxType` TEXT, `sgstPercentage` REAL, `parentCode` REAL, `parentItemConversion` REAL, `childItemConversion` REAL, `itemMasterRate` REAL, `applyMasterRate` REAL, `defaultBillingQuantity` INTEGER, `imageLocalUrl` TEXT, `lowerCaseNameForSorting` TEXT, `abatementBasedOn` TEXT, `genericName` TEXT, `mpn` TEXT, `medicalItemType` TEXT, `upc` TEXT, `isbn` TEXT, `taxExemptionId` TEXT, `totalStock` REAL, `minimumStock` REAL, `companyCode` INTEGER, `profileId` INTEGER, `taxRuleId` INTEGER, `isExcludedInProfile` INTEGER DEFAULT 0, `randomValueForFlow` INTEGER, `item_id` INTEGER, `group_id` INTEGER, `item_tax_preferences` TEXT, `isNonBatchItem` INTEGER, `priceSelection` INTEGER, `dalbeVio` INTEGER, `food_type_formatted` TEXT, `food_type` TEXT DEFAULT '', `is_for_Sale` INTEGER NOT NULL DEFAULT 1, `cuisine` TEXT, `course` TEXT, `approx_prep_time` REAL NOT NULL DEFAULT 0.0, `nutritional_value` TEXT DEFAULT '', PRIMARY KEY(`id`))");
        // The SELECT names every column of the new table, so the old Product must already have
        // each of them; a missing column aborts the migration before the old table is dropped.
        db.j("INSERT INTO `_new_Product` (`id`,`name`,`nameSecLang`,`aliasName`,`eanCode`,`productType`,`status`,`syncTS`,`categoryId`,`brandName`,`isWeighable`,`sellBy`,`brandId`,`verticalType`,`imageUrl`,`expiryFormat`,`isInclusiveTax`,`manufacturerName`,`taxId`,`taxType`,`isGstExempted`,`salesAbatementPercentage`,`gstCalculationBasedOn`,`hsnCode`,`price`,`mrp`,`cost`,`minSellingPrice`,`specialRate`,`allowRateEdit`,`validateMinSellingPrice`,`stock`,`decimalDigit`,`categoryName`,`discountApplicable`,`itemDiscountPercentage`,`itemDiscountAmount`,`maxItemDiscountPercentage`,`allowRefund`,`costWithoutTax`,`preparationStatus`,`default_conversion_id`,`unit_id`,`default_sale_unit_id`,`is_unit_conversion_allowed`,`checkExpiry`,`rack`,`shelf`,`box`,`drugName`,`itemType`,`kindOfMedicine`,`priceType`,`taxSlabId`,`allowUnit`,`allowNegativeStock`,`focusOnField`,`minSaleQty`,`pack`,`exemptedItemRemark`,`skuId`,`isInventoryTracking`,`purchasePrice`,`description`,`sgstAmount`,`cgstAmount`,`igstAmount`,`cgstPercentage`,`productTaxType`,`sgstPercentage`,`parentCode`,`parentItemConversion`,`childItemConversion`,`itemMasterRate`,`applyMasterRate`,`defaultBillingQuantity`,`imageLocalUrl`,`lowerCaseNameForSorting`,`abatementBasedOn`,`genericName`,`mpn`,`medicalItemType`,`upc`,`isbn`,`taxExemptionId`,`totalStock`,`minimumStock`,`companyCode`,`profileId`,`taxRuleId`,`isExcludedInProfile`,`randomValueForFlow`,`item_id`,`group_id`,`item_tax_preferences`,`isNonBatchItem`,`priceSelection`,`dalbeVio`,`food_type_formatted`,`food_type`,`is_for_Sale`,`cuisine`,`course`,`approx_prep_time`,`nutritional_value`) SELECT `id`,`name`,`nameSecLang`,`aliasName`,`eanCode`,`productType`,`status`,`syncTS`,`categoryId`,`brandName`,`isWeighable`,`sellBy`,`brandId`,`verticalType`,`imageUrl`,`expiryFormat`,`isInclusiveTax`,`manufacturerName`,`taxId`,`taxType`,`isGstExempted`,`salesAbatementPercentage`,`gstCalculationBasedOn`,`hsnCode`,`price`,`mrp`,`cost`,`minSellingPrice`,`specialRate`,`allowRateEdit`,`validateMinSellingPrice`,`stock`,`decimalDigit`,`categoryName`,`discountApplicable`,`itemDiscountPercentage`,`itemDiscountAmount`,`maxItemDiscountPercentage`,`allowRefund`,`costWithoutTax`,`preparationStatus`,`default_conversion_id`,`unit_id`,`default_sale_unit_id`,`is_unit_conversion_allowed`,`checkExpiry`,`rack`,`shelf`,`box`,`drugName`,`itemType`,`kindOfMedicine`,`priceType`,`taxSlabId`,`allowUnit`,`allowNegativeStock`,`focusOnField`,`minSaleQty`,`pack`,`exemptedItemRemark`,`skuId`,`isInventoryTracking`,`purchasePrice`,`description`,`sgstAmount`,`cgstAmount`,`igstAmount`,`cgstPercentage`,`productTaxType`,`sgstPercentage`,`parentCode`,`parentItemConversion`,`childItemConversion`,`itemMasterRate`,`applyMasterRate`,`defaultBillingQuantity`,`imageLocalUrl`,`lowerCaseNameForSorting`,`abatementBasedOn`,`genericName`,`mpn`,`medicalItemType`,`upc`,`isbn`,`taxExemptionId`,`totalStock`,`minimumStock`,`companyCode`,`profileId`,`taxRuleId`,`isExcludedInProfile`,`randomValueForFlow`,`item_id`,`group_id`,`item_tax_preferences`,`isNonBatchItem`,`priceSelection`,`dalbeVio`,`food_type_formatted`,`food_type`,`is_for_Sale`,`cuisine`,`course`,`approx_prep_time`,`nutritional_value` FROM `Product`");
        // Dropping the old table also drops its indexes, which is why they are recreated after the
        // rename; the name must be free before the copy can take it.
        db.j("DROP TABLE `Product`");
        db.j("ALTER TABLE `_new_Product` RENAME TO `Product`");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_name` ON `Product` (`name`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_nameSecLang` ON `Product` (`nameSecLang`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_eanCode` ON `Product` (`eanCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status` ON `Product` (`status`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_categoryId` ON `Product` (`categoryId`)");
        // A composite index serves filters on its leading columns: categoryId alone, categoryId
        // with isExcludedInProfile, or all three together.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_categoryId_isExcludedInProfile_status` ON `Product` (`categoryId`, `isExcludedInProfile`, `status`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_categoryId_imageUrl_id` ON `Product` (`categoryId`, `imageUrl`, `id`)");
        // imageUrl leads here, unlike the previous index, so this one serves filters on imageUrl
        // without a categoryId.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_imageUrl_id` ON `Product` (`imageUrl`, `id`)");
        // groupId, syncTS, type and registerId are NOT NULL with no default, so any old row
        // holding NULL in one of them makes the copy below fail.
        db.j("CREATE TABLE IF NOT EXISTS `_new_RegisterConfiguration` (`id` INTEGER NOT NULL, `name` TEXT, `tagId` TEXT, `groupId` INTEGER NOT NULL, `groupName` TEXT, `syncTS` INTEGER NOT NULL, `type` TEXT NOT NULL, `configValue` TEXT, `lov` TEXT, `registerId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.j("INSERT INTO `_new_RegisterConfiguration` (`id`,`name`,`tagId`,`groupId`,`groupName`,`syncTS`,`type`,`configValue`,`lov`,`registerId`) SELECT `id`,`name`,`tagId`,`groupId`,`groupName`,`syncTS`,`type`,`configValue`,`lov`,`registerId` FROM `RegisterConfiguration`");
        db.j("DROP TABLE `RegisterConfiguration`");
        db.j("ALTER TABLE `_new_RegisterConfiguration` RENAME TO `RegisterConfiguration`");
        // tagId is the only indexed column besides the primary key id.
        db.j("CREATE INDEX IF NOT EXISTS `index_RegisterConfiguration_tagId` ON `RegisterConfiguration` (`tagId`)");
        // imageUrl is new in this schema and absent from the copy below, so every migrated
        // category starts with imageUrl NULL.
        db.j("CREATE TABLE IF NOT EXISTS `_new_Category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `displayOrder` INTEGER NOT NULL, `itemCount` INTEGER NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))");
        // name, status, displayOrder and itemCount are NOT NULL with no default, so a NULL in any
        // of them in the old Category aborts the copy.
        db.j("INSERT INTO `_new_Category` (`id`,`name`,`status`,`displayOrder`,`itemCount`) SELECT `id`,`name`,`status`,`displayOrder`,`itemCount` FROM `Category`");
        db.j("DROP TABLE `Category`");
        db.j("ALTER TABLE `_new_Category` RENAME TO `Category`");
        // Column order lets a query filter on status and read rows already sorted by displayOrder;
        // the index uses the NOCASE collation of status.
        db.j("CREATE INDEX IF NOT EXISTS `index_Category_status_displayOrder` ON `Category` (`status`, `displayOrder`)");
        // Unlike an exact match, LOWER(status) also keeps 'Active' or 'ACTIVE' rows; results are
        // sorted by modifierId, then sort_order ascending.
        db.j("CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n        WHERE LOWER(status) = 'active'\n        ORDER BY modifierId, sort_order ASC");
    }
}
