package com.google.zxing.datamatrix.decoder;

import com.google.zxing.FormatException;

import bits.DecodeOutcome;

/** Reads the text out of corrected Data Matrix data codewords (zxing's bit-stream parser). */
public final class b_2 {
    private b_2() {
    }

    public static DecodeOutcome a(byte[] bytes) throws FormatException {
        return new DecodeOutcome(DecodedBitStreamParser.decode(bytes));
    }
}
