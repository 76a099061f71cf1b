package com.rennero.sellquick.transactions.domain.models.common;

/** The kinds of transaction record, each with the endpoint it is fetched from. */
public enum TransactionRecordType {
    INVOICE(new EndPoint(false)),
    ORDER(new EndPoint(false)),
    CREDIT_NOTE(new EndPoint(true));

    private final EndPoint endPoint;

    TransactionRecordType(EndPoint endPoint) {
        this.endPoint = endPoint;
    }

    /** The cart mode a bill of this type opens in. */
    public String getCorrespondingCartMode() {
        switch (this) {
            case ORDER: return "Order";
            case CREDIT_NOTE: return "Return";
            default: return "Invoice";
        }
    }

    public EndPoint getEndPoint() {
        return endPoint;
    }

    /** A record type's endpoint. */
    public static final class EndPoint {
        /** Whether a record is fetched by its id rather than through the type's list. */
        public final boolean usesRecordId;

        EndPoint(boolean usesRecordId) {
            this.usesRecordId = usesRecordId;
        }
    }
}
