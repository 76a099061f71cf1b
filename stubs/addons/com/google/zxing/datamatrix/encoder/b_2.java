// Stand-in for ZXing's Data Matrix Encoder under the app code's name (package-private in zxing core).
package com.google.zxing.datamatrix.encoder;

/** One Data Matrix encodation: encodes from the context's position on. */
public interface b_2 {
    void g(c_2 context);
}
