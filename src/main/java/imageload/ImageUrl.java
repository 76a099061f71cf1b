package imageload;

import java.util.Map;

/** An image's address with the headers its request needs. */
public final class ImageUrl {
    public final String url;
    public final Map<String, String> headers;

    public ImageUrl(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
