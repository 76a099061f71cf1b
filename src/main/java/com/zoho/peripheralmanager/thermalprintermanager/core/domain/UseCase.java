package com.zoho.peripheralmanager.thermalprintermanager.core.domain;

import domaincallbacks.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.F_2;
import kotlinx.coroutines.O;
import kotlinx.coroutines.internal.d_2;

import dispatchers.BackgroundDispatcher;
import dispatchers.SchedulerDispatcher;

/**
 * Base class for use cases. {@link #invoke} launches the use case in a coroutine and reports to a callback.
 */
public abstract class UseCase {
    /**
     * Subclasses put the use case's work here. The Continuation parameter makes this a Kotlin
     * suspend function seen from Java.
     */
    public abstract Object execute(Object input, Continuation continuation);

    public final void invoke(Object input, CoroutineScope scope, CoroutineDispatcher dispatcher, ResultCallback onResult) {
        // The mask 3 marks both null arguments as defaulted, so only the scope and the block are
        // supplied.
        kotlin.reflect.jvm.internal.calls.c_2.i(scope, null, null, new UseCase$invoke$2(dispatcher, onResult, this, input, null), 3);
    }

    /**
     * Invokes the use case on a new scope and the background dispatcher; when bit 8 of the mask is set,
     * the default callback replaces the given one.
     */
    public static void invokeWithDefaults(UseCase useCase, Object input, ResultCallback onResult, int mask) {
        d_2 scope = F_2.c();
        SchedulerDispatcher ignored = O.a;
        // Mask bit 8 picks the default callback. For example, mask 9 ignores onResult and mask 1
        // keeps it.
        useCase.invoke(input, scope, BackgroundDispatcher.dispatcher, (mask & 8) != 0 ? UseCase$invoke$1.INSTANCE : onResult);
    }
}
