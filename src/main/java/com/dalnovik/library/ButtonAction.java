/*
 * Holds one button action's text, look and flags as final public fields set once by the
 * constructor. Most look fields are untyped Objects, so their kinds are settled by whoever reads
 * them.
 */
package com.dalnovik.library;

/** One action of a library button: its text and how it looks (the values a caller leaves null take the theme's). */
public class ButtonAction {
    public final String text;
    public final Object icon;
    public final Object iconTint;
    public final Object background;
    public final Object textColor;
    public final Object tag;
    /**
     * PrimaryButton inverts this into the button's enabled state.
     */
    public final boolean disabled;
    public final Object subText;
    public final Object subTextColor;
    public final Object contentDescription;
    public final Object analyticsId;
    public final boolean allCaps;
    public final boolean loading;

    /**
     * The constructor takes all thirteen values by position, several Objects and booleans in a
     * row, so swapped arguments still compile. PrimaryButton reads only text, allCaps and
     * disabled.
     */
    public ButtonAction(String text, Object icon, Object iconTint, Object background, Object textColor, Object tag, boolean disabled,
            Object subText, Object subTextColor, Object contentDescription, Object analyticsId, boolean allCaps, boolean loading) {
        this.text = text;
        this.icon = icon;
        this.iconTint = iconTint;
        this.background = background;
        this.textColor = textColor;
        this.tag = tag;
        this.disabled = disabled;
        this.subText = subText;
        this.subTextColor = subTextColor;
        this.contentDescription = contentDescription;
        this.analyticsId = analyticsId;
        this.allCaps = allCaps;
        this.loading = loading;
    }
}
