package k2;

import androidx.sqlite.db.SupportSQLiteQuery;

/** A query the app runs through Room (SupportSQLiteQuery under the app's name). */
public interface h_2 extends SupportSQLiteQuery {
}
