package com.rennero.library.utils.androidgftutils;

/** A callback for async work: the result, or the error that ended it. */
public abstract class GftUtilsCompanion {
    public abstract void onSuccess(Object result);

    public void onError(Throwable error) {
    }

    /** Ends the work with this result. */
    public void complete(Object result) {
        onSuccess(result);
    }
}
