/*
 * Upgrades the Room schema between the versions its caller passes. It adds columns to line_item
 * and DiningTable, creates the OnlineOrderInfo and action_center_notification tables, and rebuilds
 * MenuMaster, MenuGroup, MenuItems, MenuSalesChannel and ItemAvailability. Each rebuild creates a
 * _new_ copy, fills it from the old table, drops the old one and renames the copy. All statements
 * run in a fixed order on the one db handle, with the ActiveModifierOptions view dropped first and
 * recreated last. Each rebuild creates its indexes only after the rename, since dropping the old
 * table also drops the indexes it carried.
 */
package com.rennero.sellquick.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;

/**
 * Room migration whose start and end versions come from the constructor rather than being fixed in
 * the class.
 */
public final class OnlineOrderMigration extends Migration {
      /**
       * Runs every statement in sequence; if any execSQL throws, the exception leaves migrate and
       * none of the later statements run.
       */
      @Override
      public final void migrate(SupportSQLiteDatabase db) {
        // The view is recreated once the schema changes are done.
        db.execSQL(
            "DROP VIEW "
                + "ActiveModifierOptions"
        );
        // Each (char)0x60 appends a backtick, so this builds ALTER TABLE `line_item` ADD COLUMN
        // `original_price` REAL NOT NULL DEFAULT 0. The default lets SQLite add a NOT NULL column,
        // and every existing line item reads 0.
        db.execSQL(
            "ALTER TABLE "
                + (char)0x60
                + "line_item"
                + (char)0x60
                + " ADD COLUMN "
                + (char)0x60
                + "original_price"
                + (char)0x60
                + " REAL NOT NULL DEFAULT 0"
        );
        // This column and order_steward_name in the next statement are nullable and default to
        // NULL, so existing dining tables read NULL in both until a row is written.
        db.execSQL(
            "ALTER TABLE "
                + (char)0x60
                + "DiningTable"
                + (char)0x60
                + " ADD COLUMN "
                + (char)0x60
                + "order_steward_id"
                + (char)0x60
                + " TEXT DEFAULT NULL"
        );
        db.execSQL(
            "ALTER TABLE "
                + (char)0x60
                + "DiningTable"
                + (char)0x60
                + " ADD COLUMN "
                + (char)0x60
                + "order_steward_name"
                + (char)0x60
                + " TEXT DEFAULT NULL"
        );
        // One OnlineOrderInfo row per order: order_client_uid is both the primary key and a
        // foreign key to RestaurantOrder.client_uid. A second row for the same order fails the
        // key, and where SQLite enforces foreign keys, deleting the order deletes this row too.
        // order_edit is NOT NULL with no default, so every insert must supply it, while
        // aggregator_logo falls back to '' when omitted.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS "
                + (char)0x60
                + "OnlineOrderInfo"
                + (char)0x60
                + " (" + "`order_client_uid` TEXT NOT NULL, "
                + "`order_id` INTEGER, "
                + "`online_order_status` TEXT, "
                + "`aggregator_type` TEXT, "
                + "`aggregator_type_formatted` TEXT, "
                + "`aggregator_logo` TEXT DEFAULT '', "
                + "`external_order_no` TEXT, "
                + "`total_tax_amount` REAL, "
                + "`service_tax_amount` REAL, "
                + "`total_discount` REAL, "
                + "`aggregator_discount` REAL, "
                + "`packing_charges` REAL, "
                + "`payment_mode` TEXT, "
                + "`payment_mode_formatted` TEXT, "
                + "`online_sync_status` TEXT, "
                + "`pos_sync_status` TEXT, "
                + "`order_edit` INTEGER NOT NULL, "
                + "`order_edit_reason` TEXT, "
                + "`rider_id` TEXT, "
                + "`rider_name` TEXT, " + "`rider_phone` TEXT, "
                + "`rider_status` TEXT, "
                + "`rider_status_formatted` TEXT, "
                + "`bag_return_otp` TEXT, "
                + "`delivery_otp` TEXT, "
                + "`order_ratings` TEXT, "
                + "`customer_json` TEXT, "
                + "PRIMARY KEY(`order_client_uid`), "
                +
              "FOREIGN KEY(`order_client_uid`) REFERENCES `RestaurantOrder`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE "
                + ")"
        );
        // order_id is not the key of this table, so this index lets lookups by the numeric order
        // id avoid a full scan.
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS "
                + (char)0x60
                + "index_OnlineOrderInfo_order_id"
                + (char)0x60
                + " ON "
                + (char)0x60
                + "OnlineOrderInfo"
                + (char)0x60
                + " ("
                + (char)0x60
                + "order_id"
                + (char)0x60
                + ")"
        );
        // AUTOINCREMENT makes SQLite hand out ids above any it has used in this table, so ids of
        // deleted notifications are not reused. register_id, type and created_at must be set,
        // while the order fields and dismissed_at may be NULL.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS "
                + "`action_center_notification` (`id` INTEGER PRIMARY KEY "
                + "AUTOINCREMENT"
                + " NOT NULL, `register_id` TEXT NOT NULL, `type` TEXT NOT NULL, "
                + "`order_id` INTEGER, `order_no` TEXT, `aggregator_type` TEXT, "
                + "`created_at` INTEGER NOT NULL, `dismissed_at` INTEGER)"
        );
        // SQLite's ALTER TABLE cannot change an existing column's definition, so MenuMaster is
        // built again under a temporary name with the target columns, including all_sales_channels
        // INTEGER NOT NULL DEFAULT 0, and swapped in below.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_MenuMaster` (`id` INTEGER NOT "
                + "NULL"
                + ", `name` TEXT NOT NULL, `description` TEXT, "
                + "`available_for_all_locations` INTEGER NOT NULL, "
                + "`last_modified_time` INTEGER NOT NULL, "
                + "`availability` TEXT NOT NULL, `status_formatted` TEXT NOT "
                + "NULL, `status` INTEGER NOT NULL, `all_sales_channels` "
                + "INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))"
        );
        // Copies every row column by column; the SELECT reads all_sales_channels from the old
        // table, so that column must already exist there. A NULL in any column declared NOT NULL
        // above makes this INSERT fail and stops the migration.
        db.execSQL(
            "INSERT INTO `_new_MenuMaster` (`id`,`name`,`description`,`availa"
                + "ble_for_all_locations`,`last_modified_time`,`availability`,`"
                + "status_formatted`,`status`,`all_sales_channels`) SELECT "
                + "`id`,`name`,`description`,`available_for_all_locations`,`"
                +
              "last_modified_time`,`availability`,`status_formatted`,`status`,`all_sales_channels` FROM `MenuMaster`"
        );
        // Dropping only after the copy means that, if the INSERT above throws, migrate stops
        // before this line and the old table is still in place.
        db.execSQL("DROP TABLE `MenuMaster`");
        // After the rename the copied rows sit under the original name MenuMaster, and the _new_
        // name no longer exists.
        db.execSQL(
            "ALTER TABLE `_new_MenuMaster` RENAME TO `MenuMaster`"
        );
        // Serves queries that filter MenuMaster by status alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS " + (char)0x60
            + "index_MenuMaster_status"
            + (char)0x60
            + " ON "
            + (char)0x60
            + "MenuMaster"
            + (char)0x60
            + " ("
            + (char)0x60
            + "status"
            + (char)0x60
            + ")");
        // Both id and status are in this index, so a check such as WHERE id = 7 AND status = 1 can
        // be answered from the index itself.
        db.execSQL("CREATE INDEX IF NOT EXISTS " + (char)0x60
            + "index_MenuMaster_id_status"
            + (char)0x60
            + " ON "
            + (char)0x60
            + "MenuMaster"
            + (char)0x60
            + " ("
            + (char)0x60
            + "id"
            + (char)0x60
            + ", "
            + (char)0x60
            + "status"
            + (char)0x60
            + ")");
        // SQLite uses a composite index from its leftmost column, so (status, all_sales_channels)
        // helps WHERE status = ? and WHERE status = ? AND all_sales_channels = ?, but not a filter
        // on all_sales_channels alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char)0x60
            + "index_MenuMaster_status_all_sales_channels"
            + (char)0x60
            + " ON "
            + (char)0x60
            + "MenuMaster"
            + (char)0x60
            + " ("
            + (char)0x60
            + "status"
            + (char)0x60
            + ", "
            + (char)0x60
            + "all_sales_channels"
            + (char)0x60
            + ")");
        // Same rebuild for MenuGroup; the new definition includes image_url TEXT, which the copy
        // below does not fill.
        db.execSQL("CREATE TABLE IF NOT EXISTS "
            + (char)0x60
            + "_new_MenuGroup"
            + (char)0x60
            + " ("
            + (char)0x60
            + "id"
            + (char)0x60
            + " INTEGER NOT NULL, "
            + (char)0x60
            + "menu_id"
            + (char)0x60
            + " INTEGER NOT NULL, "
            + (char)0x60
            + "parent_id"
            + (char)0x60
            + " INTEGER, "
            + (char) 0x60
            + "name"
            + (char) 0x60
            + " TEXT NOT NULL, "
            + (char) 0x60
            + "image_url"
            + (char) 0x60
            + " TEXT, "
            + (char) 0x60
            + "last_modified_time"
            + (char) 0x60
            + " INTEGER NOT NULL, "
            + (char) 0x60
            + "has_custom_availability"
            + (char) 0x60
            + " INTEGER NOT NULL, "
            + (char) 0x60
            + "availability"
            + (char) 0x60
            + " TEXT, "
            + (char) 0x60
            + "status_formatted"
            + (char)0x60
            + " TEXT NOT NULL, "
            + (char) 0x60
            + "sort_order"
            + (char) 0x60
            + " INTEGER NOT NULL, "
            + (char) 0x60
            + "status"
            + (char) 0x60
            + " INTEGER NOT NULL, PRIMARY KEY("
            + (char) 0x60
            + "id"
            + (char) 0x60
            + "))");
        // Copies ten of the eleven columns: image_url is left out of both lists and has no
        // default, so every copied group has NULL there. The old MenuGroup must have every listed
        // column or SQLite rejects the statement.
        db.execSQL("INSERT INTO "
            + (char) 0x60
            + "_new_MenuGroup"
            + (char) 0x60
            + " ("
            + (char) 0x60
            + "id"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "menu_id"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "parent_id"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "name"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "last_modified_time"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "has_custom_availability"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "availability"
            + (char) 0x60
            + ","
            + (char)0x60
            + "status_formatted"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "sort_order"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "status"
            + (char) 0x60
            + ") SELECT "
            + (char) 0x60
            + "id"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "menu_id"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "parent_id"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "name"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "last_modified_time"
            + (char) 0x60
            + ","
            + (char) 0x60
            +
            "has_custom_availability"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "availability"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "status_formatted"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "sort_order"
            + (char) 0x60
            + ","
            + (char) 0x60
            + "status"
            + (char) 0x60
            + " FROM "
            + (char) 0x60
            + "MenuGroup"
            + (char) 0x60);
        // Runs only after the copy has succeeded, for the same reason as the MenuMaster drop
        // above.
        db.execSQL("DROP TABLE "
            + (char) 0x60
            + "MenuGroup"
            + (char) 0x60);
        db.execSQL("ALTER TABLE "
            + (char) 0x60
            + "_new_MenuGroup"
            + (char) 0x60
            + " RENAME TO "
            + (char)0x60
            + "MenuGroup"
            + (char) 0x60);
        // Serves finding the groups whose parent_id equals a given group id.
        db.execSQL("CREATE INDEX IF NOT EXISTS"
            + " " + (char) 0x60
            + "index_MenuGroup_parent_id"
            + (char) 0x60
            + " ON " + (char) 0x60
            + "MenuGroup"
            + (char) 0x60
            + " ("
            + (char) 0x60
            + "parent_id"
            + (char)0x60
            + ")");
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char) 0x60
            + "index_MenuGroup_id_status"
            + (char) 0x60
            + " ON "
            + (char) 0x60
            + "MenuGroup"
            + (char) 0x60
            + " ("
            + (char) 0x60
            + "id"
            + (char) 0x60
            + ", "
            + (char) 0x60
            + "status"
            + (char) 0x60
            + ")");
        // With (menu_id, status, sort_order), a query like WHERE menu_id = 3 AND status = 1 ORDER
        // BY sort_order can read matching rows already in sort order instead of sorting them.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char) 0x60
            + "index_MenuGroup_menu_id_status_sort_order"
            + (char)0x60
            + " ON "
            + (char) 0x60
            + "MenuGroup"
            + (char) 0x60
            + " ("
            + (char) 0x60
            + "menu_id"
            + (char) 0x60
            + ", "
            + (char) 0x60
            + "status"
            + (char) 0x60
            + ", "
            +
            (char) 0x60
            + "sort_order"
            + (char) 0x60
            + ")");
        // Column order matters here: (status, menu_id) leads with status, so it also serves a
        // filter on status alone, which the menu_id-first index above does not.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char) 0x60
            + "index_MenuGroup_status_menu_id"
            + (char) 0x60
            + " ON "
            + (char) 0x60
            + "MenuGroup"
            + (char) 0x60
            + " ("
            + (char) 0x60
            + "status"
            + (char) 0x60
            + ", "
            + (char) 0x60
            + "menu_id"
            + (char) 0x60
            + ")");
        // Lets a filter on both parent_id and status be served by one index.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char)0x60
            + "index_MenuGroup_parent_id_status"
            + (char) 0x60
            + " ON "
            + (char) 0x60
            + "MenuGroup"
            + (char) 0x60
            + " ("
            + (char) 0x60 +
            "parent_id"
            + (char) 0x60
            + ", "
            + (char)0x60
            + "status"
            + (char) 0x60
            + ")");
        // MenuItems is rebuilt with 18 columns keyed by menu_item_id. rate, max_rate and min_rate
        // are TEXT and may be NULL, while item_type_formatted, custom_pricing and status_formatted
        // are required text.
        db.execSQL("CREATE TABLE IF NOT EXISTS "
            + (char)0x60
            + "_new_MenuItems"
            + (char) 0x60
            + " ("
            + (char)0x60
            + "menu_item_id"
            + (char) 0x60
            + " INTEGER NOT NULL, "
            + (char)0x60
            + "item_type"
            + (char) 0x60
            + " INTEGER NOT NULL, "
            + (char)0x60
            + "item_type_formatted"
            + (char) 0x60
            + " TEXT NOT NULL, "
            + (char)0x60
            + "rate"
            + (char) 0x60
            + " TEXT, "
            + (char) 0x60
            + "max_rate"
            + (char) 0x60
            + " TEXT, "
            + (char)0x60
            + "min_rate"
            + (char) 0x60
            + " TEXT, "
            + (char)0x60
            + "menu_id"
            + (char)0x60
            + " INTEGER NOT NULL, "
            + (char)0x60
            +
            "custom_pricing"
            + (char) 0x60
            + " TEXT NOT NULL, "
            + (char)0x60
            + "last_modified_time"
            + (char) 0x60
            + " INTEGER NOT NULL, "
            + (char)0x60
            + "item_id"
            + (char)0x60
            + " INTEGER NOT NULL, "
            + (char)0x60
            + "display_name"
            + (char)0x60
            + " TEXT, "
            + (char)0x60
            + "status_formatted"
            + (char)0x60
            + " TEXT NOT NULL, "
            + (char)0x60 +
            "menu_group_id"
            + (char)0x60
            + " INTEGER NOT NULL, "
            + (char)0x60
            + "name"
            + (char)0x60
            + " TEXT, "
            + (char)0x60
            + "status"
            + (char)0x60
            + " INTEGER NOT NULL, "
            + (char)0x60
            + "rank"
            + (char)0x60
            + " TEXT, "
            + (char)0x60
            + "excluded_modifier_ids"
            + (char)0x60
            + " TEXT, "
            + (char)0x60
            + "menu_level_image"
            + (char)0x60
            + " TEXT, PRIMARY KEY(" + (char)0x60
            + "menu_item_id"
            + (char)0x60
            + "))"

        );
        // Lists all 18 columns in the same order on both sides, so each value lands in the column
        // of the same name. A NULL in a column now declared NOT NULL, such as custom_pricing,
        // makes the INSERT fail.
        db.execSQL("INSERT INTO "
            + (char)0x60
            + "_new_MenuItems"
            + (char)0x60
            + " ("
            + (char)0x60
            + "menu_item_id"
            + (char)0x60
            +
            ","
            + (char)0x60
            + "item_type"
            + (char)0x60
            + ","
            + (char)0x60
            + "item_type_formatted"
            + (char)0x60
            + ","
            + (char)0x60
            + "rate"
            + (char)0x60
            + ","
            + (char)0x60
            + "max_rate"
            + (char)0x60
            + ","
            + (char)0x60
            + "min_rate"
            + (char)0x60
            + ","
            + (char)0x60
            + "menu_id"
            + (char)0x60
            + ","
            + (char)0x60
            + "custom_pricing"
            + (char)0x60
            + ","
            + (char)0x60
            +
            "last_modified_time"
            + (char)0x60
            + ","
            + (char)0x60
            + "item_id"
            + (char)0x60
            + ","
            + (char)0x60
            + "display_name"
            + (char)0x60
            + ","
            + (char)0x60
            + "status_formatted"
            + (char)0x60
            + ","
            + (char)0x60
            + "menu_group_id"
            + (char)0x60
            + ","
            + (char)0x60
            + "name"
            + (char)0x60
            + ","
            + (char)0x60
            +
            "status"
            + (char)0x60
            + ","
            + (char)0x60
            + "rank"
            + (char)0x60
            + ","
            + (char)0x60
            + "excluded_modifier_ids"
            + (char)0x60
            + ","
            + (char)0x60
            + "menu_level_image"
            + (char)0x60
            + ") SELECT "
            + (char)0x60
            + "menu_item_id"
            + (char)0x60
            + ","
            + (char)0x60
            + "item_type"
            + (char)0x60
            + ","
            + (char)0x60
            + "item_type_formatted"
            + (char)0x60
            + ","
            + (char)0x60
            +
            "rate"
            + (char)0x60
            + ","
            + (char)0x60
            + "max_rate"
            + (char)0x60
            + ","
            + (char)0x60
            + "min_rate"
            + (char)0x60
            + ","
            + (char)0x60
            + "menu_id"
            + (char)0x60
            + ","
            + (char)0x60
            + "custom_pricing"
            + (char)0x60
            + ","
            + (char)0x60
            + "last_modified_time"
            + (char)0x60
            + ","
            + (char)0x60
            + "item_id"
            + (char)0x60
            + ","
            + (char)0x60
            + "display_name"
            + (char)0x60
            + ","
            + (char)0x60
            + "status_formatted"
            + (char)0x60
            + ","
            + (char)0x60
            + "menu_group_id"
            + (char)0x60
            + ","
            + (char)0x60
            + "name"
            + (char)0x60
            + ","
            + (char)0x60
            + "status"
            + (char)0x60
            + ","
            +
            (char)0x60
            + "rank"
            + (char)0x60
            + ","
            + (char)0x60 + "excluded_modifier_ids"
            + (char)0x60 + ","
            + (char)0x60 + "menu_level_image"
            + (char)0x60 + " FROM "
            + (char)0x60 + "MenuItems"
            + (char)0x60 + "");
        // Dropped only after the copy above has succeeded.
        db.execSQL("DROP TABLE " + (char)0x60 + "MenuItems"
            + (char)0x60 + "");
        db.execSQL("ALTER TABLE "
            + (char)0x60 + "_new_MenuItems"
            + (char)0x60 + " RENAME TO "
            + (char)0x60 + "MenuItems"
            + (char)0x60 + "");
        // (menu_group_id, status, rank) lets a query list one group's items of one status in rank
        // order straight from the index. rank has TEXT affinity, so that order compares text: '10'
        // comes before '9'.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char)0x60
            + "index_MenuItems_menu_group_id_status_rank"
            + (char)0x60 + " ON " + (char)0x60 +
            "MenuItems"
            + (char)0x60 + " ("
            + (char)0x60 + "menu_group_id" + (char)0x60
            + ", "
            + (char)0x60 + "status" + (char)0x60 + ", "
            + (char)0x60 + "rank" + (char)0x60 + ")");
        // Leads with menu_id then item_id, serving lookups of one item within one menu, optionally
        // narrowed by status and ordered by rank.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char)0x60
            + "index_MenuItems_menu_id_item_id_status_rank"
            + (char)0x60 + " ON " + (char)0x60 +
            "MenuItems"
            + (char)0x60 + " ("
            + "" + (char)0x60 + "menu_id" + (char)0x60
            + ", "
            + (char)0x60 + "item_id" + (char)0x60 + ", "
            + (char)0x60 +
            "status"
            + (char)0x60
            + ", "
            + "" + (char)0x60 + "rank" + (char)0x60
            + ")");
        // Serves filters that fix menu_group_id, status and menu_id together, with rows returned
        // in rank order.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char)0x60
            + "index_MenuItems_menu_group_id_status_menu_id_rank"
            + (char)0x60
            + " ON " + (char)0x60 +
            "MenuItems"
            + (char)0x60 + " ("
            + (char)0x60 + "menu_group_id" + (char)0x60
            + ", "
            + (char)0x60 + "status" + (char)0x60 + ", "
            + (char)0x60 + "menu_id" + (char)0x60 + ", "
            + (char)0x60 + "rank" + (char)0x60 + ")");
        // Leads with item_id, so it serves finding every group and menu entry for one item,
        // optionally narrowed by status.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char)0x60
            + "index_MenuItems_item_id_status_menu_group_id_menu_id"
            + (char)0x60
            + " ON "
            + (char)0x60 + "MenuItems" + (char)0x60
            + " ("
            + (char)0x60 +
            "item_id" + (char)0x60
            + ", "
            + (char)0x60 + "status" + (char)0x60 + ", "
            + (char)0x60 +
            "menu_group_id"
            + (char)0x60
            + ", " + (char)0x60 + "menu_id" + (char)0x60
            + ")");
        // Serves group-and-status filters that need no rank order.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char)0x60
            + "index_MenuItems_menu_group_id_status"
            + (char)0x60
            + " ON "
            + (char)0x60
            + "MenuItems" + (char)0x60
            + " ("
            + (char)0x60
            + "menu_group_id" + (char)0x60 + ", "
            + (char)0x60
            + "status" + (char)0x60 + ")");
        // Serves lookups by item_id alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char)0x60
            + "index_MenuItems_item_id"
            + (char)0x60 + " ON " + (char)0x60 + "MenuItems" + (char)0x60 + " ("
            +
            (char)0x60 + "item_id" + (char)0x60 + ")");
        // The composite primary key (menu_id, sales_channel_id) allows one row per menu and
        // channel. Where SQLite enforces foreign keys, the foreign key to MenuMaster(id) with ON
        // DELETE CASCADE removes a menu's channel rows when that menu is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS "
            + (char)0x60
            + "_new_MenuSalesChannel" + (char)0x60
            + " ("
            + (char)0x60 + "menu_id" + (char)0x60 + " INTEGER NOT NULL, "
            + (char)0x60 +
            "sales_channel_id"
            + (char)0x60
            + " INTEGER NOT NULL, "
            + (char)0x60 + "sales_channel_formatted" + (char)0x60
            + " TEXT NOT NULL, PRIMARY KEY(" + (char)0x60 + "menu_id" + (char)0x60
            + ", "
            + (char)0x60 + "sales_channel_id" + (char)0x60
            + ")" + ", " + "FOREIGN KEY("
            + (char)0x60 + "menu_id" + (char)0x60
            + ") REFERENCES " + (char)0x60
            + "MenuMaster" + (char)0x60
            + "(" + (char)0x60 + "id" + (char)0x60 + ")"
            + " ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Copies all three columns. Two old rows with the same menu_id and sales_channel_id pair
        // would break the new primary key and make this INSERT fail.
        db.execSQL("INSERT INTO " +
            (char)0x60 + "_new_MenuSalesChannel" + (char)0x60
            + " (" + (char)0x60
            + "menu_id" + (char)0x60 + "," + (char)0x60 +
            "sales_channel_id" + (char)0x60
            + "," + (char)0x60
            + "sales_channel_formatted"
            + (char)0x60 + ") SELECT " + (char)0x60
            + "menu_id"
            + (char)0x60 + "," + (char)0x60 +
            "sales_channel_id" + (char)0x60 + "," + (char)0x60
            + "sales_channel_formatted"
            + (char)0x60 + " FROM " + (char)0x60
            + "MenuSalesChannel"
            + (char)0x60);
        db.execSQL("DROP TABLE " + (char)0x60 + "MenuSalesChannel"
            + (char)0x60);
        // The foreign key names MenuMaster, which by this point is the table rebuilt and renamed
        // above.
        db.execSQL(
            "ALTER TABLE `_new_MenuSalesChannel` RENAME TO `MenuSalesChannel`"
        );
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char)0x60
            +
            "index_MenuSalesChannel_menu_id" + (char)0x60
            + " ON " + (char)0x60
            + "MenuSalesChannel" + (char)0x60 + " ("
            + (char)0x60 + "menu_id" + (char)0x60 + ")");
        // (sales_channel_id, menu_id) serves finding the menus on one channel, the reverse
        // direction of the menu_id index above.
        db.execSQL("CREATE INDEX IF NOT EXISTS "
            + (char)0x60
            +
            "index_MenuSalesChannel_sales_channel_id_menu_id" + (char)0x60 + " ON "
            + ""
            + (char)0x60
            + "MenuSalesChannel" + (char)0x60 + " ("
            + (char)0x60
            + "sales_channel_id" + (char)0x60
            + ", "
            + (char)0x60 + "menu_id" + (char)0x60 + ")");
        // Runs with the table's final name only after MenuSalesChannel has been renamed and both
        // of its indexes exist.
        p7_2.c(db,
            "MenuSalesChannel");
        // ItemAvailability is rebuilt keyed by entity_id. is_synced defaults to 1, is_stock_locked
        // and is_modifier_locked default to 0, and updated_at and updated_by default to '' and 0
        // when an insert omits them.
        db.execSQL("CREATE TABLE IF " +
            "NOT EXISTS "
            + "`_new_ItemAvailability` (`entity_id` TEXT NOT NULL, `is_available` "
            + "INTEGER, `entity_type` INTEGER NOT NULL, `updated_at` TEXT DEFAULT" +
            " '', `updated_by` INTEGER DEFAULT 0, `is_updated_system` INTEGER NOT "
            + "NULL, `channels` TEXT NOT NULL, `next_availability_type` "
            + "INTEGER NOT NULL, `next_available_at` INTEGER, "
            + "`next_availability_menu_id` INTEGER, `is_variant_item` "
            + "INTEGER NOT NULL, `is_synced` INTEGER NOT NULL "
            + "DEFAULT 1, `is_stock_locked` INTEGER NOT "
            + "NULL DEFAULT 0, `is_modifier_locked` INTEGER NOT NULL DEFAULT 0, "
            + "`menu_cycle_last_state` INTEGER, PRIMARY KEY(`entity_id`))");
        // Copies all 15 columns by name. The defaults above apply only to inserts that omit a
        // column, so copied rows keep their old values, including NULLs where a column allows
        // them.
        db.execSQL("INSERT INTO "
            + "`_new_ItemAvailability` (`entity_id`,`is_available`,`entity_type`,`updated_at`"
            + ",`updated_by`,`is_updated_system`,`channels`,`next_availability_type`"
            + ",`next_available_at`,`next_availability_menu_id`,`is_variant_item"
            + "`,`is_synced`,`is_stock_locked`,`is_modifier_locked`,`menu_cycle_last_state`"
            + ")"
            + " SELECT `entity_id`,`is_available`,`entity_type`,`updated_at`,`upd"
            + "ated_by`,`is_updated_system`,`channels`,`next_availability_type`"
            + ",`next_available_at`,`next_availability_menu_id`,`is_variant_item`,`"
            + "is_synced`,`is_stock_locked`,`is_modifier_locked`,`menu_cycle_last_state` "
            + "FROM `ItemAvailability`");
        // Dropped only after the copy above has succeeded.
        db.execSQL("DROP TABLE `ItemAvailability`");
        // No index is declared for ItemAvailability here, so the rename is its last step and
        // entity_id lookups rely on the primary key.
        db.execSQL("ALTER TABLE `_new_ItemAvailability` "
            + "RENAME TO `ItemAvailability`");
        // The SQL text, newlines and indentation included, is the same in each migration that
        // recreates this view. It selects every column of the ModifierOptions rows whose status is
        // 'active'.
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
     * Takes both versions from the caller, so the class fixes no version pair itself; Room runs
     * migrate when upgrading across that range.
     */
    public OnlineOrderMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
