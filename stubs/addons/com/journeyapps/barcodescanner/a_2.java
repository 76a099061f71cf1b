// Stand-in for zxing-android-embedded's BarcodeCallback under the app code's name (not in this build).
package com.journeyapps.barcodescanner;

import java.util.List;

/** The app's barcode callback: e = a barcode was read, d = possible result points seen meanwhile. */
public interface a_2 {
    void e(b_2 result);

    void d(List<?> resultPoints);
}
