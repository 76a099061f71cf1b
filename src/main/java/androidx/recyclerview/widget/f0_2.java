package androidx.recyclerview.widget;

/** Makes the horizontal ({@code a}) and vertical ({@code c}) orientation helpers. */
public final class f0_2 {
    private f0_2() {
    }

    public static e0_2 a(v0_2 layoutManager) {
        return new e0_2(layoutManager, OrientationHelper.createHorizontalHelper(layoutManager.manager));
    }

    public static e0_2 c(v0_2 layoutManager) {
        return new e0_2(layoutManager, OrientationHelper.createVerticalHelper(layoutManager.manager));
    }
}
