package seeking;

/** Maps stream times to positions. */
public interface SeekMapping {
}
