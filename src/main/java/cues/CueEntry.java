package cues;

import java.util.List;

/** Subtitle cues shown from startTimeUs for durationUs (ending at endTimeUs). */
public final class CueEntry {
    public final List<?> cues;
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;

    public CueEntry(List<?> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.endTimeUs = startTimeUs + durationUs;
    }
}
