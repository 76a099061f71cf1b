package com.google.android.gms.internal.mlkit_vision_barcode;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room database helpers (DBUtil). */
public final class p7_2 {
    private p7_2() {
    }

    /** Runs the query; {@code maybeCopy} copies the rows into memory (DBUtil.query). */
    public static Cursor g(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }
}
