/*
 * Wraps one pooled RoomSQLiteQuery so that both the app's query type a_2 and SupportSQLiteProgram
 * calls reach it, and each bind, read and close call passes straight through. Callers acquire
 * through the static factory, bind arguments by one-based index and run the query. They then call
 * n() so the pooled instance can be reused.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;

import k2.a_2;

/** Room's pooled query (RoomSQLiteQuery) under the app's name: n() hands it back to the pool. */
public final class K_2 implements a_2, SupportSQLiteProgram {
    public final RoomSQLiteQuery query;

    public K_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static K_2 acquire(String sql, int argCount) {
        return new K_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    /**
     * After release the pooled query may be handed to another caller, so this wrapper must not be
     * bound or read again.
     */
    public void n() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public void bindNull(int index) {
        query.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        query.clearBindings();
    }

    @Override
    public void close() {
        query.close();
    }
}
