package androidx.recyclerview.widget;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import java.util.List;

/** Binding helpers of the DAO queries. */
public final class RoomQueryBindings {
    private RoomQueryBindings() {
    }

    /** Binds the last argument and gives the query its cancellation signal. */
    public static CancellationSignal bindStringWithSignal(RoomSQLiteQuery query, int index, String value) {
        query.bindString(index, value);
        return new CancellationSignal();
    }

    public static CancellationSignal bindLongWithSignal(RoomSQLiteQuery query, int index, long value) {
        query.bindLong(index, value);
        return new CancellationSignal();
    }

    /** Appends one placeholder per value, then {@code suffix}; returns the number of placeholders. */
    public static int appendPlaceholders(List<?> values, StringBuilder builder, String suffix) {
        int count = values.size();
        StringUtil.appendPlaceholders(builder, count);
        builder.append(suffix);
        return count;
    }
}
