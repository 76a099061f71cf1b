/*
 * Adapts Room's SharedSQLiteStatement, which reuses one compiled statement for the subclass's SQL,
 * so that it hands out k2.i_2 handles.
 */
package androidx.room;

/** Room's SharedSQLiteStatement handing out the app's statement handle {@link k2.i_2}. */
public abstract class Q_2 {
    private final SharedSQLiteStatement shared;

    public Q_2(RoomDatabase db) {
        shared = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return Q_2.this.createQuery();
            }
        };
    }

    public abstract String createQuery();

    public k2.i_2 acquire() {
        return new k2.i_2(shared.acquire());
    }

    /**
     * Pass back the handle that acquire returned, so the shared statement can be reused.
     */
    public void release(k2.i_2 statement) {
        shared.release(statement.statement);
    }
}
