package androidx.work.impl.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

/** The upsert adapter under the name the item-group DAO uses. */
public final class h_2 extends UpsertionAdapter {
    public h_2(EntityInsertionAdapter insertAdapter, EntityDeletionOrUpdateAdapter updateAdapter) {
        super(insertAdapter, updateAdapter);
    }
}
