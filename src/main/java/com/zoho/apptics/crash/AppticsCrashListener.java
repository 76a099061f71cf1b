/*
 * Handles an app crash as a suspend call: onAppCrash wraps the throwable in a new
 * AppticsCrashListener$onAppCrash$2 and passes it, with the continuation and ne.d_2.c, to c_2.s.
 */
package com.zoho.apptics.crash;

import com.zoho.apptics.core.exceptions.AppticsExceptionListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AppticsCrashListener implements AppticsExceptionListener {

    @Override
    public final Object onAppCrash(Throwable throwable, Continuation continuation) {
        Object s = kotlin.reflect.jvm.internal.calls.c_2.s(continuation, ne.d_2.c,
                new AppticsCrashListener$onAppCrash$2(throwable, null));
        // Returning COROUTINE_SUSPENDED as is tells the calling coroutine to wait for a later
        // resume; any other result means the work finished, so Unit is returned.
        return s == CoroutineSingletons.COROUTINE_SUSPENDED ? s : Unit.INSTANCE;
    }
}
