package builder;

/** String concatenation for messages. */
public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
