package media;

/** Handed each entry in turn. */
public interface DataCallback {
    void accept(Object entry);
}
