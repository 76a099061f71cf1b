/*
 * Computes how far a card's content is inset so its shadow fits, with extra room for rounded
 * corners when asked.
 */
package carddrawable;

/** The padding a card's shadow takes on each side, as CardView computes it. */
public final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private ShadowPadding() {
    }

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // With corners, the inset adds the part of the radius a 45-degree corner leaves outside:
        // shadow 4 and radius 8 give 4 + (1 - 0.7071) * 8 ≈ 6.34.
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // The vertical side scales the shadow by 1.5: shadow 4 and radius 8 give 6 + 2.34 ≈ 8.34,
        // or 6 without corner padding.
        return addPaddingForCorners
                ? (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius)
                : maxShadowSize * SHADOW_MULTIPLIER;
    }
}
