package com.rennero.library.utils.androidgftutils;

/** Launches the app's suspend steps in a lifecycle (the form the checkout's steps call). */
public final class CoroutineHelper {
    private CoroutineHelper() {
    }

    /**
     * Runs [task] while [owner] lives, on [dispatcher] (the main thread when left out: mask bit 3);
     * its result goes to [callback]'s onSuccess, a failure to its onError (no callback: dropped).
     */
    public static void launch(functions.ResultCallback task, GftUtilsCompanion callback, androidx.lifecycle.LifecycleOwner owner,
                              kotlinx.coroutines.CoroutineDispatcher dispatcher, int mask) {
        CoroutineRunner.launchAsync(task, callback, owner, dispatcher, mask);
    }
}
