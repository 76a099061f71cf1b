package com.rennero.library.utils.androidgftutils;

/** Runs a suspend task to its end on the calling thread; a failure is logged and gives null. */
public final class SafeCall {
    private SafeCall() {
    }

    public static Object run(functions.ResultCallback task) {
        try {
            return SyncRunner.await(task);
        } catch (RuntimeException e) {
            logging.ApiLogger.INSTANCE.logError(e);
            return null;
        }
    }
}
