/*
 * Replaces the ActiveModifierOptions view with one selecting ModifierOptions rows whose status is
 * exactly 'active', then calls W5_2.c() and W5_2.b() in that order; the superclass receives 35 and
 * 36.
 */
package com.rennero.sellquick.core;

import app.shared.SharedHelpers;
import com.google.android.gms.internal.mlkit_vision_barcode.W5_2;

public final class ModifierViewRefreshMigration extends i2.a_2 {
    public final SharedHelpers helper;

    public ModifierViewRefreshMigration() {
        super(35, 36);
        this.helper = new SharedHelpers();
    }

    @Override
    public void a(k2.b_2 db) {
        db.j("DROP VIEW ActiveModifierOptions");
        db.j("CREATE VIEW `ActiveModifierOptions` AS SELECT *\n        FROM ModifierOptions\n        WHERE status = 'active'");
        this.helper.getClass();
        W5_2.c();
        W5_2.b();
    }
}
