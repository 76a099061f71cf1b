package com.zoho.apptics.core.user;

import com.zoho.apptics.core.AppticsDB;

/** The user DAO under the name the app's coroutine blocks use (see {@link d_2}). */
public final class i_2 extends UserDao {
    public i_2(AppticsDB db) {
        super(db);
    }
}
