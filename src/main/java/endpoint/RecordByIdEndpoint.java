package endpoint;

import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType;

/** The endpoint of one record of a type, by its id. */
public record RecordByIdEndpoint(TransactionRecordType type, long id) implements RecordEndpoint {
}
