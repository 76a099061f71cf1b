/*
 * Moves the local SQLite schema from version 31 to 32 by passing a fixed list of SQL statements to
 * db.j, in the order written. Most of the work repeats one rebuild pattern for thirteen tables:
 * create a `_new_` table with the new definition, copy every row into it with INSERT ... SELECT,
 * drop the original, rename the copy to the original name, then recreate that table's indexes.
 * Besides the rebuilds, one column is added to `sale_customers` in place. The
 * ActiveModifierOptions view is dropped before any rebuild and recreated as the last statement.
 * The steps share no Java state; they rely only on this order and on each old table already
 * holding every column its SELECT names.
 */
package com.rennero.sellquick.core;

import com.google.android.gms.internal.mlkit_common.m_2;
import com.google.android.gms.internal.mlkit_vision_barcode.W5_2;
import i2.a_2;
import k2.b_2;

/**
 * Holds a single fixed migration script; there is no branching, so every database it runs on gets
 * the same statements.
 */
public final class Migration31To32 extends a_2 {
    public final m_2 guard = new m_2();

    /**
     * Passes 31 and 32 to the superclass constructor, the same two numbers that appear in the
     * class name.
     */
    public Migration31To32() {
        super(31, 32);
    }

    /**
     * Issues the whole script through the given handle, one statement per db.j call. Each
     * rebuild's DROP and RENAME depend on the CREATE and INSERT before them having completed, so
     * statements must not be reordered within a table's group.
     */
    @Override
    public void a(b_2 db) {
        // The view is removed before any table is touched and created again, under the same name,
        // only after the last rebuild. No ActiveModifierOptions view therefore exists while the
        // tables are being dropped and renamed.
        db.j("DROP VIEW ActiveModifierOptions");
        // Adding a nullable column with DEFAULT NULL needs no rebuild in SQLite. Rows that already
        // exist read `country` as NULL until they are written again.
        db.j("ALTER TABLE `sale_customers` ADD COLUMN `country` TEXT DEFAULT NULL");
        // The new Customers layout. `hasSalesAssociated` uses the keyword `false`, which SQLite
        // stores as integer 0. Several columns are NOT NULL with defaults, but those defaults
        // apply only when an INSERT leaves the column out.
        db.j("CREATE TABLE IF NOT EXISTS `_new_Customers` (`id` INTEGER NOT NULL, `name` TEXT, `nameSecLang` TEXT, `mobile` TEXT, `email` TEXT, `address1` TEXT, `address1SecLang` TEXT, `address2` TEXT, `address2SecLang` TEXT, `additionalNumber` TEXT, `additionalNumberSecLang` TEXT, `place` TEXT, `placeSecLang` TEXT, `district` TEXT, `districtSecLang` TEXT, `stateName` TEXT, `stateNameSecLang` TEXT, `pincode` TEXT, `pincodeSecLang` TEXT, `gstNumber` TEXT, `panNumber` TEXT, `aadharNumber` TEXT, `stateCode` INTEGER, `isGstExempted` INTEGER, `custPaymentMode` TEXT, `isCreditAllowed` INTEGER, `creditLimit` REAL, `creditDays` INTEGER, `pricebook_id` INTEGER, `defaultDoctor` INTEGER, `gender` TEXT, `age` INTEGER, `fatherHusbandName` TEXT, `isAskReminderDays` INTEGER, `isDefaultCustomer` INTEGER, `customerGstType` TEXT, `invoiceType` TEXT, `shortInvoiceType` TEXT, `discountPercentage` REAL, `dlNo1` TEXT, `customerCode` TEXT, `isCustomerUpdate` INTEGER, `exemptedCustomerRemark` TEXT, `cst` TEXT, `tinNo` TEXT, `cat` INTEGER, `status` TEXT, `loyaltyPoints` REAL DEFAULT 0, `isLoyaltyApplicable` INTEGER, `loyaltyProgramId` INTEGER DEFAULT 0, `loyaltyProgramName` TEXT DEFAULT '', `availableCredits` REAL NOT NULL DEFAULT 0, `mobile1` TEXT, `mobile2` TEXT, `mobile3` TEXT, `city` TEXT, `custLocationType` TEXT, `nif` TEXT, `areaCode` INTEGER, `beatCode` INTEGER, `marketCode` INTEGER, `billingId` INTEGER, `stateShortName` TEXT, `placeOfSupply` TEXT, `zip` TEXT, `notes` TEXT, `country` TEXT, `customer_sub_type` TEXT DEFAULT 'individual', `tax_exemption_code` TEXT, `taxExemptionId` TEXT NOT NULL DEFAULT '', `taxId` TEXT NOT NULL DEFAULT '', `taxRuleId` TEXT NOT NULL DEFAULT '', `taxAuthorityId` TEXT NOT NULL DEFAULT '', `county` TEXT NOT NULL DEFAULT '', `hasSalesAssociated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))");
        // Copies every row with an explicit column list on both sides, so values match by name and
        // not by position in the old table. The old table must already have every listed column,
        // `country` and `hasSalesAssociated` included, or the SELECT fails. Because
        // `availableCredits` is listed, an old NULL in that column is not replaced by DEFAULT 0.
        // It breaks the NOT NULL rule, and the insert fails.
        db.j("INSERT INTO `_new_Customers` (`id`,`name`,`nameSecLang`,`mobile`,`email`,`address1`,`address1SecLang`,`address2`,`address2SecLang`,`additionalNumber`,`additionalNumberSecLang`,`place`,`placeSecLang`,`district`,`districtSecLang`,`stateName`,`stateNameSecLang`,`pincode`,`pincodeSecLang`,`gstNumber`,`panNumber`,`aadharNumber`,`stateCode`,`isGstExempted`,`custPaymentMode`,`isCreditAllowed`,`creditLimit`,`creditDays`,`pricebook_id`,`defaultDoctor`,`gender`,`age`,`fatherHusbandName`,`isAskReminderDays`,`isDefaultCustomer`,`customerGstType`,`invoiceType`,`shortInvoiceType`,`discountPercentage`,`dlNo1`,`customerCode`,`isCustomerUpdate`,`exemptedCustomerRemark`,`cst`,`tinNo`,`cat`,`status`,`loyaltyPoints`,`isLoyaltyApplicable`,`loyaltyProgramId`,`loyaltyProgramName`,`availableCredits`,`mobile1`,`mobile2`,`mobile3`,`city`,`custLocationType`,`nif`,`areaCode`,`beatCode`,`marketCode`,`billingId`,`stateShortName`,`placeOfSupply`,`zip`,`notes`,`country`,`customer_sub_type`,`tax_exemption_code`,`taxExemptionId`,`taxId`,`taxRuleId`,`taxAuthorityId`,`county`,`hasSalesAssociated`) SELECT `id`,`name`,`nameSecLang`,`mobile`,`email`,`address1`,`address1SecLang`,`address2`,`address2SecLang`,`additionalNumber`,`additionalNumberSecLang`,`place`,`placeSecLang`,`district`,`districtSecLang`,`stateName`,`stateNameSecLang`,`pincode`,`pincodeSecLang`,`gstNumber`,`panNumber`,`aadharNumber`,`stateCode`,`isGstExempted`,`custPaymentMode`,`isCreditAllowed`,`creditLimit`,`creditDays`,`pricebook_id`,`defaultDoctor`,`gender`,`age`,`fatherHusbandName`,`isAskReminderDays`,`isDefaultCustomer`,`customerGstType`,`invoiceType`,`shortInvoiceType`,`discountPercentage`,`dlNo1`,`customerCode`,`isCustomerUpdate`,`exemptedCustomerRemark`,`cst`,`tinNo`,`cat`,`status`,`loyaltyPoints`,`isLoyaltyApplicable`,`loyaltyProgramId`,`loyaltyProgramName`,`availableCredits`,`mobile1`,`mobile2`,`mobile3`,`city`,`custLocationType`,`nif`,`areaCode`,`beatCode`,`marketCode`,`billingId`,`stateShortName`,`placeOfSupply`,`zip`,`notes`,`country`,`customer_sub_type`,`tax_exemption_code`,`taxExemptionId`,`taxId`,`taxRuleId`,`taxAuthorityId`,`county`,`hasSalesAssociated` FROM `Customers`");
        // The original can be dropped only after the copy above has finished, because it is the
        // only source of the rows. Dropping it also drops every index built on it, which is why
        // each one is created again below.
        db.j("DROP TABLE `Customers`");
        // The rename has to follow the DROP, since `Customers` cannot name two tables at once.
        // After this, code that queries `Customers` reads the new layout.
        db.j("ALTER TABLE `_new_Customers` RENAME TO `Customers`");
        // Every index name is new at this point, because the old ones went with the dropped table.
        // IF NOT EXISTS only matters if an index of the same name somehow survived.
        db.j("CREATE INDEX IF NOT EXISTS `index_Customers_id` ON `Customers` (`id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Customers_name` ON `Customers` (`name`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Customers_nameSecLang` ON `Customers` (`nameSecLang`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Customers_mobile` ON `Customers` (`mobile`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Customers_customerCode` ON `Customers` (`customerCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Customers_mobile1` ON `Customers` (`mobile1`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Customers_mobile2` ON `Customers` (`mobile2`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Customers_mobile3` ON `Customers` (`mobile3`)");
        // `id` is declared INTEGER PRIMARY KEY AUTOINCREMENT. Once the old ids are copied in
        // explicitly, SQLite hands out new ids above the largest one copied. For example, after
        // copying ids 1, 2 and 7, the next generated id is 8.
        db.j("CREATE TABLE IF NOT EXISTS `_new_CommittedStock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skuId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `cartItemKey` TEXT, `parentCartItemKey` TEXT, `clientUUID` TEXT, `serialId` INTEGER, `cartStockQuantity` REAL NOT NULL, `price` REAL, `mrp` REAL, `cost` REAL NOT NULL, `purchaseDate` TEXT, `skuNo` TEXT, `status` TEXT, `expiresAt` TEXT, `barCodeVal` TEXT, `eanCode` TEXT)");
        // Copies ids as they are. Rows that other tables may reference by id keep the same value
        // after the rebuild.
        db.j("INSERT INTO `_new_CommittedStock` (`id`,`skuId`,`itemId`,`cartItemKey`,`parentCartItemKey`,`clientUUID`,`serialId`,`cartStockQuantity`,`price`,`mrp`,`cost`,`purchaseDate`,`skuNo`,`status`,`expiresAt`,`barCodeVal`,`eanCode`) SELECT `id`,`skuId`,`itemId`,`cartItemKey`,`parentCartItemKey`,`clientUUID`,`serialId`,`cartStockQuantity`,`price`,`mrp`,`cost`,`purchaseDate`,`skuNo`,`status`,`expiresAt`,`barCodeVal`,`eanCode` FROM `CommittedStock`");
        db.j("DROP TABLE `CommittedStock`");
        db.j("ALTER TABLE `_new_CommittedStock` RENAME TO `CommittedStock`");
        // Four single-column indexes follow, then one on two columns. Every index from the old
        // table has to be listed here, because none carry over from the dropped table.
        db.j("CREATE INDEX IF NOT EXISTS `index_CommittedStock_skuId` ON `CommittedStock` (`skuId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_CommittedStock_itemId` ON `CommittedStock` (`itemId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_CommittedStock_parentCartItemKey` ON `CommittedStock` (`parentCartItemKey`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_CommittedStock_clientUUID` ON `CommittedStock` (`clientUUID`)");
        // Puts `itemId` first and `cartStockQuantity` second. A lookup by `itemId` can then read
        // quantities from the index alone, without visiting the table rows.
        db.j("CREATE INDEX IF NOT EXISTS `idx_committedstock_item_quantity` ON `CommittedStock` (`itemId`, `cartStockQuantity`)");
        // `name`, `nameSecLang` and `status` are declared COLLATE NOCASE. Comparisons on them
        // ignore ASCII case, so 'Tea' = 'tea' is true, and indexes on these columns use the same
        // collation. Most columns have no NOT NULL, apart from `id`, the unit columns,
        // `is_for_Sale` and `approx_prep_time`.
        db.j("CREATE TABLE IF NOT EXISTS `_new_Product` (`id` INTEGER NOT NULL, `name` TEXT COLLATE NOCASE, `nameSecLang` TEXT COLLATE NOCASE, `aliasName` TEXT, `eanCode` TEXT, `productType` TEXT, `status` TEXT COLLATE NOCASE, `syncTS` INTEGER, `categoryId` INTEGER, `brandName` TEXT, `isWeighable` INTEGER, `sellBy` TEXT, `brandId` INTEGER, `verticalType` INTEGER, `imageUrl` TEXT, `expiryFormat` TEXT, `isInclusiveTax` TEXT, `manufacturerName` TEXT, `taxId` INTEGER, `taxType` TEXT, `isGstExempted` INTEGER, `salesAbatementPercentage` REAL, `gstCalculationBasedOn` TEXT, `hsnCode` TEXT, `price` REAL, `mrp` REAL, `cost` REAL, `minSellingPrice` REAL, `specialRate` REAL, `allowRateEdit` TEXT, `validateMinSellingPrice` INTEGER, `stock` REAL, `decimalDigit` INTEGER, `categoryName` TEXT, `discountApplicable` INTEGER, `itemDiscountPercentage` REAL, `itemDiscountAmount` REAL, `maxItemDiscountPercentage` REAL, `allowRefund` TEXT, `costWithoutTax` REAL, `preparationStatus` TEXT, `default_conversion_id` INTEGER DEFAULT 0, `unit_id` INTEGER NOT NULL DEFAULT 0, `default_sale_unit_id` INTEGER NOT NULL DEFAULT 0, `is_unit_conversion_allowed` INTEGER NOT NULL DEFAULT 0, `checkExpiry` INTEGER, `rack` TEXT, `shelf` TEXT, `box` TEXT, `drugName` TEXT, `itemType` INTEGER, `kindOfMedicine` TEXT, `priceType` TEXT, `taxSlabId` INTEGER, `allowUnit` TEXT, `allowNegativeStock` INTEGER, `focusOnField` TEXT, `minSaleQty` REAL, `pack` TEXT, `exemptedItemRemark` TEXT, `skuId` INTEGER, `isInventoryTracking` INTEGER, `purchasePrice` REAL, `description` TEXT, `sgstAmount` REAL, `cgstAmount` REAL, `igstAmount` REAL, `cgstPercentage` REAL, `productTaxType` TEXT, `sgstPercentage` REAL, `parentCode` REAL, `parentItemConversion` REAL, `childItemConversion` REAL, `itemMasterRate` REAL, `applyMasterRate` REAL, `defaultBillingQuantity` INTEGER, `imageLocalUrl` TEXT, `lowerCaseNameForSorting` TEXT, `abatementBasedOn` TEXT, `genericName` TEXT, `mpn` TEXT, `medicalItemType` TEXT, `upc` TEXT, `isbn` TEXT, `taxExemptionId` TEXT, `totalStock` REAL, `minimumStock` REAL, `companyCode` INTEGER, `profileId` INTEGER, `taxRuleId` INTEGER, `isExcludedInProfile` INTEGER DEFAULT 0, `item_id` INTEGER, `group_id` INTEGER, `item_tax_preferences` TEXT, `isNonBatchItem` INTEGER, `priceSelection` INTEGER, `dalbeVio` INTEGER, `food_type_formatted` TEXT, `food_type` TEXT DEFAULT '', `is_for_Sale` INTEGER NOT NULL DEFAULT 1, `cuisine` TEXT, `course` TEXT, `approx_prep_time` REAL NOT NULL DEFAULT 0.0, `nutritional_value` TEXT DEFAULT '', PRIMARY KEY(`id`))");
        // Same name-matched copy as for Customers. Old rows carry over their own `is_for_Sale` and
        // `approx_prep_time`, so a NULL in either old column fails the NOT NULL rule rather than
        // taking DEFAULT 1 or 0.0.
        db.j("INSERT INTO `_new_Product` (`id`,`name`,`nameSecLang`,`aliasName`,`eanCode`,`productType`,`status`,`syncTS`,`categoryId`,`brandName`,`isWeighable`,`sellBy`,`brandId`,`verticalType`,`imageUrl`,`expiryFormat`,`isInclusiveTax`,`manufacturerName`,`taxId`,`taxType`,`isGstExempted`,`salesAbatementPercentage`,`gstCalculationBasedOn`,`hsnCode`,`price`,`mrp`,`cost`,`minSellingPrice`,`specialRate`,`allowRateEdit`,`validateMinSellingPrice`,`stock`,`decimalDigit`,`categoryName`,`discountApplicable`,`itemDiscountPercentage`,`itemDiscountAmount`,`maxItemDiscountPercentage`,`allowRefund`,`costWithoutTax`,`preparationStatus`,`default_conversion_id`,`unit_id`,`default_sale_unit_id`,`is_unit_conversion_allowed`,`checkExpiry`,`rack`,`shelf`,`box`,`drugName`,`itemType`,`kindOfMedicine`,`priceType`,`taxSlabId`,`allowUnit`,`allowNegativeStock`,`focusOnField`,`minSaleQty`,`pack`,`exemptedItemRemark`,`skuId`,`isInventoryTracking`,`purchasePrice`,`description`,`sgstAmount`,`cgstAmount`,`igstAmount`,`cgstPercentage`,`productTaxType`,`sgstPercentage`,`parentCode`,`parentItemConversion`,`childItemConversion`,`itemMasterRate`,`applyMasterRate`,`defaultBillingQuantity`,`imageLocalUrl`,`lowerCaseNameForSorting`,`abatementBasedOn`,`genericName`,`mpn`,`medicalItemType`,`upc`,`isbn`,`taxExemptionId`,`totalStock`,`minimumStock`,`companyCode`,`profileId`,`taxRuleId`,`isExcludedInProfile`,`item_id`,`group_id`,`item_tax_preferences`,`isNonBatchItem`,`priceSelection`,`dalbeVio`,`food_type_formatted`,`food_type`,`is_for_Sale`,`cuisine`,`course`,`approx_prep_time`,`nutritional_value`) SELECT `id`,`name`,`nameSecLang`,`aliasName`,`eanCode`,`productType`,`status`,`syncTS`,`categoryId`,`brandName`,`isWeighable`,`sellBy`,`brandId`,`verticalType`,`imageUrl`,`expiryFormat`,`isInclusiveTax`,`manufacturerName`,`taxId`,`taxType`,`isGstExempted`,`salesAbatementPercentage`,`gstCalculationBasedOn`,`hsnCode`,`price`,`mrp`,`cost`,`minSellingPrice`,`specialRate`,`allowRateEdit`,`validateMinSellingPrice`,`stock`,`decimalDigit`,`categoryName`,`discountApplicable`,`itemDiscountPercentage`,`itemDiscountAmount`,`maxItemDiscountPercentage`,`allowRefund`,`costWithoutTax`,`preparationStatus`,`default_conversion_id`,`unit_id`,`default_sale_unit_id`,`is_unit_conversion_allowed`,`checkExpiry`,`rack`,`shelf`,`box`,`drugName`,`itemType`,`kindOfMedicine`,`priceType`,`taxSlabId`,`allowUnit`,`allowNegativeStock`,`focusOnField`,`minSaleQty`,`pack`,`exemptedItemRemark`,`skuId`,`isInventoryTracking`,`purchasePrice`,`description`,`sgstAmount`,`cgstAmount`,`igstAmount`,`cgstPercentage`,`productTaxType`,`sgstPercentage`,`parentCode`,`parentItemConversion`,`childItemConversion`,`itemMasterRate`,`applyMasterRate`,`defaultBillingQuantity`,`imageLocalUrl`,`lowerCaseNameForSorting`,`abatementBasedOn`,`genericName`,`mpn`,`medicalItemType`,`upc`,`isbn`,`taxExemptionId`,`totalStock`,`minimumStock`,`companyCode`,`profileId`,`taxRuleId`,`isExcludedInProfile`,`item_id`,`group_id`,`item_tax_preferences`,`isNonBatchItem`,`priceSelection`,`dalbeVio`,`food_type_formatted`,`food_type`,`is_for_Sale`,`cuisine`,`course`,`approx_prep_time`,`nutritional_value` FROM `Product`");
        db.j("DROP TABLE `Product`");
        db.j("ALTER TABLE `_new_Product` RENAME TO `Product`");
        // Because `name` is a NOCASE column, this index orders and matches names without regard to
        // ASCII case. It can serve a lookup such as name = 'tea' that should also find 'Tea'.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_name` ON `Product` (`name`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_nameSecLang` ON `Product` (`nameSecLang`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_aliasName` ON `Product` (`aliasName`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_eanCode` ON `Product` (`eanCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_brandName` ON `Product` (`brandName`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_hsnCode` ON `Product` (`hsnCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_isbn` ON `Product` (`isbn`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_upc` ON `Product` (`upc`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_mpn` ON `Product` (`mpn`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status` ON `Product` (`status`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_categoryId` ON `Product` (`categoryId`)");
        // Its column order fits a filter on `categoryId` alone, on `categoryId` plus
        // `isExcludedInProfile`, or on all three. A filter on `status` alone cannot use it,
        // because `status` is not the leftmost column.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_categoryId_isExcludedInProfile_status` ON `Product` (`categoryId`, `isExcludedInProfile`, `status`)");
        // Ends in `id`, so queries that filter by category and image and only need `id` can be
        // answered from the index without reading table rows.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_categoryId_imageUrl_id` ON `Product` (`categoryId`, `imageUrl`, `id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_imageUrl_id` ON `Product` (`imageUrl`, `id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_allowNegativeStock` ON `Product` (`allowNegativeStock`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_isInventoryTracking` ON `Product` (`isInventoryTracking`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_stock` ON `Product` (`stock`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_price` ON `Product` (`price`)");
        // Each `status_*` pair below puts `status` first. A search on one field limited to a given
        // status can then seek straight to that status range, for example status = 'active' AND
        // eanCode = ?.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_name` ON `Product` (`status`, `name`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_aliasName` ON `Product` (`status`, `aliasName`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_eanCode` ON `Product` (`status`, `eanCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_brandName` ON `Product` (`status`, `brandName`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_hsnCode` ON `Product` (`status`, `hsnCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_isbn` ON `Product` (`status`, `isbn`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_upc` ON `Product` (`status`, `upc`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_mpn` ON `Product` (`status`, `mpn`)");
        // Covers a filter on status and category followed by ordering on `name`. For example,
        // active products in category 4 come back already in NOCASE name order.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_categoryId_name` ON `Product` (`status`, `categoryId`, `name`)");
        // A small table whose four columns are all copied across. `price` and `itemId` are NOT
        // NULL, so an old row with NULL in either makes the INSERT below fail.
        db.j("CREATE TABLE IF NOT EXISTS `_new_EanCodeDetail` (`id` INTEGER NOT NULL, `barCode` TEXT, `price` REAL NOT NULL, `itemId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.j("INSERT INTO `_new_EanCodeDetail` (`id`,`barCode`,`price`,`itemId`) SELECT `id`,`barCode`,`price`,`itemId` FROM `EanCodeDetail`");
        db.j("DROP TABLE `EanCodeDetail`");
        db.j("ALTER TABLE `_new_EanCodeDetail` RENAME TO `EanCodeDetail`");
        // The three indexes cover lookups by item, by bar code, and by item with the row `id`
        // included.
        db.j("CREATE INDEX IF NOT EXISTS `index_EanCodeDetail_itemId` ON `EanCodeDetail` (`itemId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_EanCodeDetail_barCode` ON `EanCodeDetail` (`barCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_EanCodeDetail_itemId_id` ON `EanCodeDetail` (`itemId`, `id`)");
        // The primary key is the pair (`aId`, `itemId`). The same `aId` may therefore appear under
        // different items, but two old rows with an equal pair would make the copy below fail on
        // the key.
        db.j("CREATE TABLE IF NOT EXISTS `_new_serialNumberDetails` (`aId` INTEGER NOT NULL, `serialNo1` TEXT, `serialNo2` TEXT, `serialNo3` TEXT, `serialNo4` TEXT, `serialNo5` TEXT, `locationId` INTEGER NOT NULL, `locationName` TEXT, `price` REAL NOT NULL, `used` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `skuId` INTEGER, PRIMARY KEY(`aId`, `itemId`))");
        // Every NOT NULL column here (`locationId`, `price`, `used`, `itemId`, `isAvailable`) is
        // copied from the old table. Any NULL already stored in one of them stops the INSERT.
        db.j("INSERT INTO `_new_serialNumberDetails` (`aId`,`serialNo1`,`serialNo2`,`serialNo3`,`serialNo4`,`serialNo5`,`locationId`,`locationName`,`price`,`used`,`itemId`,`isAvailable`,`skuId`) SELECT `aId`,`serialNo1`,`serialNo2`,`serialNo3`,`serialNo4`,`serialNo5`,`locationId`,`locationName`,`price`,`used`,`itemId`,`isAvailable`,`skuId` FROM `serialNumberDetails`");
        db.j("DROP TABLE `serialNumberDetails`");
        db.j("ALTER TABLE `_new_serialNumberDetails` RENAME TO `serialNumberDetails`");
        db.j("CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_itemId` ON `serialNumberDetails` (`itemId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_itemId_aId` ON `serialNumberDetails` (`itemId`, `aId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo1` ON `serialNumberDetails` (`serialNo1`)");
        // Leads with `serialNo1` and then narrows by `isAvailable`, `used`, `itemId` and
        // `locationId`. A check for an unused, available serial at one location can be answered
        // from this index alone.
        db.j("CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo1_isAvailable_used_itemId_locationId` ON `serialNumberDetails` (`serialNo1`, `isAvailable`, `used`, `itemId`, `locationId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo2` ON `serialNumberDetails` (`serialNo2`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo3` ON `serialNumberDetails` (`serialNo3`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo4` ON `serialNumberDetails` (`serialNo4`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo5` ON `serialNumberDetails` (`serialNo5`)");
        // Keyed on (`id`, `itemId`). `status` is COLLATE NOCASE like Product's, while
        // `purchaseDate` and `expiresAt` are plain TEXT. Values in those two columns therefore
        // sort by their characters, not as dates.
        db.j("CREATE TABLE IF NOT EXISTS `_new_skuDetails` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `stockQuantity` REAL NOT NULL, `locationId` INTEGER NOT NULL, `locationName` TEXT, `price` REAL, `mrp` REAL, `cost` REAL NOT NULL, `batchId` TEXT, `minSellingPrice` REAL NOT NULL, `skuNo` TEXT, `barCode` TEXT, `supplierName` TEXT, `supplierId` INTEGER NOT NULL, `expiresAt` TEXT, `costWithoutTax` REAL NOT NULL, `purchaseDate` TEXT, `IU` INTEGER NOT NULL, `syncTS` INTEGER NOT NULL, `packedDate` TEXT, `manufacturerBatch` TEXT, `category1` INTEGER NOT NULL, `category2` INTEGER NOT NULL, `category3` INTEGER NOT NULL, `category4` INTEGER NOT NULL, `category5` INTEGER NOT NULL, `category6` INTEGER NOT NULL, `category7` INTEGER NOT NULL, `category8` INTEGER NOT NULL, `category9` INTEGER NOT NULL, `category10` INTEGER NOT NULL, `status` TEXT COLLATE NOCASE, `isUntrackedSku` INTEGER, PRIMARY KEY(`id`, `itemId`))");
        // Copies all thirty-three columns by name. The ten `category` columns, `IU`, `syncTS` and
        // the other NOT NULL columns must hold no NULL in the old table, or the copy fails.
        db.j("INSERT INTO `_new_skuDetails` (`id`,`itemId`,`stockQuantity`,`locationId`,`locationName`,`price`,`mrp`,`cost`,`batchId`,`minSellingPrice`,`skuNo`,`barCode`,`supplierName`,`supplierId`,`expiresAt`,`costWithoutTax`,`purchaseDate`,`IU`,`syncTS`,`packedDate`,`manufacturerBatch`,`category1`,`category2`,`category3`,`category4`,`category5`,`category6`,`category7`,`category8`,`category9`,`category10`,`status`,`isUntrackedSku`) SELECT `id`,`itemId`,`stockQuantity`,`locationId`,`locationName`,`price`,`mrp`,`cost`,`batchId`,`minSellingPrice`,`skuNo`,`barCode`,`supplierName`,`supplierId`,`expiresAt`,`costWithoutTax`,`purchaseDate`,`IU`,`syncTS`,`packedDate`,`manufacturerBatch`,`category1`,`category2`,`category3`,`category4`,`category5`,`category6`,`category7`,`category8`,`category9`,`category10`,`status`,`isUntrackedSku` FROM `skuDetails`");
        db.j("DROP TABLE `skuDetails`");
        db.j("ALTER TABLE `_new_skuDetails` RENAME TO `skuDetails`");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_status` ON `skuDetails` (`status`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_barCode` ON `skuDetails` (`barCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_category1` ON `skuDetails` (`category1`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId` ON `skuDetails` (`itemId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_id` ON `skuDetails` (`itemId`, `id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_stockQuantity` ON `skuDetails` (`itemId`, `stockQuantity`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_skuNo` ON `skuDetails` (`itemId`, `skuNo`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_price` ON `skuDetails` (`itemId`, `price`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_batchId` ON `skuDetails` (`itemId`, `batchId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_locationId_price` ON `skuDetails` (`itemId`, `locationId`, `price`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_locationId_id` ON `skuDetails` (`itemId`, `locationId`, `id`)");
        // Mixes sort directions. Within one item and status, rows come out highest price first,
        // matching a query that orders `price` DESC without a separate sort step.
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_status_price` ON `skuDetails` (`itemId` ASC, `status` ASC, `price` DESC)");
        // Within one item and status, rows are ordered by `purchaseDate` descending as text, and
        // equal dates fall back to the larger `id` first. For example, two rows dated the same
        // come out with id 12 before id 9.
        db.j("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_status_purchaseDate_id` ON `skuDetails` (`itemId` ASC, `status` ASC, `purchaseDate` DESC, `id` DESC)");
        // Every column is NOT NULL with no default, so each old row must have values in all five
        // or the copy fails.
        db.j("CREATE TABLE IF NOT EXISTS `_new_EmbeddedBarcode` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `length` INTEGER NOT NULL, `status` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.j("INSERT INTO `_new_EmbeddedBarcode` (`id`,`name`,`length`,`status`,`description`) SELECT `id`,`name`,`length`,`status`,`description` FROM `EmbeddedBarcode`");
        db.j("DROP TABLE `EmbeddedBarcode`");
        db.j("ALTER TABLE `_new_EmbeddedBarcode` RENAME TO `EmbeddedBarcode`");
        db.j("CREATE INDEX IF NOT EXISTS `index_EmbeddedBarcode_length` ON `EmbeddedBarcode` (`length`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_EmbeddedBarcode_status` ON `EmbeddedBarcode` (`status`)");
        // `start_at` and `end_at` are integers and `precision` is quoted. Each of the ten columns
        // is NOT NULL, so the copy below only succeeds when the old rows are complete.
        db.j("CREATE TABLE IF NOT EXISTS `_new_BarcodeFields` (`id` INTEGER NOT NULL, `embedded_barcode_id` INTEGER NOT NULL, `barcode_profile_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `name` TEXT NOT NULL, `start_at` INTEGER NOT NULL, `end_at` INTEGER NOT NULL, `precision` INTEGER NOT NULL, `value` TEXT NOT NULL, `field_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.j("INSERT INTO `_new_BarcodeFields` (`id`,`embedded_barcode_id`,`barcode_profile_id`,`status`,`name`,`start_at`,`end_at`,`precision`,`value`,`field_type`) SELECT `id`,`embedded_barcode_id`,`barcode_profile_id`,`status`,`name`,`start_at`,`end_at`,`precision`,`value`,`field_type` FROM `BarcodeFields`");
        db.j("DROP TABLE `BarcodeFields`");
        db.j("ALTER TABLE `_new_BarcodeFields` RENAME TO `BarcodeFields`");
        // Separate single-column indexes follow for the parent id, both positions, the value and
        // the field type. A query filtering on one of these columns can use the matching index.
        db.j("CREATE INDEX IF NOT EXISTS `index_BarcodeFields_embedded_barcode_id` ON `BarcodeFields` (`embedded_barcode_id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_BarcodeFields_start_at` ON `BarcodeFields` (`start_at`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_BarcodeFields_end_at` ON `BarcodeFields` (`end_at`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_BarcodeFields_value` ON `BarcodeFields` (`value`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_BarcodeFields_field_type` ON `BarcodeFields` (`field_type`)");
        // `status` is NOT NULL COLLATE NOCASE, so 'Active' and 'active' are treated as the same
        // status in comparisons and in the status indexes below.
        db.j("CREATE TABLE IF NOT EXISTS `_new_PriceLevel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `syncTS` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.j("INSERT INTO `_new_PriceLevel` (`id`,`name`,`type`,`status`,`description`,`categoryId`,`syncTS`) SELECT `id`,`name`,`type`,`status`,`description`,`categoryId`,`syncTS` FROM `PriceLevel`");
        db.j("DROP TABLE `PriceLevel`");
        db.j("ALTER TABLE `_new_PriceLevel` RENAME TO `PriceLevel`");
        db.j("CREATE INDEX IF NOT EXISTS `index_PriceLevel_name` ON `PriceLevel` (`name`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_PriceLevel_type` ON `PriceLevel` (`type`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_PriceLevel_status` ON `PriceLevel` (`status`)");
        // Spells out ASC for both columns. Within a status, price levels come back in ascending
        // name order, so no extra sort is needed.
        db.j("CREATE INDEX IF NOT EXISTS `index_PriceLevel_status_name` ON `PriceLevel` (`status` ASC, `name` ASC)");
        db.j("CREATE INDEX IF NOT EXISTS `index_PriceLevel_id_status_type` ON `PriceLevel` (`id`, `status`, `type`)");
        // The key is the text `compositeKey`, not `id`. Two rows may share an `id` as long as
        // their composite keys differ, and a repeated composite key in the old table would fail
        // the copy.
        db.j("CREATE TABLE IF NOT EXISTS `_new_PriceLevelDetail` (`compositeKey` TEXT NOT NULL, `id` INTEGER NOT NULL, `priceLevelId` INTEGER NOT NULL, `type` TEXT NOT NULL, `basedOn` TEXT NOT NULL, `calculationBasedOn` TEXT NOT NULL, `calculationValue` REAL NOT NULL, `roundOff` TEXT NOT NULL, `roundOffValue` REAL NOT NULL, `subCategoryId` INTEGER NOT NULL, `discount` REAL NOT NULL, PRIMARY KEY(`compositeKey`))");
        db.j("INSERT INTO `_new_PriceLevelDetail` (`compositeKey`,`id`,`priceLevelId`,`type`,`basedOn`,`calculationBasedOn`,`calculationValue`,`roundOff`,`roundOffValue`,`subCategoryId`,`discount`) SELECT `compositeKey`,`id`,`priceLevelId`,`type`,`basedOn`,`calculationBasedOn`,`calculationValue`,`roundOff`,`roundOffValue`,`subCategoryId`,`discount` FROM `PriceLevelDetail`");
        db.j("DROP TABLE `PriceLevelDetail`");
        db.j("ALTER TABLE `_new_PriceLevelDetail` RENAME TO `PriceLevelDetail`");
        db.j("CREATE INDEX IF NOT EXISTS `index_PriceLevelDetail_id` ON `PriceLevelDetail` (`id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_PriceLevelDetail_priceLevelId` ON `PriceLevelDetail` (`priceLevelId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_PriceLevelDetail_priceLevelId_id` ON `PriceLevelDetail` (`priceLevelId`, `id`)");
        // Also keyed by text `compositeKey`. `startValue` and `endValue` are NOT NULL reals that
        // bound each slab.
        db.j("CREATE TABLE IF NOT EXISTS `_new_PriceSlab` (`compositeKey` TEXT NOT NULL, `id` INTEGER NOT NULL, `priceLevelId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `startValue` REAL NOT NULL, `endValue` REAL NOT NULL, `type` TEXT NOT NULL, `basedOn` TEXT NOT NULL, `calculationBasedOn` TEXT NOT NULL, `calculationValue` REAL NOT NULL, `roundOff` TEXT NOT NULL, `roundOffValue` REAL NOT NULL, `discount` REAL NOT NULL, PRIMARY KEY(`compositeKey`))");
        db.j("INSERT INTO `_new_PriceSlab` (`compositeKey`,`id`,`priceLevelId`,`itemId`,`startValue`,`endValue`,`type`,`basedOn`,`calculationBasedOn`,`calculationValue`,`roundOff`,`roundOffValue`,`discount`) SELECT `compositeKey`,`id`,`priceLevelId`,`itemId`,`startValue`,`endValue`,`type`,`basedOn`,`calculationBasedOn`,`calculationValue`,`roundOff`,`roundOffValue`,`discount` FROM `PriceSlab`");
        db.j("DROP TABLE `PriceSlab`");
        db.j("ALTER TABLE `_new_PriceSlab` RENAME TO `PriceSlab`");
        // Orders slabs by item, then price level, then range start and end. A lookup such as
        // itemId = 3 AND priceLevelId = 2 AND startValue <= 5 can use the index for every
        // condition.
        db.j("CREATE INDEX IF NOT EXISTS `index_PriceSlab_itemId_priceLevelId_startValue_endValue` ON `PriceSlab` (`itemId`, `priceLevelId`, `startValue`, `endValue`)");
        // Here the primary key `id` is TEXT. `itemId` links each allergen row to an item and is
        // indexed below for per-item lookups.
        db.j("CREATE TABLE IF NOT EXISTS `_new_Allergens` (`id` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.j("INSERT INTO `_new_Allergens` (`id`,`itemId`,`name`) SELECT `id`,`itemId`,`name` FROM `Allergens`");
        db.j("DROP TABLE `Allergens`");
        db.j("ALTER TABLE `_new_Allergens` RENAME TO `Allergens`");
        db.j("CREATE INDEX IF NOT EXISTS `index_Allergens_itemId` ON `Allergens` (`itemId`)");
        // Keyed on `customfield_id` alone. One `customfield_id` used for two items in the old
        // table would collide here and fail the copy.
        db.j("CREATE TABLE IF NOT EXISTS `_new_ProductCustomField` (`customfield_id` TEXT NOT NULL, `value_formatted` TEXT NOT NULL, `label` TEXT NOT NULL, `placeholder` TEXT NOT NULL, `value` TEXT NOT NULL, `itemId` INTEGER NOT NULL, PRIMARY KEY(`customfield_id`))");
        db.j("INSERT INTO `_new_ProductCustomField` (`customfield_id`,`value_formatted`,`label`,`placeholder`,`value`,`itemId`) SELECT `customfield_id`,`value_formatted`,`label`,`placeholder`,`value`,`itemId` FROM `ProductCustomField`");
        db.j("DROP TABLE `ProductCustomField`");
        db.j("ALTER TABLE `_new_ProductCustomField` RENAME TO `ProductCustomField`");
        db.j("CREATE INDEX IF NOT EXISTS `index_ProductCustomField_itemId` ON `ProductCustomField` (`itemId`)");
        // Pairs `itemId` with `customfield_id`, so fetching one field of one item can be done from
        // the index.
        db.j("CREATE INDEX IF NOT EXISTS `index_ProductCustomField_itemId_customfield_id` ON `ProductCustomField` (`itemId`, `customfield_id`)");
        // Recreates the view last, after every rebuild. LOWER(status) = 'active' matches 'Active'
        // or 'ACTIVE' as well, and rows come out ordered by `modifierId`, then by `sort_order`
        // ascending.
        db.j("CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n        WHERE LOWER(status) = 'active'\n        ORDER BY modifierId, sort_order ASC");

        guard.getClass();
        W5_2.c();
    }
}
