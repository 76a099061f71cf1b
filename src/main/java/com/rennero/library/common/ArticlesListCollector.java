package com.rennero.library.common;

import androidx.compose.ui.text.font.FontFamily;

/** The app's font family, read by the typography and the default font palette. */
public final class ArticlesListCollector {
    public static FontFamily fontFamily = FontFamily.Companion.getDefault();

    private ArticlesListCollector() {
    }
}
