package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Map;

/**
 * Encodes contents as a barcode bit matrix. Writers implement either name; each hands on to the other.
 */
public interface BarcodeWriter {
    default bitmatrix.BitGrid write(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints)
            throws WriterException {
        return encode(contents, format, width, height, hints);
    }

    default matrix.BitGrid encode(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints)
            throws WriterException {
        bitmatrix.BitGrid grid = write(contents, format, width, height, hints);
        return grid instanceof matrix.BitGrid ? (matrix.BitGrid) grid : new matrix.BitGrid(grid.bits);
    }
}
