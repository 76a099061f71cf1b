package runnables;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.effect.i0_2;

/** A deferred call, by kind: 21 = a frame processor's error handed to its listener. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public DispatchRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 21) {
            ((i0_2) a).listener.onError((VideoFrameProcessingException) b);
        }
    }
}
