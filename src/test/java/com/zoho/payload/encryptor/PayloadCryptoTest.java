/*
 * Checks that the payload encryption helpers round-trip and fail with the right cause. setUp
 * installs the in-memory key store and writes an RSA public key in Base64 to encrypted shared
 * preferences, under the name the config gives as the server key. It puts the matching private key
 * under the device key alias, so anything encrypted for the server can be opened here with
 * decrypt. One test covers query strings, string maps and multipart bodies; the other damages
 * data, swaps the private key and names a server key that is not stored.
 */
package com.zoho.payload.encryptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.util.Base64;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.util.HashMap;

import crypto.CryptoConfig;
import okhttp3.MultipartBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class PayloadCryptoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The three values are the private key's alias, the preference name of the server key, and a
     * handshake id that comes back on results.
     */
    private final CryptoConfig config = new CryptoConfig("device_key", "server_key", "hs-1");

    /**
     * Each call makes a new 2048-bit pair, so a second call gives a private key that cannot open
     * the first pair's data.
     */
    private static KeyPair rsa() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /**
     * Decrypts with the encrypted key that came with the payload and reads the result as UTF-8.
     */
    private String open(byte[] data, String key) throws ZIAMCryptException {
        return new String(PayloadCrypto.decrypt(app, config, data, key), StandardCharsets.UTF_8);
    }

    /**
     * Decoded with NO_WRAP, the same flag setUp uses for the public key.
     */
    private String open(String base64, String key) throws ZIAMCryptException {
        return open(Base64.decode(base64, Base64.NO_WRAP), key);
    }

    @Before
    public void setUp() throws Exception {
        // Removing any registered AndroidKeyStore first lets the fake take that name. Clearing
        // keys drops those left by earlier tests.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new FakeAndroidKeyStore());
        FakeAndroidKeyStore.keys.clear();
        // One pair stands for both ends here: the server's public key, and the private key the answers are opened with.
        KeyPair pair = rsa();
        // The master key comes from the fake provider. commit writes at once, before any encrypt
        // call reads the server key.
        EncryptedSharedPreferences.create("encrypted_prefs", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), app,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
                .edit().putString("server_key", Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP)).commit();
        FakeAndroidKeyStore.keys.put("device_key", pair.getPrivate());
    }

    @Test
    public void encryptedPayloadsDecryptToTheirInput() throws Exception {
        EncryptedDataWithHandshake query = PayloadCrypto.encryptQuery(app, config, "from=1&limit=5");
        assertEquals("hs-1", query.handshakeId);
        // The plaintext word must not appear in the ciphertext.
        assertFalse(query.data.encryptedQuery.contains("limit"));
        assertEquals("from=1&limit=5", open(query.data.encryptedQuery, query.data.encryptedKey));

        HashMap<String, String> map = new HashMap<>();
        map.put("queryString", "orgId=9");
        map.put("requestBody", "{\"subject\":\"Printer jam\"}");
        // Each map value is encrypted on its own, all under the one encryptedKey.
        EncryptedDataMap body = PayloadCrypto.encryptData(app, config, map).data;
        assertEquals("orgId=9", open((String) body.dataMap.get("queryString"), body.encryptedKey));
        assertEquals("{\"subject\":\"Printer jam\"}", open((String) body.dataMap.get("requestBody"), body.encryptedKey));

        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("note", "hello").build();
        EncryptedRequestBodyWithParams multipart = PayloadCrypto.encryptMultipart(app, config, "a=b", form).data;
        Buffer part = new Buffer();
        ((MultipartBody) multipart.requestBody).part(0).body().writeTo(part);
        assertEquals("hello", open(part.readUtf8(), multipart.encryptedKey));
        assertEquals("a=b", open(multipart.encryptedQuery, multipart.encryptedKey));
    }

    @Test
    public void wrongKeysAndDamagedDataFail() throws Exception {
        EncryptedData query = PayloadCrypto.encryptQuery(app, config, "from=1").data;
        byte[] damaged = Base64.decode(query.encryptedQuery, Base64.NO_WRAP);
        // Flipping the lowest bit of the first data byte leaves the encrypted key intact, so the
        // failure comes from the data itself.
        damaged[0] ^= 1;
        assertEquals(ZIAMCryptCause.DECRYPTION_ERROR,
                assertThrows(ZIAMCryptException.class, () -> open(damaged, query.encryptedKey)).cryptCause);

        // With a different private key, the encrypted key itself can no longer be opened.
        FakeAndroidKeyStore.keys.put("device_key", rsa().getPrivate());
        assertEquals(ZIAMCryptCause.HEADER_DECRYPTION_ERROR,
                assertThrows(ZIAMCryptException.class, () -> open(query.encryptedQuery, query.encryptedKey)).cryptCause);

        // No preference named missing is stored, so there is no server key to encrypt with.
        CryptoConfig noServerKey = new CryptoConfig("device_key", "missing", "hs-1");
        assertEquals(ZIAMCryptCause.ENCRYPTION_ERROR,
                assertThrows(ZIAMCryptException.class, () -> PayloadCrypto.encryptQuery(app, noServerKey, "x")).cryptCause);
    }
}
