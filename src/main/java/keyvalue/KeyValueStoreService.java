package keyvalue;

/** Reads the app's key-value settings (e.g. "signUpLibrary_baseUrl"). */
public interface KeyValueStoreService {
    String getString(String key);
}
