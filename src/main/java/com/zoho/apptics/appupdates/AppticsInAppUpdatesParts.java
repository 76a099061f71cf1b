package com.zoho.apptics.appupdates;

import android.os.Handler;
import android.os.Looper;

import functions.NoArgFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// The default callbacks and the check block AppUpdateUtils names.

/** When the store could not be opened: nothing more to do (the failure is logged by the caller). */
final class AppticsInAppUpdates$onStoreRedirectionFailure$1 implements NoArgFunction {
    static final AppticsInAppUpdates$onStoreRedirectionFailure$1 INSTANCE = new AppticsInAppUpdates$onStoreRedirectionFailure$1();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

/** A flexible update has downloaded: the app's callback ({@link j_2#e}) runs on the main thread. */
final class AppticsInAppUpdates$onFlexibleUpdateDownloaded$1 implements NoArgFunction {
    static final AppticsInAppUpdates$onFlexibleUpdateDownloaded$1 INSTANCE = new AppticsInAppUpdates$onFlexibleUpdateDownloaded$1();

    @Override
    public Object invoke() {
        Function0<Unit> callback = j_2.e;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::invoke);
        }
        return Unit.INSTANCE;
    }
}

/** The update check run by {@link AppUpdateUtils#checkForUpdate()}. */
final class AppticsInAppUpdates$checkForUpdate$1 implements Function2<Object, Continuation<Object>, Object> {
    AppticsInAppUpdates$checkForUpdate$1(int arity, Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return AppticsInAppUpdates.INSTANCE.checkForUpdateBlock(continuation);
    }
}
