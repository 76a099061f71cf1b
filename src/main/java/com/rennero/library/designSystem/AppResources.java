package com.rennero.library.designSystem;

/** The design system's resource ids (an alias of the app's R). */
public final class AppResources {
    private AppResources() {
    }

    public static final class color {
        public static final int background_color = com.rennero.sellquick.R.color.background_color;

        private color() {
        }
    }
}
