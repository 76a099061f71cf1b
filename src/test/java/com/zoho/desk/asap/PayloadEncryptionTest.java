/*
 * Checks that with payload encryption turned on, calls the SDK makes with an Authorization header
 * reach DeskPortalStub encrypted, and that their encrypted answers come back to the callbacks as
 * plain results. setUp seeds a user, a category and an article, starts the SDK, sets the
 * preference flags, and registers FakeAndroidKeyStore under the "AndroidKeyStore" provider name so
 * the device private key can be stored under the config's alias. The server's public key is
 * written only by keepServerKey, so a test that skips it exercises the plain path. Every callback
 * result lands in the shared got list, which call() drains one entry at a time.
 */
package com.zoho.desk.asap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import androidx.work.impl.model.b_2;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalKBAPI;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.payload.encryptor.FakeAndroidKeyStore;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import crypto.CryptoConfig;
import stubs.DeskPortalStub;

@RunWith(RobolectricTestRunner.class)
public class PayloadEncryptionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();
    private DeskPortalStub stub;
    private ZohoDeskPortalSDK sdk;
    private KeyPair server;

    /**
     * Makes a fresh 2048-bit RSA pair on each call; setUp needs two, one for each side.
     */
    private static KeyPair rsa() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    @Before
    public void setUp() throws Exception {
        DeskPortalTest.reset();
        // Security.addProvider does nothing when a provider with the same name is already
        // installed, so the old one is removed first to make this new instance the one that
        // answers.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new FakeAndroidKeyStore());
        // keys is static, so without clearing it a key stored by an earlier test would still be
        // there.
        FakeAndroidKeyStore.keys.clear();
        stub = new DeskPortalStub(42);
        stub.addUser("user-token-1", "Asha Rao", "asha@example.com");
        stub.addCategory("c1", "Printers", null);
        stub.addArticle("a1", "c1", "Pair a printer", "Turn Bluetooth on.", "printer");
        sdk = DeskPortalTest.start(app, stub);
        // commit() writes synchronously, so both flags are in place before the first request is
        // made.
        ZohoDeskPrefUtil.getInstance(app).prefs.edit().putBoolean("isPayloadEncryptionEnabled", true)
                .putInt("newLoginAfterScopeMigration", 2).commit();
        // The keys a handshake would leave: the server's public key and this device's private key; the stand-in holds the other halves.
        server = rsa();
        KeyPair device = rsa();
        FakeAndroidKeyStore.keys.put(b_2.d.c.privateKeyAlias, device.getPrivate());
        stub.encryptPayloads(server.getPrivate(), device.getPublic());
    }

    @After
    public void tearDown() {
        stub.close();
    }

    /**
     * Stores the server's public key as unwrapped Base64 under config.publicKeyAlias in the
     * "encrypted_prefs" file, with AES256_SIV for keys, AES256_GCM for values and a master key
     * from MasterKeys; the second test shows that without this entry requests go plain.
     */
    private void keepServerKey(CryptoConfig config) throws Exception {
        EncryptedSharedPreferences.create("encrypted_prefs", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), app,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
                .edit().putString(config.publicKeyAlias, Base64.encodeToString(server.getPublic().getEncoded(), Base64.NO_WRAP)).commit();
    }

    /**
     * Abstract only so that each test creates an anonymous instance; each callback adds exactly
     * one entry to got: an error message, "signed in", the id of the first article (which fails on
     * an empty list) or the like count.
     */
    private abstract class Cb implements ZDPortalCallback.SetUserCallback, ZDPortalCallback.ArticlesCallback, ZDPortalCallback.ArticleUpdateVoteCallback {
        public void onException(ZDPortalException e) {
            got.add("error: " + e.getMessage());
        }

        public void onUserSetSuccess() {
            got.add("signed in");
        }

        public void onArticlesDownloaded(List<KBArticle> a) {
            got.add(a.get(0).id);
        }

        public void onArticleVoted(KBArticle a) {
            got.add(a.likeCount);
        }
    }

    /**
     * Runs the call, waits until some callback has added an entry, then removes and returns the
     * oldest one; each call is expected to produce exactly one callback, or later results would be
     * read against the wrong call.
     */
    private Object call(Runnable run) throws InterruptedException {
        run.run();
        DeskPortalTest.await(() -> !got.isEmpty());
        return got.remove(0);
    }

    @Test
    public void authorisedCallsGoEncryptedAndTheirAnswersAreOpened() throws Exception {
        keepServerKey(b_2.d.c);
        Cb callback = new Cb() {
        };
        HashMap<String, String> search = new HashMap<>();
        search.put("searchStr", "bluetooth");
        assertEquals("signed in", call(() -> sdk.loginWithUserToken("user-token-1", callback)));
        assertEquals("a1", call(() -> ZDPortalKBAPI.searchArticles(callback, false, search)));
        // The article starts with no likes, so one like gives a count of 1.
        assertEquals(1, call(() -> ZDPortalKBAPI.likeArticle(callback, "a1", "c1", null)));
        // the token exchange has no Authorization header and goes plain; the calls after it are encrypted
        assertEquals(List.of("GET myinfo", "GET kbArticles/search", "POST kbArticles/a1/like"), stub.encrypted);
        assertEquals(b_2.d.c.handshakeId, b_2.d.e());
    }

    @Test
    public void withoutTheServerKeyTheRequestGoesPlain() throws Exception {
        Cb callback = new Cb() {
        };
        assertEquals("signed in", call(() -> sdk.loginWithUserToken("user-token-1", callback)));
        // Each recorded request is an array whose first element is the method and path, in the
        // same form used in the encrypted list.
        assertEquals("GET myinfo", stub.requests.get(stub.requests.size() - 1)[0]);
        assertTrue(stub.encrypted.isEmpty());
    }
}
