package diskcache;

/** The key of a {@link DiskCacheStore} entry. */
public interface DiskCacheKey {
}
