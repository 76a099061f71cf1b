/*
 * Adapts ZXing's Codabar writer to the app's BarcodeWriter interface and wraps the resulting bit
 * matrix in a BitGrid.
 */
package com.google.zxing.oned;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

import barcode.BarcodeWriter;
import matrix.BitGrid;

/** The Codabar writer (zxing's). */
public final class b_2 implements BarcodeWriter {
    @SuppressWarnings("unchecked")
    @Override
    public BitGrid encode(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints) throws WriterException {
        // A new writer is made on each call, and the untyped hints map is cast unchecked to
        // ZXing's hint-key map.
        return new BitGrid(new CodaBarWriter().encode(contents, format, width, height, (Map<EncodeHintType, ?>) hints));
    }
}
