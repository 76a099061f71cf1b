package com.zoho.livechat.android.modules.common.interceptors;

/** Where the logging interceptor writes its lines; DEFAULT writes through OkHttp's platform logger. */
public interface HttpLogSink {
    PlatformMessageLogger DEFAULT = new PlatformMessageLogger();

    void log(String message);
}
