/*
 * Runs the inherited statement batch after a null check on db that fails fast, then calls W5_2.c()
 * once the batch has finished.
 */
package com.rennero.sellquick.core;

import com.google.android.gms.internal.mlkit_vision_barcode.W5_2;

import k2.b_2;

public final class PostMigrationCleanup extends StatementBatchMigration {
    public PostMigrationCleanup(String[] strArr) {
        super(strArr);
    }

    @Override
    public final void a(b_2 sqliteDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sqliteDatabase, "db");
        super.a(sqliteDatabase);
        W5_2.c();
    }
}
