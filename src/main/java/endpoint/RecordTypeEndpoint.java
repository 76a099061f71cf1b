package endpoint;

import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType;

/** The endpoint of the records of a type. */
public record RecordTypeEndpoint(TransactionRecordType type) implements RecordEndpoint {
}
