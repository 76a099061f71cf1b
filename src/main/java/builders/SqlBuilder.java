package builders;

/** StringBuilder factory for built SQL. */
public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }
}
