package crypto;

import java.util.Map;

import crypt.ZCryptConfig;

/** The payload keys' config with the headers of the requests it encrypts (orgId, Authorization). */
public class CryptoConfig extends ZCryptConfig {
    public Map<String, String> headers;

    public CryptoConfig(String privateKeyAlias, String publicKeyAlias, String handshakeId) {
        super(privateKeyAlias, publicKeyAlias, handshakeId);
    }
}
