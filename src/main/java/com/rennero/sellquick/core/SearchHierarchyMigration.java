/*
 * Creates search_hierarchies with lookup indexes on module_name and type, then creates
 * search_hierarchy_fields, whose rows point at a hierarchy through hierarchy_id. In this step the
 * parent table is created before the child that references it.
 */
package com.rennero.sellquick.core;

import androidx.recyclerview.widget.j_2;

import i2.a_2;
import k2.b_2;

public final class SearchHierarchyMigration extends a_2 {
    public SearchHierarchyMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void a(b_2 sqliteDatabase) {
        j_2.z(sqliteDatabase, "db",
                "CREATE TABLE IF NOT EXISTS `search_hierarchies` (`id` INTEGER NOT NULL, " +
                        "`module_name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE INDEX IF NOT EXISTS `index_search_hierarchies_module_name` ON `search_hierarchies` (`module_name`)",
                "CREATE INDEX IF NOT EXISTS `index_search_hierarchies_type` ON `search_hierarchies` (`type`)");

        // The foreign key is DEFERRABLE INITIALLY DEFERRED, so inside a transaction a field row
        // may be inserted before its hierarchy, and the check waits until commit. When foreign
        // keys are enforced, deleting a hierarchy also deletes its field rows.
        sqliteDatabase.j("CREATE TABLE IF NOT EXISTS `search_hierarchy_fields` (`autoId` TEXT NOT NULL, " +
                "`hierarchy_id` INTEGER NOT NULL, " +
                "`field_id` INTEGER NOT NULL, " +
                "`field_name` TEXT NOT NULL, " +
                "`api_name` TEXT NOT NULL, " +
                "`is_custom_field` INTEGER NOT NULL, " +
                "`order` INTEGER NOT NULL, " +
                "`status` INTEGER NOT NULL, " +
                "PRIMARY KEY(`autoId`), " +
                "FOREIGN KEY(`hierarchy_id`) REFERENCES `search_hierarchies`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
    }
}
