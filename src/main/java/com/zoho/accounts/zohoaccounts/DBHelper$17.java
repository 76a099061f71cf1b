/*
 * Passes SQL that rebuilds IAMOAuthTokens with a new apiDomain column and keeps one row per type
 * and ZUID pair, the one whose token sorts lowest. A unique index is then added on those two
 * columns.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.recyclerview.widget.j_2;
import i2.a_2;
import k2.b_2;

class DBHelper$17 extends a_2 {
    @Override
    public final void a(b_2 _db) {
        // The MIN(token) filter lets the unique index be created. For example, two rows with the
        // same type and ZUID and tokens b and a leave only a. apiDomain is not listed, so copied
        // rows get ''.
        j_2.B(_db, "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens2` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT,`apiDomain` TEXT DEFAULT '',PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "INSERT INTO IAMOAuthTokens2(ZUID,token,scopes,expiry,type) SELECT ZUID,token,scopes,expiry,type FROM IAMOAuthTokens WHERE token IN (SELECT MIN(token) FROM IAMOAuthTokens GROUP BY type,ZUID)", "DROP TABLE IAMOAuthTokens;", "ALTER TABLE IAMOAuthTokens2 RENAME TO IAMOAuthTokens;");
        _db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_zuid` ON `IAMOAuthTokens` (`type`, `ZUID`)");
    }

    public DBHelper$17(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
