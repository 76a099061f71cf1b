package diskcache;

import com.bumptech.glide.load.engine.k_2;

import java.io.File;

/** A disk cache of files by key. */
public interface DiskCacheStore {
    File getFile(DiskCacheKey key);

    void putFile(DiskCacheKey key, k_2 writer);
}
