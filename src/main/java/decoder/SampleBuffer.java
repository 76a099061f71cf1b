package decoder;

/** The buffer a media sample is read into. */
public class SampleBuffer {
    /** Buffer flags; 4 marks the end of the stream. */
    public int flags;
}
