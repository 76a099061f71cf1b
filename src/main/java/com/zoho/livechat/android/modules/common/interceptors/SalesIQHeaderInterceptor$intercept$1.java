/*
 * Fills in the outgoing request's headers from the interceptor's stored state. It always sets the
 * user agent, adds a bearer token from the authentication store, and adds the visitor id when the
 * session provider has one. It writes into the builder it was given and returns Unit.
 */
package com.zoho.livechat.android.modules.common.interceptors;

import com.zoho.livechat.android.modules.authentication.data.AuthenticationStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import okhttp3.Request;

/**
 * The header step of {@link UserAgentInterceptor}, run blocking: sets the user agent and, unless the
 * request asks to skip it, the stored access token; the internal skip marker never reaches the server.
 */
public final class SalesIQHeaderInterceptor$intercept$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    private final Request.Builder builder;
    private final UserAgentInterceptor interceptor;
    private final Request original;
    private final String userAgent;

    public SalesIQHeaderInterceptor$intercept$1(Request.Builder builder, UserAgentInterceptor interceptor, Request original,
            String userAgent, Continuation<? super Unit> continuation) {
        this.builder = builder;
        this.interceptor = interceptor;
        this.original = original;
        this.userAgent = userAgent;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        builder.header("User-Agent", userAgent);
        // Read from the original request, so removing the marker from the builder on the next line
        // does not change the decision.
        boolean skipToken = "true".equalsIgnoreCase(original.header("X-SIQ-Internal-Skip-Access-Token"));
        builder.removeHeader("X-SIQ-Internal-Skip-Access-Token");
        AuthenticationStore store = interceptor.authDataStore;
        String token = store != null ? store.getAccessToken() : null;
        // A missing store, a missing token or a set marker leaves the request without an
        // Authorization header.
        if (!skipToken && token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        // The visitor id is added whatever the token decision was.
        String visitorId = interceptor.sessionProvider != null ? interceptor.sessionProvider.getVisitorId() : null;
        if (visitorId != null) {
            builder.header("X-Visitor-Id", visitorId);
        }
        return Unit.INSTANCE;
    }
}
