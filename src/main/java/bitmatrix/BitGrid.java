package bitmatrix;

import com.google.zxing.common.BitMatrix;

/** A barcode's bit matrix: a set bit is a dark module at (x, y). */
public class BitGrid {
    public final BitMatrix bits;

    public BitGrid(BitMatrix bits) {
        this.bits = bits;
    }

    public int getWidth() {
        return bits.getWidth();
    }

    public int getHeight() {
        return bits.getHeight();
    }

    public boolean isSet(int x, int y) {
        return bits.get(x, y);
    }
}
