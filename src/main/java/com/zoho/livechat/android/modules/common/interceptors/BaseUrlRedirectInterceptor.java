/*
 * Points each outgoing request at the host of the configured service URL, unless the request
 * carries the IgnoreBaseUrlRedirection annotation or an internal opt-out header set to true, then
 * strips that header before the request goes down the chain.
 */
package com.zoho.livechat.android.modules.common.interceptors;

import annotations.IgnoreBaseUrlRedirection;
import config.ServiceUrlProvider;
import textutils.ChatTextUtils;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BaseUrlRedirectInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Object annotation = ChatTextUtils.getAnnotation(originalRequest, IgnoreBaseUrlRedirection.class);
        boolean isAnnotatedRequest = annotation != null;

        // The header match ignores case, so True or TRUE also opt out, while a missing header
        // compares unequal and does not.
        boolean ignoreBaseUrlRedirection = StringsKt.equals(
                "true",
                originalRequest.header("X-SIQ-Internal-Ignore-Base-Url-Redirection"),
                true
        );
        boolean skipBaseUrlRedirect = isAnnotatedRequest || ignoreBaseUrlRedirection;

        String serviceUrl = ServiceUrlProvider.getServiceUrl();
        HttpUrl httpUrl = HttpUrl.Companion.parse(serviceUrl);
        String serviceHost = String.valueOf(httpUrl != null ? httpUrl.host() : null);

        Request request = originalRequest;
        if (!skipBaseUrlRedirect && !request.url().host().equals(serviceHost)) {
            // Only the host is swapped; newBuilder keeps the scheme, port, path and query, so a
            // request keeps its path under the service host.
            HttpUrl newUrl = request.url().newBuilder().host(serviceHost).build();
            request = request.newBuilder().url(newUrl).build();
        }

        boolean removeHelperHeader = StringsKt.equals(
                "true",
                request.header("X-SIQ-Internal-Ignore-Base-Url-Redirection"),
                true
        );
        Request finalRequest = removeHelperHeader
                ? request.newBuilder().removeHeader("X-SIQ-Internal-Ignore-Base-Url-Redirection").build()
                : request;

        return chain.proceed(finalRequest);
    }
}
