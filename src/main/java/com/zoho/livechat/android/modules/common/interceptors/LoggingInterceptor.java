/*
 * Logs HTTP exchanges through the HttpLogSink when AppFlags.loggingEnabled is set, at the detail
 * chosen by the volatile level. It writes a request line, then optionally headers and body, then a
 * response line with status, URL and elapsed time, then optionally response headers and body.
 * Bodies are read without being consumed: the request body is written into a separate Buffer, and
 * the response source is fully buffered and read through clones, so the caller still gets the
 * whole response. isPlaintext decides whether a body is printed or reported as binary, and
 * logHeader masks the values of headers named in headersToRedact.
 */
package com.zoho.livechat.android.modules.common.interceptors;

import com.google.android.gms.internal.mlkit_vision_barcode.J6_2;
import com.google.android.gms.internal.mlkit_vision_barcode.J7_2;
import com.zoho.livechat.android.utils.AppFlags;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptySet;
import kotlin.text.StringsKt;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public final class LoggingInterceptor implements Interceptor {
    public final HttpLogSink logger;
    /**
     * Header names whose values logHeader masks; it is volatile so a change made on another thread
     * is seen by the next intercept call.
     */
    public volatile EmptySet headersToRedact;
    public volatile Level level;

    public LoggingInterceptor() {
        PlatformMessageLogger logSink = HttpLogSink.DEFAULT;
        this.logger = logSink;
        this.headersToRedact = EmptySet.INSTANCE;
        // Starting at NONE means nothing is logged until a caller raises the level.
        this.level = Level.NONE;
    }

    // Treats the buffer as text when the first 16 code points of its first 64 bytes hold no control characters other than whitespace.
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            buffer.copyTo(prefix, 0L, J6_2.j(buffer.size(), 64L));
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public final void logHeader(Headers headers, int i) {
        // The name lookup is an exact set match, so the redaction set must hold names in the same
        // case the headers use.
        String value = headersToRedact.contains(headers.name(i)) ? "██" : headers.value(i);
        ((PlatformMessageLogger) this.logger).log(headers.name(i) + ": " + value);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed;
        if (AppFlags.loggingEnabled) {
            Charset LOG = Charset.forName("UTF-8");

            // The volatile level is read once, so a change made while this call runs cannot mix
            // detail levels within one exchange.
            Level currentLevel = this.level;

            Request request = chain.request();

            if (currentLevel == Level.NONE) {
                return chain.proceed(request);
            }
            // BODY implies header logging; any level other than NONE, HEADERS and BODY logs only
            // the request and response summary lines.
            boolean logBody = currentLevel == Level.BODY;
            boolean logHeaders = logBody || currentLevel == Level.HEADERS;
            RequestBody requestBody = request.body();
            Connection connection = chain.connection();

            StringBuilder sb_method = new StringBuilder("--> ");
            sb_method.append(request.method());
            sb_method.append(' ');
            sb_method.append(request.url());
            sb_method.append(connection != null ? " " + connection.protocol() : "");

            String requestStartMessage = sb_method.toString();

            // The body size goes on the start line only when headers are not logged; in header
            // mode it is printed as a Content-Length line when known.
            if (!logHeaders && requestBody != null) {
                StringBuilder sb_size = new StringBuilder(requestStartMessage).append(" (");
                sb_size.append(requestBody.contentLength());
                sb_size.append("-byte body)");
                requestStartMessage = sb_size.toString();
            }
            ((PlatformMessageLogger) this.logger).log(requestStartMessage);

            if (logHeaders) {
                Headers requestHeaders = request.headers();
                if (requestBody != null) {
                    MediaType mediaType = requestBody.contentType();
                    // Content-Type and Content-Length that come only from the body are printed
                    // like headers, unless the request already has them, so each appears once.
                    if (mediaType != null && requestHeaders.get("Content-Type") == null) {
                        ((PlatformMessageLogger) this.logger).log("Content-Type: " + mediaType);
                    }
                    if (requestBody.contentLength() != -1L && requestHeaders.get("Content-Length") == null) {
                        ((PlatformMessageLogger) this.logger).log("Content-Length: " + requestBody.contentLength());
                    }
                }
                int size = requestHeaders.size();
                for (int i = 0; i < size; i++) {
                    logHeader(requestHeaders, i);
                }
                if (!logBody || requestBody == null) {
                    ((PlatformMessageLogger) this.logger).log("--> END " + request.method());
                } else {
                    String contentEncoding = request.headers().get("Content-Encoding");
                    // Bodies with any other Content-Encoding are not read; a gzip request body is
                    // read as raw bytes and not inflated.
                    if (contentEncoding == null || StringsKt.equals(contentEncoding, "identity", true) || StringsKt.equals(contentEncoding, "gzip", true)) {
                        // Duplex and one-shot bodies can be transmitted only once, so writing them
                        // into the log buffer would leave nothing for the real send.
                        if (requestBody.isDuplex()) {
                            ((PlatformMessageLogger) this.logger).log("--> END " + request.method() + " (duplex request body omitted)");
                        } else if (requestBody.isOneShot()) {
                            ((PlatformMessageLogger) this.logger).log("--> END " + request.method() + " (one-shot body omitted)");
                        } else {
                            Buffer buffer = new Buffer();
                            // writeTo fills a separate Buffer; the body is written again when the
                            // request is actually sent.
                            requestBody.writeTo(buffer);
                            Charset charset = LOG;
                            MediaType contentType = requestBody.contentType();
                            // The charset comes from the Content-Type parameter, falling back to
                            // UTF-8 when there is no content type or it names none.
                            if (contentType != null && (charset = contentType.charset(LOG)) == null) {
                                charset = LOG;
                            }
                            ((PlatformMessageLogger) this.logger).log("");

                            if (isPlaintext(buffer)) {
                                String textBody = buffer.readString(charset);
                                ((PlatformMessageLogger) this.logger).log(textBody);
                                ((PlatformMessageLogger) this.logger).log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                            } else {
                                ((PlatformMessageLogger) this.logger).log("--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                            }
                        }
                    } else {
                        ((PlatformMessageLogger) this.logger).log("--> END " + request.method() + " (encoded body omitted)");
                    }
                }
            }

            // The measured time covers the rest of the chain, including the network round trip and
            // any later interceptors.
            long startNs = System.nanoTime();
            Response response;
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                ((PlatformMessageLogger) this.logger).log("<-- HTTP FAILED: " + e);
                // The failure is logged and rethrown unchanged, so callers see the same exception
                // as they would without logging.
                throw e;
            }
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            // A contentLength of -1 means the length is unknown, as with a chunked body, and is
            // printed as unknown-length.
            String sizeStr = contentLength != -1L ? contentLength + "-byte" : "unknown-length";

            StringBuilder sb_newLine = new StringBuilder("<-- ");
            sb_newLine.append(response.code());
            // An empty reason phrase adds nothing rather than a stray space, e.g. a 200 with
            // message OK prints <-- 200 OK, while a 200 with no message prints <-- 200.
            sb_newLine.append(response.message().length() == 0 ? "" : " " + response.message());
            sb_newLine.append(' ');
            sb_newLine.append(response.request().url());
            sb_newLine.append(" (");
            sb_newLine.append(tookMs);
            sb_newLine.append("ms");
            sb_newLine.append(!logHeaders ? ", " + sizeStr + " body" : "");
            sb_newLine.append(')');
            ((PlatformMessageLogger) this.logger).log(sb_newLine.toString());

            if (logHeaders) {
                Headers headers = response.headers();
                int size = headers.size();
                for (int i = 0; i < size; i++) {
                    logHeader(headers, i);
                }
                // promisesBody is false for responses that carry no body, such as a HEAD reply or
                // a 204 or 304 status, so those end with a bare END line.
                if (logBody && HttpHeaders.promisesBody(response)) {
                    String contentEncoding = response.headers().get("Content-Encoding");
                    if (contentEncoding == null || StringsKt.equals(contentEncoding, "identity", true) || StringsKt.equals(contentEncoding, "gzip", true)) {
                        BufferedSource source = responseBody.source();
                        // request(Long.MAX_VALUE) pulls the whole body into the source's own
                        // buffer without consuming it, so the caller can still read it afterwards;
                        // the full body is held in memory.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.getBuffer();
                        Long gzippedLength = null;
                        // For gzip, a clone of the compressed bytes is inflated into a fresh
                        // Buffer, leaving the source's buffer untouched, and the compressed size
                        // is kept for the END line.
                        if (StringsKt.equals("gzip", headers.get("Content-Encoding"), true)) {
                            gzippedLength = buffer.size();
                            GzipSource gzippedBody = new GzipSource(buffer.clone());
                            try {
                                buffer = new Buffer();
                                buffer.writeAll(gzippedBody);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    J7_2.e(gzippedBody, th);
                                }
                            }
                            J7_2.e(gzippedBody, null);
                        }

                        Charset charset2 = LOG;
                        MediaType contentType2 = responseBody.contentType();
                        if (contentType2 != null && (charset2 = contentType2.charset(LOG)) == null) {
                            charset2 = LOG;
                        }

                        // Binary bodies end here with their decoded size, skipping the text and
                        // summary lines below.
                        if (!isPlaintext(buffer)) {
                            ((PlatformMessageLogger) this.logger).log("");
                            ((PlatformMessageLogger) this.logger).log("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                            return response;
                        }
                        // contentLength is the declared length, so a declared zero skips the text,
                        // while an unknown length of -1 still prints it.
                        if (contentLength != 0L) {
                            ((PlatformMessageLogger) this.logger).log("");
                            // Reading a clone leaves buffer intact; when no gzip was involved
                            // buffer is the source's own, and draining it would empty the body the
                            // caller reads.
                            Buffer clonedBuffer = buffer.clone();
                            String textBody = clonedBuffer.readString(charset2);
                            ((PlatformMessageLogger) this.logger).log(textBody);
                        }

                        // For example, 300 compressed bytes inflating to 1200 give <-- END HTTP
                        // (1200-byte, 300-gzipped-byte body).
                        if (gzippedLength != null) {
                            ((PlatformMessageLogger) this.logger).log("<-- END HTTP (" + buffer.size() + "-byte, " + gzippedLength + "-gzipped-byte body)");
                        } else {
                            ((PlatformMessageLogger) this.logger).log("<-- END HTTP (" + buffer.size() + "-byte body)");
                        }
                    } else {
                        ((PlatformMessageLogger) this.logger).log("<-- END HTTP (encoded body omitted)");
                    }
                } else {
                    ((PlatformMessageLogger) this.logger).log("<-- END HTTP");
                }
            }
            proceed = response;
        } else {
            proceed = null;
        }
        // proceed is null only when logging is disabled, and the request then passes through
        // untouched.
        return proceed != null ? proceed : chain.proceed(chain.request());
    }
}
