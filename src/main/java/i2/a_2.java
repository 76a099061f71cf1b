/*
 * Lets subclasses write a Room migration step against the app's b_2 handle. migrate wraps the
 * database and calls a.
 */
package i2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import k2.b_2;

/** Room Migration whose body is {@link #a(b_2)}. */
public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(b_2 db);

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        a(new b_2(db));
    }
}
