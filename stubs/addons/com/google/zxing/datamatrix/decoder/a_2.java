// Stand-in for ZXing's Data Matrix DataBlock under the app code's name (package-private in zxing core).
package com.google.zxing.datamatrix.decoder;

/** One Data Matrix block: c = its data codewords, b = all its codewords, a = its kind (0 = plain). */
public final class a_2 {
    public final int c;
    public final byte[] b;
    public final int a;

    public a_2(int numDataCodewords, byte[] codewords, int kind) {
        this.c = numDataCodewords;
        this.b = codewords;
        this.a = kind;
    }
}
