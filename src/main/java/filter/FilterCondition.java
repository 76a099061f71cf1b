package filter;

/** A condition on one field: {@code field op value}. */
public record FilterCondition(String field, String op, Object value) {
}
