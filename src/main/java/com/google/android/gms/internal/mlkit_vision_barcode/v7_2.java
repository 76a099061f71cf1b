package com.google.android.gms.internal.mlkit_vision_barcode;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Cursor column look-ups (Room's CursorUtil). */
public final class v7_2 {
    private v7_2() {
    }

    /** Index of the column, or -1. */
    public static int j(Cursor cursor, String column) {
        return CursorUtil.getColumnIndex(cursor, column);
    }

    /** Index of the column; throws when the cursor has no such column. */
    public static int k(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    /** Whether the SKU's quantities convert between units (its line quantity is scaled to base units). */
    public static boolean n(com.rennero.sellquick.domain.cart.ProductSKU sku) {
        return sku.hasUnitOfMeasure();
    }

    /** Hands one sample's SEI caption data to each output (empty data is skipped). */
    public static void d(long timeUs, media.MessageQueryCallable buffer, tracks.TrackSink[] outputs) {
        if (buffer.data.length == 0) {
            return;
        }
        e(timeUs, buffer, outputs);
    }

    /** Hands one sample's caption data to each output. */
    public static void e(long timeUs, media.MessageQueryCallable buffer, tracks.TrackSink[] outputs) {
        for (tracks.TrackSink output : outputs) {
            output.sampleData(timeUs, buffer);
        }
    }
}
