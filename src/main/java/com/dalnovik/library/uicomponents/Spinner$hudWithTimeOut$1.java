/*
 * A stateless no-op function whose invoke only returns Unit, so the single shared instance h can
 * be reused by every caller.
 */
package com.dalnovik.library.uicomponents;

import functions.NoArgFunction;
import kotlin.Unit;

/** The default dialogButtonCallback of ProgressHud: does nothing. */
public final class Spinner$hudWithTimeOut$1 implements NoArgFunction {
    public static final Spinner$hudWithTimeOut$1 h = new Spinner$hudWithTimeOut$1();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
