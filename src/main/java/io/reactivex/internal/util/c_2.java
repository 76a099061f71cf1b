package io.reactivex.internal.util;

import kotlin.jvm.internal.Intrinsics;

/** The app's null-check helpers: a thin adapter to Kotlin's {@link Intrinsics}. */
public final class c_2 {
    private c_2() {
    }

    /** A parameter that must not be null. */
    public static void m(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A value returned by a call that must not be null. */
    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A lateinit property read before it was set. */
    public static void C(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** A fresh Job. */
    public static kotlinx.coroutines.z0_2 b() {
        return new kotlinx.coroutines.z0_2();
    }
}
