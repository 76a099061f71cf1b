/*
 * Holds one schema step in two parts: new columns on the sales, sale customer, sale product,
 * product tax, return, location and organization tables, then new tables for business formulas and
 * print templates. The print template tables form two chains joined by foreign keys: template
 * details to their meta entries to config rows, and field metadata to fields to child fields. The
 * statements are grouped into calls in the order shown, with each referenced table created ahead
 * of the tables that point at it. The constructor hands its version bounds unchanged to the
 * superclass.
 */
package com.rennero.sellquick.core;

import i2.a_2;
import k2.b_2;

public final class SalesPrintTemplateMigration extends a_2 {

    public SalesPrintTemplateMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void a(b_2 db) {
        // These four sales columns are all nullable, so existing sales rows read NULL for terms,
        // notes and both amounts.
        androidx.recyclerview.widget.j_2.z(db, "db",
                "ALTER TABLE `sales` ADD COLUMN `terms` TEXT DEFAULT NULL",
                "ALTER TABLE `sales` ADD COLUMN `notes` TEXT DEFAULT NULL",
                "ALTER TABLE `sales` ADD COLUMN `pending_amount` REAL DEFAULT NULL");
        // Unlike the nullable sales amounts, the sale_customers loyalty and credit columns are NOT
        // NULL DEFAULT 0, so each existing customer row starts at 0 points and 0 credits.
        androidx.recyclerview.widget.j_2.B(db,
                "ALTER TABLE `sales` ADD COLUMN `credits_applied_amount` REAL DEFAULT NULL",
                "ALTER TABLE `sale_customers` ADD COLUMN `loyalty_points` REAL NOT NULL DEFAULT 0",
                "ALTER TABLE `sale_customers` ADD COLUMN `available_credits` REAL NOT NULL DEFAULT 0",
                "ALTER TABLE `sale_products` ADD COLUMN `pack` TEXT DEFAULT NULL");
        androidx.recyclerview.widget.j_2.B(db,
                "ALTER TABLE `sale_products` ADD COLUMN `alias_name` TEXT DEFAULT NULL",
                "ALTER TABLE `sale_products` ADD COLUMN `item_tax_percentage` REAL DEFAULT NULL",
                "ALTER TABLE `sale_products` ADD COLUMN `hsn_code` TEXT DEFAULT NULL",
                "ALTER TABLE `sale_products` ADD COLUMN `item_total` REAL DEFAULT NULL");
        // website is added as nullable text to both LocationDetail and Organization;
        // sales_return.balance is NOT NULL DEFAULT 0, so existing returns read a zero balance.
        androidx.recyclerview.widget.j_2.B(db,
                "ALTER TABLE `sale_product_taxes` ADD COLUMN `name` TEXT DEFAULT NULL",
                "ALTER TABLE `sales_return` ADD COLUMN `balance` REAL NOT NULL DEFAULT 0",
                "ALTER TABLE `LocationDetail` ADD COLUMN `website` TEXT DEFAULT NULL",
                "ALTER TABLE `Organization` ADD COLUMN `website` TEXT DEFAULT NULL");
        // IF NOT EXISTS keeps any table already present under the same name as it is, without
        // redefining it. When SQLite foreign key enforcement is on, deleting a
        // PrintTemplateDetails row also deletes its PrintTemplateDetailMeta rows through ON DELETE
        // CASCADE. Because the constraint is DEFERRABLE INITIALLY DEFERRED, it is checked only at
        // commit, so a transaction may insert a meta row before its parent template.
        androidx.recyclerview.widget.j_2.B(db,
                "CREATE TABLE IF NOT EXISTS `BusinessFormulas` (`id` INTEGER NOT NULL, "
                        + "`name` TEXT NOT NULL, `type` TEXT, `script` TEXT, `createdAt` TEXT, "
                        + "`updatedAt` TEXT, `syncTS` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `PrintTemplateDetails` (`template_id` INTEGER NOT NULL, "
                        + "`template_name` TEXT NOT NULL, `status` TEXT NOT NULL, "
                        + "`template_type` TEXT NOT NULL, `template_details` TEXT NOT NULL, "
                        + "`size` TEXT NOT NULL, PRIMARY KEY(`template_id`))",
                "CREATE TABLE IF NOT EXISTS `PrintTemplateImages` (`meta_id` TEXT NOT NULL, "
                        + "`base64_image_object` TEXT, `image_url` TEXT, `is_org_logo` INTEGER NOT NULL, "
                        + "PRIMARY KEY(`meta_id`))",
                "CREATE TABLE IF NOT EXISTS `PrintTemplateDetailMeta` (`id` INTEGER NOT NULL, "
                        + "`template_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `destination` TEXT NOT NULL, "
                        + "`source` TEXT NOT NULL, PRIMARY KEY(`id`), "
                        + "FOREIGN KEY(`template_id`) REFERENCES `PrintTemplateDetails`(`template_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // PrintTemplateMetaConfig alone uses AUTOINCREMENT, so SQLite assigns its ids and does not
        // reuse them after deletes. With enforcement on, deleting one PrintTemplateFieldMeta row
        // cascades to its PrintTemplateField rows through transaction_id, and from those to their
        // PrintChildrenField rows through parent_series_id. parent_series_id is nullable, so a
        // child field may exist with no parent. `order` is quoted because it is an SQL keyword.
        androidx.recyclerview.widget.j_2.B(db,
                "CREATE TABLE IF NOT EXISTS `PrintTemplateMetaConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`meta_id` TEXT NOT NULL, `value` TEXT NOT NULL, `key` TEXT NOT NULL, "
                        + "FOREIGN KEY(`meta_id`) REFERENCES `PrintTemplateDetailMeta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                "CREATE TABLE IF NOT EXISTS `PrintTemplateFieldMeta` (`id` INTEGER NOT NULL, "
                        + "`transaction_type` TEXT NOT NULL, `endpoint` TEXT NOT NULL, "
                        + "`entity_name` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `PrintTemplateField` (`series_id` TEXT NOT NULL, "
                        + "`transaction_id` INTEGER NOT NULL, `template_variable` TEXT NOT NULL, "
                        + "`parent_entity_name` TEXT, `entity_name` TEXT, `group_based_on` TEXT, "
                        + "`status` TEXT NOT NULL, `is_custom_field` INTEGER NOT NULL, `order` INTEGER, "
                        + "`is_iterable` INTEGER, `is_ignore_empty` INTEGER NOT NULL, `rule` TEXT, "
                        + "PRIMARY KEY(`series_id`), "
                        + "FOREIGN KEY(`transaction_id`) REFERENCES `PrintTemplateFieldMeta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                "CREATE TABLE IF NOT EXISTS `PrintChildrenField` (`series_id` TEXT NOT NULL, "
                        + "`parent_series_id` TEXT, `transaction_id` INTEGER NOT NULL, "
                        + "`template_variable` TEXT NOT NULL, `entity_name` TEXT NOT NULL, "
                        + "`status` TEXT NOT NULL, `is_custom_field` INTEGER NOT NULL, "
                        + "`is_ignore_empty` INTEGER NOT NULL DEFAULT false, `rule` TEXT, "
                        + "PRIMARY KEY(`series_id`), "
                        + "FOREIGN KEY(`parent_series_id`) REFERENCES `PrintTemplateField`(`series_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
    }
}
