/*
 * Holds the SQL for an approvals schema step: pre-approval flags and approval text columns on
 * sales, sale payments, sale products, sales returns and session cash activities, plus a new
 * approvers table. The constructor hands its start and end version numbers unchanged to the
 * superclass.
 */
package com.rennero.sellquick.core;

import i2.a_2;
import k2.b_2;

public final class ApprovalsMigration extends a_2 {

    public ApprovalsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void a(b_2 db) {
        // hasPreApproval is NOT NULL, so it carries DEFAULT 0; SQLite rejects a NOT NULL column
        // added without a default, and existing sales rows read 0.
        androidx.recyclerview.widget.j_2.z(db, "db",
                "ALTER TABLE `sales` ADD COLUMN `hasPreApproval` INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE `sales` ADD COLUMN `approvals` TEXT DEFAULT NULL",
                "ALTER TABLE `sale_payments` ADD COLUMN `approval` TEXT DEFAULT NULL");
        androidx.recyclerview.widget.j_2.B(db,
                "ALTER TABLE `sale_products` ADD COLUMN `approvals` TEXT DEFAULT NULL",
                "ALTER TABLE `sales_return` ADD COLUMN `hasPreApproval` INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE `SessionCashActivities` ADD COLUMN `sessionNumber` TEXT DEFAULT NULL",
                "ALTER TABLE `SessionCashActivities` ADD COLUMN `approval` TEXT DEFAULT NULL");
        db.j("CREATE TABLE IF NOT EXISTS `approvers` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, "
                + "`imageUrl` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `role` TEXT NOT NULL, "
                + "PRIMARY KEY(`id`))");
        // The index covers status, which is declared COLLATE NOCASE, so lookups through it match
        // status text without regard to letter case.
        db.j("CREATE INDEX IF NOT EXISTS `index_approvers_status` ON `approvers` (`status`)");
    }
}
