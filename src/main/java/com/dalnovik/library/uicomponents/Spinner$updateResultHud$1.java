/*
 * A singleton no-op: invoke does nothing but return Unit, and h is the one instance that callers
 * share instead of making their own.
 */
package com.dalnovik.library.uicomponents;

import functions.NoArgFunction;
import kotlin.Unit;

/** The default dialogButtonCallback of ProgressHud: does nothing. */
public final class Spinner$updateResultHud$1 implements NoArgFunction {
    public static final Spinner$updateResultHud$1 h = new Spinner$updateResultHud$1();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
