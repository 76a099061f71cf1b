package androidx.work.impl.model;

import android.content.Context;

import crypto.CryptoConfig;

/**
 * Holds the format read from a sample stream. For the help desk's payload encryption it is the shared crypto
 * model ({@link #d}, made once by PayloadEncryptionInterceptor): the context the keys are read with ({@link #b}),
 * the key config of the desk server ({@link #c}: its public key and this device's private key are kept under
 * aliases named after the server's base URL) and the handshake id of the last encrypted request ({@link #e()}).
 */
public final class b_2 {
    public static b_2 d;
    public final Context b;
    public final CryptoConfig c;
    public final long a;
    private String handshakeId;

    public b_2(Context context, String baseUrl, long orgId) {
        this.b = context;
        this.a = orgId;
        this.c = new CryptoConfig(baseUrl + "/private", baseUrl + "/public", baseUrl);
    }

    /** The handshake id the last payload was encrypted for, or null before any. */
    public String e() {
        return handshakeId;
    }

    public void f(String handshakeId) {
        this.handshakeId = handshakeId;
    }
}
