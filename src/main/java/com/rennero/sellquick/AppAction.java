package com.rennero.sellquick;

import com.rennero.library.utils.androidgftutils.GftUtilsCompanion;

/** Hands a step's result on to the app's result dispatcher ({@link ResultCallback}) of the given kind. */
public final class AppAction extends GftUtilsCompanion {
    public final Object target;
    public final int kind;

    public AppAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        new ResultCallback(target, kind).onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        new ResultCallback(target, kind).onError(error);
    }
}
