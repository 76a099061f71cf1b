/*
 * Declares the user-table operations the module's database provides. IAMOAuth2SDKImpl uses insert,
 * delete and getAll, and finds the signed-in user by scanning getAll.
 */
package com.zoho.accounts.zohoaccounts.database;

import com.zoho.accounts.zohoaccounts.UserTable;

import java.util.ArrayList;

/** Reads and writes APPUSER. */
public interface UserDao {
    void insert(UserTable user);

    void update(UserTable user);

    void delete(String ZUID);

    void updateProfileUpdatedTime(String userId, String profileupateTime);

    ArrayList<UserTable> getAll();

    UserTable getSignedInUser(String userId);

    UserTable getActiveUser(String userId);

    ArrayList<UserTable> getOneAuthUsersExcluding(ArrayList<String> excludeUserIds);

    ArrayList<UserTable> getOneAuthLoggedInUsers();
}
