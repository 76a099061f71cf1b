/*
 * Rebuilds the customer schema in a fixed order. The ActiveModifierOptions view is dropped first,
 * sale_customers gains two columns, and Customers is copied into a new table that is swapped in.
 * Its indexes are then recreated and the view restored. Last, the embedded
 * ProductIndexAndBluetoothMigration runs its own steps. Every statement uses the one db handle
 * passed to a, so each sees the changes made by the ones before it.
 */
package com.rennero.sellquick.core;

import androidx.recyclerview.widget.j_2;

import i2.a_2;
import k2.b_2;

/**
 * Migration 40 → 41: adds country_code and shipping_country_code columns to sale_customers,
 * rebuilds the Customers table with its indexes and recreates the ActiveModifierOptions view.
 */
public final class CustomerMigration40To41 extends a_2 {
    /**
     * Held as a field and run at the very end of a. Its a method rebuilds five Product status
     * indexes with NOCASE collation and fills blank Bluetooth printer MAC addresses. The two
     * strings are handed to the StatementBatchMigration constructor.
     */
    public final ProductIndexAndBluetoothMigration customerFieldMigration = new ProductIndexAndBluetoothMigration(
            new String[] {"customization/entity/fields", "customers"});

    public CustomerMigration40To41() {
        // Fixed to 40 and 41, unlike the sibling steps that take their numbers from the caller.
        super(40, 41);
    }

    @Override
    public final void a(b_2 db) {
        // The view is dropped here, before any table is touched, and is only created again after
        // the Customers swap and its indexes are done. Existing sale_customers rows read NULL for
        // both new columns.
        j_2.z(db, "db",
                "DROP VIEW ActiveModifierOptions",
                "ALTER TABLE `sale_customers` ADD COLUMN `country_code` TEXT DEFAULT NULL",
                "ALTER TABLE `sale_customers` ADD COLUMN `shipping_country_code` TEXT DEFAULT NULL");

        // Standard SQLite rebuild: create `_new_Customers` in the target shape, copy the rows
        // across, drop the old table, then rename the new one. The copy maps the old `country`
        // column into `countryCode`, so a row with country 'FR' ends up with countryCode 'FR'.
        // Every other column copies under the same name. `name` and `nameSecLang` now compare
        // case-insensitively through COLLATE NOCASE. If the old Customers table lacks any selected
        // column, the SELECT fails and the step stops.
        j_2.B(db,
                "CREATE TABLE IF NOT EXISTS `_new_Customers` (`id` INTEGER NOT NULL, `name` TEXT COLLATE NOCASE, " +
                        "`nameSecLang` TEXT COLLATE NOCASE, `mobile` TEXT, `email` TEXT, " +
                        "`address1` TEXT, `address1SecLang` TEXT, " +
                        "`address2` TEXT, `address2SecLang` TEXT, " +
                        "`additionalNumber` TEXT, `additionalNumberSecLang` TEXT, " +
                        "`place` TEXT, `placeSecLang` TEXT, " +
                        "`district` TEXT, `districtSecLang` TEXT, " +
                        "`stateName` TEXT, `stateNameSecLang` TEXT, " +
                        "`pincode` TEXT, `pincodeSecLang` TEXT, " +
                        "`gstNumber` TEXT, `panNumber` TEXT, " +
                        "`aadharNumber` TEXT, `stateCode` INTEGER, " +
                        "`isGstExempted` INTEGER, `custPaymentMode` TEXT, " +
                        "`isCreditAllowed` INTEGER, `creditLimit` REAL, " +
                        "`creditDays` INTEGER, `pricebook_id` INTEGER, " +
                        "`defaultDoctor` INTEGER, `gender` TEXT, " +
                        "`age` INTEGER, `fatherHusbandName` TEXT, " +
                        "`isAskReminderDays` INTEGER, `isDefaultCustomer` INTEGER, " +
                        "`customerGstType` TEXT, `invoiceType` TEXT, " +
                        "`shortInvoiceType` TEXT, `discountPercentage` REAL, " +
                        "`dlNo1` TEXT, `customerCode` TEXT, " +
                        "`isCustomerUpdate` INTEGER, `exemptedCustomerRemark` TEXT, " +
                        "`cst` TEXT, `tinNo` TEXT, " +
                        "`cat` INTEGER, `status` TEXT, " +
                        "`loyaltyPoints` REAL DEFAULT 0, `isLoyaltyApplicable` INTEGER, " +
                        "`loyaltyProgramId` INTEGER DEFAULT 0, `loyaltyProgramName` TEXT DEFAULT '', " +
                        "`availableCredits` REAL NOT NULL DEFAULT 0, " +
                        "`mobile1` TEXT, `mobile2` TEXT, `mobile3` TEXT, " +
                        "`city` TEXT, `custLocationType` TEXT, " +
                        "`nif` TEXT, `areaCode` INTEGER, `beatCode` INTEGER, " +
                        "`marketCode` INTEGER, `billingId` INTEGER, " +
                        "`stateShortName` TEXT, `placeOfSupply` TEXT, " +
                        "`zip` TEXT, `notes` TEXT, " +
                        "`countryCode` TEXT, `customer_sub_type` TEXT DEFAULT 'individual', " +
                        "`tax_exemption_code` TEXT, `taxExemptionId` TEXT NOT NULL DEFAULT '', " +
                        "`taxId` TEXT NOT NULL DEFAULT '', `taxRuleId` TEXT NOT NULL DEFAULT '', " +
                        "`taxAuthorityId` TEXT NOT NULL DEFAULT '', `county` TEXT NOT NULL DEFAULT '', " +
                        "`hasSalesAssociated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))",
                "INSERT INTO `_new_Customers` (`id`,`name`,`nameSecLang`,`mobile`,`email`," +
                        "`address1`,`address1SecLang`,`address2`,`address2SecLang`," +
                        "`additionalNumber`,`additionalNumberSecLang`,`place`,`placeSecLang`," +
                        "`district`,`districtSecLang`,`stateName`,`stateNameSecLang`," +
                        "`pincode`,`pincodeSecLang`,`gstNumber`,`panNumber`," +
                        "`aadharNumber`,`stateCode`,`isGstExempted`,`custPaymentMode`," +
                        "`isCreditAllowed`,`creditLimit`,`creditDays`,`pricebook_id`," +
                        "`defaultDoctor`,`gender`,`age`,`fatherHusbandName`," +
                        "`isAskReminderDays`,`isDefaultCustomer`,`customerGstType`,`invoiceType`," +
                        "`shortInvoiceType`,`discountPercentage`,`dlNo1`,`customerCode`," +
                        "`isCustomerUpdate`,`exemptedCustomerRemark`,`cst`,`tinNo`," +
                        "`cat`,`status`,`loyaltyPoints`,`isLoyaltyApplicable`," +
                        "`loyaltyProgramId`,`loyaltyProgramName`,`availableCredits`,`mobile1`," +
                        "`mobile2`,`mobile3`,`city`,`custLocationType`," +
                        "`nif`,`areaCode`,`beatCode`,`marketCode`," +
                        "`billingId`,`stateShortName`,`placeOfSupply`,`zip`," +
                        "`notes`,`countryCode`,`customer_sub_type`,`tax_exemption_code`," +
                        "`taxExemptionId`,`taxId`,`taxRuleId`,`taxAuthorityId`," +
                        "`county`,`hasSalesAssociated`) " +
                        "SELECT `id`,`name`,`nameSecLang`,`mobile`,`email`," +
                        "`address1`,`address1SecLang`,`address2`,`address2SecLang`," +
                        "`additionalNumber`,`additionalNumberSecLang`,`place`,`placeSecLang`," +
                        "`district`,`districtSecLang`,`stateName`,`stateNameSecLang`," +
                        "`pincode`,`pincodeSecLang`,`gstNumber`,`panNumber`," +
                        "`aadharNumber`,`stateCode`,`isGstExempted`,`custPaymentMode`," +
                        "`isCreditAllowed`,`creditLimit`,`creditDays`,`pricebook_id`," +
                        "`defaultDoctor`,`gender`,`age`,`fatherHusbandName`," +
                        "`isAskReminderDays`,`isDefaultCustomer`,`customerGstType`,`invoiceType`," +
                        "`shortInvoiceType`,`discountPercentage`,`dlNo1`,`customerCode`," +
                        "`isCustomerUpdate`,`exemptedCustomerRemark`,`cst`,`tinNo`," +
                        "`cat`,`status`,`loyaltyPoints`,`isLoyaltyApplicable`," +
                        "`loyaltyProgramId`,`loyaltyProgramName`,`availableCredits`,`mobile1`," +
                        "`mobile2`,`mobile3`,`city`,`custLocationType`," +
                        "`nif`,`areaCode`,`beatCode`,`marketCode`," +
                        "`billingId`,`stateShortName`,`placeOfSupply`,`zip`," +
                        "`notes`,`country`,`customer_sub_type`,`tax_exemption_code`," +
                        "`taxExemptionId`,`taxId`,`taxRuleId`,`taxAuthorityId`," +
                        "`county`,`hasSalesAssociated` FROM `Customers`",
                "DROP TABLE `Customers`",
                "ALTER TABLE `_new_Customers` RENAME TO `Customers`");

        // Dropping `Customers` also dropped every index on it, so each index is created again
        // after the rename, and IF NOT EXISTS keeps a rerun from failing. The first index covers
        // status, name and nameSecLang together. Because name and nameSecLang are declared NOCASE,
        // the index follows that collation.
        j_2.B(db,
                "CREATE INDEX IF NOT EXISTS `index_Customers_status_name_nameSecLang` ON `Customers` (`status`, `name`, `nameSecLang`)",
                "CREATE INDEX IF NOT EXISTS `index_Customers_id` ON `Customers` (`id`)",
                "CREATE INDEX IF NOT EXISTS `index_Customers_name` ON `Customers` (`name`)",
                "CREATE INDEX IF NOT EXISTS `index_Customers_nameSecLang` ON `Customers` (`nameSecLang`)");

        // Lookup indexes on the phone and customer-code columns, one per column.
        j_2.B(db,
                "CREATE INDEX IF NOT EXISTS `index_Customers_mobile` ON `Customers` (`mobile`)",
                "CREATE INDEX IF NOT EXISTS `index_Customers_customerCode` ON `Customers` (`customerCode`)",
                "CREATE INDEX IF NOT EXISTS `index_Customers_mobile1` ON `Customers` (`mobile1`)",
                "CREATE INDEX IF NOT EXISTS `index_Customers_mobile2` ON `Customers` (`mobile2`)");

        // Completes the per-column phone indexes with mobile3.
        db.j("CREATE INDEX IF NOT EXISTS `index_Customers_mobile3` ON `Customers` (`mobile3`)");
        // Restores the view dropped at the start: every ModifierOptions column, limited to rows
        // whose status is 'active'.
        db.j("CREATE VIEW `ActiveModifierOptions` AS SELECT *\n" +
                "        FROM ModifierOptions\n" +
                "        WHERE status = 'active'");

        // Runs last, after Customers and the view exist again. Inside it, the Bluetooth part
        // catches its own exceptions, but an error in its index rebuild propagates out of this
        // step.
        customerFieldMigration.a(db);
    }
}
