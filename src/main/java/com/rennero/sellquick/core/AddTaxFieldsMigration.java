/*
 * Adds tax and edition columns to existing tables, creates tax_treatment and rebuilds the
 * ActiveModifierOptions view, which is dropped first and recreated last so it brackets every
 * schema change.
 */
package com.rennero.sellquick.core;

public final class AddTaxFieldsMigration extends i2.a_2 {
    public AddTaxFieldsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(k2.b_2 db) {
        db.j("DROP VIEW ActiveModifierOptions");
        db.j("ALTER TABLE `Customers` ADD COLUMN `stateName` TEXT DEFAULT NULL");
        // SQLite rejects adding a NOT NULL column without a non-null default, so each NOT NULL
        // column here carries '' or 0, which every existing row receives.
        db.j("ALTER TABLE `Tax` ADD COLUMN `startDate` TEXT NOT NULL DEFAULT ''");
        db.j("ALTER TABLE `Tax` ADD COLUMN `endDate` TEXT NOT NULL DEFAULT ''");
        db.j("ALTER TABLE `TaxGroup` ADD COLUMN `isCompoundTax` INTEGER NOT NULL DEFAULT 0");
        db.j("ALTER TABLE `Organization` ADD COLUMN `editionName` TEXT NOT NULL DEFAULT ''");
        db.j("ALTER TABLE `Organization` ADD COLUMN `editionCode` TEXT NOT NULL DEFAULT ''");
        // IF NOT EXISTS leaves an existing tax_treatment table and its schema as they are.
        db.j("CREATE TABLE IF NOT EXISTS `tax_treatment` (" +
                "`key` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`registeredTreatment` INTEGER NOT NULL, " +
                "`posSupported` INTEGER NOT NULL, " +
                "PRIMARY KEY(`key`))");

        // LOWER also keeps 'Active' or 'ACTIVE' rows, and results are sorted by modifierId, then
        // sort_order ascending.
        db.j("CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n" +
                "        WHERE LOWER(status) = 'active'\n" +
                "        ORDER BY modifierId, sort_order ASC");
    }
}
