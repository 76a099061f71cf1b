/*
 * Passes SQL that rebuilds APPUSER without the PHOTO column, copying the other seven columns by
 * name so the BLOB data is left behind. It then recreates the email and ZUID unique index.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.recyclerview.widget.j_2;
import i2.a_2;
import k2.b_2;

class DBHelper$3 extends a_2 {
    @Override
    public final void a(b_2 _db) {
        // The columns are named in the SELECT because SELECT * from a table still holding PHOTO
        // would supply eight values for seven columns.
        j_2.B(_db, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))", "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;", "DROP TABLE APPUSER;", "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
        _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
    }

    public DBHelper$3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
