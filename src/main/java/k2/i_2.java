package k2;

import androidx.sqlite.db.SupportSQLiteStatement;

/** The app's handle on a SupportSQLiteStatement: r0 = bindLong, m = executeUpdateDelete. */
public final class i_2 {
    public final SupportSQLiteStatement statement;

    public i_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void r0(int index, long value) {
        statement.bindLong(index, value);
    }

    public int m() {
        return statement.executeUpdateDelete();
    }
}
