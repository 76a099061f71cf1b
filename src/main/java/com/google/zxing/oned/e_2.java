/*
 * Picks ZXing's Code 128, Code 39 or Code 93 writer from a kind number fixed at construction, and
 * adapts its output to a BitGrid.
 */
package com.google.zxing.oned;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.util.Map;

import barcode.BarcodeWriter;
import matrix.BitGrid;

/** The Code writers: kind 0 is Code 128, 1 Code 39, 2 Code 93 (zxing's writers). */
public final class e_2 implements BarcodeWriter {
    private final int a;

    public e_2(int kind) {
        this.a = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BitGrid encode(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints) throws WriterException {
        // Any kind other than 0 or 1 falls to Code 93, so kind 5 encodes as Code 93; a new writer
        // is made per call.
        Writer writer = a == 0 ? new Code128Writer() : a == 1 ? new Code39Writer() : new Code93Writer();
        // Hints are cast unchecked to ZXing's hint-key map.
        return new BitGrid(writer.encode(contents, format, width, height, (Map<EncodeHintType, ?>) hints));
    }
}
