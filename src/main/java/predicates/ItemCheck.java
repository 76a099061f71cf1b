package predicates;

/** A test on one item. */
public interface ItemCheck {
    boolean test(Object item);
}
