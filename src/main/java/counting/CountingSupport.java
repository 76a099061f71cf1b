package counting;

/** Path counting helpers. */
public final class CountingSupport {
    public static final int FLAGS = 0;

    private CountingSupport() {
    }
}
