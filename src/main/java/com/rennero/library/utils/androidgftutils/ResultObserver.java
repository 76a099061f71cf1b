package com.rennero.library.utils.androidgftutils;

/** Told the result of a step, or the error that ended it. */
public interface ResultObserver {
    void onSuccess(Object result);

    void onError(Throwable error);
}
