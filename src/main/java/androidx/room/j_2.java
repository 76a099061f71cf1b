package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's EntityInsertionAdapter whose bind takes the app's statement handle {@link k2.i_2}. */
public abstract class j_2<T> extends EntityInsertionAdapter<T> {
    public j_2(RoomDatabase db) {
        super(db);
    }

    public abstract void bind(k2.i_2 statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind(new k2.i_2(statement), entity);
    }
}
