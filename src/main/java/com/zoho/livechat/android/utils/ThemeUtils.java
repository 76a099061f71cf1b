/*
 * Reads colors, resource ids and names from a Context's theme and builds simple GradientDrawable
 * shapes. The color readers resolve an attribute without following references, so for a reference
 * they load the color resource it points to, and otherwise they return the inline data.
 */
package com.zoho.livechat.android.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.appcompat.R;

import com.zoho.livechat.android.AppResources;

public abstract class ThemeUtils {
    public static int getThemeAccentColor(Context context) {
        // Any failure while resolving returns 0, which is fully transparent.
        try {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, false);
            // Type 1 is TypedValue.TYPE_REFERENCE: data holds a resource id to look up, not the
            // color itself.
            if (typedValue.type == 1) {
                return context.getResources().getColor(typedValue.data);
            }
            return typedValue.data;
        } catch (Exception e) {
            return 0;
        }
    }

    public static GradientDrawable createOvalDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL.
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static GradientDrawable createRoundedRectDrawable(int color, float cornerRadius, int strokeWidth, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is RECTANGLE, and the stroke follows the rounded corners.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }

    public static int getThemeColor(int attr, Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, false);
        if (typedValue.type == 1) {
            return context.getResources().getColor(typedValue.data);
        }
        return typedValue.data;
    }

    /** Replaces the alpha of the color with the given percentage (0-100); other values leave the color unchanged. */
    public static int withAlpha(int color, int alphaPercent) {
        if (alphaPercent < 0 || alphaPercent > 100) {
            return color;
        }
        // Keeps the low 24 RGB bits and puts the scaled alpha in the top byte; at 50 percent, 0.5
        // × 255 = 127.5 truncates to 127, giving alpha 0x7F.
        return (color & 16777215) | ((int) ((alphaPercent / 100.0f) * 255.0f) << 24);
    }

    public static int getThemeResourceId(int attr, Context context) {
        TypedValue typedValue = new TypedValue();
        // References are followed here, so resourceId is the final resource, and it stays 0 when
        // nothing resolves.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    /** "DARK" when the context is in night mode, else "LIGHT" (the module picks its theme style the same way). */
    public static String getThemeMode(Context context) {
        int night = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return night == android.content.res.Configuration.UI_MODE_NIGHT_YES ? "DARK" : "LIGHT";
    }

    public static String getThemeName(Context context) {
        TypedValue typedValue = new TypedValue();
        // With a null context nothing is resolved, and the method returns the text "null", as it
        // also does when the attribute has no string value.
        if (context != null) {
            context.getTheme().resolveAttribute(AppResources.attr.siq_themename, typedValue, true);
        }
        return String.valueOf(typedValue.string);
    }
}
