/*
 * Encodes text as a two-dimensional code and wraps zxing's bit matrix in a BitGrid: kind 25 uses
 * the Aztec writer, and any other kind uses PDF 417.
 */
package com.rennero.sellquick.commonclient.activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.pdf417.PDF417Writer;

import java.util.Map;

import barcode.BarcodeWriter;
import matrix.BitGrid;

/** The Aztec (kind 25) and PDF 417 (kind 26) writers (zxing's). */
public final class StackedCodeWriter implements BarcodeWriter {
    private final int kind;

    public StackedCodeWriter(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BitGrid encode(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints) throws WriterException {
        // A new writer is made on every call, so an instance keeps no state between encodes.
        Writer writer = kind == 25 ? new AztecWriter() : new PDF417Writer();
        // The cast only fits the untyped hints map to zxing's signature; the map is passed on as
        // it is.
        return new BitGrid(writer.encode(contents, format, width, height, (Map<EncodeHintType, ?>) hints));
    }
}
