// Stand-in for zxing-android-embedded's BarcodeResult under the app code's name (not in this build).
package com.journeyapps.barcodescanner;

import com.google.zxing.Result;

/** One barcode read by the scanner: zxing's result (text and format). */
public final class b_2 {
    public final Result a;

    public b_2(Result result) {
        this.a = result;
    }
}
