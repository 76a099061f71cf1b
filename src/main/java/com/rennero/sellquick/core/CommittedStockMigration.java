/*
 * Creates the CommittedStock table and three single-column indexes; every statement uses IF NOT
 * EXISTS, so objects already present by those names are skipped instead of raising an error.
 */
package com.rennero.sellquick.core;

public final class CommittedStockMigration extends i2.a_2 {
    public CommittedStockMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * create {@code CommittedStock} table
     */
    @Override
    public void a(k2.b_2 db) {
        // AUTOINCREMENT means SQLite never reuses an id, even after the highest row is deleted;
        // only id, skuId, itemId and the four REAL amounts are mandatory, and the remaining
        // columns accept NULL.
        db.j("CREATE TABLE IF NOT EXISTS `CommittedStock` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`skuId` INTEGER NOT NULL, " +
                "`itemId` INTEGER NOT NULL, " +
                "`cartItemKey` TEXT, " +
                "`clientUUID` TEXT, " +
                "`serialId` INTEGER, " +
                "`cartStockQuantity` REAL NOT NULL, " +
                "`price` REAL NOT NULL, " +
                "`mrp` REAL NOT NULL, " +
                "`cost` REAL NOT NULL, " +
                "`purchaseDate` TEXT, " +
                "`status` TEXT, " +
                "`expiresAt` TEXT, " +
                "`barCodeVal` TEXT, " +
                "`eanCode` TEXT)");
        // Each index covers one column, so lookups by skuId, itemId or clientUUID alone can avoid
        // a full table scan.
        db.j("CREATE INDEX IF NOT EXISTS `index_CommittedStock_skuId` ON `CommittedStock` (`skuId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_CommittedStock_itemId` ON `CommittedStock` (`itemId`)");
        db.j("CREATE INDEX IF NOT EXISTS `index_CommittedStock_clientUUID` ON `CommittedStock` (`clientUUID`)");
    }
}
