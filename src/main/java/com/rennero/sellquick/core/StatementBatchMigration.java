/*
 * Abstract holder for a fixed list of SQL statements, each passed in array order to the same
 * helper along with the database.
 */
package com.rennero.sellquick.core;

import com.google.android.gms.internal.mlkit_vision_barcode.W5_2;
import k2.b_2;

public abstract class StatementBatchMigration {

    public final String[] statements;

    public StatementBatchMigration(String... statements) {
        this.statements = statements;
    }

    public void a(b_2 db) {
        // A null db fails here, before any statement is handed on.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        for (String statement : statements) {
            W5_2.d(db, statement);
        }
    }
}
