/*
 * Adds two columns to Customers and creates two tables for custom forms, handing each DDL string
 * to db.j in a fixed order. The version pair given to the constructor goes straight to the
 * superclass.
 */
package com.rennero.sellquick.core;

import i2.a_2;
import k2.b_2;

public final class CustomFormMigration extends a_2 {
          public CustomFormMigration(int startVersion, int endVersion) {
              super(startVersion, endVersion);
          }

          @Override
          public final void a(b_2 db) {
              // Existing Customers rows read NULL in both new columns, so code that reads
              // stateShortName or placeOfSupply must accept a missing value.
              db.j(  "ALTER TABLE `Customers` ADD COLUMN `stateShortName` TEXT DEFAULT NULL");
              db.j(  "ALTER TABLE `Customers` ADD COLUMN `placeOfSupply` TEXT DEFAULT NULL");
              // IF NOT EXISTS lets this statement pass when the table is already present, but it
              // leaves that table's columns as they are.
              db.j(  "CREATE TABLE IF NOT EXISTS `CustomFormModel` (`formId` INTEGER NOT NULL, `formName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `sections` TEXT, PRIMARY KEY(`formId`))");
              db.j(  "CREATE TABLE IF NOT EXISTS `CustomSubsectionsAndFieldModel` (`sectionId` INTEGER NOT NULL, `subsectionId` INTEGER NOT NULL, `subsectionType` INTEGER NOT NULL, `subsectionName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `order` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `fields` TEXT NOT NULL, PRIMARY KEY(`sectionId`))");
          }
}
