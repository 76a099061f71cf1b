package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable

/** Room's coroutine entry points under the app's names. */
object RoomCoroutines {
    /** A DAO's query callable may serve several result shapes by kind, so the result takes the caller's type. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> query(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<*>): R =
        CoroutinesRoom.execute(db, inTransaction, signal, callable) as R

    @JvmStatic
    suspend fun <R> transaction(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}
