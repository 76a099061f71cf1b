/*
 * Encrypts request query strings and bodies before they are sent, and decrypts responses that
 * carry a waf-encryption-key header. A request passes through unchanged unless it has an
 * Authorization header, payload encryption is enabled in preferences and the
 * login-after-scope-migration count is at least 2. Three branches pick the encryption call:
 * multipart bodies, other bodies with a content type, and requests with no body or a body without
 * content type. Each success goes through buildEncryptedRequest and then decryptResponse. If
 * encryption throws or returns incomplete data, the original request is sent as is. One b_2
 * instance, cached in the static b_2.d, is shared by every interceptor.
 */
package com.zoho.desk.asap.api;

import android.content.Context;
import android.util.Base64;

import androidx.work.impl.model.b_2;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.payload.encryptor.EncryptedData;
import com.zoho.payload.encryptor.EncryptedDataMap;
import com.zoho.payload.encryptor.EncryptedDataMapWithHandshake;
import com.zoho.payload.encryptor.EncryptedDataWithHandshake;
import com.zoho.payload.encryptor.EncryptedRequestBodyWithParams;
import com.zoho.payload.encryptor.EncryptedRequestBodyWithParamsAndHandshake;
import com.zoho.payload.encryptor.PayloadCrypto;
import com.zoho.payload.encryptor.ZIAMCryptException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import crypto.CryptoConfig;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class PayloadEncryptionInterceptor implements Interceptor {
    public final Context context;
    public final b_2 cryptoModel;

    /**
     * Because initCrypto reuses b_2.d once it is set, the org id and domain read here only take
     * effect for the first interceptor built in the process.
     */
    public PayloadEncryptionInterceptor(Context context) {
        this.context = context;
        ZohoDeskPrefUtil prefUtil = ZohoDeskPrefUtil.getInstance(this.context);
        cryptoModel = initCrypto(
                prefUtil.getOrgId(),
                ZohoDeskAPIImpl.getDomainFromResponse(this.context));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String authHeader = originalRequest.header("Authorization");

        // The preference helper is fetched on every call, so toggling encryption or the migration
        // count takes effect for the next request.
        if (authHeader == null ||
                !ZohoDeskPrefUtil.getInstance(context).isPayloadEncryptionEnabled() ||
                ZohoDeskPrefUtil.getInstance(context).getNewLoginAfterScopeMigration() < 2)
            return chain.proceed(originalRequest);

        long orgId0 = ZohoDeskPrefUtil.getInstance(this.context).getOrgId();
        // The org id and this request's Authorization header are written into the shared
        // CryptoConfig before any encryption call, replacing whatever headers the previous request
        // left there.
        Map<String, String> domHead = MapsKt.mapOf(new Pair<>("orgId", String.valueOf(orgId0)), new Pair<>("Authorization", authHeader));
        ((CryptoConfig) cryptoModel.c).headers = domHead;

        RequestBody requestBody = originalRequest.body();

        // Multipart bodies are encrypted together with the query string in a single
        // encryptMultipart call.
        if (requestBody != null && originalRequest.body() instanceof MultipartBody) {
            EncryptedRequestBodyWithParams encryptedParams = null;
            RequestBody encryptedRequestBody;
            String encryptedQueryParams;
            String encryptedSymmetricKey;
            // query() is null when the URL has no query string.
            String queryParams = originalRequest.url().query();
            MultipartBody multipartBody = (MultipartBody) originalRequest.body();
            try {
                EncryptedRequestBodyWithParamsAndHandshake encryptedResult = PayloadCrypto
                        .encryptMultipart((Context) cryptoModel.b, (CryptoConfig) cryptoModel.c, queryParams, multipartBody);

                String handshakeId = encryptedResult.handshakeId;
                // After each successful encryption the handshake id is passed to cryptoModel.f
                // before cryptoModel.e() is read for the key id header.
                cryptoModel.f(handshakeId);
                encryptedParams = encryptedResult.data;
            } catch (ZIAMCryptException e) {

            }
            // Every piece of the result and a non-empty cryptoModel.e() are required; otherwise
            // control falls through to the plain proceed at the end of the method.
            if (encryptedParams != null && encryptedParams.encryptedQuery != null && encryptedParams.encryptedKey != null && encryptedParams.requestBody != null && cryptoModel.e() != null && !cryptoModel.e().isEmpty()) {

                encryptedQueryParams = encryptedParams.encryptedQuery;
                encryptedSymmetricKey = encryptedParams.encryptedKey;
                encryptedRequestBody = encryptedParams.requestBody;


                Request.Builder requestBuilder = buildEncryptedRequest(originalRequest, encryptedQueryParams, encryptedSymmetricKey, cryptoModel.e());
                // buildEncryptedRequest copies only URL, method and headers, so the encrypted
                // multipart body is attached here directly.
                requestBuilder.setBody$okhttp(encryptedRequestBody);

                Request encryptedRequest = requestBuilder.build();

                Response response = chain.proceed(encryptedRequest);
                response = decryptResponse(response);
                return response;
            }
        } else if (originalRequest.body() != null && originalRequest.body().contentType() != null) {
            EncryptedDataMap encryptedData = null;
            String encryptedSymmetricKey ;
            String encryptedQueryParams ;
            String encryptedRequestBody ;

            String queryParams = originalRequest.url().query();
            String requestBody0 = readRequestBody(originalRequest);

            Map<String, String> map = new HashMap<>();
            // String.valueOf on a null query yields the text "null", so a URL without a query is
            // still encrypted under the queryString key.
            map.put("queryString", String.valueOf(queryParams));
            map.put("requestBody", requestBody0);
            try {
                EncryptedDataMapWithHandshake encryptedResult = PayloadCrypto
                        .encryptData((Context) cryptoModel.b, (CryptoConfig) cryptoModel.c, (HashMap<String, String>) map);
                String handshakeId = encryptedResult.handshakeId;
                cryptoModel.f(handshakeId);
                encryptedData = encryptedResult.data;
            } catch (ZIAMCryptException e) {

            }
            // Both the queryString and requestBody entries must come back encrypted, along with
            // the key and a non-empty key id.
            if (encryptedData != null && encryptedData.dataMap != null && encryptedData.encryptedKey != null && encryptedData.dataMap.get("requestBody") != null && encryptedData.dataMap.get("queryString") != null && cryptoModel.e() != null && !cryptoModel.e().isEmpty()) {

                encryptedSymmetricKey = encryptedData.encryptedKey;
                Map<String, String> encDataMap = encryptedData.dataMap;

                encryptedQueryParams = encDataMap.get("queryString");
                encryptedRequestBody = encDataMap.get("requestBody");
                Request.Builder requestBuilder = buildEncryptedRequest(originalRequest, encryptedQueryParams, encryptedSymmetricKey, cryptoModel.e());
                // The body is recreated from the encrypted text under the original content type;
                // method() is used because the builder from buildEncryptedRequest has no body yet.
                requestBuilder.method(originalRequest.method(), RequestBody.create(encryptedRequestBody, originalRequest.body().contentType()));


                Request encryptedRequest = requestBuilder.build();

                Response response = chain.proceed(encryptedRequest);
                response = decryptResponse(response);
                return response;
            }
        } else {
            // Reached when there is no body or the body has no content type; only the query is
            // encrypted and the rebuilt request carries no body.
            String encryptedParams = originalRequest.url().query();
            String encryptionKeyId = null;
            EncryptedData encryptedData = null;
            try {
                EncryptedDataWithHandshake result = PayloadCrypto.encryptQuery((Context) cryptoModel.b, (CryptoConfig) cryptoModel.c, encryptedParams);
                String handshakeId = result.handshakeId;
                cryptoModel.f(handshakeId);
                encryptedData = result.data;
            } catch (ZIAMCryptException e) {

            }
            // Unlike the other branches, encryptedKey is not part of this check.
            if (encryptedData != null && encryptedData.encryptedQuery != null && cryptoModel.e() != null && !cryptoModel.e().isEmpty()) {
                encryptionKeyId = cryptoModel.e();
                Request.Builder requestBuilder = buildEncryptedRequest(originalRequest, encryptedData.encryptedQuery, encryptedData.encryptedKey, encryptionKeyId);
                Request encryptedRequest = requestBuilder.build();
                Response response = chain.proceed(encryptedRequest);
                response = decryptResponse(response);
                return response;
            }
        }

        return chain.proceed(originalRequest);
    }

    /**
     * Rewrites a response only when it has a body and at least one waf-encryption-key header; the
     * first header value is used as the key. If decryption returns null the response is returned
     * unchanged.
     */
    public final Response decryptResponse(Response response) throws IOException {
        if (response.body() != null && !response.headers("waf-encryption-key").isEmpty()) {
            ResponseBody encryptedResponseBody = response.body();
            String encryptionKey = response.headers("waf-encryption-key").get(0);
            // decryptBody reads the body as a string, which consumes it; contentType is still read
            // from the same body object afterwards.
            byte[] decryptResponse = decryptBody(encryptedResponseBody, encryptionKey, cryptoModel);
            if (decryptResponse != null) {
                ResponseBody modifiedResponseBody = ResponseBody.create(decryptResponse, response.body().contentType());
                Headers headers = response.headers();
                // Headers are cleared and then copied back one by one, so the new response keeps
                // the same names, values and order with the decrypted body.
                Response.Builder modifiedResponseBuilder = response.newBuilder().headers(Headers.of());
                for (int i = 0; i < headers.size(); ++i) {
                    String headerName = headers.name(i);
                    String headerValue = headers.value(i);
                    modifiedResponseBuilder.addHeader(headerName, headerValue);
                }
                response = modifiedResponseBuilder.body(modifiedResponseBody).build();
            }
        }
        return response;
    }

    /**
     * The body is read as Base64 text (NO_WRAP) before decrypting; a ZIAMCryptException is
     * rethrown as an IOException.
     */
    private static byte[] decryptBody(
            ResponseBody encryptedData,
            String encryptionKey,
            b_2 crypto
    ) throws IOException {
        byte[] decryptResponse = null;
        try {
            decryptResponse = PayloadCrypto.decrypt(
                    (Context) crypto.b, (CryptoConfig) crypto.c,
                    Base64.decode(encryptedData.string(), Base64.NO_WRAP), encryptionKey);
        } catch (ZIAMCryptException e) {
            // Wrapping the crypto failure in an IOException lets it propagate through the
            // interceptor chain as a network error.
            throw new IOException(e);
        }
        return decryptResponse;
    }

    private b_2 initCrypto(
            long orgId,
            String str2
    ) {
        // The first call creates the shared instance and stores it in b_2.d; later calls return it
        // and ignore their arguments.
        b_2 crypto = b_2.d;
        if (crypto == null) {
            // The base URL is used without a trailing slash
            if (str2.substring(str2.length() - 1).equals("/")) {
                // Only one trailing slash is removed, for example a domain ending in "x/" becomes
                // one ending in "x".
                str2 = str2.substring(0, str2.length() - 1);
            }
            crypto = new b_2(context, str2, orgId);
            b_2.d = crypto;
        }
        return crypto;
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8; returns null when the
     * request has no body.
     */
    private static String readRequestBody(Request request) throws IOException {
        String value = null;
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            value = buffer.readUtf8();
            buffer.clear();
        }
        return value;
    }

    /**
     * Copies method and all headers onto a new builder, then appends the encryption key and key id
     * headers; the body is left for the caller to set.
     */
    public static Request.Builder buildEncryptedRequest(Request originalRequest, String encryptedParams, String encryptedSymmetricKey, String encryptionKeyId) {
        // encodedQuery takes the encrypted text as already URL-encoded and replaces the whole
        // original query.
        HttpUrl url = originalRequest.url().newBuilder()
                .encodedQuery(encryptedParams)
                .build();
        Request.Builder requestBuilder = new Request.Builder().url(url);
        requestBuilder.setMethod$okhttp(originalRequest.method());

        Headers headers = originalRequest.headers();
        for (int i = 0; i < headers.size(); ++i) {
            String headerName = headers.name(i);
            String headerValue = headers.value(i);
            requestBuilder.addHeader(headerName, headerValue);
        }

        requestBuilder.addHeader("waf-encryption-key", encryptedSymmetricKey);
        requestBuilder.addHeader("waf-encryption-id", encryptionKeyId);
        return requestBuilder;
    }

}
