/*
 * Upgrades the schema between caller-given versions by adding four NOT NULL columns with a default
 * of 0 to Product, skuDetails, RestaurantOrderStockApplied and MenuPricing, with the
 * ActiveModifierOptions view dropped first and recreated last.
 */
package com.rennero.sellquick.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ProductStockMigration extends Migration {
      @Override
      public final void migrate(SupportSQLiteDatabase db) {
        // The view is recreated once the schema changes are done.
        db.execSQL(
            "DROP VIEW "
                + "ActiveModifierOptions"
        );
        // Because each new column is NOT NULL DEFAULT 0, every row already in these tables reads 0
        // afterwards, so code reading them never meets NULL.
        db.execSQL(
            "ALTER TABLE `Product` ADD COLUMN "
                + (char)0x60
                + "invoiced_preparation_stock"
                + (char)0x60
                + " REAL NOT NULL DEFAULT 0"
        );
        db.execSQL(
            "ALTER TABLE `skuDetails` ADD COLUMN "
                + (char)0x60
                + "invoicedPreparationStock"
                + (char)0x60
                + " REAL NOT NULL DEFAULT 0"
        );
        db.execSQL(
            "ALTER TABLE `RestaurantOrderStockApplied` ADD COLUMN "
                + (char)0x60
                + "appliedInvoicedQty"
                + (char)0x60
                + " REAL NOT NULL DEFAULT 0"
        );
        db.execSQL(
            "ALTER TABLE `MenuPricing` ADD COLUMN "
                + (char)0x60
                + "all_sales_channels"
                + (char)0x60
                + " INTEGER NOT NULL DEFAULT 0"
        );
        // The view text, newlines and indentation included, is the same as in the other migrations
        // that recreate it.
        db.execSQL(
            "CREATE VIEW " +
                (char) 0x60
                + "ActiveModifierOptions"
                + (char) 0x60
                + " AS SELECT *\n"
                + "        FROM ModifierOptions\n"
                + "        WHERE status = \'active\'"
        );
      }

    /**
     * Versions come from the caller, so one class can be registered for any start and end pair.
     */
    public ProductStockMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
