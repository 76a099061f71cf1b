package androidx.work.impl.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;

/** Upsert: insert, and update the row when the insert hits its key (Room's EntityUpsertionAdapter). */
public class UpsertionAdapter {
    private final EntityUpsertionAdapter adapter;

    public UpsertionAdapter(EntityInsertionAdapter insertAdapter, EntityDeletionOrUpdateAdapter updateAdapter) {
        this.adapter = new EntityUpsertionAdapter(insertAdapter, updateAdapter);
    }

    public void upsert(Iterable entities) {
        adapter.upsert(entities);
    }
}
