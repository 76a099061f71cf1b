package com.rennero.sellquick.core;

import i2.a_2;
import k2.b_2;

public final class ModifiersMigration extends a_2 {
          public ModifiersMigration(int startVersion, int endVersion) {
              super(startVersion, endVersion);
          }

          @Override
          public final void a(b_2 db) {
              db.j(  "ALTER TABLE `sale_products` ADD COLUMN `modifiers` TEXT DEFAULT NULL");
              // Existing Product rows read NULL in the nullable columns added here, while
              // food_type and nutritional_value start as empty strings.
              db.j(  "ALTER TABLE `Product` ADD COLUMN `item_id` INTEGER DEFAULT NULL");
              db.j(  "ALTER TABLE `Product` ADD COLUMN `group_id` INTEGER DEFAULT NULL");
              db.j(  "ALTER TABLE `Product` ADD COLUMN `food_type_formatted` TEXT DEFAULT NULL");
              db.j(  "ALTER TABLE `Product` ADD COLUMN `food_type` TEXT DEFAULT ''");
              // SQLite accepts a NOT NULL column added by ALTER TABLE only with a non-null
              // default, so existing products become is_for_Sale = 1 and approx_prep_time = 0.0.
              db.j(  "ALTER TABLE `Product` ADD COLUMN `is_for_Sale` INTEGER NOT NULL DEFAULT 1");
              db.j(  "ALTER TABLE `Product` ADD COLUMN `cuisine` TEXT DEFAULT NULL");
              db.j(  "ALTER TABLE `Product` ADD COLUMN `course` TEXT DEFAULT NULL");
              db.j(  "ALTER TABLE `Product` ADD COLUMN `approx_prep_time` REAL NOT NULL DEFAULT 0.0");
              db.j(  "ALTER TABLE `Product` ADD COLUMN `nutritional_value` TEXT DEFAULT ''");
              // Each reason row already present gets displayName and type as '' and both flags as
              // 0.
              db.j(  "ALTER TABLE `reason` ADD COLUMN `displayName` TEXT NOT NULL DEFAULT ''");
              db.j(  "ALTER TABLE `reason` ADD COLUMN `type` TEXT NOT NULL DEFAULT ''");
              db.j(  "ALTER TABLE `reason` ADD COLUMN `isDefault` INTEGER NOT NULL DEFAULT 0");
              db.j(  "ALTER TABLE `reason` ADD COLUMN `needInputFromUser` INTEGER NOT NULL DEFAULT 0");
              // COLLATE NOCASE makes comparisons on status ignore ASCII case, so 'active' equals
              // 'ACTIVE'. Inserts that omit has_available_stock store 1.
              db.j(  "CREATE TABLE IF NOT EXISTS `item_groups` (`group_id` TEXT NOT NULL, `group_name` TEXT NOT NULL, `unit` TEXT NOT NULL, `category_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `has_available_stock` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`group_id`))");
              // The composite key lets the same attribute id recur under different groups.
              // Deleting an item_groups row cascades to its attributes, and the foreign key check
              // is deferred to the end of the transaction.
              db.j(  "CREATE TABLE IF NOT EXISTS `attributes` (`id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `group_id`), FOREIGN KEY(`group_id`) REFERENCES `item_groups`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
              // The foreign key pairs attribute_id with group_id to match the composite primary
              // key of attributes, so an option must reference an attribute with the same
              // group_id. Deleting that attribute removes its options.
              db.j(  "CREATE TABLE IF NOT EXISTS `options` (`id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `attribute_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `group_id`), FOREIGN KEY(`attribute_id`, `group_id`) REFERENCES `attributes`(`id`, `group_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
              // Lookups by attribute_id cannot use the primary key, which starts with id, so the
              // column gets its own index.
              db.j(  "CREATE INDEX IF NOT EXISTS `index_options_attribute_id` ON `options` (`attribute_id`)");
              // The primary key allows one attribute_option_id per attribute_id and product_id
              // pair, and removing a Product row cascades here.
              db.j(  "CREATE TABLE IF NOT EXISTS `product_attributes` (`attribute_id` TEXT NOT NULL, `product_id` INTEGER NOT NULL, `attribute_option_id` TEXT NOT NULL, PRIMARY KEY(`attribute_id`, `product_id`), FOREIGN KEY(`product_id`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
              db.j(  "CREATE TABLE IF NOT EXISTS `Modifiers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `selectionType` TEXT NOT NULL, `status` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `min_selection` INTEGER NOT NULL, `max_selection` INTEGER NOT NULL, `last_modified_time` TEXT NOT NULL, PRIMARY KEY(`id`))");
              // This constraint is not deferrable, so the Modifiers row must exist when each
              // option is inserted. Options are deleted along with their modifier.
              db.j(  "CREATE TABLE IF NOT EXISTS `ModifierOptions` (`option_id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `status` TEXT NOT NULL, `food_type` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `associated_item_id` TEXT NOT NULL, `quantity` REAL NOT NULL, `unit_conversion_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `modifierId` TEXT NOT NULL, PRIMARY KEY(`option_id`), FOREIGN KEY(`modifierId`) REFERENCES `Modifiers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
              db.j(  "CREATE INDEX IF NOT EXISTS `index_ModifierOptions_modifierId` ON `ModifierOptions` (`modifierId`)");
              // Mappings also cascade when their Modifiers row is deleted. entity_id and
              // entity_type carry no foreign key and are indexed separately below.
              db.j(  "CREATE TABLE IF NOT EXISTS `ModifierMapping` (`id` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `entity_type` TEXT NOT NULL, `modifier_group_id` TEXT NOT NULL, `modified_at` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`modifier_group_id`) REFERENCES `Modifiers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
              db.j(  "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_modifier_group_id` ON `ModifierMapping` (`modifier_group_id`)");
              db.j(  "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_id` ON `ModifierMapping` (`entity_id`)");
              db.j(  "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_type` ON `ModifierMapping` (`entity_type`)");
              db.j(  "CREATE TABLE IF NOT EXISTS `OrderType` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `service_mode` INTEGER NOT NULL, `service_mode_formatted` TEXT NOT NULL, `created_time` INTEGER NOT NULL, `last_modified_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `status_formatted` TEXT NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id`))");
              db.j(  "CREATE TABLE IF NOT EXISTS `Allergens` (`id` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
              db.j(  "CREATE TABLE IF NOT EXISTS `ProductCustomField` (`customfield_id` TEXT NOT NULL, `value_formatted` TEXT NOT NULL, `label` TEXT NOT NULL, `placeholder` TEXT NOT NULL, `value` TEXT NOT NULL, `itemId` INTEGER NOT NULL, PRIMARY KEY(`customfield_id`))");
              db.j(  "CREATE TABLE IF NOT EXISTS `RestaurantOrder` (`client_uid` TEXT NOT NULL, `order_no` INTEGER NOT NULL, `order_prefix` TEXT NOT NULL, `order_sequence_digits` INTEGER NOT NULL, `order_type_id` TEXT NOT NULL, `service_mode` INTEGER NOT NULL, `kitchen_order_tickets` TEXT NOT NULL, `salePrimaryKey` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `order_date` INTEGER, PRIMARY KEY(`client_uid`))");
              // CommittedStock is rebuilt by create, copy, drop and rename. Copied rows keep their
              // id values.
              db.j(  "CREATE TABLE IF NOT EXISTS `_new_CommittedStock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skuId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `cartItemKey` TEXT, `parentCartItemKey` TEXT, `clientUUID` TEXT, `serialId` INTEGER, `cartStockQuantity` REAL NOT NULL, `price` REAL NOT NULL, `mrp` REAL NOT NULL, `cost` REAL NOT NULL, `purchaseDate` TEXT, `status` TEXT, `expiresAt` TEXT, `barCodeVal` TEXT, `eanCode` TEXT)");
              // parentCartItemKey is missing from both column lists, so every copied row gets NULL
              // there. An old row with NULL in skuId, itemId, cartStockQuantity, price, mrp or
              // cost makes the copy fail.
              db.j(  "INSERT INTO `_new_CommittedStock` (`id`,`skuId`,`itemId`,`cartItemKey`,`clientUUID`,`serialId`,`cartStockQuantity`,`price`,`mrp`,`cost`,`purchaseDate`,`status`,`expiresAt`,`barCodeVal`,`eanCode`) SELECT `id`,`skuId`,`itemId`,`cartItemKey`,`clientUUID`,`serialId`,`cartStockQuantity`,`price`,`mrp`,`cost`,`purchaseDate`,`status`,`expiresAt`,`barCodeVal`,`eanCode` FROM `CommittedStock`");
              db.j(  "DROP TABLE `CommittedStock`");
              db.j(  "ALTER TABLE `_new_CommittedStock` RENAME TO `CommittedStock`");
              // The indexes are created after the rename because dropping the old table removed
              // its indexes, and the new ones must target the final name.
              db.j(  "CREATE INDEX IF NOT EXISTS `index_CommittedStock_skuId` ON `CommittedStock` (`skuId`)");
              db.j(  "CREATE INDEX IF NOT EXISTS `index_CommittedStock_itemId` ON `CommittedStock` (`itemId`)");
              db.j(  "CREATE INDEX IF NOT EXISTS `index_CommittedStock_parentCartItemKey` ON `CommittedStock` (`parentCartItemKey`)");
              db.j(  "CREATE INDEX IF NOT EXISTS `index_CommittedStock_clientUUID` ON `CommittedStock` (`clientUUID`)");
              // There is no IF NOT EXISTS here and no DROP VIEW before it, so the view must not
              // exist yet when this runs. LOWER(status) makes the filter case-insensitive, so
              // 'Active' and 'ACTIVE' rows both appear, ordered by modifierId and then sort_order.
              db.j(   "CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n" +
                      "        WHERE LOWER(status) = 'active'\n" +
                                 "        ORDER BY modifierId, sort_order ASC");
          }
}
