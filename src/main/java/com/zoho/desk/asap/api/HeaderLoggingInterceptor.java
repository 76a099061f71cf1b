/*
 * Rebuilds each outgoing OkHttp request with header parameters filled in by
 * APIProviderUtil.getHeaderParams and, while SDK logs are enabled, registers the given logging
 * interceptor on a shared client builder.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.util.APIProviderUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HeaderLoggingInterceptor implements Interceptor {

    public final OkHttpClient.Builder clientBuilder;

    public final HttpLoggingInterceptor loggingInterceptor;

    public HeaderLoggingInterceptor(OkHttpClient.Builder clientBuilder, HttpLoggingInterceptor loggingInterceptor) {
        this.clientBuilder = clientBuilder;
        this.loggingInterceptor = loggingInterceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        try {
            // An IllegalArgumentException from the header helper is swallowed, so the request
            // still proceeds with whatever headers were set before it was thrown.
            APIProviderUtil.getHeaderParams(requestBuilder);
        } catch (IllegalArgumentException ignored) {
        }

        // The contains check stops duplicate registration; a change to the builder applies only to
        // clients built from it afterwards, not to the chain running now.
        if(ZohoDeskPortalSDK.Logger.isLogsEnabled() && !clientBuilder.interceptors().contains(loggingInterceptor)){
            clientBuilder.addInterceptor(loggingInterceptor);
        }

        Request updatedRequest = requestBuilder.build();
        return chain.proceed(updatedRequest);
    }
}
