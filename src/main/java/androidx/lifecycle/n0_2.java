package androidx.lifecycle;

import androidx.room.RoomSQLiteQuery;
import androidx.work.Data;

/** Room and WorkManager adapters. */
public final class n0_2 {
    private n0_2() {
    }

    /** Takes a pooled query statement: RoomSQLiteQuery.acquire with its arguments swapped. */
    public static RoomSQLiteQuery d(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }

    /**
     * Serializes the data as WorkManager stores it, which fails with IllegalStateException over
     * Data.MAX_DATA_BYTES (the check Data.Builder.build makes).
     */
    public static byte[] n(Data data) {
        return Data.toByteArrayInternal(data);
    }
}
