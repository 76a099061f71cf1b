/*
 * Brings APPUSER to seven columns without PHOTO and IAMOAuthTokens to five columns, choosing a
 * path by whether APPUSER exists. An existing APPUSER is copied by named columns and
 * IAMOAuthTokens by SELECT *, each through a table ending in 2. Otherwise APPUSER is created empty
 * and any existing token table is replaced by an empty one. Each path ends with the APPUSER unique
 * index.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.recyclerview.widget.j_2;
import i2.a_2;
import k2.b_2;

class DBHelper$5 extends a_2 {
    @Override
    public final void a(b_2 _db) {
        if (DBHelper.tableExists(_db, "APPUSER")) {
            j_2.B(_db, "CREATE TABLE IF NOT EXISTS `APPUSER2` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))", "INSERT INTO APPUSER2 SELECT `ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`CURR_SCOPES`,`BASE_URL` FROM APPUSER;", "DROP TABLE APPUSER;", "ALTER TABLE APPUSER2 RENAME TO APPUSER;");
            j_2.B(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)", "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "INSERT INTO IAMOAuthTokens2 SELECT * FROM IAMOAuthTokens;", "DROP TABLE IAMOAuthTokens;");
            _db.j("ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
            _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
            return;
        }
        // This CREATE TABLE has no IF NOT EXISTS; it relies on the earlier return, so control
        // reaches it only when DBHelper.tableExists reported no APPUSER.
        _db.j("CREATE TABLE `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, PRIMARY KEY(`ZUID`))");
        _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
        // When no token table exists this path creates none, so IAMOAuthTokens stays absent.
        if (DBHelper.tableExists(_db, "IAMOAuthTokens")) {
            _db.j("DROP TABLE IAMOAuthTokens;");
            _db.j("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
        }
    }

    public DBHelper$5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
