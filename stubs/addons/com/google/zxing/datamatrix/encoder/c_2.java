// Stand-in for ZXing's Data Matrix EncoderContext under the app code's name (package-private in zxing core).
package com.google.zxing.datamatrix.encoder;

/** The state of a Data Matrix encoding run. */
public final class c_2 {
    /** The message. */
    public String a;
    /** The codewords written so far. */
    public StringBuilder c;
    /** The position in the message. */
    public int d;
    /** The encodation to switch to, or -1. */
    public int e;
    /** The symbol chosen for the codewords so far. */
    public Symbol f;
    /** Characters at the end of the message that are not encoded. */
    public int g;

    /** The current character. */
    public char a() {
        return a.charAt(d);
    }

    /** Whether characters remain to be encoded. */
    public boolean b() {
        return d < a.length() - g;
    }

    /** Picks a symbol big enough for {@code len} codewords, keeping the current one when it fits. */
    public void c(int len) {
        if (f == null || len > f.b) {
            f = new Symbol(SymbolInfo.lookup(len).getDataCapacity());
        }
    }

    /** Appends a codeword. */
    public void d(char codeword) {
        c.append(codeword);
    }

    /** A symbol size. */
    public static final class Symbol {
        /** Its data capacity in codewords. */
        public final int b;

        public Symbol(int dataCapacity) {
            this.b = dataCapacity;
        }
    }
}
