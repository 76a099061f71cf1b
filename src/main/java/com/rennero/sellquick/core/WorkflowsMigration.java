package com.rennero.sellquick.core;

import i2.a_2;
import k2.b_2;

public final class WorkflowsMigration extends a_2 {
          public WorkflowsMigration(int startVersion, int endVersion) {
              super(startVersion, endVersion);
          }

          @Override
          public final void a(b_2 db) {
              db.j(  "DROP VIEW ActiveModifierOptions");
              db.j(  "ALTER TABLE `Customers` ADD COLUMN `country` TEXT DEFAULT NULL");
              db.j(  "ALTER TABLE `Customers` ADD COLUMN `customer_sub_type` TEXT DEFAULT NULL");
              // A NOT NULL column added by ALTER TABLE needs a non-null default, so every existing
              // sale payment gets the text '{}'.
              db.j(  "ALTER TABLE `sale_payments` ADD COLUMN `mapped_values` TEXT NOT NULL DEFAULT '{}'");
              // Existing Payment rows become paymentSyncMode 'async', isCancellationApplicable 1
              // and useNewApi 0. The four timing columns added alongside them stay NULL.
              db.j(  "ALTER TABLE `Payment` ADD COLUMN `paymentSyncMode` TEXT NOT NULL DEFAULT 'async'");
              db.j(  "ALTER TABLE `Payment` ADD COLUMN `isCancellationApplicable` INTEGER NOT NULL DEFAULT 1");
              db.j(  "ALTER TABLE `Payment` ADD COLUMN `txnStatusStartSec` INTEGER DEFAULT NULL");
              db.j(  "ALTER TABLE `Payment` ADD COLUMN `txnStatusPollIntervalSec` INTEGER DEFAULT NULL");
              db.j(  "ALTER TABLE `Payment` ADD COLUMN `showTxnCompleteAfterSec` INTEGER DEFAULT NULL");
              db.j(  "ALTER TABLE `Payment` ADD COLUMN `txnInitiateTimeoutSec` INTEGER DEFAULT NULL");
              db.j(  "ALTER TABLE `Payment` ADD COLUMN `useNewApi` INTEGER NOT NULL DEFAULT 0");
              db.j(  "CREATE TABLE IF NOT EXISTS `workflows` (`workflow_id` INTEGER NOT NULL, `workflow_type_int` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `priority` INTEGER NOT NULL, `status` TEXT NOT NULL, `workflow_type` TEXT NOT NULL, `has_warning` INTEGER NOT NULL, PRIMARY KEY(`workflow_id`))");
              // parent_condition_id is the only nullable column in this table, so a condition
              // group row may have no parent.
              db.j(  "CREATE TABLE IF NOT EXISTS `workflow_condition_groups` (`condition_id` INTEGER NOT NULL, `workflow_id` INTEGER NOT NULL, `condition_type` TEXT NOT NULL, `order` INTEGER NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `parent_condition_id` INTEGER, PRIMARY KEY(`condition_id`))");
              // The val_ columns are nullable, while the key, operator, api_name and column_name
              // columns are required.
              db.j(  "CREATE TABLE IF NOT EXISTS `workflow_rules` (`rule_id` INTEGER NOT NULL, `condition_id` INTEGER NOT NULL, `workflow_id` INTEGER NOT NULL, `rule_key` TEXT NOT NULL, `operator` TEXT NOT NULL, `status` TEXT NOT NULL, `execution_type` TEXT NOT NULL, `is_offline_supported` INTEGER NOT NULL, `is_custom_field` INTEGER NOT NULL, `api_name` TEXT NOT NULL, `column_name` TEXT NOT NULL, `val_data_type` TEXT, `val_value` TEXT, `val_end_value` TEXT, `val_value_type` TEXT, PRIMARY KEY(`rule_id`))");
              // The AUTOINCREMENT surrogate id leaves value_id without a uniqueness constraint, so
              // the same value_id can appear under several rule_id rows.
              db.j(  "CREATE TABLE IF NOT EXISTS `workflow_condition_values` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value_id` INTEGER NOT NULL, `rule_id` INTEGER NOT NULL, `entity_id` INTEGER NOT NULL, `is_included` INTEGER NOT NULL, `status` TEXT NOT NULL, `parent_entity_id` INTEGER)");
              db.j(  "CREATE TABLE IF NOT EXISTS `workflow_actions` (`action_id` INTEGER NOT NULL, `condition_id` INTEGER NOT NULL, `action_key` TEXT NOT NULL, `status` TEXT NOT NULL, `val_tax_preference` TEXT, `val_value` TEXT, PRIMARY KEY(`action_id`))");
              db.j(  "CREATE TABLE IF NOT EXISTS `workflow_action_values` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action_id` INTEGER NOT NULL, `tax_preference` TEXT NOT NULL, `value` TEXT NOT NULL)");
              // response is the only nullable column here. The index created next serves lookups
              // of rows by gateway.
              db.j(  "CREATE TABLE IF NOT EXISTS `payment_meta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gateway` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `requestHeader` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `response` TEXT)");
              db.j(  "CREATE INDEX IF NOT EXISTS `index_payment_meta_gateway` ON `payment_meta` (`gateway`)");
              db.j(   "CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n" +
                      "        WHERE LOWER(status) = 'active'\n" +
                                 "        ORDER BY modifierId, sort_order ASC");
          }
}
