/*
 * Moves a local SQLite schema from version 32 to 33 by passing one fixed sequence of SQL
 * statements to the database object given to a. The sequence first drops the ActiveModifierOptions
 * view and adds columns to existing tables. It then creates the new restaurant, menu, availability
 * and country tables with their indexes. Next it rebuilds six tables, each by creating a _new_
 * copy, copying rows across, dropping the original and renaming the copy. The view is recreated
 * only after ModifierOptions has been rebuilt, and each rebuilt table gets its indexes only after
 * its rename. The tracker field, built around countries, receives the same database as the last
 * step.
 */
package com.rennero.sellquick.core;

import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import i2.a_2;
import k2.b_2;

/**
 * Holds no state beyond the tracker field. The version pair reaches the superclass through the
 * constructor, and all schema work happens in a.
 */
public final class Migration32To33 extends a_2 {
    /**
     * Built once per instance from a one-element array naming countries, which a creates near its
     * start. a hands the tracker the database only after every statement has run.
     */
    public final TableChangeTracker observedTables =
            new TableChangeTracker(new String[] { "countries" });


    /**
     * Statements run strictly in the order written, and several depend on earlier ones, so
     * reordering them can leave a statement facing a table or view in the wrong state. Nothing
     * here catches an exception, so if one comes out of db.j, the statements after it never run.
     */
    @Override
    public final void a(b_2 db) {
        // The view selects from ModifierOptions, which is dropped and renamed further down;
        // removing the view first means no view depends on that table while it is replaced.
        // Without IF EXISTS this statement fails when the view is absent, so the version 32 schema
        // must already contain it.
        db.j("DROP VIEW ActiveModifierOptions");

        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so every
        // existing sales row reads 0 here.
        db.j("ALTER TABLE `sales` ADD COLUMN `is_invoice_modification` INTEGER NOT NULL DEFAULT 0");
        // Nullable columns added with DEFAULT NULL leave every existing row NULL, so readers of
        // older sales must handle a missing restaurant_order_id and order_info.
        db.j("ALTER TABLE `sales` ADD COLUMN `restaurant_order_id` INTEGER DEFAULT NULL");
        db.j("ALTER TABLE `sales` ADD COLUMN `order_info` TEXT DEFAULT NULL");
        // voidedItems, orderTypeSummaries and additional_info are appended to three other tables
        // the same way, so no existing data is copied or moved for them.
        db.j("ALTER TABLE `sale_products` ADD COLUMN `voidedItems` TEXT DEFAULT NULL");
        db.j("ALTER TABLE `Session` ADD COLUMN `orderTypeSummaries` TEXT DEFAULT NULL");
        db.j("ALTER TABLE `PrintTemplateDetails` ADD COLUMN `additional_info` TEXT DEFAULT NULL");

        // IF NOT EXISTS makes this a no-op when the table already exists, keeping any rows it
        // holds. code is the primary key, so two countries with the same code cannot both be
        // stored. This is the table named in observedTables.
        db.j("CREATE TABLE IF NOT EXISTS `countries` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `dialingCode` TEXT NOT NULL, PRIMARY KEY(`code`))");

        // The foreign key names RestaurantOrder as text, so once _new_RestaurantOrder is renamed
        // further down, the reference resolves to that rebuilt table. With foreign key enforcement
        // on, deleting an order then removes its tickets through ON DELETE CASCADE.
        db.j("CREATE TABLE IF NOT EXISTS `KitchenOrderTicket` (`kot_client_uid` TEXT NOT NULL, `order_client_uid` TEXT NOT NULL, `kot_number` INTEGER NOT NULL, `kot_sequence_digits` INTEGER NOT NULL, `kot_prefix` TEXT NOT NULL, `status` TEXT NOT NULL, `is_sent_to_kitchen` INTEGER NOT NULL, `to_be_packed` INTEGER NOT NULL DEFAULT 0, `sync_state` INTEGER NOT NULL DEFAULT 0, `sync_error_code` TEXT, `sync_attempts` INTEGER NOT NULL DEFAULT 0, `kot_id` INTEGER, `kitchen_note` TEXT, `reprint_count` INTEGER, `created_time` TEXT, `kot_number_with_prefix` TEXT, `register_id` TEXT, `device_id` TEXT, `location_id` TEXT, `restaurant_order_id` INTEGER, `dining_table_id` TEXT, `created_by_id` TEXT, PRIMARY KEY(`kot_client_uid`), FOREIGN KEY(`order_client_uid`) REFERENCES `RestaurantOrder`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign key column, which cascading deletes from RestaurantOrder and
        // per-order lookups search by.
        db.j("CREATE INDEX IF NOT EXISTS `index_KitchenOrderTicket_order_client_uid` ON `KitchenOrderTicket` (`order_client_uid`)");
        // New rows get sync_state 0 unless told otherwise; this index lets rows be picked by state
        // without a full table scan.
        db.j("CREATE INDEX IF NOT EXISTS `index_KitchenOrderTicket_sync_state` ON `KitchenOrderTicket` (`sync_state`)");

        // Each line item belongs to one order through the cascading foreign key. kot_client_uid is
        // NOT NULL but has no foreign key, so its value is not checked against KitchenOrderTicket.
        db.j("CREATE TABLE IF NOT EXISTS `line_item` (`line_item_client_uid` TEXT NOT NULL, `order_client_uid` TEXT NOT NULL, `kot_client_uid` TEXT NOT NULL, `kot_id` INTEGER, `line_item_id` INTEGER, `last_modified_time` INTEGER NOT NULL, `sync_state` INTEGER NOT NULL DEFAULT 0, `sync_error_code` TEXT, `sync_attempts` INTEGER NOT NULL DEFAULT 0, `item_id` TEXT NOT NULL, `name` TEXT NOT NULL, `quantity` REAL NOT NULL, `price` REAL NOT NULL, `amount` REAL NOT NULL, `voided_quantity` REAL NOT NULL DEFAULT 0, `prep_notes` TEXT NOT NULL, `location_id` TEXT, `pricelist_id` TEXT, `is_price_manually_edited` INTEGER NOT NULL DEFAULT 0, `tax_exemption_id` TEXT, `item_discount_amount` REAL, `item_discount_percentage` REAL, `item_discount_mode` TEXT, `offer_id` TEXT, `removed_offer_ids` TEXT, `hsn_code` TEXT, `sharing_count` INTEGER NOT NULL, `to_be_packed` INTEGER NOT NULL DEFAULT 0, `modifiers` TEXT, `item_taxes` TEXT, `item_tax_type` TEXT, `mrp` REAL, `food_type` INTEGER, PRIMARY KEY(`line_item_client_uid`), FOREIGN KEY(`order_client_uid`) REFERENCES `RestaurantOrder`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.j("CREATE INDEX IF NOT EXISTS `index_line_item_order_client_uid` ON `line_item` (`order_client_uid`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_line_item_kot_client_uid` ON `line_item` (`kot_client_uid`)");
        // Unique on line_item_id, which is nullable. SQLite treats NULLs as distinct in a unique
        // index, so any number of rows without a line_item_id can coexist, while a second row with
        // an equal non-null id is rejected.
        db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_line_item_line_item_id` ON `line_item` (`line_item_id`)");
        // Leading with sync_state lets one index answer a filter on a state and an order together,
        // for example all rows with sync_state 0 for one order_client_uid.
        db.j("CREATE INDEX IF NOT EXISTS `index_line_item_sync_state_order_client_uid` ON `line_item` (`sync_state`, `order_client_uid`)");

        // The primary key is the four columns together, so there is one row per combination of
        // order, item, sku and batchKey, and a second insert with the same four values conflicts.
        db.j("CREATE TABLE IF NOT EXISTS `RestaurantOrderStockApplied` (`orderClientUid` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `skuId` INTEGER NOT NULL, `batchKey` TEXT NOT NULL, `appliedNetQty` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`orderClientUid`, `itemId`, `skuId`, `batchKey`))");

        // parent_type is NOT NULL while parent_client_uid, parent_id and both line item columns
        // are nullable, so a record can name its parent by either kind of id or by neither.
        db.j("CREATE TABLE IF NOT EXISTS `void_record` (`void_client_uid` TEXT NOT NULL, `parent_type` INTEGER NOT NULL, `parent_client_uid` TEXT, `parent_id` TEXT, `line_item_id` INTEGER, `line_item_client_uid` TEXT, `quantity` REAL NOT NULL, `void_quantity` REAL NOT NULL, `reason` TEXT, `voided_by` TEXT, `voided_at` TEXT, `order_client_uid` TEXT NOT NULL, `sync_state` INTEGER NOT NULL DEFAULT 0, `sync_error_code` TEXT, `sync_attempts` INTEGER NOT NULL DEFAULT 0, `item_name` TEXT, `item_id` TEXT, `food_type` INTEGER, `amount` REAL, PRIMARY KEY(`void_client_uid`))");
        db.j("CREATE INDEX IF NOT EXISTS `index_void_record_order_client_uid` ON `void_record` (`order_client_uid`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_void_record_line_item_client_uid` ON `void_record` (`line_item_client_uid`)");
        // As in the two tables above, sync_state defaults to 0 and gets its own index for
        // selecting rows by state.
        db.j("CREATE INDEX IF NOT EXISTS `index_void_record_sync_state` ON `void_record` (`sync_state`)");

        // DiningTable, DiningArea and Waiter declare no foreign keys, so dining_area_id and
        // steward_id are plain values that nothing here checks against other tables.
        db.j("CREATE TABLE IF NOT EXISTS `DiningTable` (`id` TEXT NOT NULL, `dining_area_id` TEXT NOT NULL, `name` TEXT NOT NULL, `seating_capacity` INTEGER NOT NULL, `steward_id` TEXT, `status` INTEGER NOT NULL, `occupancy_status` INTEGER NOT NULL, `order_id` INTEGER, `client_id` TEXT, `order_number` TEXT, `steward_name` TEXT, `amount` REAL, `amount_formatted` TEXT, `order_time` TEXT, `guest_count` INTEGER, PRIMARY KEY(`id`))");
        db.j("CREATE TABLE IF NOT EXISTS `DiningArea` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `total_tables` INTEGER NOT NULL, `branch_id` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the two tables above, Waiter is keyed by an INTEGER id rather than TEXT.
        db.j("CREATE TABLE IF NOT EXISTS `Waiter` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` INTEGER NOT NULL, `statusFormatted` TEXT, `zuid` TEXT, PRIMARY KEY(`id`))");

        // all_sales_channels is the only column given a default, 0. MenuSalesChannel and
        // MenuSalesChannelOrderType below reference this table's id.
        db.j("CREATE TABLE IF NOT EXISTS `MenuMaster` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `available_for_all_locations` INTEGER NOT NULL, `last_modified_time` INTEGER NOT NULL, `availability` TEXT NOT NULL, `status_formatted` TEXT NOT NULL, `status` INTEGER NOT NULL, `all_sales_channels` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuMaster_status` ON `MenuMaster` (`status`)");
        // Repeats the primary key column ahead of status, so a filter on both id and status can be
        // answered from the index alone.
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuMaster_id_status` ON `MenuMaster` (`id`, `status`)");
        db.j("CREATE TABLE IF NOT EXISTS `MenuGroup` (`id` INTEGER NOT NULL, `menu_id` INTEGER NOT NULL, `parent_id` INTEGER, `name` TEXT NOT NULL, `last_modified_time` INTEGER NOT NULL, `has_custom_availability` INTEGER NOT NULL, `availability` TEXT, `status_formatted` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // parent_id is nullable, so groups without a parent hold NULL there; this index serves
        // lookups of a group's children.
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuGroup_parent_id` ON `MenuGroup` (`parent_id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuGroup_id_status` ON `MenuGroup` (`id`, `status`)");
        // The column order fits a query that filters by menu_id and status and orders by
        // sort_order, so matching rows come back already sorted from the index.
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuGroup_menu_id_status_sort_order` ON `MenuGroup` (`menu_id`, `status`, `sort_order`)");
        // rate, max_rate, min_rate and rank are stored as TEXT, not numbers. Ordering on rank in
        // the indexes below is therefore textual: '10' sorts before '9'.
        db.j("CREATE TABLE IF NOT EXISTS `MenuItems` (`menu_item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `item_type_formatted` TEXT NOT NULL, `rate` TEXT, `max_rate` TEXT, `min_rate` TEXT, `menu_id` INTEGER NOT NULL, `custom_pricing` TEXT NOT NULL, `last_modified_time` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `display_name` TEXT, `status_formatted` TEXT NOT NULL, `menu_group_id` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, `rank` TEXT, `excluded_modifier_ids` TEXT, `menu_level_image` TEXT, PRIMARY KEY(`menu_item_id`))");
        // SQLite uses an index only from its leftmost constrained columns, so the four MenuItems
        // indexes each serve queries that start with a different column: menu_group_id, menu_id or
        // item_id.
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuItems_menu_group_id_status_rank` ON `MenuItems` (`menu_group_id`, `status`, `rank`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuItems_menu_id_item_id_status_rank` ON `MenuItems` (`menu_id`, `item_id`, `status`, `rank`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuItems_menu_group_id_status_menu_id_rank` ON `MenuItems` (`menu_group_id`, `status`, `menu_id`, `rank`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuItems_item_id_status_menu_group_id_menu_id` ON `MenuItems` (`item_id`, `status`, `menu_group_id`, `menu_id`)");

        // MenuPricing links to a menu through menu_id without a foreign key. value and
        // round_off_value are nullable TEXT.
        db.j("CREATE TABLE IF NOT EXISTS `MenuPricing` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `stats_formatted` TEXT NOT NULL, `pricing_type` INTEGER NOT NULL, `pricing_rule` INTEGER NOT NULL, `update_price_by` INTEGER NOT NULL, `value` TEXT, `round_off_type` INTEGER NOT NULL, `round_off_value` TEXT, `custom_pricing` TEXT NOT NULL, `available_for_all_locations` INTEGER NOT NULL, `sales_channels` TEXT NOT NULL, `associated_dining_areas` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `menu_id` INTEGER NOT NULL, `pricing_type_formatted` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuPricing_menu_id_status_sort_order` ON `MenuPricing` (`menu_id`, `status`, `sort_order`)");
        // Detail rows point at MenuPricing through pricing_id with no foreign key, so no cascade
        // ties their lifetime to the pricing row.
        db.j("CREATE TABLE IF NOT EXISTS `MenuPricingDetail` (`id` INTEGER NOT NULL, `entity_id` INTEGER NOT NULL, `entity_type_formatted` TEXT NOT NULL, `stats_formatted` TEXT NOT NULL, `entity_type` INTEGER NOT NULL, `pricing_rule_formatted` TEXT NOT NULL, `pricing_rule` INTEGER NOT NULL, `value` TEXT NOT NULL, `pricing_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuPricingDetail_pricing_id_status` ON `MenuPricingDetail` (`pricing_id`, `status`)");

        // The composite primary key allows one row per menu and sales channel. With enforcement
        // on, ON DELETE CASCADE removes these rows when their MenuMaster row is deleted.
        db.j("CREATE TABLE IF NOT EXISTS `MenuSalesChannel` (`menu_id` INTEGER NOT NULL, `sales_channel_id` INTEGER NOT NULL, `sales_channel_formatted` TEXT NOT NULL, PRIMARY KEY(`menu_id`, `sales_channel_id`), FOREIGN KEY(`menu_id`) REFERENCES `MenuMaster`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuSalesChannel_menu_id` ON `MenuSalesChannel` (`menu_id`)");
        // Three-column primary key: one row per menu, channel and order type, removed with its
        // menu through the same cascade.
        db.j("CREATE TABLE IF NOT EXISTS `MenuSalesChannelOrderType` (`menu_id` INTEGER NOT NULL, `sales_channel_id` INTEGER NOT NULL, `order_type_id` INTEGER NOT NULL, PRIMARY KEY(`menu_id`, `sales_channel_id`, `order_type_id`), FOREIGN KEY(`menu_id`) REFERENCES `MenuMaster`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuSalesChannelOrderType_menu_id_sales_channel_id` ON `MenuSalesChannelOrderType` (`menu_id`, `sales_channel_id`)");
        // order_type_id is the last column of the primary key, so lookups by order type alone need
        // this separate index.
        db.j("CREATE INDEX IF NOT EXISTS `index_MenuSalesChannelOrderType_order_type_id` ON `MenuSalesChannelOrderType` (`order_type_id`)");

        // is_synced defaults to 1, so rows inserted without that column count as synced.
        // is_available is nullable, leaving availability unknown when NULL.
        db.j("CREATE TABLE IF NOT EXISTS `ItemAvailability` (`entity_id` TEXT NOT NULL, `is_available` INTEGER, `entity_type` INTEGER NOT NULL, `updated_at` TEXT NOT NULL, `updated_by` INTEGER NOT NULL, `is_updated_system` INTEGER NOT NULL, `channels` TEXT NOT NULL, `next_availability_type` INTEGER NOT NULL, `next_available_at` INTEGER, `next_availability_menu_id` INTEGER, `is_variant_item` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL DEFAULT 1, `is_stock_locked` INTEGER NOT NULL DEFAULT 0, `is_modifier_locked` INTEGER NOT NULL DEFAULT 0, `menu_cycle_last_state` INTEGER, PRIMARY KEY(`entity_id`))");
        // Keyed by saleschannel_ref_id, with a NOT NULL availability flag per channel.
        db.j("CREATE TABLE IF NOT EXISTS `ChannelMaster` (`saleschannel_ref_id` INTEGER NOT NULL, `saleschannel_formatted` TEXT NOT NULL, `is_available` INTEGER NOT NULL, PRIMARY KEY(`saleschannel_ref_id`))");

        // SQLite's ALTER TABLE cannot change the constraints or collation of existing columns, so
        // Product is rebuilt: a complete new table is created, rows are copied, the old table is
        // dropped and the new one renamed. name, nameSecLang and status use COLLATE NOCASE, so
        // comparisons on them ignore ASCII case.
        db.j("CREATE TABLE IF NOT EXISTS `_new_Product` (`id` INTEGER NOT NULL, `name` TEXT COLLATE NOCASE, `nameSecLang` TEXT COLLATE NOCASE, `aliasName` TEXT, `eanCode` TEXT, `productType` TEXT, `status` TEXT COLLATE NOCASE, `syncTS` INTEGER, `categoryId` INTEGER, `brandName` TEXT, `isWeighable` INTEGER, `sellBy` TEXT, `brandId` INTEGER, `verticalType` INTEGER, `imageUrl` TEXT, `expiryFormat` TEXT, `isInclusiveTax` TEXT, `manufacturerName` TEXT, `taxId` INTEGER, `taxType` TEXT, `isGstExempted` INTEGER, `salesAbatementPercentage` REAL, `gstCalculationBasedOn` TEXT, `hsnCode` TEXT, `price` REAL, `mrp` REAL, `cost` REAL, `minSellingPrice` REAL, `specialRate` REAL, `allowRateEdit` TEXT, `validateMinSellingPrice` INTEGER, `stock` REAL, `decimalDigit` INTEGER, `categoryName` TEXT, `discountApplicable` INTEGER, `itemDiscountPercentage` REAL, `itemDiscountAmount` REAL, `maxItemDiscountPercentage` REAL, `allowRefund` TEXT, `costWithoutTax` REAL, `preparationStatus` TEXT, `default_conversion_id` INTEGER DEFAULT 0, `unit_id` INTEGER NOT NULL DEFAULT 0, `default_sale_unit_id` INTEGER NOT NULL DEFAULT 0, `is_unit_conversion_allowed` INTEGER NOT NULL DEFAULT 0, `checkExpiry` INTEGER, `rack` TEXT, `shelf` TEXT, `box` TEXT, `drugName` TEXT, `itemType` INTEGER, `kindOfMedicine` TEXT, `priceType` TEXT, `taxSlabId` INTEGER, `allowUnit` TEXT, `allowNegativeStock` INTEGER, `focusOnField` TEXT, `minSaleQty` REAL, `pack` TEXT, `exemptedItemRemark` TEXT, `skuId` INTEGER, `isInventoryTracking` INTEGER, `purchasePrice` REAL, `description` TEXT, `sgstAmount` REAL, `cgstAmount` REAL, `igstAmount` REAL, `cgstPercentage` REAL, `productTaxType` TEXT, `sgstPercentage` REAL, `parentCode` REAL, `parentItemConversion` REAL, `childItemConversion` REAL, `itemMasterRate` REAL, `applyMasterRate` REAL, `defaultBillingQuantity` INTEGER, `imageLocalUrl` TEXT, `lowerCaseNameForSorting` TEXT, `abatementBasedOn` TEXT, `genericName` TEXT, `mpn` TEXT, `medicalItemType` TEXT, `upc` TEXT, `isbn` TEXT, `taxExemptionId` TEXT, `totalStock` REAL, `minimumStock` REAL, `companyCode` INTEGER, `profileId` INTEGER, `taxRuleId` INTEGER, `isExcludedInProfile` INTEGER DEFAULT 0, `item_id` INTEGER, `group_id` INTEGER, `item_tax_preferences` TEXT, `isNonBatchItem` INTEGER, `priceSelection` INTEGER, `dalbeVio` INTEGER, `hasVariant` INTEGER NOT NULL DEFAULT 0, `isAvailable` INTEGER NOT NULL DEFAULT 1, `food_type_formatted` TEXT, `food_type` TEXT DEFAULT '', `is_for_Sale` INTEGER NOT NULL DEFAULT 1, `cuisine` TEXT, `course` TEXT, `approx_prep_time` REAL NOT NULL DEFAULT 0.0, `nutritional_value` TEXT DEFAULT '', `in_preparation_stock` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Columns missing from this list take their declared defaults: hasVariant 0, isAvailable
        // 1, in_preparation_stock 0. A copied row holding NULL in a column declared NOT NULL here,
        // such as unit_id or approx_prep_time, makes the whole INSERT fail, because an explicit
        // NULL does not fall back to the default.
        db.j("INSERT INTO `_new_Product` (`id`,`name`,`nameSecLang`,`aliasName`,`eanCode`,`productType`,`status`,`syncTS`,`categoryId`,`brandName`,`isWeighable`,`sellBy`,`brandId`,`verticalType`,`imageUrl`,`expiryFormat`,`isInclusiveTax`,`manufacturerName`,`taxId`,`taxType`,`isGstExempted`,`salesAbatementPercentage`,`gstCalculationBasedOn`,`hsnCode`,`price`,`mrp`,`cost`,`minSellingPrice`,`specialRate`,`allowRateEdit`,`validateMinSellingPrice`,`stock`,`decimalDigit`,`categoryName`,`discountApplicable`,`itemDiscountPercentage`,`itemDiscountAmount`,`maxItemDiscountPercentage`,`allowRefund`,`costWithoutTax`,`preparationStatus`,`default_conversion_id`,`unit_id`,`default_sale_unit_id`,`is_unit_conversion_allowed`,`checkExpiry`,`rack`,`shelf`,`box`,`drugName`,`itemType`,`kindOfMedicine`,`priceType`,`taxSlabId`,`allowUnit`,`allowNegativeStock`,`focusOnField`,`minSaleQty`,`pack`,`exemptedItemRemark`,`skuId`,`isInventoryTracking`,`purchasePrice`,`description`,`sgstAmount`,`cgstAmount`,`igstAmount`,`cgstPercentage`,`productTaxType`,`sgstPercentage`,`parentCode`,`parentItemConversion`,`childItemConversion`,`itemMasterRate`,`applyMasterRate`,`defaultBillingQuantity`,`imageLocalUrl`,`lowerCaseNameForSorting`,`abatementBasedOn`,`genericName`,`mpn`,`medicalItemType`,`upc`,`isbn`,`taxExemptionId`,`totalStock`,`minimumStock`,`companyCode`,`profileId`,`taxRuleId`,`isExcludedInProfile`,`item_id`,`group_id`,`item_tax_preferences`,`isNonBatchItem`,`priceSelection`,`dalbeVio`,`food_type_formatted`,`food_type`,`is_for_Sale`,`cuisine`,`course`,`approx_prep_time`,`nutritional_value`) SELECT `id`,`name`,`nameSecLang`,`aliasName`,`eanCode`,`productType`,`status`,`syncTS`,`categoryId`,`brandName`,`isWeighable`,`sellBy`,`brandId`,`verticalType`,`imageUrl`,`expiryFormat`,`isInclusiveTax`,`manufacturerName`,`taxId`,`taxType`,`isGstExempted`,`salesAbatementPercentage`,`gstCalculationBasedOn`,`hsnCode`,`price`,`mrp`,`cost`,`minSellingPrice`,`specialRate`,`allowRateEdit`,`validateMinSellingPrice`,`stock`,`decimalDigit`,`categoryName`,`discountApplicable`,`itemDiscountPercentage`,`itemDiscountAmount`,`maxItemDiscountPercentage`,`allowRefund`,`costWithoutTax`,`preparationStatus`,`default_conversion_id`,`unit_id`,`default_sale_unit_id`,`is_unit_conversion_allowed`,`checkExpiry`,`rack`,`shelf`,`box`,`drugName`,`itemType`,`kindOfMedicine`,`priceType`,`taxSlabId`,`allowUnit`,`allowNegativeStock`,`focusOnField`,`minSaleQty`,`pack`,`exemptedItemRemark`,`skuId`,`isInventoryTracking`,`purchasePrice`,`description`,`sgstAmount`,`cgstAmount`,`igstAmount`,`cgstPercentage`,`productTaxType`,`sgstPercentage`,`parentCode`,`parentItemConversion`,`childItemConversion`,`itemMasterRate`,`applyMasterRate`,`defaultBillingQuantity`,`imageLocalUrl`,`lowerCaseNameForSorting`,`abatementBasedOn`,`genericName`,`mpn`,`medicalItemType`,`upc`,`isbn`,`taxExemptionId`,`totalStock`,`minimumStock`,`companyCode`,`profileId`,`taxRuleId`,`isExcludedInProfile`,`item_id`,`group_id`,`item_tax_preferences`,`isNonBatchItem`,`priceSelection`,`dalbeVio`,`food_type_formatted`,`food_type`,`is_for_Sale`,`cuisine`,`course`,`approx_prep_time`,`nutritional_value` FROM `Product`");
        // Dropping the original also drops every index on it, which is why all index statements
        // follow the rename.
        db.j("DROP TABLE `Product`");
        // From here on, queries that name Product see the rebuilt table with its added columns.
        db.j("ALTER TABLE `_new_Product` RENAME TO `Product`");
        // An index on a NOCASE column uses that collation by default, so case-insensitive
        // comparisons on name can use it.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_name` ON `Product` (`name`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_nameSecLang` ON `Product` (`nameSecLang`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_aliasName` ON `Product` (`aliasName`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_eanCode` ON `Product` (`eanCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_brandName` ON `Product` (`brandName`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_hsnCode` ON `Product` (`hsnCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_isbn` ON `Product` (`isbn`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_upc` ON `Product` (`upc`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_mpn` ON `Product` (`mpn`)");
        // status is NOCASE too, so this index matches 'Active' and 'active' alike.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status` ON `Product` (`status`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_categoryId` ON `Product` (`categoryId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_allowNegativeStock` ON `Product` (`allowNegativeStock`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_isInventoryTracking` ON `Product` (`isInventoryTracking`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_stock` ON `Product` (`stock`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_price` ON `Product` (`price`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_group_id` ON `Product` (`group_id`)");
        // Both orders of group_id and status are kept because an index helps only from its leading
        // column: a query constraining only group_id can use this one, and one constraining only
        // status can use index_Product_status_group_id.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_group_id_status` ON `Product` (`group_id`, `status`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_imageUrl_id` ON `Product` (`imageUrl`, `id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_group_id` ON `Product` (`status`, `group_id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_name` ON `Product` (`status`, `name`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_aliasName` ON `Product` (`status`, `aliasName`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_eanCode` ON `Product` (`status`, `eanCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_brandName` ON `Product` (`status`, `brandName`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_hsnCode` ON `Product` (`status`, `hsnCode`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_isbn` ON `Product` (`status`, `isbn`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_upc` ON `Product` (`status`, `upc`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_mpn` ON `Product` (`status`, `mpn`)");
        // These three- and four-column variants extend the shorter indexes so that filtering or
        // ordering on the trailing columns can also be read from the index.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_id_group_id` ON `Product` (`status`, `id`, `group_id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_group_id_id` ON `Product` (`status`, `group_id`, `id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_imageUrl_id` ON `Product` (`status`, `imageUrl`, `id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_categoryId_name` ON `Product` (`status`, `categoryId`, `name`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_categoryId_imageUrl` ON `Product` (`status`, `categoryId`, `imageUrl`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_hasVariant_group_id` ON `Product` (`status`, `hasVariant`, `group_id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_categoryId_imageUrl_id` ON `Product` (`status`, `categoryId`, `imageUrl`, `id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_categoryId_imageUrl_id` ON `Product` (`categoryId`, `imageUrl`, `id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_categoryId_isExcludedInProfile_status` ON `Product` (`categoryId`, `isExcludedInProfile`, `status`)");
        // IF NOT EXISTS makes each of these statements a no-op when an index of that name already
        // exists. Since DROP TABLE removed the old indexes, each one is built fresh over the
        // copied rows.
        db.j("CREATE INDEX IF NOT EXISTS `index_Product_status_categoryId_hasVariant_group_id` ON `Product` (`status`, `categoryId`, `hasVariant`, `group_id`)");

        // The foreign key to PrintTemplateField is DEFERRABLE INITIALLY DEFERRED, so with
        // enforcement on it is checked at commit rather than per statement. That lets parent and
        // child rows be written in either order inside one transaction.
        db.j("CREATE TABLE IF NOT EXISTS `_new_PrintChildrenField` (`series_id` TEXT NOT NULL, `parent_series_id` TEXT, `parent_child_series_id` TEXT DEFAULT NULL, `transaction_id` INTEGER NOT NULL, `template_variable` TEXT NOT NULL, `entity_name` TEXT NOT NULL, `group_based_on` TEXT DEFAULT NULL, `status` TEXT NOT NULL, `is_custom_field` INTEGER NOT NULL, `is_iterable` INTEGER NOT NULL DEFAULT 0, `prefix` TEXT DEFAULT NULL, `is_ignore_empty` INTEGER NOT NULL DEFAULT false, `rule` TEXT, PRIMARY KEY(`series_id`), FOREIGN KEY(`parent_series_id`) REFERENCES `PrintTemplateField`(`series_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // parent_child_series_id, group_based_on, is_iterable and prefix are not copied, so every
        // migrated row gets NULL, NULL, 0 and NULL for them.
        db.j("INSERT INTO `_new_PrintChildrenField` (`series_id`,`parent_series_id`,`transaction_id`,`template_variable`,`entity_name`,`status`,`is_custom_field`,`is_ignore_empty`,`rule`) SELECT `series_id`,`parent_series_id`,`transaction_id`,`template_variable`,`entity_name`,`status`,`is_custom_field`,`is_ignore_empty`,`rule` FROM `PrintChildrenField`");
        db.j("DROP TABLE `PrintChildrenField`");
        db.j("ALTER TABLE `_new_PrintChildrenField` RENAME TO `PrintChildrenField`");
        // Indexes for both parent columns are created on the renamed table, since the drop removed
        // the old ones.
        db.j("CREATE INDEX IF NOT EXISTS `index_PrintChildrenField_parent_series_id` ON `PrintChildrenField` (`parent_series_id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_PrintChildrenField_parent_child_series_id` ON `PrintChildrenField` (`parent_child_series_id`)");
        // Runs once the rebuilt table and its indexes exist. It is called only after the two
        // rebuilds whose new definitions carry foreign keys, this one and ModifierOptions below,
        // and takes the table name as its second argument.
        p7_2.c(db, "PrintChildrenField");

        // status is NOT NULL with COLLATE NOCASE. The last three flags are NOT NULL with defaults,
        // so the copy below can omit two of them.
        db.j("CREATE TABLE IF NOT EXISTS `_new_item_groups` (`group_id` TEXT NOT NULL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `category_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `has_available_stock` INTEGER NOT NULL DEFAULT 1, `is_excluded_in_profile` INTEGER NOT NULL DEFAULT 0, `isAvailable` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`group_id`))");
        // The old group_name column is copied into name, so this rebuild also renames it: a group
        // stored with group_name 'Shirts' reads back with name 'Shirts'. is_excluded_in_profile
        // and isAvailable are not copied and get 0 and 1.
        db.j("INSERT INTO `_new_item_groups` (`group_id`,`name`,`unit`,`category_id`,`image_url`,`status`,`has_available_stock`) SELECT `group_id`,`group_name`,`unit`,`category_id`,`image_url`,`status`,`has_available_stock` FROM `item_groups`");
        db.j("DROP TABLE `item_groups`");
        db.j("ALTER TABLE `_new_item_groups` RENAME TO `item_groups`");
        // The only index on the rebuilt table pairs the key with status.
        db.j("CREATE INDEX IF NOT EXISTS `index_item_groups_group_id_status` ON `item_groups` (`group_id`, `status`)");

        // modifierId references Modifiers(id) with ON DELETE CASCADE, so with enforcement on,
        // deleting a modifier removes its options. This method does not create Modifiers, so that
        // table is expected to exist already.
        db.j("CREATE TABLE IF NOT EXISTS `_new_ModifierOptions` (`option_id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `status` TEXT NOT NULL, `food_type` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `associated_item_id` TEXT NOT NULL, `quantity` REAL NOT NULL, `unit_conversion_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL DEFAULT 1, `modifierId` TEXT NOT NULL, PRIMARY KEY(`option_id`), FOREIGN KEY(`modifierId`) REFERENCES `Modifiers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // isAvailable is the one column of the new table left out, so every migrated option gets 1
        // and passes filters on availability.
        db.j("INSERT INTO `_new_ModifierOptions` (`option_id`,`name`,`price`,`status`,`food_type`,`is_default`,`associated_item_id`,`quantity`,`unit_conversion_id`,`sort_order`,`modifierId`) SELECT `option_id`,`name`,`price`,`status`,`food_type`,`is_default`,`associated_item_id`,`quantity`,`unit_conversion_id`,`sort_order`,`modifierId` FROM `ModifierOptions`");
        db.j("DROP TABLE `ModifierOptions`");
        db.j("ALTER TABLE `_new_ModifierOptions` RENAME TO `ModifierOptions`");
        // Each of the three indexes leads with modifierId, which cascading deletes and
        // per-modifier queries search by. The longer ones add status and isAvailable for filtered
        // lookups.
        db.j("CREATE INDEX IF NOT EXISTS `index_ModifierOptions_modifierId` ON `ModifierOptions` (`modifierId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_ModifierOptions_modifierId_isAvailable` ON `ModifierOptions` (`modifierId`, `isAvailable`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_ModifierOptions_modifierId_status_isAvailable` ON `ModifierOptions` (`modifierId`, `status`, `isAvailable`)");
        // The same call as after the PrintChildrenField rebuild, here for ModifierOptions.
        p7_2.c(db, "ModifierOptions");

        // entity_type compares case-insensitively through COLLATE NOCASE. Every column is NOT NULL
        // and the table declares no foreign keys.
        db.j("CREATE TABLE IF NOT EXISTS `_new_ModifierMapping` (`id` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `entity_type` TEXT NOT NULL COLLATE NOCASE, `modifier_group_id` TEXT NOT NULL, `modified_at` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // All six columns are copied, so no defaults apply. A NULL in any of them in the old table
        // would fail the NOT NULL checks and abort the INSERT.
        db.j("INSERT INTO `_new_ModifierMapping` (`id`,`entity_id`,`entity_type`,`modifier_group_id`,`modified_at`,`status`) SELECT `id`,`entity_id`,`entity_type`,`modifier_group_id`,`modified_at`,`status` FROM `ModifierMapping`");
        db.j("DROP TABLE `ModifierMapping`");
        db.j("ALTER TABLE `_new_ModifierMapping` RENAME TO `ModifierMapping`");
        db.j("CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_id` ON `ModifierMapping` (`entity_id`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_type` ON `ModifierMapping` (`entity_type`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_ModifierMapping_modifier_group_id` ON `ModifierMapping` (`modifier_group_id`)");
        // Serves lookups by type, then entity, then group. entity_type's NOCASE collation carries
        // into the index, so 'Item' and 'item' share entries.
        db.j("CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_type_entity_id_modifier_group_id` ON `ModifierMapping` (`entity_type`, `entity_id`, `modifier_group_id`)");

        // Besides the copied key columns, only last_modified_time and sync_attempts are NOT NULL,
        // and both default to 0.
        db.j("CREATE TABLE IF NOT EXISTS `_new_RestaurantOrder` (`client_uid` TEXT NOT NULL, `order_no` INTEGER NOT NULL, `order_prefix` TEXT NOT NULL, `order_sequence_digits` INTEGER NOT NULL, `order_type_id` TEXT NOT NULL, `service_mode` INTEGER NOT NULL, `salePrimaryKey` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `order_date` INTEGER, `dining_table_id` TEXT, `guest_count` INTEGER, `steward_id` TEXT, `customer_id` TEXT, `customer_name` TEXT, `customer_mobile` TEXT, `order_time` TEXT, `register_id` TEXT, `device_id` TEXT, `session_id` TEXT, `location_id` TEXT, `pricelist_id` INTEGER, `place_of_supply` TEXT, `order_id` INTEGER, `total_amount` REAL, `total_tax_amount` REAL, `round_off_amount` REAL, `order_discount_mode` TEXT, `total_order_discount_amount` REAL, `total_order_discount_percentage` REAL, `total_item_discount_amount` REAL, `config_details` TEXT, `offer_id` TEXT, `order_discount_amount` TEXT, `order_discount_percentage` REAL, `removed_offer_ids` TEXT, `last_modified_time` INTEGER NOT NULL DEFAULT 0, `created_by_id` TEXT, `dirty_fields` TEXT, `sync_error_code` TEXT, `sync_attempts` INTEGER NOT NULL DEFAULT 0, `taxes` TEXT, `dining_table_name` TEXT, `steward_name` TEXT, `order_type_formatted` TEXT, `order_no_with_prefix` TEXT, PRIMARY KEY(`client_uid`))");
        // Only nine columns are copied. A migrated order keeps its uid, number, prefix, digits,
        // type, service mode, sale key, sync flag and date. Its order_id, totals, customer,
        // discount and sync details are NULL, and last_modified_time and sync_attempts are 0.
        db.j("INSERT INTO `_new_RestaurantOrder` (`client_uid`,`order_no`,`order_prefix`,`order_sequence_digits`,`order_type_id`,`service_mode`,`salePrimaryKey`,`isSynced`,`order_date`) SELECT `client_uid`,`order_no`,`order_prefix`,`order_sequence_digits`,`order_type_id`,`service_mode`,`salePrimaryKey`,`isSynced`,`order_date` FROM `RestaurantOrder`");
        // KitchenOrderTicket and line_item name RestaurantOrder as text in their foreign keys, so
        // they point at the renamed copy once the next statement runs.
        db.j("DROP TABLE `RestaurantOrder`");
        db.j("ALTER TABLE `_new_RestaurantOrder` RENAME TO `RestaurantOrder`");
        // Unique on a nullable column. Every migrated row has order_id NULL, and SQLite treats
        // NULLs as distinct here, so building the index cannot fail on them. A later row repeating
        // a non-null order_id is rejected.
        db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_RestaurantOrder_order_id` ON `RestaurantOrder` (`order_id`)");

        // Recreated only now that ModifierOptions has its final columns, so SELECT * includes
        // isAvailable. status in that table uses the default binary collation, so a row with
        // 'Active' does not match 'active'.
        db.j("CREATE VIEW `ActiveModifierOptions` AS SELECT *\n        FROM ModifierOptions\n        WHERE status = 'active'");

        // Runs last, so it receives the database after all tables, including countries, and the
        // view exist in their final form.
        observedTables.syncTriggers(db);

    }

    /**
     * Passes 32 and 33, the schema versions that a moves between, to the superclass constructor.
     * The tracker field is initialized as part of construction.
     */
    public Migration32To33() {
        super(32, 33);
    }
}
