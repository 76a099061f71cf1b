/*
 * Holds shared crash state: a foreground flag set on activity start and stop, and two values built
 * lazily.
 */
package com.zoho.apptics.crash;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CrashState {
    public static boolean isAppForeground;

    public static final Lazy crashTracker = LazyKt.lazy(AppticsCrashGraph$crashTracker$2.h);

    public static final Lazy activityLifeCycle = LazyKt.lazy(AppticsCrashGraph$activityLifeCycle$2.h);
}
