package app.callbacks;

import tracks.TrackSink;

/** Hands the caption data it is given to its outputs. */
public final class ButtonCallback {
    public final TrackSink[] outputs;

    public ButtonCallback(TrackSink[] outputs) {
        this.outputs = outputs;
    }
}
