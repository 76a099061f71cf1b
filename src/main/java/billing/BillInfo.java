/*
 * Holds the numeric id, uuid, prefixed transaction number and loading mode of a bill; all four are
 * fixed at construction and read through getters.
 */
package billing;

import loading.LoadingMode;

/** The bill a lookup starts from. */
public class BillInfo {
    private final long id;
    private final String uuid;
    private final String transactionNoWithPrefix;
    private final LoadingMode loadingMode;

    /**
     * Stores the arguments as given, with no checks, so the uuid, number and mode may be null.
     */
    public BillInfo(long id, String uuid, String transactionNoWithPrefix, LoadingMode loadingMode) {
        this.id = id;
        this.uuid = uuid;
        this.transactionNoWithPrefix = transactionNoWithPrefix;
        this.loadingMode = loadingMode;
    }

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTransactionNoWithPrefix() {
        return transactionNoWithPrefix;
    }

    public LoadingMode getLoadingMode() {
        return loadingMode;
    }
}
