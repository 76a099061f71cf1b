package imageload;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the headers an image request is sent with. */
public final class ImageHeadersBuilder {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public ImageHeadersBuilder putHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** The headers put so far (a copy). */
    public Map<String, String> build() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }
}
