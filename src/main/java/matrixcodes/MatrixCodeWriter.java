/*
 * Wraps zxing's Data Matrix or QR writer behind the BarcodeWriter contract, chosen by the kind
 * given at construction. The resulting bit matrix comes back as a matrix.BitGrid.
 */
package matrixcodes;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

import barcode.BarcodeWriter;
import matrix.BitGrid;

/** The Data Matrix (kind 25) and QR code (kind 26) writers (zxing's). */
public final class MatrixCodeWriter implements BarcodeWriter {
    private final int kind;

    public MatrixCodeWriter(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BitGrid encode(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints) throws WriterException {
        // Kind 25 picks the Data Matrix writer; any other kind, 26 included, picks the QR writer.
        Writer writer = kind == 25 ? new DataMatrixWriter() : new QRCodeWriter();
        // The hints map is cast unchecked to zxing's hint-key type.
        return new BitGrid(writer.encode(contents, format, width, height, (Map<EncodeHintType, ?>) hints));
    }
}
