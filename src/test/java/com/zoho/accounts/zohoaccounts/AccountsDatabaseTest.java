/*
 * Checks the account library's Room database. The first test writes a version 1 database file by
 * hand under the same name and closes it, then opens it through DBHelper so the migrations run up
 * to version 16. The second drives the user and cache DAOs to show how rows follow their keys and
 * the foreign key between them.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.zoho.accounts.zohoaccounts.database.AppDatabase;
import com.zoho.accounts.zohoaccounts.database.MicsTable;
import com.zoho.accounts.zohoaccounts.database.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountsDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds an active user row with the given key, email and sign-in flags.
     */
    private static UserTable user(String zuid, String email, int oneAuth, int signedIn) {
        UserTable user = new UserTable();
        user.zuid = zuid;
        user.email = email;
        user.oneAuthLoggedIn = oneAuth;
        user.signedIn = signedIn;
        user.status = 1;
        return user;
    }

    @Test
    public void aVersionOneDatabaseUpgradesThroughTheChain() {
        // A location value stored in preferences before the upgrade, which the migration moves
        // into the user row and removes from preferences.
        app.getSharedPreferences("IAMOAuthPrefs", 0).edit().putString("X-Location-Meta", "{\"city\":\"Porto\"}").commit();
        // Version 1 in the callback makes the helper create the old schema and rows in onCreate
        // for the new file.
        SupportSQLiteOpenHelper old = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).name("iam_accounts.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE APPUSER (ZUID TEXT NOT NULL, EMAIL TEXT, DISPLAYNAME TEXT, ONEAUTHLOGGEDIN INTEGER NOT NULL, LOCATION TEXT, PHOTO BLOB, CURR_SCOPES TEXT, BASE_URL TEXT, PRIMARY KEY(ZUID))");
                                db.execSQL("CREATE TABLE IAMOAuthTokens (ZUID TEXT, token TEXT NOT NULL, scopes TEXT, expiry INTEGER NOT NULL, type TEXT, PRIMARY KEY(token))");
                                db.execSQL("INSERT INTO APPUSER VALUES ('7', 'ana@example.com', 'Ana', 0, 'us', NULL, 'profile', 'https://accounts.zoho.com')");
                                // Two refresh tokens for one user and type; after the upgrade only
                                // the smaller, a-refresh, is kept.
                                db.execSQL("INSERT INTO IAMOAuthTokens VALUES ('7', 'b-refresh', 'profile', -1, 'RT')");
                                db.execSQL("INSERT INTO IAMOAuthTokens VALUES ('7', 'a-refresh', 'profile', -1, 'RT')");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        // Opening for writing is what runs onCreate and writes the file.
        old.getWritableDatabase();
        old.close();

        AppDatabase db = DBHelper.getInstance(app);
        List<UserTable> users = db.getUserDao().getAll();
        assertEquals(1, users.size());
        UserTable ana = users.get(0);
        assertEquals("ana@example.com", ana.email);
        // The old row had no sign-in column, yet comes out signed in.
        assertEquals(1, ana.signedIn);
        assertEquals("{\"city\":\"Porto\"}", ana.locationMeta);
        assertNull(PreferenceHelper.getString(app, "X-Location-Meta"));
        assertEquals("the smallest token of a (type, user) pair stays", "a-refresh", db.getTokenDao().getToken("7", "RT").token);
        // user_version holds the schema version SQLite stores in the file.
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("PRAGMA user_version")) {
            cursor.moveToFirst();
            assertEquals(16, cursor.getInt(0));
        }
    }

    @Test
    public void userAndCacheRowsFollowTheirKeys() {
        AppDatabase db = DBHelper.getInstance(app);
        UserDao users = db.getUserDao();
        // User 2 is one-auth but signed out; user 3 is signed in but not one-auth.
        users.insert(user("1", "a@example.com", 1, 1));
        users.insert(user("1", "b@example.com", 1, 1));
        users.insert(user("2", "c@example.com", 1, 0));
        users.insert(user("3", "d@example.com", 0, 1));
        assertEquals("insert replaces the row of the same ZUID", "b@example.com", users.getActiveUser("1").email);
        assertNull("a user not signed in is no signed-in user", users.getSignedInUser("2"));
        // getActiveUser ignores the signed-in flag, unlike getSignedInUser.
        assertEquals("2", users.getActiveUser("2").zuid);

        ArrayList<String> excluded = new ArrayList<>(List.of("1"));
        // Excluding 1 leaves only 2, as 3 is not one-auth.
        assertEquals(List.of("2"), zuids(users.getOneAuthUsersExcluding(excluded)));
        // Sorted because the query's row order is not what is checked.
        assertEquals(List.of("1", "2"), zuids(users.getOneAuthLoggedInUsers()).stream().sorted().toList());

        users.updateProfileUpdatedTime("3", "1700000000");
        assertEquals("1700000000", users.getActiveUser("3").profileUpdatedTime);
        UserTable changed = users.getActiveUser("3");
        changed.status = 0;
        // Status 0 hides user 3 from getActiveUser and getAll, leaving 2 of the three.
        users.update(changed);
        assertNull("an inactive user is neither listed nor active", users.getActiveUser("3"));
        assertEquals(2, users.getAll().size());

        MicsTable cache = new MicsTable();
        cache.zuid = "1";
        cache.payloadData = "{}";
        db.getMicsCacheDao().insert(cache);
        // Deleting a user who still has a cache row fails on the foreign key, so the cache is
        // deleted first.
        assertThrows("the cache belongs to a user", SQLiteConstraintException.class, () -> users.delete("1"));
        db.getMicsCacheDao().deleteByZuid("1");
        users.delete("1");
        assertNull(users.getActiveUser("1"));
        MicsTable orphan = new MicsTable();
        orphan.zuid = "99";
        orphan.payloadData = "{}";
        // A cache row for a ZUID with no user fails too.
        assertThrows(SQLiteConstraintException.class, () -> db.getMicsCacheDao().insert(orphan));
    }

    /**
     * Keeps the rows' ZUIDs in the order given.
     */
    private static List<String> zuids(List<UserTable> rows) {
        List<String> ids = new ArrayList<>();
        for (UserTable row : rows) {
            ids.add(row.zuid);
        }
        return ids;
    }
}
