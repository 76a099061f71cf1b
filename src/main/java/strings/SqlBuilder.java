package strings;

/** StringBuilder chains used by the generated toString methods, under other names: see {@link helpers.SqlBuilder}. */
public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return helpers.SqlBuilder.begin(a, b, c, d, e);
    }

    public static String finish(StringBuilder builder, String a, String b) {
        return helpers.SqlBuilder.end(builder, a, b);
    }

    /** A message and the value it tells of, joined. */
    public static String format(String message, String value) {
        return message + value;
    }
}
