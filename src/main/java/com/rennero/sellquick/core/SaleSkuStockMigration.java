/*
 * Upgrades the sales and stock schema in one fixed sequence. It drops the ActiveModifierOptions
 * view first and recreates it only at the very end, so the view never exists while tables are
 * being replaced. Between those steps it adds nullable columns to Product and serialNumberDetails
 * and creates sale_sku_details. It then rebuilds CommittedStock, sale_products and skuDetails by
 * creating a _new_ table, copying rows, dropping the old table and renaming the new one, because
 * SQLite's ALTER TABLE cannot redefine existing columns or keys.
 */
package com.rennero.sellquick.core;

import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import migration.Migration;
import sqlite.SqliteDatabase;

public final class SaleSkuStockMigration extends Migration {
    public SaleSkuStockMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SqliteDatabase db) {
        // Without IF EXISTS this fails if the view is already missing; the matching CREATE VIEW is
        // the last statement of the method.
        db.execSQL("DROP VIEW ActiveModifierOptions");
        // Each Product column is nullable with DEFAULT NULL, so existing products read NULL in the
        // new columns until something writes them.
        db.execSQL("ALTER TABLE `Product` ADD COLUMN `isNonBatchItem` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `Product` ADD COLUMN `priceSelection` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `Product` ADD COLUMN `dalbeVio` INTEGER DEFAULT NULL");
        // Existing serial number rows get NULL skuId, so code reading this column must handle NULL
        // for rows created before this step.
        db.execSQL("ALTER TABLE `serialNumberDetails` ADD COLUMN `skuId` INTEGER DEFAULT NULL");
        // Each row hangs off a sale through sale_foreign_key → sales.client_uid. When foreign keys
        // are enforced, deleting a sale cascades to its rows here. DEFERRABLE INITIALLY DEFERRED
        // postpones the check to commit, so child rows may be written before their parent sale
        // inside one transaction. expiry_date is NOT NULL while price and mrp may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sale_sku_details` (`auto_id` TEXT NOT NULL, `sale_foreign_key` TEXT, `row_no` INTEGER NOT NULL, `sku_id` INTEGER NOT NULL, `sku_no` TEXT NOT NULL, `price` REAL, `mrp` REAL, `quantity` REAL NOT NULL, `expiry_date` TEXT NOT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Indexing the child key lets lookups by sale, and the cascade delete, find rows without a
        // full table scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sale_sku_details_sale_foreign_key` ON `sale_sku_details` (`sale_foreign_key`)");

        // New CommittedStock definition: an AUTOINCREMENT integer id, four NOT NULL columns
        // (skuId, itemId, cartStockQuantity, cost) and a skuNo text column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_CommittedStock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skuId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `cartItemKey` TEXT, `parentCartItemKey` TEXT, `clientUUID` TEXT, `serialId` INTEGER, `cartStockQuantity` REAL NOT NULL, `price` REAL, `mrp` REAL, `cost` REAL NOT NULL, `purchaseDate` TEXT, `skuNo` TEXT, `status` TEXT, `expiresAt` TEXT, `barCodeVal` TEXT, `eanCode` TEXT)");
        // The two column lists are matched by position and list 16 of the 17 new columns; skuNo is
        // left out, so every copied row has NULL skuNo. Ids are copied explicitly, so rows keep
        // their ids. An old row with NULL in skuId, itemId, cartStockQuantity or cost makes the
        // INSERT fail on the NOT NULL constraint.
        db.execSQL("INSERT INTO `_new_CommittedStock` (`id`,`skuId`,`itemId`,`cartItemKey`,`parentCartItemKey`,`clientUUID`,`serialId`,`cartStockQuantity`,`price`,`mrp`,`cost`,`purchaseDate`,`status`,`expiresAt`,`barCodeVal`,`eanCode`) SELECT `id`,`skuId`,`itemId`,`cartItemKey`,`parentCartItemKey`,`clientUUID`,`serialId`,`cartStockQuantity`,`price`,`mrp`,`cost`,`purchaseDate`,`status`,`expiresAt`,`barCodeVal`,`eanCode` FROM `CommittedStock`");
        // The old table has to be dropped before the rename, since the name CommittedStock must be
        // free; dropping it also removes its indexes.
        db.execSQL("DROP TABLE `CommittedStock`");
        db.execSQL("ALTER TABLE `_new_CommittedStock` RENAME TO `CommittedStock`");
        // The replacement table was created without indexes, so all four lookup indexes are
        // rebuilt here under their original names.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommittedStock_skuId` ON `CommittedStock` (`skuId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommittedStock_itemId` ON `CommittedStock` (`itemId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommittedStock_parentCartItemKey` ON `CommittedStock` (`parentCartItemKey`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommittedStock_clientUUID` ON `CommittedStock` (`clientUUID`)");

        // New sale_products definition with two cascading, deferred foreign keys: one to
        // sales.client_uid and one to sales_return.client_uid, so a line item can belong to a
        // sale, a sale return, or neither (both keys are nullable). base_unit_id is NOT NULL
        // DEFAULT 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_sale_products` (`auto_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `sale_foreign_key` TEXT, `sale_return_foreign_key` TEXT, `row_no` INTEGER NOT NULL, `name` TEXT, `name_sec_lang` TEXT, `type` TEXT, `preparation_status` TEXT, `vertical_type` INTEGER NOT NULL, `supplier_id` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `warehouse_id` INTEGER NOT NULL, `sku_no` TEXT, `price` REAL NOT NULL, `original_price` REAL NOT NULL, `mrp` REAL, `quantity` REAL NOT NULL, `bill_ref_row_no` INTEGER NOT NULL, `amount` REAL NOT NULL, `tax_amount` REAL NOT NULL, `tax_id` INTEGER NOT NULL, `item_discount_percentage` REAL NOT NULL, `item_discount_amount` REAL NOT NULL, `bill_discount_percentage` REAL NOT NULL, `bill_discount_amount` REAL NOT NULL, `sale_abatement_percentage` REAL NOT NULL, `gst_calculation_based_on` TEXT, `is_inclusive_tax` TEXT, `remark` TEXT, `price_level_id` INTEGER NOT NULL, `price_picked_from` INTEGER NOT NULL, `iu` INTEGER NOT NULL, `expiry_date` TEXT, `ord_row_ref_no` INTEGER NOT NULL, `conversion_id` INTEGER NOT NULL, `conversion_name` TEXT, `dividend` REAL NOT NULL, `divisor` REAL NOT NULL, `conversion_factor` REAL NOT NULL, `conversion_volume` REAL NOT NULL, `conversion_quantity` REAL NOT NULL, `conversion_rate` REAL NOT NULL, `is_free` INTEGER NOT NULL, `rep_code` INTEGER NOT NULL, `rep_commision` REAL, `meter_details` TEXT, `meters` REAL, `open_item_remark` TEXT, `item_discount_mode` TEXT, `brand_name` TEXT, `offer_item_discount_amount` REAL NOT NULL, `offer_item_discount_percent` REAL NOT NULL, `offer_bill_discount_amount` REAL NOT NULL, `offer_bill_discount_percent` REAL NOT NULL, `offer_code` INTEGER NOT NULL, `offer_item_slno` REAL NOT NULL, `sku_id` INTEGER NOT NULL, `exempted_item_remark` TEXT, `sub_total` REAL NOT NULL, `price_without_tax` REAL NOT NULL, `parent_code` REAL NOT NULL, `child_item_conversion` REAL NOT NULL, `parent_item_conversion` REAL NOT NULL, `unique_barcode_id` INTEGER NOT NULL, `order_item_id` INTEGER NOT NULL, `ean_code` TEXT, `is_gst_exempted` INTEGER NOT NULL, `product_tax_type` TEXT, `taxExemptionId` TEXT, `lineItemTotal` REAL NOT NULL, `manufactured_date` TEXT, `external_batch_number` TEXT, `batch_id` TEXT, `order_ref_row_no` TEXT, `tax_rule_id` INTEGER, `kitchenIds` TEXT NOT NULL, `approvals` TEXT, `modifiers` TEXT, `base_unit_id` INTEGER NOT NULL DEFAULT 0, `pack` TEXT, `alias_name` TEXT, `item_tax_percentage` REAL, `hsn_code` TEXT, `item_total` REAL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`sale_return_foreign_key`) REFERENCES `sales_return`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // The INSERT and SELECT lists name the same columns in the same order, and that order is
        // what pairs them. Any column added here must go into both lists at the same position, or
        // values land in the wrong column.
        db.execSQL("INSERT INTO `_new_sale_products` (`auto_id`,`id`,`sale_foreign_key`,`sale_return_foreign_key`,`row_no`,`name`,`name_sec_lang`,`type`,`preparation_status`,`vertical_type`,`supplier_id`,`location_id`,`warehouse_id`,`sku_no`,`price`,`original_price`,`mrp`,`quantity`,`bill_ref_row_no`,`amount`,`tax_amount`,`tax_id`,`item_discount_percentage`,`item_discount_amount`,`bill_discount_percentage`,`bill_discount_amount`,`sale_abatement_percentage`,`gst_calculation_based_on`,`is_inclusive_tax`,`remark`,`price_level_id`,`price_picked_from`,`iu`,`expiry_date`,`ord_row_ref_no`,`conversion_id`,`conversion_name`,`dividend`,`divisor`,`conversion_factor`,`conversion_volume`,`conversion_quantity`,`conversion_rate`,`is_free`,`rep_code`,`rep_commision`,`meter_details`,`meters`,`open_item_remark`,`item_discount_mode`,`brand_name`,`offer_item_discount_amount`,`offer_item_discount_percent`,`offer_bill_discount_amount`,`offer_bill_discount_percent`,`offer_code`,`offer_item_slno`,`sku_id`,`exempted_item_remark`,`sub_total`,`price_without_tax`,`parent_code`,`child_item_conversion`,`parent_item_conversion`,`unique_barcode_id`,`order_item_id`,`ean_code`,`is_gst_exempted`,`product_tax_type`,`taxExemptionId`,`lineItemTotal`,`manufactured_date`,`external_batch_number`,`batch_id`,`order_ref_row_no`,`tax_rule_id`,`kitchenIds`,`approvals`,`modifiers`,`base_unit_id`,`pack`,`alias_name`,`item_tax_percentage`,`hsn_code`,`item_total`) SELECT `auto_id`,`id`,`sale_foreign_key`,`sale_return_foreign_key`,`row_no`,`name`,`name_sec_lang`,`type`,`preparation_status`,`vertical_type`,`supplier_id`,`location_id`,`warehouse_id`,`sku_no`,`price`,`original_price`,`mrp`,`quantity`,`bill_ref_row_no`,`amount`,`tax_amount`,`tax_id`,`item_discount_percentage`,`item_discount_amount`,`bill_discount_percentage`,`bill_discount_amount`,`sale_abatement_percentage`,`gst_calculation_based_on`,`is_inclusive_tax`,`remark`,`price_level_id`,`price_picked_from`,`iu`,`expiry_date`,`ord_row_ref_no`,`conversion_id`,`conversion_name`,`dividend`,`divisor`,`conversion_factor`,`conversion_volume`,`conversion_quantity`,`conversion_rate`,`is_free`,`rep_code`,`rep_commision`,`meter_details`,`meters`,`open_item_remark`,`item_discount_mode`,`brand_name`,`offer_item_discount_amount`,`offer_item_discount_percent`,`offer_bill_discount_amount`,`offer_bill_discount_percent`,`offer_code`,`offer_item_slno`,`sku_id`,`exempted_item_remark`,`sub_total`,`price_without_tax`,`parent_code`,`child_item_conversion`,`parent_item_conversion`,`unique_barcode_id`,`order_item_id`,`ean_code`,`is_gst_exempted`,`product_tax_type`,`taxExemptionId`,`lineItemTotal`,`manufactured_date`,`external_batch_number`,`batch_id`,`order_ref_row_no`,`tax_rule_id`,`kitchenIds`,`approvals`,`modifiers`,`base_unit_id`,`pack`,`alias_name`,`item_tax_percentage`,`hsn_code`,`item_total` FROM `sale_products`");
        // Drop then rename, as with CommittedStock; the old indexes go with the dropped table and
        // are recreated just below.
        db.execSQL("DROP TABLE `sale_products`");
        db.execSQL("ALTER TABLE `_new_sale_products` RENAME TO `sale_products`");
        // Both foreign key columns get their own index, for lookups by sale or by sale return and
        // for cascade deletes from either parent.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sale_products_sale_foreign_key` ON `sale_products` (`sale_foreign_key`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sale_products_sale_return_foreign_key` ON `sale_products` (`sale_return_foreign_key`)");
        p7_2.c(db, "sale_products");


        // New skuDetails definition keyed on the pair (id, itemId), so the same id may appear
        // under different items, but a pair may appear only once. status and isUntrackedSku are
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_skuDetails` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `stockQuantity` REAL NOT NULL, `locationId` INTEGER NOT NULL, `locationName` TEXT, `price` REAL, `mrp` REAL, `cost` REAL NOT NULL, `batchId` TEXT, `minSellingPrice` REAL NOT NULL, `skuNo` TEXT, `barCode` TEXT, `supplierName` TEXT, `supplierId` INTEGER NOT NULL, `expiresAt` TEXT, `costWithoutTax` REAL NOT NULL, `purchaseDate` TEXT, `IU` INTEGER NOT NULL, `syncTS` INTEGER NOT NULL, `packedDate` TEXT, `manufacturerBatch` TEXT, `category1` INTEGER NOT NULL, `category2` INTEGER NOT NULL, `category3` INTEGER NOT NULL, `category4` INTEGER NOT NULL, `category5` INTEGER NOT NULL, `category6` INTEGER NOT NULL, `category7` INTEGER NOT NULL, `category8` INTEGER NOT NULL, `category9` INTEGER NOT NULL, `category10` INTEGER NOT NULL, `status` TEXT, `isUntrackedSku` INTEGER, PRIMARY KEY(`id`, `itemId`))");
        // status and isUntrackedSku are not in the copy lists, so every copied SKU row has NULL in
        // both. If two old rows share an (id, itemId) pair, the primary key rejects the INSERT.
        db.execSQL("INSERT INTO `_new_skuDetails` (`id`,`itemId`,`stockQuantity`,`locationId`,`locationName`,`price`,`mrp`,`cost`,`batchId`,`minSellingPrice`,`skuNo`,`barCode`,`supplierName`,`supplierId`,`expiresAt`,`costWithoutTax`,`purchaseDate`,`IU`,`syncTS`,`packedDate`,`manufacturerBatch`,`category1`,`category2`,`category3`,`category4`,`category5`,`category6`,`category7`,`category8`,`category9`,`category10`) SELECT `id`,`itemId`,`stockQuantity`,`locationId`,`locationName`,`price`,`mrp`,`cost`,`batchId`,`minSellingPrice`,`skuNo`,`barCode`,`supplierName`,`supplierId`,`expiresAt`,`costWithoutTax`,`purchaseDate`,`IU`,`syncTS`,`packedDate`,`manufacturerBatch`,`category1`,`category2`,`category3`,`category4`,`category5`,`category6`,`category7`,`category8`,`category9`,`category10` FROM `skuDetails`");
        // Dropping the old skuDetails removes its indexes, which is why the whole index set is
        // recreated after the rename.
        db.execSQL("DROP TABLE `skuDetails`");
        db.execSQL("ALTER TABLE `_new_skuDetails` RENAME TO `skuDetails`");
        // For composite indexes SQLite can use any leftmost prefix of the columns. For example,
        // the (itemId, status, purchaseDate, id) index below also serves a filter on itemId alone
        // or on itemId and status.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_skuNo_itemId` ON `skuDetails` (`skuNo`, `itemId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_status_purchaseDate_id` ON `skuDetails` (`itemId`, `status`, `purchaseDate`, `id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_status_price` ON `skuDetails` (`itemId`, `status`, `price`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_locationId_price` ON `skuDetails` (`itemId`, `locationId`, `price`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_batchId` ON `skuDetails` (`itemId`, `batchId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_barCode` ON `skuDetails` (`barCode`)");
        // Each of the ten category columns gets its own single-column index, category1 through
        // category10.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_category1` ON `skuDetails` (`category1`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_category2` ON `skuDetails` (`category2`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_category3` ON `skuDetails` (`category3`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_category4` ON `skuDetails` (`category4`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_category5` ON `skuDetails` (`category5`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_category6` ON `skuDetails` (`category6`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_category7` ON `skuDetails` (`category7`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_category8` ON `skuDetails` (`category8`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_category9` ON `skuDetails` (`category9`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_skuDetails_category10` ON `skuDetails` (`category10`)");
        // Recreated last with the same definition that was dropped. LOWER(status) = 'active'
        // matches 'Active' and 'ACTIVE', while a NULL status gives NULL and is excluded.
        db.execSQL("CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n        WHERE LOWER(status) = 'active'\n        ORDER BY modifierId, sort_order ASC");
    }
}
