// Stand-in for CameraX's ImageAnalysis.Analyzer under the app code's name (CameraX 1.5.3 needs newer libraries than the build has).
package androidx.camera.core;

/** Analyses camera frames one at a time. */
public interface A_2 {
    void d(k0_2 imageProxy);
}
