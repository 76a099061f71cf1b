package com.rennero.library.utils.androidgftutils;

/** Starts the app's suspend steps from plain code. */
public final class CoroutineHelper {
    private CoroutineHelper() {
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
