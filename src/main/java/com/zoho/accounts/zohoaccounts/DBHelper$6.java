/*
 * Adds ENHANCED_VERSION, an INTEGER NOT NULL column defaulting to 0, to a seven-column APPUSER,
 * and leaves IAMOAuthTokens at its five columns. If APPUSER exists, its rows are copied into
 * APPUSER2 through an explicit column list and swapped in, and the token table is rebuilt with
 * SELECT *. If not, APPUSER is created with the new column, and any token table is dropped and
 * recreated empty.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.recyclerview.widget.j_2;
import i2.a_2;
import k2.b_2;

class DBHelper$6 extends a_2 {
    @Override
    public final void a(b_2 _db) {
        if (DBHelper.tableExists(_db, "APPUSER")) {
            // The INSERT names seven target columns, so each copied user gets ENHANCED_VERSION 0
            // from the default; without the list the insert would be one value short.
            j_2.B(_db, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ZUID`))", "INSERT INTO APPUSER2(`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL`) SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;", "DROP TABLE APPUSER;", "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
            j_2.B(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)", "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;", "DROP TABLE IAMOAuthTokens;");
            _db.j("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
            _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
            return;
        }
        _db.j("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ZUID`))");
        _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
        // Only an existing token table is replaced; its rows are lost, and when it is missing none
        // is created here.
        if (DBHelper.tableExists(_db, "IAMOAuthTokens")) {
            _db.j("DROP TABLE IAMOAuthTokens;");
            _db.j("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
        }
    }

    public DBHelper$6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
