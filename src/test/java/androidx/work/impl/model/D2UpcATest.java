package androidx.work.impl.model;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import barcode.BarcodeWriter;
import bitmatrix.BitGrid;

@RunWith(RobolectricTestRunner.class)
public class D2UpcATest {
    @Test
    public void upcAIsWrittenAsEan13WithALeadingZero() throws Exception {
        // As SharedHelpers.write hands UPC_A on: through the BarcodeWriter interface to d_2 kind 28.
        BarcodeWriter writer = new d_2(28);
        BitGrid grid = writer.write("012345678905", BarcodeFormat.UPC_A, 0, 10, null);
        // 95 modules and a margin of 9: the matrix is 104 wide and the code starts at x = 4.
        assertEquals(104, grid.getWidth());
        StringBuilder row = new StringBuilder();
        for (int x = 4; x < 99; x++) {
            row.append(grid.isSet(x, 5) ? '1' : '0');
        }
        // Start guard, then the first "0" of the code in the odd-parity (L) set that the leading "0" of
        // EAN-13 selects; middle and end guards.
        assertEquals("1010001101", row.substring(0, 10));
        assertEquals("01010", row.substring(45, 50));
        assertEquals("101", row.substring(92));
    }
}
