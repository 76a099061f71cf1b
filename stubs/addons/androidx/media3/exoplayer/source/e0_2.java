// Stand-in for Media3's SampleStream under the app code's name (media3-exoplayer is not in this build).
package androidx.media3.exoplayer.source;

import decoder.SampleBuffer;

/** A stream of media samples. */
public interface e0_2 {
    /** Whether data is available to read. */
    boolean u();

    /** Throws an error that stopped the stream, if any. */
    void c();

    /** Reads a format or a sample into the buffer; returns what was read. */
    int o(androidx.work.impl.model.b_2 formatHolder, SampleBuffer buffer, int flags);

    /** Skips samples up to the time; returns how many. */
    int w(long positionUs);
}
