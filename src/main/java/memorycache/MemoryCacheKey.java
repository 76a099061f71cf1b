package memorycache;

/** The key of a {@link MemoryCacheStore} entry. */
public final class MemoryCacheKey {
}
