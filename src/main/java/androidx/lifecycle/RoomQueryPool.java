package androidx.lifecycle;

import androidx.room.RoomSQLiteQuery;

/** Pooled query statements: RoomSQLiteQuery.acquire with its arguments swapped. */
public final class RoomQueryPool {
    private RoomQueryPool() {
    }

    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
