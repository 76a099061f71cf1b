/*
 * Stateless function whose invoke does nothing but return Unit, so one shared instance, h, serves
 * every caller.
 */
package com.dalnovik.library.uicomponents;

import functions.NoArgFunction;
import kotlin.Unit;

/** The default dialogButtonCallback of ProgressHud: does nothing. */
public final class Spinner$setAndShowHud$1 implements NoArgFunction {
    public static final Spinner$setAndShowHud$1 h = new Spinner$setAndShowHud$1();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
