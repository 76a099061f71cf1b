package frames;

import androidx.media3.common.VideoFrameProcessingException;

/** Told of a video frame processing error. */
public interface FrameErrorListener {
    void onError(VideoFrameProcessingException exception);
}
