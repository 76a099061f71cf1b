/*
 * Lets Room migrations be written against the SqliteDatabase wrapper: Room's callback wraps its
 * database and passes it to the abstract form.
 */
package migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlite.SqliteDatabase;

/** Room Migration whose body is {@link #migrate(SqliteDatabase)}. */
public abstract class Migration extends androidx.room.migration.Migration {
    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(SqliteDatabase db);

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        migrate(new SqliteDatabase(db));
    }
}
