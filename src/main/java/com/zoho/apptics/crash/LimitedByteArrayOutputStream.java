package com.zoho.apptics.crash;

import java.io.ByteArrayOutputStream;

/**
 * The cap applies only to write(byte[]). The inherited write(int) and write(byte[], int, int) do
 * not check it.
 */
public final class LimitedByteArrayOutputStream extends ByteArrayOutputStream {

    @Override
    public final void write(byte[] b) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "b");
            // Drops any chunk that would grow the buffer past 100000 bytes.
            if (size() + b.length > 100000) {
                return;
            }
            super.write(b);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
