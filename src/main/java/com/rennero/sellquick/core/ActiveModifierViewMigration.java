/*
 * Replaces the ActiveModifierOptions view with one selecting ModifierOptions rows whose status is
 * exactly 'active', then calls W5_2.c(); the superclass constructor receives 33 and 34.
 */
package com.rennero.sellquick.core;

import app.shared.SharedHelpers;
import com.google.android.gms.internal.mlkit_vision_barcode.W5_2;

public final class ActiveModifierViewMigration extends i2.a_2 {
    public final SharedHelpers helper;

    public ActiveModifierViewMigration() {
        super(33, 34);
        this.helper = new SharedHelpers();
    }

    @Override
    public void a(k2.b_2 db) {
        // With no IF EXISTS, this statement fails when the view is absent.
        db.j("DROP VIEW ActiveModifierOptions");
        db.j("CREATE VIEW `ActiveModifierOptions` AS SELECT *\n        FROM ModifierOptions\n        WHERE status = 'active'");
        this.helper.getClass();
        W5_2.c();
    }
}
