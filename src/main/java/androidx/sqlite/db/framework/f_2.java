/*
 * Builds a framework-backed SupportSQLiteOpenHelper from a database name and the Room callback
 * H_2, and exposes it as delegate. The database file itself opens later, when the delegate is
 * first asked for it.
 */
package androidx.sqlite.db.framework;

import android.content.Context;

import androidx.room.H_2;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import sqlite.OpenHelper;

/** The framework SQLite open helper: a thin adapter to androidx.sqlite's. */
public final class f_2 implements OpenHelper {
    public final SupportSQLiteOpenHelper delegate;

    public f_2(Context context, String name, H_2 callback, boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery) {
        delegate = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(context).name(name).callback(callback).noBackupDirectory(useNoBackupDirectory)
                .allowDataLossOnRecovery(allowDataLossOnRecovery).build());
    }
}
