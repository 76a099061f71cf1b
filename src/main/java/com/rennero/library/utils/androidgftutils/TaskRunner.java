package com.rennero.library.utils.androidgftutils;

/**
 * Runs a suspend task (a {@link functions.ResultCallback} taking its continuation) and hands its
 * result to a callback. With a lifecycle owner, a result that comes once the owner is destroyed is
 * dropped.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    /** Runs the task for its effect only; a failure is logged. */
    public static void run(functions.ResultCallback task) {
        try {
            SyncRunner.await(task);
        } catch (RuntimeException e) {
            logging.ApiLogger.INSTANCE.logError(e);
        }
    }
}
