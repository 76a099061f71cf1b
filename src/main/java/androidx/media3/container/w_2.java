package androidx.media3.container;

import media.MessageQueryCallable;

/** Consumes the caption data of one sample at a time. */
public interface w_2 {
    void k(long timeUs, MessageQueryCallable buffer);
}
