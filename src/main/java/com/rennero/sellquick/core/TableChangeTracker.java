package com.rennero.sellquick.core;

import k2.b_2;

/** Entity paths whose synced rows a migration resets, so the next sync fetches them again. */
public final class TableChangeTracker extends StatementBatchMigration {
    public TableChangeTracker(String[] entityPaths) {
        super(entityPaths);
    }

    public void syncTriggers(b_2 db) {
        a(db);
    }
}
