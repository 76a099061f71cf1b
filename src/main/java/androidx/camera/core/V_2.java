package androidx.camera.core;

/** A camera frame that must be closed once it has been analysed. */
public interface V_2 extends AutoCloseable {
    @Override
    void close();
}
