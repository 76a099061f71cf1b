package seeking;

/** The input a stream is extracted from. */
public interface ExtractorSource {
}
