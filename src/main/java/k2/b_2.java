package k2;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The app's handle on a SupportSQLiteDatabase: j = execSQL, x = execSQL with bound arguments. */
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
}
