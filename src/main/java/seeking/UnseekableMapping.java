package seeking;

/** The mapping of a stream that cannot be seeked, of a known duration. */
public final class UnseekableMapping implements SeekMapping {
    public final long durationUs;

    public UnseekableMapping(long durationUs) {
        this.durationUs = durationUs;
    }
}
