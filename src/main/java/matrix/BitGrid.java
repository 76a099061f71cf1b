package matrix;

import com.google.zxing.common.BitMatrix;

/** The bit matrix that encoders return; the same thing as {@link bitmatrix.BitGrid}. */
public class BitGrid extends bitmatrix.BitGrid {
    public BitGrid(BitMatrix bits) {
        super(bits);
    }
}
