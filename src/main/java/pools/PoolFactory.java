package pools;

/** Creates the objects of a pool. */
public interface PoolFactory {
    Object j();
}
