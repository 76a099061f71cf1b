package com.zoho.livechat.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Tinted drawables and theme colours of the module's views. */
public final class DrawableTintUtil {
    private DrawableTintUtil() {
    }

    /** A mutated copy of the drawable tinted with the colour; null when there is no such drawable. */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        drawable.setTint(color);
        return drawable;
    }

    /** The theme's colour for the attribute; alpha 0..1 replaces its opacity, a negative alpha keeps it. */
    public static int getAttributeColor(Context context, int attr, float alpha) {
        int color = ThemeUtils.getThemeColor(attr, context);
        if (alpha < 0) {
            return color;
        }
        return Color.argb(Math.round(Math.min(alpha, 1f) * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Vibrates in the pattern (off/on milliseconds) once, where the app may use the vibrator. */
    public static void vibrate(Context context, long[] pattern) {
        android.os.Vibrator vibrator = context.getSystemService(android.os.Vibrator.class);
        if (vibrator != null && ContextCompat.checkSelfPermission(context, android.Manifest.permission.VIBRATE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            vibrator.vibrate(android.os.VibrationEffect.createWaveform(pattern, -1));
        }
    }
}
