package endpoint;

/** The endpoint a bill is fetched from. */
public interface RecordEndpoint {
}
