// Stand-in for ZXing's Data Matrix Version as the app code reads it, over zxing core's Version.
package com.google.zxing.datamatrix.decoder;

import com.google.zxing.FormatException;

import layout.BlockGroup;

/** A Data Matrix version (zxing's Version): a = its number, g = total codewords, f = its error-correction blocks. */
public final class c_2 {
    public final Version version;
    public final int a;
    public final int g;
    public final Blocks f;

    public c_2(Version version) {
        this.version = version;
        this.a = version.getVersionNumber();
        this.g = version.getTotalCodewords();
        Version.ECB[] ecb = version.getECBlocks().getECBlocks();
        BlockGroup[] groups = new BlockGroup[ecb.length];
        for (int i = 0; i < ecb.length; i++) {
            groups[i] = new BlockGroup(ecb[i].getCount(), ecb[i].getDataCodewords());
        }
        this.f = new Blocks(version.getECBlocks().getECCodewords(), groups);
    }

    public static c_2 forDimensions(int rows, int columns) throws FormatException {
        return new c_2(Version.getVersionForDimensions(rows, columns));
    }

    /** Error-correction codewords per block, and the block groups. */
    public static final class Blocks {
        public final int ecCodewords;
        public final BlockGroup[] blocks;

        public Blocks(int ecCodewords, BlockGroup[] blocks) {
            this.ecCodewords = ecCodewords;
            this.blocks = blocks;
        }
    }
}
