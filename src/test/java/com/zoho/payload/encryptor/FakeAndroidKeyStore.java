/*
 * Registers a security provider named AndroidKeyStore. Its key store and its AES key generator
 * share one static concurrent map from alias to key. The generator stores each new key under the
 * alias taken from the KeyGenParameterSpec it was initialised with. The key store reads, lists and
 * removes entries in the same map, so keys made by the generator are found through the key store.
 * Callers can clear the map or put keys into it directly.
 */
package com.zoho.payload.encryptor;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** Robolectric has no Android key store: this provider keeps its keys in memory (tests only). */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * Static, so every Store and AesGenerator instance sees the same entries until the map is
     * cleared.
     */
    public static final Map<String, Key> keys = new ConcurrentHashMap<>();

    public FakeAndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory Android key store for tests");
        // These service entries map lookups of the AndroidKeyStore key store and of AES key
        // generators through this provider to the nested classes, by class name.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * Every alias, present or not, reports the current time as its creation date.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        /**
         * Only the Key form of setting an entry is supported, and the certificate chain is
         * dropped.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
        @Override public int engineSize() { return keys.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
        /**
         * No certificate entries exist, so certificate queries give false or null.
         */
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Store and load do nothing because the map is the only storage, so loading with a null
         * stream succeeds.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Makes the AES key a KeyGenParameterSpec asks for, kept under its alias. */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;

        @Override protected void engineInit(SecureRandom random) { }
        /**
         * Only this init form records an alias. Any spec other than KeyGenParameterSpec fails the
         * cast.
         */
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { alias = ((KeyGenParameterSpec) params).getKeystoreAlias(); }
        @Override protected void engineInit(int keySize, SecureRandom random) { }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 random bytes make a 256-bit AES key, whatever key size the spec asked for.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // The key is stored before it is returned, so the key store finds it under the alias
            // at once; a second key for the same alias replaces the first.
            keys.put(alias, key);
            return key;
        }
    }
}
