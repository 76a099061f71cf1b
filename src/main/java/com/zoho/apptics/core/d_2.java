package com.zoho.apptics.core;

import androidx.room.util.TableInfo;

import j2.e_2;
import k2.b_2;

/** Room helpers: W reads a table's schema from the database (TableInfo.read). */
public final class d_2 {
    private d_2() {
    }

    public static e_2 W(b_2 db, String tableName) {
        return new e_2(TableInfo.read(db.db, tableName));
    }
}
