package com.rennero.library.common;

import androidx.compose.ui.text.font.FontFamily;

/** The font scheme a kiosk config is built with. */
public final class ThemeColorScheme extends FontPalette {
    public ThemeColorScheme(FontFamily fontFamily) {
        super(fontFamily);
    }
}
