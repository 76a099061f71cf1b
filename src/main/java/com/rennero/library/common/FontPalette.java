package com.rennero.library.common;

import androidx.compose.ui.text.font.FontFamily;

/** The fonts a kiosk config hands to the compose theme. */
public class FontPalette {
    public final FontFamily fontFamily;

    public FontPalette(FontFamily fontFamily) {
        this.fontFamily = fontFamily;
    }
}
