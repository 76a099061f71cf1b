/*
 * Returns DefaultColorSchemes.DEFAULT_SCHEME, one shared font scheme, on each call; h is the
 * single stateless instance.
 */
package com.rennero.library.common;

import kotlin.jvm.functions.Function0;

/** Default of LocalDalnovikFont: the default font scheme. */
public final class ThemeKt$LocalDalnovikFont$1 implements Function0<Object> {
    public static final ThemeKt$LocalDalnovikFont$1 h = new ThemeKt$LocalDalnovikFont$1();

    @Override
    public Object invoke() {
        return DefaultColorSchemes.DEFAULT_SCHEME;
    }
}
