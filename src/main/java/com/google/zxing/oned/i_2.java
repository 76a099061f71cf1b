/*
 * Picks ZXing's EAN-13, EAN-8 or UPC-E writer from a kind number fixed at construction; encode
 * forwards to q, which builds the writer and wraps its matrix in a BitGrid.
 */
package com.google.zxing.oned;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.util.Map;

import barcode.BarcodeWriter;
import matrix.BitGrid;

/** The UPC/EAN writers: kind 0 is EAN-13, 1 EAN-8, 2 UPC-E (zxing's writers). */
public final class i_2 implements BarcodeWriter {
    private final int a;

    public i_2(int kind) {
        this.a = kind;
    }

    @SuppressWarnings("unchecked")
    public BitGrid q(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints) throws WriterException {
        // Any kind other than 0 or 1 gives UPC-E, so kind 7 encodes as UPC-E; a fresh writer is
        // made on each call.
        Writer writer = a == 0 ? new EAN13Writer() : a == 1 ? new EAN8Writer() : new UPCEWriter();
        // Hints are cast unchecked to ZXing's hint-key map.
        return new BitGrid(writer.encode(contents, format, width, height, (Map<EncodeHintType, ?>) hints));
    }

    @Override
    public BitGrid encode(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints) throws WriterException {
        // This only forwards, so q and encode always give the same result.
        return q(contents, format, width, height, hints);
    }
}
