// Stand-in for zxing-android-embedded's CaptureManager under the app code's name (not in this build).
package com.journeyapps.barcodescanner;

import android.os.Handler;
import android.os.Looper;

/**
 * The scan screen's capture manager: b = the scanner (b.a = its camera preview, c() pauses it),
 * i = the inactivity timer that closes an idle scan, j = the main-thread handler, k = where a
 * read barcode is handed once the scan stops.
 */
public class m_2 {
    public final Scanner b = new Scanner();
    public final InactivityTimer i = new InactivityTimer();
    public final Handler j = new Handler(Looper.getMainLooper());
    public final a_2 k;

    public m_2(a_2 resultListener) {
        this.k = resultListener;
    }

    public static final class Scanner {
        public final Preview a = new Preview();
    }

    public static final class Preview {
        public boolean paused;

        /** Pauses the camera preview: no more frames are decoded. */
        public void c() {
            paused = true;
        }
    }

    public static final class InactivityTimer {
        /** Whether the timer is running. */
        public boolean b = true;

        /** Stops the timer. */
        public synchronized void a() {
            b = false;
        }
    }
}
