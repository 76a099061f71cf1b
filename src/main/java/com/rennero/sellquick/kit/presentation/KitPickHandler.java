package com.rennero.sellquick.kit.presentation;

/** A kit add waiting for its component batches: the picker resumes [continuation] with them (null: cancelled). */
public class KitPickHandler {
    public final Object continuation;

    public KitPickHandler(kotlinx.coroutines.s_2 continuation) {
        this.continuation = continuation;
    }
}
