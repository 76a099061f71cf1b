/*
 * Returns KioskTheme.Default's palette each time it is called. It holds no state, so the shared
 * instance h serves every caller.
 */
package com.rennero.library.common;

import com.rennero.library.KioskTheme;

import kotlin.jvm.functions.Function0;

/** Default of LocalDalnovikColors: the default kiosk theme's palette. */
public final class ThemeKt$LocalDalnovikColors$1 implements Function0<Object> {
    public static final ThemeKt$LocalDalnovikColors$1 h = new ThemeKt$LocalDalnovikColors$1();

    @Override
    public Object invoke() {
        return KioskTheme.Default.getDalnovikColors();
    }
}
