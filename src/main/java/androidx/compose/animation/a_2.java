package androidx.compose.animation;

/** Hash-chain step for a boolean field, as in generated data-class hashCode. */
public final class a_2 {
    public static int j(boolean value, int result, int multiplier) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
