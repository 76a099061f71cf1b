package cues;

import java.util.ArrayList;
import java.util.List;

/** Keeps encoded cues; those that end at or after outputStartTimeUs are also output. */
public final class CueBuffer {
    public final Object encoder = new Object();
    public final List<EncodedCue> pending = new ArrayList<>();
    public final List<EncodedCue> outputs = new ArrayList<>();
    /** -9223372036854775807L (unset) outputs every cue. */
    public long outputStartTimeUs = -9223372036854775807L;

    public void output(EncodedCue cue) {
        outputs.add(cue);
    }
}
