/*
 * Keeps cart edits as rows of the StagedChange table, through the Room database's SQLite handle.
 * stage appends a row stamped with the current time, reset deletes every row, and UseCase reads
 * the rows back by that time. reset and execute take a Continuation they never use and run
 * synchronously on the calling thread, answering Unit or the list.
 */
package com.rennero.sellquick.stagedChanges.data.repository;

import android.database.Cursor;

import com.rennero.sellquick.core.DalnovikAppDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Changes staged while the cart is edited (the StagedChange table), read back in order or dropped by reset. */
public final class StagedChangesRepository {
    private final DalnovikAppDatabase database;

    public StagedChangesRepository(DalnovikAppDatabase database) {
        this.database = database;
    }

    public void stage(String tag, String data) {
        // Bound arguments keep tag and data out of the SQL text, and the millisecond timestamp
        // sets the read order.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO StagedChange (tag, data, timestamp) VALUES (?, ?, ?)",
                new Object[]{tag, data, System.currentTimeMillis()});
    }

    /** Drops the staged changes. */
    public Object reset(Continuation<?> continuation) {
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM StagedChange");
        return Unit.INSTANCE;
    }

    /** Answers the staged changes, oldest first, as (tag, data) pairs. */
    public static final class UseCase {
        public final StagedChangesRepository repository;

        public UseCase(StagedChangesRepository repository) {
            this.repository = repository;
        }

        public Object execute(Continuation<?> continuation) {
            List<Pair<String, String>> changes = new ArrayList<>();
            // Rows with equal timestamps, such as two staged in the same millisecond, fall back to
            // id order. try-with-resources closes the cursor even when reading fails, and an empty
            // table gives an empty list.
            try (Cursor cursor = repository.database.query("SELECT tag, data FROM StagedChange ORDER BY timestamp, id", null)) {
                while (cursor.moveToNext()) {
                    changes.add(new Pair<>(cursor.getString(0), cursor.getString(1)));
                }
            }
            return changes;
        }
    }
}
