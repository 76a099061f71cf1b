/*
 * Holds the SQL that adds currency format, precision and code columns to Organization; the
 * constructor hands its version bounds straight to the superclass.
 */
package com.rennero.sellquick.core;

import i2.a_2;
import k2.b_2;

public final class CurrencyMigration extends a_2 {

    public CurrencyMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void a(b_2 db) {
        // Precision stays nullable, while format and code are NOT NULL and default to empty text
        // on existing rows.
        androidx.recyclerview.widget.j_2.z(db, "db",
                "ALTER TABLE `Organization` ADD COLUMN `currencyFormat` TEXT NOT NULL DEFAULT ''",
                "ALTER TABLE `Organization` ADD COLUMN `currencyPrecision` INTEGER DEFAULT NULL",
                "ALTER TABLE `Organization` ADD COLUMN `currencyCode` TEXT NOT NULL DEFAULT ''");
    }
}
