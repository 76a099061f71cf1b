/*
 * Encodes a fixed text as a Data Matrix with ZXing's writer, then reads it back through
 * DelegatingHandler(2) over a BitGrid. A clean symbol must decode with zero corrections. Flipping
 * three modules must still decode, with a positive correction count. Flipping every other interior
 * row must exceed what can be corrected and throw ChecksumException.
 */
package app.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;

import org.junit.Test;

import bits.BitGrid;
import bits.DecodeOutcome;

/** DelegatingHandler(2) reads a Data Matrix symbol's codewords and corrects damaged ones. */
public class DataMatrixCorrectionTest {
    private static BitMatrix symbol() {
        return new DataMatrixWriter().encode("POS-ORDER-1234", BarcodeFormat.DATA_MATRIX, 0, 0);
    }

    /** Flips the modules of one data-region row (the row under the top finder edge). */
    private static void damage(BitMatrix matrix, int modules) {
        // x starts at 1, just inside the solid left finder column at x = 0.
        for (int x = 1; x <= modules; x++) {
            matrix.flip(x, 1);
        }
    }

    @Test
    public void damagedSymbolIsCorrected() throws Exception {
        BitMatrix matrix = symbol();
        DecodeOutcome clean = new DelegatingHandler(2).decodeMatrix(new BitGrid(matrix));
        assertEquals("POS-ORDER-1234", clean.getText());
        assertEquals(0, clean.errorsCorrected);

        damage(matrix, 3);
        DecodeOutcome fixed = new DelegatingHandler(2).decodeMatrix(new BitGrid(matrix));
        assertEquals("POS-ORDER-1234", fixed.getText());
        assertTrue(fixed.errorsCorrected > 0);
    }

    @Test(expected = ChecksumException.class)
    public void symbolBeyondCorrectionFailsItsChecksum() throws Exception {
        BitMatrix matrix = symbol();
        // Inverts every second interior row, edges excluded, which is far more damage than the
        // symbol's Reed-Solomon codewords can repair.
        for (int y = 1; y < matrix.getHeight() - 1; y += 2) {
            for (int x = 1; x < matrix.getWidth() - 1; x++) {
                matrix.flip(x, y);
            }
        }
        new DelegatingHandler(2).decodeMatrix(new BitGrid(matrix));
    }
}
