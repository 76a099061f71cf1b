package com.zoho.apptics.crash;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// The blocks the crash parts' Java code names: each builds a value or runs a body written in Kotlin.

final class AppticsCrashGraph$crashTracker$2 implements Function0<Object> {
    static final AppticsCrashGraph$crashTracker$2 h = new AppticsCrashGraph$crashTracker$2();

    @Override
    public Object invoke() {
        return AppticsCrashGraph.INSTANCE.getCrashTracker();
    }
}

final class AppticsCrashGraph$activityLifeCycle$2 implements Function0<Object> {
    static final AppticsCrashGraph$activityLifeCycle$2 h = new AppticsCrashGraph$activityLifeCycle$2();

    @Override
    public Object invoke() {
        return AppticsCrashGraph.INSTANCE.getActivityLifeCycle();
    }
}

/** The crash report of {@link AppticsCrashListener#onAppCrash}: the body is the listener's Kotlin extension. */
final class AppticsCrashListener$onAppCrash$2 implements Function2<Object, Continuation<Object>, Object> {
    private final Throwable throwable;

    AppticsCrashListener$onAppCrash$2(Throwable throwable, Continuation<?> completion) {
        this.throwable = throwable;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return AppticsCrashListenerOnAppCrashKt.onAppCrash(AppticsCrashGraph.INSTANCE.getCrashTracker(), throwable, continuation);
    }
}
