package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** What a Room database's open delegate does when its file opens: keeps the handle and starts the invalidation tracker. */
public final class DatabaseOpening {
    private DatabaseOpening() {
    }

    public static void onOpen(RoomDatabase database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
        database.internalInitInvalidationTracker(db);
        if (database.mCallbacks != null) {
            for (RoomDatabase.Callback callback : database.mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}
