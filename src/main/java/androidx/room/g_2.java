package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Coroutine entry points of Room: CoroutinesRoom.execute and withTransaction. */
public final class g_2 {
    private g_2() {
    }

    public static Object d(RoomDatabase db, boolean inTransaction, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }

    public static Object e(RoomDatabase db, Function1 block, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(db, block, continuation);
    }

    /** Runs the callable in one transaction of the database, returning its result. */
    public static <V> V c(RoomDatabase db, Callable<V> callable) {
        return db.runInTransaction(callable);
    }
}
