package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The database a {@link migration.Migration} works on. */
public class SqliteDatabase extends k2.b_2 {
    public SqliteDatabase(SupportSQLiteDatabase db) {
        super(db);
    }

    public void execSQL(String sql) {
        j(sql);
    }
}
