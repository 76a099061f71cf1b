package com.rennero.library.utils.androidgftutils;

/** Launches the app's suspend steps in a lifecycle (the forms the checkout's and the kiosk's steps call). */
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

    /**
     * Runs the suspend step [task] while [owner] lives, on [dispatcher]; its result or error goes to
     * [callback] (an AsyncResultCallback or GftUtilsCompanion; null: dropped). [defaults] is the
     * callers' mask of defaulted arguments.
     */
    public static void launchOnDispatcher(functions.ResultCallback task, Object callback, androidx.lifecycle.LifecycleOwner owner,
                                          kotlinx.coroutines.CoroutineDispatcher dispatcher, int defaults) {
        AsyncUtils.execute(task, callback != null ? callback : new Object(), owner, dispatcher, defaults);
    }
}
