package galois;

import com.google.zxing.common.reedsolomon.GenericGF;

/** A Galois field for Reed-Solomon correction (zxing's GenericGF). */
public final class GaloisField {
    public static final GaloisField DATA_MATRIX = new GaloisField(GenericGF.DATA_MATRIX_FIELD_256);

    public final GenericGF field;

    public GaloisField(GenericGF field) {
        this.field = field;
    }
}
