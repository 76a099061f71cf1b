package androidx.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Room's open-helper callback: creates, upgrades and checks the schema. */
public abstract class H_2 extends SupportSQLiteOpenHelper.Callback {
    protected H_2(int version) {
        super(version);
    }
}
