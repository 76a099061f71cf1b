package tracks;

import media.MessageQueryCallable;

/** Takes the caption samples of one track. */
public interface TrackSink {
    void sampleData(long timeUs, MessageQueryCallable data);
}
