/*
 * Runs the inherited statement batch, rebuilds the Product status indexes for five lookup columns,
 * then tries to copy a saved Bluetooth printer MAC address into printers whose address is blank.
 * Only the last part sits inside try. An error there is passed to W5_2.a and swallowed, while
 * errors in the index work propagate.
 */
package com.rennero.sellquick.core;

import android.content.SharedPreferences;

import androidx.lifecycle.k0_2;

import com.google.android.gms.internal.mlkit_vision_barcode.J7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.W5_2;

import java.util.Iterator;
import java.util.List;

import k2.b_2;

public final class ProductIndexAndBluetoothMigration extends StatementBatchMigration {
    public ProductIndexAndBluetoothMigration(String[] strArr) {
        super(strArr);
    }

    @Override
    public final void a(b_2 sqliteDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sqliteDatabase, "db");
        super.a(sqliteDatabase);
        for (String str : (List<String>) J7_2.n(new String[]{
                "aliasName",
                "eanCode",
                "brandName",
                "mpn",
                "isbn"
        })) {
            // Dropping first lets the unguarded CREATE INDEX below run even when this index
            // already exists. For eanCode, the pair yields `index_Product_status_eanCode` on
            // (`status`, `eanCode` COLLATE NOCASE).
            sqliteDatabase.j("DROP INDEX IF EXISTS `index_Product_status_" + str + "`");
            sqliteDatabase.j("CREATE INDEX `index_Product_status_" + str
                    + "` ON `Product` (`status`, `" + str + "` COLLATE NOCASE)");
        }
        try {
            // Mode 0 is Context.MODE_PRIVATE. Keys are tried in list order, so the current address
            // wins over the disconnected one.
            SharedPreferences sharedPreferences = k0_2.j()
                    .getSharedPreferences("DATA_STORE_FILE", 0);
            String str2 = null;
            Iterator it = ((Iterable) J7_2.n(new String[]{
                    "current_device_mac_address",
                    "current_disconnected_device_mac_address"
            })).iterator();
            // Take the first non-blank saved printer MAC address
            while (true) {
                if (it.hasNext()) {
                    String string = sharedPreferences.getString((String) it.next(), null);
                    if (string != null && !kotlin.text.r_2.o0(string)) {
                        str2 = string;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (str2 == null) {
                W5_2.a("fillMissingBluetoothPrinterMacAddress: no saved Bluetooth printer");
                return;
            }
            // Only non-kitchen Bluetooth printers with an empty macAddress change. Rows that
            // already hold an address, and printers of other connection types, are left alone. The
            // values go in as bound parameters.
            sqliteDatabase.x(
                    "UPDATE Printer SET macAddress = ? WHERE isKitchenPrinter = 0 AND "
                            + "connectionType = ? AND macAddress = ''",
                    new Object[]{str2, "Bluetooth"}
            );
            W5_2.a("fillMissingBluetoothPrinterMacAddress: done");
        } catch (Exception e) {
            W5_2.a("fillMissingBluetoothPrinterMacAddress skipped: " + e.getMessage());
        }
    }
}
