package handlers;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main thread that posts a screen's delayed runnables. */
public class RunnableHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
