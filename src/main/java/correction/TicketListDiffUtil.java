package correction;

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import galois.GaloisField;

/** Reed-Solomon error correction over a field (zxing's decoder). */
public final class TicketListDiffUtil {
    private final ReedSolomonDecoder decoder;

    public TicketListDiffUtil(GaloisField field) {
        this.decoder = new ReedSolomonDecoder(field.field);
    }

    /** Corrects the codewords in place; returns how many errors were corrected. */
    public int decode(int numECCodewords, int[] codewords) throws ReedSolomonException {
        return decoder.decodeWithECCount(codewords, numECCodewords);
    }
}
