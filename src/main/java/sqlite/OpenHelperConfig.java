/*
 * Holds the five values an OpenHelperFactory receives to build an open helper: the context, the
 * database name, the H_2 callback and two flags, all final and set once.
 */
package sqlite;

import android.content.Context;

import androidx.room.H_2;

/** What an {@link OpenHelperFactory} needs to make an open helper. */
public final class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final H_2 callback;
    public final boolean noBackupDirectory;
    public final boolean multiInstanceInvalidation;

    /**
     * Stores each argument as given, with no null checks.
     */
    public OpenHelperConfig(Context context, String name, H_2 callback, boolean noBackupDirectory,
            boolean multiInstanceInvalidation) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
    }
}
