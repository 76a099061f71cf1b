// Stand-in for a Media3 effect error listener under the app code's name (media3-effect is not in this build).
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessingException;

/** Told of a video frame processing error. */
public interface A0_2 {
    void c(VideoFrameProcessingException exception);
}
