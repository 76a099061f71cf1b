// Stand-in for CameraX's closeable image (ImageProxy's AutoCloseable side) under the app code's name (CameraX is not in this build).
package androidx.camera.core;

/** A camera frame that must be closed once it has been analysed. */
public interface V_2 extends AutoCloseable {
    @Override
    void close();
}
