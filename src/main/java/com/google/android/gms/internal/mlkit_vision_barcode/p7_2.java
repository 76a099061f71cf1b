package com.google.android.gms.internal.mlkit_vision_barcode;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import k2.b_2;

/** Room's DBUtil under the app's names. */
public final class p7_2 {
    private p7_2() {
    }

    /** Fails when a row of the table breaks one of its foreign keys. */
    public static void c(SupportSQLiteDatabase db, String tableName) {
        DBUtil.foreignKeyCheck(db, tableName);
    }

    public static void c(b_2 db, String tableName) {
        c(db.db, tableName);
    }

    public static Cursor g(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }

    /** Whether the line still stands in the cart. */
    public static boolean e(com.rennero.sellquick.domain.cart.ShoppingCart cart, com.rennero.sellquick.domain.cart.ShoppingCartLineItem item) {
        return cart.getLineItems().contains(item);
    }

    /** Drops the FTS sync triggers before a migration (Room's dropFtsSyncTriggers). */
    public static void a(b_2 db) {
        DBUtil.dropFtsSyncTriggers(db.db);
    }
}
