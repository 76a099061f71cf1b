package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable

/** Room's coroutine entry points under the app's names. */
object RoomCoroutines {
    @JvmStatic
    suspend fun <R> query(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, signal, callable)

    @JvmStatic
    suspend fun <R> transaction(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}
