package androidx.camera.core;

/** Analyses camera frames one at a time. */
public interface A_2 {
    void d(k0_2 imageProxy);
}
