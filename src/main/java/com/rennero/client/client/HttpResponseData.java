package com.rennero.client.client;

import okhttp3.Headers;
import okhttp3.MediaType;

/**
 * Holds one HTTP response. message, headers and body each pass through
 * Intrinsics.checkNotNullParameter with their own field name, but mediaType does not, so it is
 * stored exactly as given.
 */
public final class HttpResponseData {
  public final String message;
  public final long timestamp;
  public final Headers headers;
  public final MediaType mediaType;
  public final byte[] body;

  public HttpResponseData(long timestamp, String message, Headers headers, MediaType mediaType, byte[] body) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headers, "headers");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
    this.timestamp = timestamp;
    this.message = message;
    this.headers = headers;
    this.mediaType = mediaType;
    // The body array is kept as passed, not copied, so later writes to the caller's array show
    // through here.
    this.body = body;
  }
}
