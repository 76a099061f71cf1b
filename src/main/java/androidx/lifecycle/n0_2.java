package androidx.lifecycle;

import androidx.room.RoomSQLiteQuery;

/** Takes a pooled query statement: RoomSQLiteQuery.acquire with its arguments swapped. */
public final class n0_2 {
    private n0_2() {
    }

    public static RoomSQLiteQuery d(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
