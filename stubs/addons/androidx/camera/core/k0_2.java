// Stand-in for CameraX's ImageProxy (one analysed frame) under the app code's name (CameraX is not in this build).
package androidx.camera.core;

/** One camera frame: its luminance plane (width × height bytes); closed once analysed. */
public final class k0_2 implements V_2 {
    public final byte[] data;
    public final int width;
    public final int height;
    public boolean closed;

    public k0_2(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public void close() {
        closed = true;
    }
}
