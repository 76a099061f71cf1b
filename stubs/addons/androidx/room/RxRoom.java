// Stand-in for room-rxjava2's RxRoom (androidx.room:room-rxjava2 is not served).
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * A Flowable that runs the query when subscribed and again each time Room's invalidation tracker reports one
 * of the tables changed.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase database, String[] tableNames, Callable<T> callable) {
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        try {
                            emitter.onNext(callable.call());
                        } catch (Exception e) {
                            emitter.tryOnError(e);
                        }
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(callable.call());
        }, BackpressureStrategy.LATEST);
    }
}
