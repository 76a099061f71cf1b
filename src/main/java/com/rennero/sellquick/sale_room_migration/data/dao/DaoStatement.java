package com.rennero.sellquick.sale_room_migration.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A shared Room statement picked by kind. KBCategoryDao creates kinds 26 and 27 but runs neither, so no
 * kind has a query yet: acquiring one fails.
 */
public final class DaoStatement extends SharedSQLiteStatement {
    public final int kind;

    public DaoStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        throw new IllegalArgumentException("no statement of kind " + kind);
    }
}
