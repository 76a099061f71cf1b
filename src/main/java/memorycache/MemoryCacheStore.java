package memorycache;

import android.graphics.Bitmap;

import java.util.Map;

/** A memory cache of bitmaps by key. */
public interface MemoryCacheStore {
    MemoryCacheValue get(MemoryCacheKey key);

    void set(MemoryCacheKey key, Bitmap bitmap, Map extras, int size);

    boolean remove(MemoryCacheKey key);

    void trimMemory(int level);

    void clear();
}
