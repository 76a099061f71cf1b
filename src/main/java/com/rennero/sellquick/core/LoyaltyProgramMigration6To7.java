/*
 * Creates the LoyaltyProgram table and rebuilds Customers so it gains loyalty and credit columns
 * with defaults. The rebuild uses the SQLite copy-and-swap pattern spread over several helper
 * calls. The new table and the row copy go to j_2.z first. Then the drop, the rename and the first
 * indexes go to j_2.B, followed by the remaining indexes. The order matters: the copy reads from
 * the old Customers, and the indexes need the renamed table to exist.
 */
package com.rennero.sellquick.core;

import androidx.recyclerview.widget.j_2;

import i2.a_2;
import k2.b_2;

public final class LoyaltyProgramMigration6To7 extends a_2 {
    public final com.google.android.gms.internal.mlkit_common.m_2 migrationHelper = new com.google.android.gms.internal.mlkit_common.m_2();

    public LoyaltyProgramMigration6To7() {
        // Passes the fixed pair 6 and 7 to a_2, unlike the steps that take their numbers from the
        // caller.
        super(6, 7);
    }

    @Override
    public final void a(b_2 sqliteDatabase) {
        // LoyaltyProgram is keyed on loyaltyProgramId, and all twelve of its columns are NOT NULL.
        // In the Customers copy, columns missing from the INSERT list take their defaults:
        // creditInfos becomes '[]', loyaltyProgramId 0, loyaltyProgramName '', availableCredits 0
        // and hasSalesAssociated false. For example, an old row with loyaltyPoints 12.5 keeps 12.5
        // but starts with availableCredits 0. A NULL in an old NOT NULL column that has no
        // default, such as stateCode or age, makes the INSERT fail.
        j_2.z(sqliteDatabase, "db",
                "CREATE TABLE IF NOT EXISTS `LoyaltyProgram` (`loyaltyProgramId` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, `description` TEXT NOT NULL, `startDate` TEXT NOT NULL, " +
                        "`endDate` TEXT NOT NULL, `roundOff` INTEGER NOT NULL, " +
                        "`minRequiredRedeemPoints` REAL NOT NULL, `redeemStartDate` TEXT NOT NULL, " +
                        "`redeemEndDate` TEXT NOT NULL, `eachPointInMoney` REAL NOT NULL, " +
                        "`isProgramActive` INTEGER NOT NULL, `ranges` TEXT NOT NULL, " +
                        "PRIMARY KEY(`loyaltyProgramId`))",
                "CREATE TABLE IF NOT EXISTS `_new_Customers` (`id` INTEGER NOT NULL, `name` TEXT, " +
                        "`mobile` TEXT, `email` TEXT, `syncTS` INTEGER NOT NULL, `address1` TEXT, " +
                        "`address2` TEXT, `gstNumber` TEXT, `panNumber` TEXT, `aadharNumber` TEXT, " +
                        "`stateCode` INTEGER NOT NULL, `isGstExempted` INTEGER NOT NULL, " +
                        "`custPaymentMode` TEXT, `isCreditAllowed` INTEGER NOT NULL, " +
                        "`creditLimit` REAL NOT NULL, `creditDays` INTEGER NOT NULL, " +
                        "`priceLevelId` INTEGER NOT NULL, `defaultDoctor` INTEGER NOT NULL, " +
                        "`gender` TEXT, `age` INTEGER NOT NULL, `fatherHusbandName` TEXT, " +
                        "`isAskReminderDays` INTEGER NOT NULL, `isDefaultCustomer` INTEGER NOT NULL, " +
                        "`gstType` TEXT, `invoiceType` TEXT, `shortInvoiceType` TEXT, " +
                        "`discountPercentage` REAL NOT NULL, `dlNo1` TEXT, `customerCode` TEXT, " +
                        "`isCustomerUpdate` INTEGER NOT NULL, `exemptedCustomerRemark` TEXT, " +
                        "`cst` TEXT, `tinNo` TEXT, `cat` INTEGER NOT NULL, `status` TEXT, " +
                        "`creditInfos` TEXT NOT NULL DEFAULT '[]', `isLoyaltyApplicable` INTEGER NOT NULL, " +
                        "`loyaltyProgramId` INTEGER NOT NULL DEFAULT 0, " +
                        "`loyaltyProgramName` TEXT NOT NULL DEFAULT '', " +
                        "`loyaltyPoints` REAL NOT NULL DEFAULT 0, `availableCredits` REAL NOT NULL DEFAULT 0, " +
                        "`mobile1` TEXT, `mobile2` TEXT, `mobile3` TEXT, " +
                        "`pincode` TEXT, `custLocationType` TEXT, " +
                        "`nif` TEXT, `areaCode` INTEGER NOT NULL, " +
                        "`beatCode` INTEGER NOT NULL, `marketCode` INTEGER NOT NULL, " +
                        "`lowerCaseNameForSorting` TEXT, `billingId` INTEGER NOT NULL, " +
                        "`stateShortName` TEXT, `placeOfSupply` TEXT, " +
                        "`place` TEXT NOT NULL DEFAULT '', " +
                        "`taxExemptionId` TEXT NOT NULL DEFAULT '', " +
                        "`taxId` TEXT NOT NULL DEFAULT '', " +
                        "`taxAuthorityId` TEXT NOT NULL DEFAULT '', " +
                        "`county` TEXT NOT NULL DEFAULT '', " +
                        "`hasSalesAssociated` INTEGER NOT NULL DEFAULT false, " +
                        "PRIMARY KEY(`id`))",
                "INSERT INTO `_new_Customers` (`id`,`name`,`mobile`,`email`,`syncTS`," +
                        "`address1`,`address2`,`gstNumber`,`panNumber`,`aadharNumber`," +
                        "`stateCode`,`isGstExempted`,`custPaymentMode`,`isCreditAllowed`,`creditLimit`," +
                        "`creditDays`,`priceLevelId`,`defaultDoctor`,`gender`,`age`," +
                        "`fatherHusbandName`,`isAskReminderDays`,`isDefaultCustomer`,`gstType`,`invoiceType`," +
                        "`shortInvoiceType`,`discountPercentage`,`dlNo1`,`customerCode`,`isCustomerUpdate`," +
                        "`exemptedCustomerRemark`,`cst`,`tinNo`,`cat`,`status`," +
                        "`isLoyaltyApplicable`,`loyaltyPoints`,`mobile1`,`mobile2`,`mobile3`," +
                        "`pincode`,`custLocationType`,`nif`,`areaCode`,`beatCode`," +
                        "`marketCode`,`lowerCaseNameForSorting`,`billingId`,`stateShortName`,`placeOfSupply`," +
                        "`place`,`taxExemptionId`,`taxId`," +
                        "`taxAuthorityId`,`county`) " +
                        "SELECT `id`,`name`,`mobile`,`email`,`syncTS`," +
                        "`address1`,`address2`,`gstNumber`,`panNumber`,`aadharNumber`," +
                        "`stateCode`,`isGstExempted`,`custPaymentMode`,`isCreditAllowed`,`creditLimit`," +
                        "`creditDays`,`priceLevelId`,`defaultDoctor`,`gender`,`age`," +
                        "`fatherHusbandName`,`isAskReminderDays`,`isDefaultCustomer`,`gstType`,`invoiceType`," +
                        "`shortInvoiceType`,`discountPercentage`,`dlNo1`,`customerCode`,`isCustomerUpdate`," +
                        "`exemptedCustomerRemark`,`cst`,`tinNo`,`cat`,`status`," +
                        "`isLoyaltyApplicable`,`loyaltyPoints`,`mobile1`,`mobile2`,`mobile3`," +
                        "`pincode`,`custLocationType`,`nif`,`areaCode`,`beatCode`," +
                        "`marketCode`,`lowerCaseNameForSorting`,`billingId`,`stateShortName`,`placeOfSupply`," +
                        "`place`,`taxExemptionId`,`taxId`," +
                        "`taxAuthorityId`,`county` FROM `Customers`");

        // Dropping the old Customers also drops its indexes, so the id and name indexes are built
        // only after the rename puts the new table under the old name.
        j_2.B(sqliteDatabase,
                "DROP TABLE `Customers`",
                "ALTER TABLE `_new_Customers` RENAME TO `Customers`",
                "CREATE INDEX IF NOT EXISTS `index_Customers_id` ON `Customers` (`id`)",
                "CREATE INDEX IF NOT EXISTS `index_Customers_name` ON `Customers` (`name`)");

        // Per-column lookup indexes on mobile and customerCode for the rebuilt table.
        j_2.B(sqliteDatabase,
                "CREATE INDEX IF NOT EXISTS `index_Customers_mobile` ON `Customers` (`mobile`)",
                "CREATE INDEX IF NOT EXISTS `index_Customers_customerCode` ON `Customers` (`customerCode`)",
                "CREATE INDEX IF NOT EXISTS `index_Customers_mobile1` ON `Customers` (`mobile1`)",
                "CREATE INDEX IF NOT EXISTS `index_Customers_mobile2` ON `Customers` (`mobile2`)");

        // Finishes the index set with mobile3. No index is made on email or on the new loyalty
        // columns.
        sqliteDatabase.j("CREATE INDEX IF NOT EXISTS `index_Customers_mobile3` ON `Customers` (`mobile3`)");

        this.migrationHelper.getClass();
    }
}
