package com.google.zxing.datamatrix.encoder;

/** One Data Matrix encodation: encodes from the context's position on. */
public interface b_2 {
    void g(c_2 context);
}
