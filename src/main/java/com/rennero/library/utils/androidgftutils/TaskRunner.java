package com.rennero.library.utils.androidgftutils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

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

    /** Runs the task; its result goes to [callback]'s onSuccess, a failure to its onError. */
    public static void execute(functions.ResultCallback task, GftUtilsCompanion callback, Object owner, Object context, int flags) {
        Object result;
        try {
            result = SyncRunner.await(task);
        } catch (RuntimeException e) {
            if (isActive(owner)) {
                callback.onError(e);
            }
            return;
        }
        if (isActive(owner)) {
            callback.onSuccess(result);
        }
    }

    private static boolean isActive(Object owner) {
        return !(owner instanceof LifecycleOwner)
                || ((LifecycleOwner) owner).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
