/*
 * Recreates the ActiveModifierOptions view with an exact 'active' filter, passes db to W5_2.d once
 * for each of six workflow path names, then calls W5_2.c(); the superclass receives 34 and 35.
 */
package com.rennero.sellquick.core;

import com.google.android.gms.internal.mlkit_common.m_2;
import com.google.android.gms.internal.mlkit_vision_barcode.W5_2;

public final class WorkflowTablesMigration extends i2.a_2 {
    public final m_2 helper;

    public WorkflowTablesMigration() {
        super(34, 35);
        helper = new m_2();
    }

    @Override
    public void a(k2.b_2 db) {
        db.j("DROP VIEW ActiveModifierOptions");
        db.j("CREATE VIEW `ActiveModifierOptions` AS SELECT *\n        FROM ModifierOptions\n        WHERE status = 'active'");
        helper.getClass();
        // Each parent path is passed before any path nested under it.
        W5_2.d(db, "workflow");
        W5_2.d(db, "workflow/conditions");
        W5_2.d(db, "workflow/rules");
        W5_2.d(db, "workflow/rules/values");
        W5_2.d(db, "workflow/actions");
        W5_2.d(db, "workflow/actions/values");
        W5_2.c();
    }
}
