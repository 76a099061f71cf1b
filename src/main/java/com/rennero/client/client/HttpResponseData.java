package com.rennero.client.client;

import okhttp3.Headers;
import okhttp3.MediaType;

/**
 * Holds one HTTP response. message, headers and body each pass through c_2.m with their own field
 * name, but mediaType does not, so it is stored exactly as given.
 */
public final class HttpResponseData {
  public final String message;
  public final long timestamp;
  public final Headers headers;
  public final MediaType mediaType;
  public final byte[] body;

  public HttpResponseData(long timestamp, String message, Headers headers, MediaType mediaType, byte[] body) {
    io.reactivex.internal.util.c_2.m(message, "message");
    io.reactivex.internal.util.c_2.m(headers, "headers");
    io.reactivex.internal.util.c_2.m(body, "body");
    this.timestamp = timestamp;
    this.message = message;
    this.headers = headers;
    this.mediaType = mediaType;
    // The body array is kept as passed, not copied, so later writes to the caller's array show
    // through here.
    this.body = body;
  }
}
