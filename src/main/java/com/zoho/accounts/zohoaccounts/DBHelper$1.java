/*
 * Passes SQL that rebuilds APPUSER and IAMOAuthTokens by copy-and-swap. Each table is created
 * under a name ending in 2, filled with every row of the old table by SELECT *, and the old table
 * is dropped. The copy is then renamed back and its unique index is recreated.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.recyclerview.widget.j_2;
import i2.a_2;
import k2.b_2;

class DBHelper$1 extends a_2 {
    @Override
    public final void a(b_2 _db) {
        // SELECT * copies by position, so the old APPUSER must have exactly the eight columns of
        // APPUSER2 in the same order, or the INSERT fails.
        j_2.B(_db, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `PHOTO` BLOB, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))", "INSERT INTO APPUSER2 SELECT * FROM APPUSER;", "DROP TABLE APPUSER;", "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
        // The APPUSER index comes after the rename because dropping the old table also dropped any
        // index it had; the token index below follows the same rule.
        j_2.B(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)", "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;", "DROP TABLE IAMOAuthTokens;");
        _db.j("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
        _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
    }

    public DBHelper$1(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
