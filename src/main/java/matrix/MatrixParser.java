/*
 * Turns a scanned square code symbol into its data modules and reads codewords from them. The
 * constructor checks the size and looks up the version for the symbol's dimensions. It then strips
 * the one-module border around each data region into bitMatrix and makes an empty
 * readMappingMatrix of the same size. After that, q reads eight-module codewords through
 * readModule, which wraps positions around the grid edges and records each module it touches in
 * readMappingMatrix.
 */
package matrix;

import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.c_2;

import bits.BitGrid;

/**
 * Reads a Data Matrix symbol's modules: finds its version from the size, takes the data regions
 * out of the finder patterns (bitMatrix), and marks each module read (readMappingMatrix).
 */
public final class MatrixParser {
    public final Object version;
    public final Object bitMatrix;
    public final Object readMappingMatrix;

    public MatrixParser(BitGrid symbol) throws FormatException {
        int dimension = symbol.height;
        // Only even heights from 8 to 144 pass; 7, 9 or 146 throw a FormatException before any
        // version lookup.
        if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
            throw FormatException.getFormatInstance();
        }
        c_2 v = c_2.forDimensions(symbol.height, symbol.width);
        this.version = v;
        BitGrid data = extractDataRegion(symbol, v);
        this.bitMatrix = data;
        this.readMappingMatrix = new BitGrid(data.width, data.height);
    }

    private static BitGrid extractDataRegion(BitGrid symbol, c_2 v) {
        int symbolRows = v.version.getSymbolSizeRows();
        int symbolColumns = v.version.getSymbolSizeColumns();
        if (symbol.height != symbolRows) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int regionRows = v.version.getDataRegionSizeRows();
        int regionColumns = v.version.getDataRegionSizeColumns();
        int regionsDown = symbolRows / regionRows;
        int regionsAcross = symbolColumns / regionColumns;
        // With 8-row regions in a 10-row symbol, 10 / 8 gives 1 region down, so the output holds 8
        // rows.
        BitGrid out = new BitGrid(regionsAcross * regionColumns, regionsDown * regionRows);
        for (int regionRow = 0; regionRow < regionsDown; ++regionRow) {
            for (int regionColumn = 0; regionColumn < regionsAcross; ++regionColumn) {
                for (int i = 0; i < regionRows; ++i) {
                    // Each region sits inside a one-module border on every side, hence the step of
                    // regionRows + 2 and the +1. With 8-row regions, region row 1 and i = 0 read
                    // symbol row 11 and write output row 8.
                    int readRow = regionRow * (regionRows + 2) + 1 + i;
                    for (int j = 0; j < regionColumns; ++j) {
                        int readColumn = regionColumn * (regionColumns + 2) + 1 + j;
                        // BitGrid takes the column first and the row second, so (readColumn,
                        // readRow) is x then y.
                        if (symbol.isSet(readColumn, readRow)) {
                            out.set(regionColumn * regionColumns + j, regionRow * regionRows + i);
                        }
                    }
                }
            }
        }
        return out;
    }

    /** One module of the placement grid, wrapping around its edges; marks it read. */
    public boolean readModule(int row, int column, int numRows, int numColumns) {
        // A negative row wraps to the bottom and shifts the column. With numRows 12, (12 + 4) & 7
        // is 0, so row -1 becomes 11 and the column moves right by 4.
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 0x07);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 0x07);
        }
        if (row >= numRows) {
            row -= numRows;
        }
        ((BitGrid) readMappingMatrix).set(column, row);
        return ((BitGrid) bitMatrix).isSet(column, row);
    }

    /** The 8-module "utah" shape ending at (row, column): one codeword. */
    public int q(int row, int column, int numRows, int numColumns) {
        int[][] shape = {{-2, -2}, {-2, -1}, {-1, -2}, {-1, -1}, {-1, 0}, {0, -2}, {0, -1}, {0, 0}};
        int value = 0;
        // The eight modules are read in the shape's order, most significant bit first, so the
        // module at (row - 2, column - 2) becomes bit 7 and (row, column) becomes bit 0.
        for (int[] offset : shape) {
            value <<= 1;
            if (readModule(row + offset[0], column + offset[1], numRows, numColumns)) {
                value |= 1;
            }
        }
        return value;
    }
}
