package com.rennero.library.utils.androidgftutils;

/** Runs a suspend task to its end on the calling thread. */
public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /** Runs [task] to its end on the calling thread and gives its result. */
    public static Object runSync(functions.ResultCallback task) {
        return SyncRunner.await(task);
    }

    /**
     * Runs [task] in [owner]'s lifecycle on [dispatcher] (the main thread when left out: mask bit 3);
     * its result goes to [callback]'s onSuccess, a failure to its onError (no callback: dropped).
     */
    public static void launchAsync(functions.ResultCallback task, GftUtilsCompanion callback, androidx.lifecycle.LifecycleOwner owner,
                                   kotlinx.coroutines.CoroutineDispatcher dispatcher, int mask) {
        AsyncUtils.execute(task, callback != null ? callback : new Object(), owner, (mask & 8) != 0 ? null : dispatcher, mask);
    }
}
