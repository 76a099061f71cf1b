package cues;

/** Cues encoded to bytes, with their start time. */
public final class EncodedCue {
    public final long timeUs;
    public final byte[] data;

    public EncodedCue(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
