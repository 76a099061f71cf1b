package com.rennero.library.utils.androidgftutils;

/** Receives the end of an asynchronous step: its value, or why it failed. */
public interface ResultListener {
    void onSuccess(Object value);

    void onFailure(Throwable throwable);
}
