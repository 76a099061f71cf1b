package com.rennero.sellquick.printer;

import android.database.Cursor;

import com.rennero.sellquick.domain.DomainContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The printers the app prints to: the ids of the Printer table, kept after each load or sync. Both
 * steps answer whether there is a printer to print the sale on.
 */
public final class PrinterHelper {
    public static final PrinterHelper INSTANCE = new PrinterHelper();

    private List<String> printers;

    private PrinterHelper() {
    }

    public List<String> getPrinters() {
        return printers;
    }

    /** Reads the printers from the table on the first call. */
    public Object loadPrinters(DomainContext domainContext, Continuation<?> continuation) {
        return printers != null ? (Object) !printers.isEmpty() : syncPrinters(domainContext, continuation);
    }

    /** Reads the printers from the table again (e.g. after a sale changed the kitchen printers). */
    public Object syncPrinters(DomainContext domainContext, Continuation<?> continuation) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = domainContext.getAppDatabase().query("SELECT id FROM Printer ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        printers = ids;
        return !ids.isEmpty();
    }
}
