package captions;

import tracks.TrackSink;

/** Reads caption data into its outputs. */
public final class CaptionReader {
    public final TrackSink[] outputs;

    public CaptionReader(TrackSink[] outputs) {
        this.outputs = outputs;
    }
}
