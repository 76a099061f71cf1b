// Stand-in for Tink's crypto engine factory under the app code's name.
package com.google.crypto.tink.shaded.protobuf;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Makes a crypto engine of an algorithm, from a provider or the default lookup. */
public interface F_2 {
    Object f(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
