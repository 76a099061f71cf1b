/*
 * Encrypts payloads with AES-GCM under a 32-byte key and 12-byte IV drawn at construction.
 * createEncryptedHeader wraps that key and IV with RSA-OAEP (SHA-256) into a Base64 header, using
 * a public key stored Base64 in EncryptedSharedPreferences. Going the other way, decryptHeader
 * RSA-decrypts a Base64 header with the key found through the private key alias and splits it into
 * a 32-byte AES key and a 12-byte IV. decrypt then uses these with a 128-bit GCM tag. Checked
 * failures pass up unchanged through sneakyThrow, or are wrapped in ZIAMCryptException.
 */
package com.zoho.payload.encryptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.android.gms.internal.mlkit_vision_barcode.E6;
import com.zoho.payload.encryptor.network.NetworkHandler;
import com.zoho.payload.encryptor.network.NetworkModule;

import crypt.ZCryptConfig;

import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;

public final class PayloadEncryptor {

    public final NetworkHandler httpClient;

    public final ZCryptConfig config;

    /**
     * First holds the 32-byte AES key and second the 12-byte IV, both fixed for the life of the
     * instance. encrypt and createEncryptedHeader read the same pair, so a header from this
     * instance matches data it encrypts.
     */
    public final Pair<byte[], byte[]> sessionKeyPair;

    public PayloadEncryptor(ZCryptConfig zCryptConfig) {
        this.config = zCryptConfig;
        io.ktor.client.a_2 client = NetworkModule.defaultClient;
        NetworkHandler networkHandler = new NetworkHandler();
        networkHandler.client = client;
        this.httpClient = networkHandler;

        SecureRandom secureRandom = new SecureRandom();
        byte[] sessionKey = new byte[32];
        secureRandom.nextBytes(sessionKey);
        byte[] ivBytes = new byte[12];
        secureRandom.nextBytes(ivBytes);
        this.sessionKeyPair = new Pair<>(sessionKey, ivBytes);
        new ReentrantLock();
    }

    // Decrypts the RSA-wrapped header into the AES key and the GCM IV.
    public static Pair decryptHeader(Context context, ZCryptConfig config, String header) throws ZIAMCryptException {
        byte[] decryptedHeader;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            // Spells out both digests as SHA-256; on common JCE providers the transformation name
            // alone leaves MGF1 on SHA-1.
            OAEPParameterSpec oaepParams = new OAEPParameterSpec(
                    "SHA-256",
                    "MGF1",
                    MGF1ParameterSpec.SHA256,
                    PSource.PSpecified.DEFAULT
            );
            cipher.init(Cipher.DECRYPT_MODE, E6.d(context, config.privateKeyAlias), oaepParams);
            // The header must be Base64 without line breaks, which is the form
            // createEncryptedHeader produces.
            byte[] headerBytes = Base64.decode(header, Base64.NO_WRAP);
            decryptedHeader = cipher.doFinal(headerBytes);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZIAMCryptException(ZIAMCryptCause.HEADER_DECRYPTION_ERROR, e);
        }
        // The plaintext must hold at least 44 bytes: 32 of key, then 12 of IV. A shorter buffer
        // makes get throw BufferUnderflowException, outside the try, so it is not wrapped.
        ByteBuffer byteBuffer = ByteBuffer.wrap(decryptedHeader);
        byte[] keyBytes = new byte[32];
        byteBuffer.get(keyBytes, 0, 32);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        byte[] ivBytes = new byte[12];
        byteBuffer.get(ivBytes, 0, 12);
        return new Pair<>(secretKeySpec, ivBytes);
    }

    /**
     * Uses the key and IV held in sessionKeyPair. The output is the ciphertext followed by the
     * 16-byte tag, so 10 input bytes give 26.
     */
    public final byte[] encrypt(byte[] dataToBeEncrypted) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(sessionKeyPair.getFirst(), "AES");
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, sessionKeyPair.getSecond());
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKeySpec, gcmParameterSpec);
            byte[] encryptedData = cipher.doFinal(dataToBeEncrypted);
            return encryptedData;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * encryptedKey is the Base64 RSA header read by decryptHeader. dataToBeDecrypted must end with
     * the 16-byte GCM tag; a tag mismatch fails in doFinal and becomes DECRYPTION_ERROR.
     */
    public final byte[] decrypt(Context context, byte[] dataToBeDecrypted, String encryptedKey) {
        try {
            try {
                Pair pair = decryptHeader(context, this.config, encryptedKey);
                SecretKey secretKey = (SecretKey) pair.getFirst();
                byte[] initialVectorBytes = (byte[]) pair.getSecond();

                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
                GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, initialVectorBytes);
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey, gcmParameterSpec);
                byte[] decryptedData = cipher.doFinal(dataToBeDecrypted);
                return decryptedData;
            } catch (ZIAMCryptException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                throw new ZIAMCryptException(ZIAMCryptCause.DECRYPTION_ERROR, e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String createEncryptedHeader(Context context) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            PSource.PSpecified pSource = PSource.PSpecified.DEFAULT;
            OAEPParameterSpec oaepParams = new OAEPParameterSpec(
                    "SHA-256",
                    "MGF1",
                    MGF1ParameterSpec.SHA256,
                    pSource
            );

            // The alias is used as the preference key under which the Base64 X.509 public key is
            // stored.
            String keyAlias = this.config.publicKeyAlias;
            SharedPreferences encryptedPreferences = null;
            try {
                // The master key comes from the AES256_GCM spec and is created on first use; the
                // preferences live in the file "encrypted_prefs".
                KeyGenParameterSpec parameterSpec = MasterKeys.AES256_GCM_SPEC;
                String masterKeyAlias = MasterKeys.getOrCreate(parameterSpec);
                encryptedPreferences = EncryptedSharedPreferences.create(
                        "encrypted_prefs",
                        masterKeyAlias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception e) {
                // A failure to open the preferences is logged and rethrown unchanged.
                e.printStackTrace();
                throw e;
            }
            SharedPreferences sharedPreferences = encryptedPreferences;
            kotlin.jvm.internal.Intrinsics.checkNotNull(sharedPreferences);
            String publicKey = sharedPreferences.getString(keyAlias, null);
            // If nothing is stored under the alias, checkNotNull throws NullPointerException here.
            kotlin.jvm.internal.Intrinsics.checkNotNull(publicKey);
            byte[] publicKeyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey generatedKey = keyFactory.generatePublic(keySpec);
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, generatedKey, oaepParams);

            byte[] sessionKey = sessionKeyPair.getFirst();
            byte[] ivBytes = sessionKeyPair.getSecond();

            // 32 + 12 = 44 bytes of key, then IV, the same layout decryptHeader splits. This fits
            // OAEP-SHA-256, whose limit for a 2048-bit key is 256 - 66 = 190 bytes.
            byte[] valuesToBeEncrypted = ByteBuffer.allocate(sessionKey.length + ivBytes.length)
                    .put(sessionKey)
                    .put(ivBytes)
                    .array();
            byte[] encryptedBytes = cipher.doFinal(valuesToBeEncrypted);
            // Encoded with NO_WRAP, the form decryptHeader decodes.
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
