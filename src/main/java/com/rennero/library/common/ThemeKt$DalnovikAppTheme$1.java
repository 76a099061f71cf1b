/*
 * Wraps the theme's content so that the captured palette, text selection colours and fonts are
 * provided to everything inside it. The Compose runtime calls it with a composer and change flags;
 * it either skips or provides the three locals and runs the content.
 */
package com.rennero.library.common;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import functions.CoroutineBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The theme's inner content: provides the palette, selection colours and fonts around the content. */
public final class ThemeKt$DalnovikAppTheme$1 implements Function2<Composer, Integer, Unit> {
    private final MessagesUtil colors;
    private final TextSelectionColors selectionColors;
    private final FontPalette fonts;
    private final CoroutineBlock content;

    public ThemeKt$DalnovikAppTheme$1(MessagesUtil colors, TextSelectionColors selectionColors, FontPalette fonts, CoroutineBlock content) {
        this.colors = colors;
        this.selectionColors = selectionColors;
        this.fonts = fonts;
        this.content = content;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Unit invoke(Composer composer, Integer changed) {
        // The body is skipped only when the masked flags equal 2 and the composer allows skipping.
        // For example, changed 3 masks to 3, so the body runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidedValue<?>[] values = {ThemeKt.LocalDalnovikColors.local.provides(colors),
                    TextSelectionColorsKt.getLocalTextSelectionColors().provides(selectionColors),
                    ThemeKt.LocalDalnovikFont.local.provides(fonts)};
            // The content runs inside this provider, so reads of these three locals get the values
            // given here instead of their defaults.
            CompositionLocalKt.CompositionLocalProvider(values, (Function2) content, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
