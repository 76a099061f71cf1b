/*
 * Holds the SQL for the step from version 15 to 16: unit columns on sale_products, Product and
 * Organization, new units and unit_conversions tables, and a rebuild of Product. The rebuild
 * creates _new_Product, copies the rows of Product into it, drops Product, renames the copy and
 * recreates four indexes. Those steps depend on one another, so they must keep this order. The
 * no-argument constructor fixes the version range.
 */
package com.rennero.sellquick.core;

import i2.a_2;
import k2.b_2;
import app.shared.SharedHelpers;

public final class UnitConversionMigration extends a_2 {

    public final SharedHelpers helper = new SharedHelpers();

    /**
     * The range 15 to 16 is fixed here, unlike the other migrations, which take both bounds as
     * constructor arguments.
     */
    public UnitConversionMigration() {
        super(15, 16);
    }

    @Override
    public final void a(b_2 db) {
        // base_unit_id and unit_id are NOT NULL DEFAULT 0, so existing rows read 0.
        // default_conversion_id also defaults to 0 but is left nullable.
        androidx.recyclerview.widget.j_2.z(db, "db",
                "ALTER TABLE `sale_products` ADD COLUMN `base_unit_id` INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE `Product` ADD COLUMN `default_conversion_id` INTEGER DEFAULT 0",
                "ALTER TABLE `Product` ADD COLUMN `unit_id` INTEGER NOT NULL DEFAULT 0");
        // The four unit columns added to Product here are not in the INSERT ... SELECT column list
        // below. In _new_Product, every copied row therefore takes their DEFAULT 0. They were only
        // just added with those same defaults, so the copied rows keep the values they already
        // had. Organization.vertical defaults to empty text on existing rows.
        androidx.recyclerview.widget.j_2.B(db,
                "ALTER TABLE `Product` ADD COLUMN `default_sale_unit_id` INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE `Product` ADD COLUMN `is_unit_conversion_allowed` INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE `Organization` ADD COLUMN `vertical` TEXT NOT NULL DEFAULT ''",
                "CREATE TABLE IF NOT EXISTS `units` (`unitId` INTEGER NOT NULL, `unit` TEXT NOT NULL, "
                        + "`uqc` TEXT, `quantityDecimalPlace` INTEGER, PRIMARY KEY(`unitId`))");
        // unit_conversions references units only through sourceUnitId. With foreign keys enforced,
        // deleting a unit removes the conversions that start from it, while targetUnitId has no
        // such link. In the rebuild, _new_Product declares the full column list, including status
        // COLLATE NOCASE and the four unit columns. The INSERT names its columns on both sides, so
        // each value lands by name, not by position. DROP TABLE comes last in this group so the
        // old rows have been read before Product disappears.
        androidx.recyclerview.widget.j_2.B(db,
                "CREATE TABLE IF NOT EXISTS `unit_conversions` (`conversionId` INTEGER NOT NULL, "
                        + "`sourceUnitId` INTEGER NOT NULL, `targetUnitId` INTEGER NOT NULL, "
                        + "`conversionRate` REAL NOT NULL, PRIMARY KEY(`conversionId`), "
                        + "FOREIGN KEY(`sourceUnitId`) REFERENCES `units`(`unitId`) "
                        + "ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS `_new_Product` (`id` INTEGER NOT NULL, `name` TEXT, "
                        + "`aliasName` TEXT, `eanCode` TEXT, `productType` TEXT, "
                        + "`status` TEXT COLLATE NOCASE, `syncTS` INTEGER, `categoryId` INTEGER, "
                        + "`brandName` TEXT, `isWeighable` INTEGER, `sellBy` TEXT, `brandId` INTEGER, "
                        + "`verticalType` INTEGER, `imageUrl` TEXT, `expiryFormat` TEXT, "
                        + "`isInclusiveTax` TEXT, `manufacturerName` TEXT, `taxId` INTEGER, `taxType` TEXT, "
                        + "`isGstExempted` INTEGER, `salesAbatementPercentage` REAL, "
                        + "`gstCalculationBasedOn` TEXT, `hsnCode` TEXT, `price` REAL, `mrp` REAL, "
                        + "`cost` REAL, `minSellingPrice` REAL, `specialRate` REAL, `allowRateEdit` TEXT, "
                        + "`validateMinSellingPrice` INTEGER, `stock` REAL, `decimalDigit` INTEGER, "
                        + "`categoryName` TEXT, `discountApplicable` INTEGER, `itemDiscountPercentage` REAL, "
                        + "`itemDiscountAmount` REAL, `maxItemDiscountPercentage` REAL, `allowRefund` TEXT, "
                        + "`costWithoutTax` REAL, `preparationStatus` TEXT, "
                        + "`default_conversion_id` INTEGER DEFAULT 0, `unit_id` INTEGER NOT NULL DEFAULT 0, "
                        + "`default_sale_unit_id` INTEGER NOT NULL DEFAULT 0, "
                        + "`is_unit_conversion_allowed` INTEGER NOT NULL DEFAULT 0, `checkExpiry` INTEGER, "
                        + "`rack` TEXT, `shelf` TEXT, `box` TEXT, `drugName` TEXT, `itemType` INTEGER, "
                        + "`kindOfMedicine` TEXT, `priceType` TEXT, `taxSlabId` INTEGER, `allowUnit` TEXT, "
                        + "`allowNegativeStock` INTEGER, `focusOnField` TEXT, `minSaleQty` REAL, "
                        + "`pack` TEXT, `exemptedItemRemark` TEXT, `skuId` INTEGER, "
                        + "`isInventoryTracking` INTEGER, `purchasePrice` REAL, `description` TEXT, "
                        + "`sgstAmount` REAL, `cgstAmount` REAL, `igstAmount` REAL, "
                        + "`cgstPercentage` REAL, `productTaxType` TEXT, `sgstPercentage` REAL, "
                        + "`parentCode` REAL, `parentItemConversion` REAL, `childItemConversion` REAL, "
                        + "`itemMasterRate` REAL, `applyMasterRate` REAL, "
                        + "`defaultBillingQuantity` INTEGER, `imageLocalUrl` TEXT, "
                        + "`lowerCaseNameForSorting` TEXT, `abatementBasedOn` TEXT, `genericName` TEXT, "
                        + "`mpn` TEXT, `medicalItemType` TEXT, `upc` TEXT, `isbn` TEXT, "
                        + "`taxExemptionId` TEXT, `totalStock` REAL, `minimumStock` REAL, "
                        + "`companyCode` INTEGER, `profileId` INTEGER, `taxRuleId` INTEGER, "
                        + "`randomValueForFlow` INTEGER, `item_tax_preferences` TEXT, PRIMARY KEY(`id`))",
                "INSERT INTO `_new_Product` (`id`,`name`,`aliasName`,`eanCode`,`productType`,"
                        + "`status`,`syncTS`,`categoryId`,`brandName`,`isWeighable`,`sellBy`,`brandId`,"
                        + "`verticalType`,`imageUrl`,`expiryFormat`,`isInclusiveTax`,`manufacturerName`,"
                        + "`taxId`,`taxType`,`isGstExempted`,`salesAbatementPercentage`,"
                        + "`gstCalculationBasedOn`,`hsnCode`,`price`,`mrp`,`cost`,`minSellingPrice`,"
                        + "`specialRate`,`allowRateEdit`,`validateMinSellingPrice`,`stock`,"
                        + "`decimalDigit`,`categoryName`,`discountApplicable`,`itemDiscountPercentage`,"
                        + "`itemDiscountAmount`,`maxItemDiscountPercentage`,`allowRefund`,"
                        + "`costWithoutTax`,`preparationStatus`,`checkExpiry`,`rack`,`shelf`,`box`,"
                        + "`drugName`,`itemType`,`kindOfMedicine`,`priceType`,`taxSlabId`,`allowUnit`,"
                        + "`allowNegativeStock`,`focusOnField`,`minSaleQty`,`pack`,`exemptedItemRemark`,"
                        + "`skuId`,`isInventoryTracking`,`purchasePrice`,`description`,`sgstAmount`,"
                        + "`cgstAmount`,`igstAmount`,`cgstPercentage`,`productTaxType`,`sgstPercentage`,"
                        + "`parentCode`,`parentItemConversion`,`childItemConversion`,"
                        + "`itemMasterRate`,`applyMasterRate`,`defaultBillingQuantity`,`imageLocalUrl`,"
                        + "`lowerCaseNameForSorting`,`abatementBasedOn`,`genericName`,`mpn`,"
                        + "`medicalItemType`,`upc`,`isbn`,`taxExemptionId`,`totalStock`,"
                        + "`minimumStock`,`companyCode`,`profileId`,`taxRuleId`,`randomValueForFlow`,"
                        + "`item_tax_preferences`) SELECT `id`,`name`,`aliasName`,`eanCode`,`productType`,"
                        + "`status`,`syncTS`,`categoryId`,`brandName`,`isWeighable`,`sellBy`,`brandId`,"
                        + "`verticalType`,`imageUrl`,`expiryFormat`,`isInclusiveTax`,`manufacturerName`,"
                        + "`taxId`,`taxType`,`isGstExempted`,`salesAbatementPercentage`,"
                        + "`gstCalculationBasedOn`,`hsnCode`,`price`,`mrp`,`cost`,`minSellingPrice`,"
                        + "`specialRate`,`allowRateEdit`,`validateMinSellingPrice`,`stock`,"
                        + "`decimalDigit`,`categoryName`,`discountApplicable`,`itemDiscountPercentage`,"
                        + "`itemDiscountAmount`,`maxItemDiscountPercentage`,`allowRefund`,"
                        + "`costWithoutTax`,`preparationStatus`,`checkExpiry`,`rack`,`shelf`,`box`,"
                        + "`drugName`,`itemType`,`kindOfMedicine`,`priceType`,`taxSlabId`,`allowUnit`,"
                        + "`allowNegativeStock`,`focusOnField`,`minSaleQty`,`pack`,`exemptedItemRemark`,"
                        + "`skuId`,`isInventoryTracking`,`purchasePrice`,`description`,`sgstAmount`,"
                        + "`cgstAmount`,`igstAmount`,`cgstPercentage`,`productTaxType`,`sgstPercentage`,"
                        + "`parentCode`,`parentItemConversion`,`childItemConversion`,"
                        + "`itemMasterRate`,`applyMasterRate`,`defaultBillingQuantity`,`imageLocalUrl`,"
                        + "`lowerCaseNameForSorting`,`abatementBasedOn`,`genericName`,`mpn`,"
                        + "`medicalItemType`,`upc`,`isbn`,`taxExemptionId`,`totalStock`,"
                        + "`minimumStock`,`companyCode`,`profileId`,`taxRuleId`,`randomValueForFlow`,"
                        + "`item_tax_preferences` FROM `Product`",
                "DROP TABLE `Product`");
        // The rename must follow the DROP above, because the name Product has to be free. SQLite
        // drops a table's indexes along with the table, so the name, eanCode and status indexes
        // are rebuilt here on the renamed table.
        androidx.recyclerview.widget.j_2.B(db,
                "ALTER TABLE `_new_Product` RENAME TO `Product`",
                "CREATE INDEX IF NOT EXISTS `index_Product_name` ON `Product` (`name`)",
                "CREATE INDEX IF NOT EXISTS `index_Product_eanCode` ON `Product` (`eanCode`)",
                "CREATE INDEX IF NOT EXISTS `index_Product_status` ON `Product` (`status`)");
        // The fourth rebuilt index, on categoryId, is passed to db.j on its own rather than in a
        // batch. IF NOT EXISTS means an index already present under this name is kept as it is.
        db.j("CREATE INDEX IF NOT EXISTS "
                + "`index_Product_categoryId` ON `Product` (`categoryId`)");
        this.helper.getClass();
    }
}
