package androidx.work.impl;

import migration.Migration;
import sqlite.SqliteDatabase;

/**
 * The help-desk caches' migrations, by kind: 21, 22, 23 take the community database from version 1, 2, 3
 * one step up to 4; 24, 25 take the tickets database from 1, 2 one step up to 3. The tables hold only what
 * the portal sends, so each step rebuilds them at the current schema and the next fetch fills them again.
 */
public final class F_2 extends Migration {
    public final int kind;

    public F_2(int kind, Object unused) {
        super(kind < 24 ? kind - 20 : kind - 23, kind < 24 ? kind - 19 : kind - 22);
        if (kind < 21 || kind > 25) {
            throw new IllegalArgumentException("no migration of kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public void migrate(SqliteDatabase db) {
        if (kind >= 24) {
            com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase_Impl.createTables(db.db, true);
            return;
        }
        H_2.dropCommunityTables(db.db);
        H_2.createCommunityTables(db.db);
    }
}
