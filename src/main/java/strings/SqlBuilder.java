package strings;

/** StringBuilder chains used by the generated toString methods. */
public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String finish(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
