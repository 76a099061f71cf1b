package com.zoho.payload.encryptor;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import crypto.CryptoConfig;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Encrypts request payloads for the server and decrypts its answers. Each call makes a
 * {@link PayloadEncryptor}: one AES-256-GCM session key and IV for all parts of that request, sent as the
 * RSA-encrypted header (the encrypted key); the parts go as Base64 text. Every result names the server key
 * it is for ({@code config.handshakeId}).
 */
public final class PayloadCrypto {
    private PayloadCrypto() {
    }

    private static String encrypt(PayloadEncryptor encryptor, byte[] plain) {
        return Base64.encodeToString(encryptor.encrypt(plain), Base64.NO_WRAP);
    }

    private static String encrypt(PayloadEncryptor encryptor, String plain) {
        return encrypt(encryptor, String.valueOf(plain).getBytes(StandardCharsets.UTF_8));
    }

    public static EncryptedDataWithHandshake encryptQuery(Context context, CryptoConfig config, String query) throws ZIAMCryptException {
        try {
            PayloadEncryptor encryptor = new PayloadEncryptor(config);
            String key = encryptor.createEncryptedHeader(context);
            return new EncryptedDataWithHandshake(new EncryptedData(encrypt(encryptor, query), key), config.handshakeId);
        } catch (Exception e) {
            throw new ZIAMCryptException(ZIAMCryptCause.ENCRYPTION_ERROR, e);
        }
    }

    /** Encrypts each value of the map under one key. */
    public static EncryptedDataMapWithHandshake encryptData(Context context, CryptoConfig config, HashMap<String, String> data) throws ZIAMCryptException {
        try {
            PayloadEncryptor encryptor = new PayloadEncryptor(config);
            String key = encryptor.createEncryptedHeader(context);
            LinkedHashMap<String, String> encrypted = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                encrypted.put(entry.getKey(), encrypt(encryptor, entry.getValue()));
            }
            return new EncryptedDataMapWithHandshake(new EncryptedDataMap(key, encrypted), config.handshakeId);
        } catch (Exception e) {
            throw new ZIAMCryptException(ZIAMCryptCause.ENCRYPTION_ERROR, e);
        }
    }

    /** Encrypts the query and the content of each part; the parts keep their headers and types. */
    public static EncryptedRequestBodyWithParamsAndHandshake encryptMultipart(Context context, CryptoConfig config, String query,
                                                                              MultipartBody body) throws ZIAMCryptException {
        try {
            PayloadEncryptor encryptor = new PayloadEncryptor(config);
            String key = encryptor.createEncryptedHeader(context);
            MultipartBody.Builder builder = new MultipartBody.Builder(body.boundary()).setType(body.type());
            for (MultipartBody.Part part : body.parts()) {
                Buffer content = new Buffer();
                part.body().writeTo(content);
                builder.addPart(part.headers(), RequestBody.create(encrypt(encryptor, content.readByteArray()), part.body().contentType()));
            }
            return new EncryptedRequestBodyWithParamsAndHandshake(
                    new EncryptedRequestBodyWithParams(encrypt(encryptor, query), key, builder.build()), config.handshakeId);
        } catch (Exception e) {
            throw new ZIAMCryptException(ZIAMCryptCause.ENCRYPTION_ERROR, e);
        }
    }

    /** Decrypts a payload whose key came in the header {@code encryptedKey}, with this device's private key. */
    public static byte[] decrypt(Context context, CryptoConfig config, byte[] data, String encryptedKey) throws ZIAMCryptException {
        return new PayloadEncryptor(config).decrypt(context, data, encryptedKey);
    }
}
