/*
 * Calls DalnovikAppTheme again with the captured content and flags; the flags passed to invoke are
 * ignored.
 */
package com.rennero.library.common;

import androidx.compose.runtime.Composer;

import functions.CoroutineBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes DalnovikAppTheme with the same content. */
public final class ThemeKt$DalnovikAppTheme$2 implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final CoroutineBlock content;

    public ThemeKt$DalnovikAppTheme$2(int changed, CoroutineBlock content) {
        this.changed = changed;
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // ORing in 1 sets the lowest bit of the captured flags, so 2 becomes 3.
        ThemeKt.DalnovikAppTheme(content, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
