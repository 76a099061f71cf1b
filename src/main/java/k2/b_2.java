package k2;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The app's handle on a SupportSQLiteDatabase: j = execSQL, x = execSQL with bound arguments,
 * t0 = update, z0 = query, L0 = inTransaction. */
public class b_2 {
    public final SupportSQLiteDatabase db;

    public b_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void j(String sql) {
        db.execSQL(sql);
    }

    public void x(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public int t0(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        return db.update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }

    public Cursor z0(String sql) {
        return db.query(sql);
    }

    public boolean L0() {
        return db.inTransaction();
    }
}
