package com.rennero.sellquick.core;

import i2.a_2;
import k2.b_2;

public final class ProfileMigration extends a_2 {
          public ProfileMigration(int startVersion, int endVersion) {
              super(startVersion, endVersion);
          }

          @Override
          public final void a(b_2 db) {
              db.j(  "DROP VIEW ActiveModifierOptions");
              // Existing products get 0 from the default, though the column itself still accepts
              // NULL.
              db.j(  "ALTER TABLE `Product` ADD COLUMN `isExcludedInProfile` INTEGER DEFAULT 0");
              db.j(  "CREATE TABLE IF NOT EXISTS `Profile` (`profile_id` INTEGER NOT NULL, `all_entity_selected` INTEGER NOT NULL, PRIMARY KEY(`profile_id`))");
              // Deleting a Profile row cascades to its ProfileEntity rows.
              db.j(  "CREATE TABLE IF NOT EXISTS `ProfileEntity` (`id` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `entity_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`profileId`) REFERENCES `Profile`(`profile_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
              // One index covers all four columns in this order, so filters on profileId alone, or
              // on profileId with the columns that follow, can use it.
              db.j(  "CREATE INDEX IF NOT EXISTS `index_ProfileEntity_profileId_entity_id_type_status` ON `ProfileEntity` (`profileId`, `entity_id`, `type`, `status`)");
              db.j(   "CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n" +
                      "        WHERE LOWER(status) = 'active'\n" +
                                 "        ORDER BY modifierId, sort_order ASC");
          }
}
