// Stand-in for a Media3 video frame processor's error route under the app code's name (media3-effect is not in this build).
package androidx.media3.effect;

import java.util.concurrent.Executor;

import frames.FrameErrorListener;

/** A video frame processor's error route: errors reach the listener on executor f. */
public final class i0_2 {
    public final Executor f;
    public final FrameErrorListener listener;

    public i0_2(Executor executor, FrameErrorListener listener) {
        this.f = executor;
        this.listener = listener;
    }
}
