package crypt;

/**
 * Where the payload keys are kept: the server's public key in the encrypted preferences "encrypted_prefs"
 * under {@code publicKeyAlias}, this device's private key in the Android key store under
 * {@code privateKeyAlias}; {@code handshakeId} names the server key the payloads are encrypted for.
 */
public class ZCryptConfig {
    public final String privateKeyAlias;
    public final String publicKeyAlias;
    public final String handshakeId;

    public ZCryptConfig(String privateKeyAlias, String publicKeyAlias, String handshakeId) {
        this.privateKeyAlias = privateKeyAlias;
        this.publicKeyAlias = publicKeyAlias;
        this.handshakeId = handshakeId;
    }
}
