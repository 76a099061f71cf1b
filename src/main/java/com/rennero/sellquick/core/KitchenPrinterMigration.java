/*
 * Creates the three tables behind kitchen routing and printer setup: kitchens, the mapping rows
 * that link resources to a kitchen, and printers. The statements go together to j_2.z, each
 * guarded by IF NOT EXISTS, so tables already present are left as they are.
 */
package com.rennero.sellquick.core;

import androidx.recyclerview.widget.j_2;

import i2.a_2;
import k2.b_2;

public final class KitchenPrinterMigration extends a_2 {
    public KitchenPrinterMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void a(b_2 sqliteDatabase) {
        // MappingDetails.kitchenId references Kitchens.id with ON DELETE CASCADE, so when SQLite
        // enforces foreign keys, deleting a kitchen removes its mappings. Printer keeps ipAddress,
        // usbDeviceId and macAddress as NOT NULL text, so unused connection fields must hold a
        // value such as the empty string. ProductIndexAndBluetoothMigration later looks for that
        // empty string.
        j_2.z(sqliteDatabase, "db",
                "CREATE TABLE IF NOT EXISTS `Kitchens` (`id` TEXT NOT NULL, `kitchenName` TEXT NOT NULL, " +
                        "`mappedItemCount` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, " +
                        "`modifiedAt` INTEGER NOT NULL, `mappedCategoryCount` INTEGER NOT NULL, " +
                        "`excludedItemCount` INTEGER NOT NULL, `status` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `MappingDetails` (`id` TEXT NOT NULL, `resourceType` TEXT NOT NULL, " +
                        "`resourceId` TEXT NOT NULL, `modifiedAt` TEXT NOT NULL, `status` TEXT NOT NULL, " +
                        "`kitchenId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`kitchenId`) " +
                        "REFERENCES `Kitchens`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE TABLE IF NOT EXISTS `Printer` (`id` TEXT NOT NULL, `printerName` TEXT NOT NULL, " +
                        "`printerType` TEXT NOT NULL, `connectionType` TEXT NOT NULL, " +
                        "`connectionStatus` TEXT NOT NULL, `isKitchenPrinter` INTEGER NOT NULL, " +
                        "`resetPrinter` INTEGER NOT NULL, `clearBuffer` INTEGER NOT NULL, " +
                        "`ipAddress` TEXT NOT NULL, `usbDeviceId` TEXT NOT NULL, " +
                        "`macAddress` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
