package androidx.recyclerview.widget;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

/** Query binding helpers. */
public final class j_2 {
    private j_2() {
    }

    /** Binds {@code value} at {@code index} and returns a fresh signal for the query's coroutine. */
    public static CancellationSignal e(RoomSQLiteQuery query, int index, String value) {
        query.bindString(index, value);
        return new CancellationSignal();
    }
}
