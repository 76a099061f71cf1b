// Stand-in for Media3's SEI message consumer under the app code's name (media3-container is not in this build).
package androidx.media3.container;

import media.MessageQueryCallable;

/** Consumes the caption data of one sample at a time. */
public interface w_2 {
    void k(long timeUs, MessageQueryCallable buffer);
}
