/*
 * Passes SQL that adds seven text columns to APPUSER with ALTER TABLE, so existing rows stay in
 * place: locale, gender, first and last name, time zone, profile update time and app lock status.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.recyclerview.widget.j_2;
import i2.a_2;
import k2.b_2;

class DBHelper$13 extends a_2 {
    @Override
    public final void a(b_2 _db) {
        j_2.B(_db, "ALTER TABLE `APPUSER` ADD COLUMN LOCALE TEXT DEFAULT ''", "ALTER TABLE `APPUSER` ADD COLUMN GENDER TEXT DEFAULT ''", "ALTER TABLE `APPUSER` ADD COLUMN FIRST_NAME TEXT DEFAULT ''", "ALTER TABLE `APPUSER` ADD COLUMN LAST_NAME TEXT DEFAULT ''");
        _db.j("ALTER TABLE `APPUSER` ADD COLUMN TIME_ZONE TEXT DEFAULT ''");
        _db.j("ALTER TABLE `APPUSER` ADD COLUMN PROFILE_UPDATED_TIME TEXT DEFAULT ''");
        // Unlike the six columns above, this one has no default, so existing rows get NULL rather
        // than an empty string.
        _db.j("ALTER TABLE `APPUSER` ADD COLUMN APP_LOCK_STATUS TEXT ");
    }

    public DBHelper$13(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
