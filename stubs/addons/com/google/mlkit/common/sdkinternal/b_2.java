// Stand-in for ML Kit's SDK handle under the app code's name (ML Kit is not in this build).
package com.google.mlkit.common.sdkinternal;

/** A handle to the ML Kit SDK. */
public final class b_2 {
    /** The component this handle stands for (a frame processor for the frame error route). */
    public Object a;
}
