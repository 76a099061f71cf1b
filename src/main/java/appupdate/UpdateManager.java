package appupdate;

/** Starts and completes the store's in-app updates. */
public interface UpdateManager {
}
