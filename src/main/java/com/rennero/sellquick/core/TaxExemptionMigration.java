/*
 * Upgrades the schema between caller-given versions by adding five text columns to Customers and
 * creating the TaxExemption, County and TaxAuthority tables, each keyed by a text column.
 */
package com.rennero.sellquick.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TaxExemptionMigration extends Migration {

    public TaxExemptionMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Every added Customers column is TEXT NOT NULL DEFAULT '', so existing customers read an
        // empty string rather than NULL in each.
        db.execSQL("ALTER TABLE `Customers` ADD COLUMN `place` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `Customers` ADD COLUMN `taxExemptionId` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `Customers` ADD COLUMN `taxId` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `Customers` ADD COLUMN `taxAuthorityId` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `Customers` ADD COLUMN `county` TEXT NOT NULL DEFAULT ''");
        // IF NOT EXISTS lets these CREATE statements pass without error when a table of that name
        // is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaxExemption` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `typeFormatted` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `County` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `state` TEXT NOT NULL, `stateCode` TEXT NOT NULL, PRIMARY KEY(`code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaxAuthority` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }

}
