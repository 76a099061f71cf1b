/*
 * Holds one shared font scheme built from ArticlesListCollector.fontFamily as it is when this
 * class first initialises.
 */
package com.rennero.library.common;

public final class DefaultColorSchemes {
    public static final ThemeColorScheme DEFAULT_SCHEME = new ThemeColorScheme(ArticlesListCollector.fontFamily);

    private DefaultColorSchemes() {
    }
}
