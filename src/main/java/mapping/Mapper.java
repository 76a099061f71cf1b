package mapping;

/** Maps one value to another. */
public interface Mapper {
    Object apply(Object input);
}
