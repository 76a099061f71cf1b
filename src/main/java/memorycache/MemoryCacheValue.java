package memorycache;

/** A value held by a {@link MemoryCacheStore}. */
public final class MemoryCacheValue {
}
