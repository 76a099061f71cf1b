package com.zoho.livechat.android.utils;

import android.view.View;

/** Backgrounds of the module's views. */
public final class ViewStyleUtil {
    private ViewStyleUtil() {
    }

    /** A transparent background with rounded corners and a one-pixel border of the colour. */
    public static void applyBorder(View view, int cornerRadius, int borderColor) {
        view.setBackground(ThemeUtils.createRoundedRectDrawable(0, cornerRadius, 1, borderColor));
    }
}
