package counting;

/** A running count. */
public final class Counter {
    public long value;

    public void add(long amount) {
        value += amount;
    }
}
