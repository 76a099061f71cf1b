package B;

/** Starts a StringBuilder with the given text. */
public final class d_2 {
    private d_2() {
    }

    public static StringBuilder s(String text) {
        return new StringBuilder(text);
    }
}
