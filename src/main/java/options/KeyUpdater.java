package options;

import java.security.MessageDigest;

/** Adds an option's value to a cache key digest. */
public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
