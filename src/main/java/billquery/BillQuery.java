package billquery;

import java.util.Set;

import endpoint.RecordEndpoint;
import filter.FilterCondition;
import loading.LoadingMode;

/** A lookup of one bill: its filters, number, loading mode and endpoint. */
public record BillQuery(Set<FilterCondition> filters, String transactionNo, LoadingMode loadingMode,
        RecordEndpoint endpoint, boolean usesRecordId, boolean refresh) {

    /** The defaults form: bit 32 of {@code defaults} leaves {@code refresh} at its default, false. */
    public BillQuery(Set<FilterCondition> filters, String transactionNo, LoadingMode loadingMode,
            RecordEndpoint endpoint, boolean usesRecordId, boolean refresh, int defaults) {
        this(filters, transactionNo, loadingMode, endpoint, usesRecordId, (defaults & 32) == 0 && refresh);
    }
}
