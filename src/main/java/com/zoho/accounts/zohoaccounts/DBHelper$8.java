/*
 * Adds SIGNED_IN, an INTEGER NOT NULL column defaulting to 1, after ENHANCED_VERSION in APPUSER.
 * When APPUSER exists, its eight current columns are copied into APPUSER2, the tables are swapped,
 * and IAMOAuthTokens is rebuilt by copy-and-swap keeping its rows. Otherwise APPUSER is created
 * fresh with nine columns and an existing token table is dropped and recreated empty. Each unique
 * index is created after its table is renamed or created, since a dropped table loses its indexes.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.recyclerview.widget.j_2;
import i2.a_2;
import k2.b_2;

class DBHelper$8 extends a_2 {
    @Override
    public final void a(b_2 _db) {
        // The copy needs ENHANCED_VERSION in the old APPUSER; the INSERT names it, so a table
        // without that column makes the statement fail.
        if (DBHelper.tableExists(_db, "APPUSER")) {
            // Eight columns are copied. SIGNED_IN takes its default, so every
            // existing user gets SIGNED_IN 1.
            j_2.B(_db, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, `SIGNED_IN` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`ZUID`))", "INSERT INTO APPUSER2(`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL`,`ENHANCED_VERSION`) SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL`,`ENHANCED_VERSION` FROM APPUSER;", "DROP TABLE APPUSER;", "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
            j_2.B(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)", "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;", "DROP TABLE IAMOAuthTokens;");
            _db.j("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
            _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
            return;
        }
        _db.j("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, `SIGNED_IN` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`ZUID`))");
        _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
        // Old token rows are not kept on this path, and a missing token table is not created.
        if (DBHelper.tableExists(_db, "IAMOAuthTokens")) {
            _db.j("DROP TABLE IAMOAuthTokens;");
            _db.j("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
        }
    }

    public DBHelper$8(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
