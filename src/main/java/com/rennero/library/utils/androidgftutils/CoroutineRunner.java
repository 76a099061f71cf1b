package com.rennero.library.utils.androidgftutils;

/** Runs a suspend task to its end on the calling thread. */
public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    public static Object runBlocking(functions.ResultCallback task) {
        return SyncRunner.await(task);
    }
}
