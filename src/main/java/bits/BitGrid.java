package bits;

import com.google.zxing.common.BitMatrix;

/** A grid of dark/light modules (zxing's BitMatrix): x is the column, y the row. */
public final class BitGrid {
    public final BitMatrix matrix;
    public final int width;
    public final int height;

    public BitGrid(BitMatrix matrix) {
        this.matrix = matrix;
        this.width = matrix.getWidth();
        this.height = matrix.getHeight();
    }

    public BitGrid(int width, int height) {
        this(new BitMatrix(width, height));
    }

    public boolean isSet(int x, int y) {
        return matrix.get(x, y);
    }

    public void set(int x, int y) {
        matrix.set(x, y);
    }
}
