// Stand-in for SQLCipher's open-helper factory (net.zetetic:sqlcipher-android is served, but its native
// library is built for Android's libc and does not load on the JVM that runs the build under Robolectric).
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * It hands every open to the framework SQLite (android.database.sqlite), so the file is not encrypted and
 * the passphrase is kept but not applied.
 */
public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] password;
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
