package k2;

import androidx.sqlite.db.SupportSQLiteStatement;

/** The app's handle on a SupportSQLiteStatement: I0 = bindNull, d0 = bindString, r0 = bindLong, m = executeUpdateDelete. */
public class i_2 {
    public final SupportSQLiteStatement statement;

    public i_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void I0(int index) {
        statement.bindNull(index);
    }

    public void d0(int index, String value) {
        statement.bindString(index, value);
    }

    public void r0(int index, long value) {
        statement.bindLong(index, value);
    }

    public int m() {
        return statement.executeUpdateDelete();
    }
}
