package media;

/** The bytes of one sample's caption data. */
public final class MessageQueryCallable {
    public final byte[] data;

    public MessageQueryCallable(byte[] data) {
        this.data = data;
    }
}
