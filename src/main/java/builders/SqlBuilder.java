package builders;

/** StringBuilder factory for built SQL. */
public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }

    /** A transaction on the fragment manager (the second argument is the same manager). */
    public static androidx.fragment.app.a_2 beginTransaction(androidx.fragment.app.FragmentManager manager, androidx.fragment.app.FragmentManager host) {
        return new androidx.fragment.app.a_2(manager);
    }
}
