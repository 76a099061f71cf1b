/*
 * Moves the Room schema from version 39 to 40 by adding composite-item columns to sale_products,
 * Product and line_item, creating the MappedItems table with two lookup indexes and rebuilding the
 * ActiveModifierOptions view, then passing the database on to productsObserver as the last step.
 */
package com.rennero.sellquick.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CompositeItemMigration extends Migration {

    /**
     * Built once per migration instance with the single name "products"; migrate hands it an
     * object made from db only after every schema statement has run.
     */
    public final PostMigrationCleanupAndRefresh productsObserver
            = new PostMigrationCleanupAndRefresh(new String[]{"products"});

    public CompositeItemMigration() {
        super(39, 40);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The view is recreated once the schema changes are done.
        db.execSQL("DROP VIEW ActiveModifierOptions");
        db.execSQL("ALTER TABLE `sale_products` ADD COLUMN `mappedItems` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `Product` ADD COLUMN `composite_item_type` TEXT DEFAULT ''");
        // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, so every
        // existing product reads 0 here.
        db.execSQL("ALTER TABLE `Product` ADD COLUMN `is_composite_item` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `line_item` ADD COLUMN `product_type` TEXT NOT NULL DEFAULT 'Standard'");
        db.execSQL("ALTER TABLE `line_item` ADD COLUMN `mapped_items` TEXT DEFAULT NULL");
        // Each row ties one composite_item_id to one item_id with an order and a quantity; the two
        // indexes serve lookups from either side.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MappedItems` (`id` INTEGER NOT NULL, `composite_item_id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_order` INTEGER NOT NULL, `quantity` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MappedItems_composite_item_id` ON `MappedItems` (`composite_item_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MappedItems_item_id` ON `MappedItems` (`item_id`)");
        db.execSQL("CREATE VIEW `ActiveModifierOptions` AS SELECT *\n        FROM ModifierOptions\n        WHERE status = 'active'");
        productsObserver.a(new k2.b_2(db));
    }

}
