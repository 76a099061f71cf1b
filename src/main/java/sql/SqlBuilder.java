package sql;

/** StringBuilder factory for built SQL. */
public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
