package androidx.lifecycle;

import com.rennero.sellquick.MainApplication;

public final class k0_2 {
    private k0_2() {
    }

    /** The running app. */
    public static MainApplication j() {
        return MainApplication.instance();
    }

    /** Encodes subtitle cues and their duration to bytes: the duration, the count, then each cue's text. */
    public static byte[] g(java.util.List<?> cues, long durationUs) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
        try {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (Object cue : cues) {
                out.writeUTF(String.valueOf(cue));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
