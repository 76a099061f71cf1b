package util;

/** StringBuilder chains used by the generated toString methods. */
public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static String build(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
