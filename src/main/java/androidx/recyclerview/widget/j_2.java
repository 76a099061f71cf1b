package androidx.recyclerview.widget;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import k2.b_2;

/** Runs SQL statements in order on one database; binds a DAO query's argument. */
public final class j_2 {
    private j_2() {
    }

    public static void z(b_2 db, String name, String sql1, String sql2, String sql3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, name);
        db.j(sql1);
        db.j(sql2);
        db.j(sql3);
    }

    public static void B(b_2 db, String sql1, String sql2, String sql3, String sql4) {
        db.j(sql1);
        db.j(sql2);
        db.j(sql3);
        db.j(sql4);
    }

    /** Binds value at index and gives the query its cancellation signal. */
    public static CancellationSignal e(RoomSQLiteQuery query, int index, String value) {
        query.bindString(index, value);
        return DBUtil.createCancellationSignal();
    }

    /** The calls add-on's contract, once the module has loaded it. */
    public static volatile com.zoho.salesiq.mobilisten.calls.core.contracts.MobilistenContract callsContract;

    public static void w(com.zoho.salesiq.mobilisten.calls.core.contracts.MobilistenContract contract) {
        callsContract = contract;
    }

    /** Puts a schema check's last column and gives its foreign-key set, sized {@code size}. */
    public static HashSet s(Map columns, String name, Object column, int size) {
        columns.put(name, column);
        return new HashSet(size);
    }

    /** Adds a schema check's foreign key and gives its index set, sized {@code size}. */
    public static HashSet t(Set foreignKeys, Object foreignKey, int size) {
        foreignKeys.add(foreignKey);
        return new HashSet(size);
    }

    public static String l(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }

    /** Whether the app's settings switch [tag] is on (e.g. RECALL_CART: held invoices may be recalled). */
    public static boolean A(appstate.AppHolder holder, String tag) {
        return holder.getSettings().getSwitch(tag).switchValue();
    }
}
