package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's EntityDeletionOrUpdateAdapter whose bind takes the app's statement handle {@link k2.i_2}. */
public abstract class i_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    /** {@code kind} numbers the adapters of one DAO. */
    public final int kind;

    public i_2(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    public abstract void bind(k2.i_2 statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind(new k2.i_2(statement), entity);
    }
}
