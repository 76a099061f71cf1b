/*
 * Adds an isForceCancelEnabled flag column to Payment and rebuilds the ActiveModifierOptions view
 * around that change, for whatever version range the caller passes in.
 */
package com.rennero.sellquick.core;

import migration.Migration;
import sqlite.SqliteDatabase;

public final class PaymentForceCancelMigration extends Migration {
    public PaymentForceCancelMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SqliteDatabase db) {
        db.execSQL("DROP VIEW ActiveModifierOptions");
        // SQLite only accepts a NOT NULL added column that has a non-null default, so DEFAULT 0 is
        // required here and gives every existing payment the value 0.
        db.execSQL("ALTER TABLE `Payment` ADD COLUMN `isForceCancelEnabled` INTEGER NOT NULL DEFAULT 0");
        String modifierOptionViewQuery="CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n        WHERE LOWER(status) = 'active'\n        ORDER BY modifierId, sort_order ASC";
        db.execSQL(modifierOptionViewQuery);
    }
}
