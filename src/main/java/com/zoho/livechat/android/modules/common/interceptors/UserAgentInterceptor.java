/*
 * Builds a device description from the Android release, manufacturer and model, and copies the
 * request with its method and body kept. It passes the builder, this interceptor, the original
 * request and that description to SalesIQHeaderInterceptor$intercept$1 through c_2.l, then sends
 * the built request.
 */
package com.zoho.livechat.android.modules.common.interceptors;

import android.os.Build;

import com.zoho.livechat.android.modules.authentication.data.AuthenticationStore;

import java.io.IOException;
import java.util.Locale;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import preferences.CommonPreferences;

public final class UserAgentInterceptor implements Interceptor {
    public final CommonPreferences sessionProvider;
    public final AuthenticationStore authDataStore;

    public UserAgentInterceptor(CommonPreferences sessionProvider, AuthenticationStore authDataStore) {
        this.sessionProvider = sessionProvider;
        this.authDataStore = authDataStore;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        StringBuilder sb = new StringBuilder();
        sb.append("(Android ");
        sb.append(Build.VERSION.RELEASE);
        sb.append(", ");
        Locale locale = Locale.ENGLISH;
        // Lowercasing with Locale.ENGLISH keeps the comparison independent of the device language,
        // whose casing rules could otherwise change letters such as I.
        String lowerModel = model.toLowerCase(locale);
        String lowerManufacturer = manufacturer.toLowerCase(locale);

        // The model alone is used when it already begins with the manufacturer, ignoring case:
        // manufacturer acme with model ACME X1 gives only ACME X1 after the release.
        sb.append(StringsKt.startsWith(lowerModel, lowerManufacturer, false) ? model : androidx.compose.animation.a_2.l(manufacturer, ' ', model));
        sb.append(')');
        String userAgent = sb.toString();

        Request originalRequest = chain.request();
        Request.Builder newRequestBuilder = originalRequest.newBuilder();
        Request.Builder requestBuilder = newRequestBuilder;

        String method = originalRequest.method();
        RequestBody body = originalRequest.body();
        requestBuilder.method(method, body);

        kotlin.reflect.jvm.internal.calls.c_2.l(
                new SalesIQHeaderInterceptor$intercept$1(requestBuilder, this, originalRequest, userAgent, null)
        );

        // The request is built only after the builder has gone through the call above, so the sent
        // request carries whatever state the builder holds at this point.
        Request finalRequest = requestBuilder.build();
        return chain.proceed(finalRequest);
    }
}
