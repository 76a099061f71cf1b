/*
 * Wraps a ListenableFuture made from a resolver. getFuture gives Java callers a static builder,
 * and they read the future field directly.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** A future completed by a resolver (androidx CallbackToFutureAdapter). */
class FutureHelper(@JvmField val future: ListenableFuture<*>) {
    companion object {
        @JvmStatic
        fun getFuture(resolver: CallbackToFutureAdapter.Resolver<*>): FutureHelper =
            FutureHelper(CallbackToFutureAdapter.getFuture(resolver))
    }
}
