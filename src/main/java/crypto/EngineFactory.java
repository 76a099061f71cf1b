package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Makes a crypto engine of an algorithm, from a provider or the default lookup. */
public interface EngineFactory {
    Object f(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
