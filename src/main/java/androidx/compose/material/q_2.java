/*
 * l appends four strings to the caller's builder and returns its text; o starts a builder with a,
 * the number b, then c.
 */
package androidx.compose.material;

/** StringBuilder helper of the generated toString methods. */
public final class q_2 {
    private q_2() {
    }

    public static String l(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static StringBuilder o(String a, long b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
