package streams;

import seeking.ExtractorSource;
import seeking.SeekMapping;

/** Seeks within a stream being extracted. */
public interface StreamSeeker {
    /** Returns the position to read next, or -1 when no seek is pending. */
    long read(ExtractorSource input);

    SeekMapping createSeekMap();

    void startSeek(long timeUs);
}
