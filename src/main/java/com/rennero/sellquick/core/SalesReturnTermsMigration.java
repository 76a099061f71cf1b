package com.rennero.sellquick.core;

import i2.a_2;
import k2.b_2;

public final class SalesReturnTermsMigration extends a_2 {
          public SalesReturnTermsMigration(int startVersion, int endVersion) {
              super(startVersion, endVersion);
          }

          @Override
          public final void a(b_2 db) {
              db.j(  "DROP VIEW ActiveModifierOptions");
              // Existing returns read NULL in both new columns until they are written.
              db.j(  "ALTER TABLE `sales_return` ADD COLUMN `terms` TEXT DEFAULT NULL");
              db.j(  "ALTER TABLE `sales_return` ADD COLUMN `notes` TEXT DEFAULT NULL");
              db.j(   "CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n" +
                      "        WHERE LOWER(status) = 'active'\n" +
                                 "        ORDER BY modifierId, sort_order ASC");
          }
}
