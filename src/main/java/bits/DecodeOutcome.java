package bits;

import com.google.zxing.common.DecoderResult;

/** A decoded symbol: zxing's result and how many codeword errors were corrected. */
public final class DecodeOutcome {
    public final DecoderResult result;
    public int errorsCorrected;

    public DecodeOutcome(DecoderResult result) {
        this.result = result;
    }

    public String getText() {
        return result.getText();
    }
}
