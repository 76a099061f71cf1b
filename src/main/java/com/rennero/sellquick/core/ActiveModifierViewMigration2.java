/*
 * Drops and recreates the ActiveModifierOptions view for the step from schema 28 to 29. The new
 * view lists ModifierOptions rows whose status is 'active' in any letter case, ordered by
 * modifierId and then sort_order.
 */
package com.rennero.sellquick.core;

import com.google.android.gms.internal.mlkit_vision_barcode.W5_2;
import migration.Migration;
import app.shared.SharedHelpers;
import sqlite.SqliteDatabase;

public final class ActiveModifierViewMigration2 extends Migration {
    public final SharedHelpers guard = new SharedHelpers();

    public ActiveModifierViewMigration2() {
        super(28, 29);
    }

    @Override
    public void migrate(SqliteDatabase db) {
        // DROP VIEW without IF EXISTS fails when the view is absent, so this step expects it to
        // exist already.
        db.execSQL("DROP VIEW ActiveModifierOptions");
        String guarantee = "CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n        WHERE LOWER(status) = 'active'\n        ORDER BY modifierId, sort_order ASC";
        db.execSQL(guarantee);
        guard.getClass();
        W5_2.c();
    }
}
