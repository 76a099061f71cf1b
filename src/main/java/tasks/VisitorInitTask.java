package tasks;

import com.zoho.livechat.android.listeners.InitListener;
import com.zoho.livechat.android.utils.AppFlags;
import com.zoho.salesiqembed.android.tracking.UTSUtil;

/**
 * Sets up the visitor on the live-chat module once it has started: hands the visitor's name to the
 * tracking server and tells the listener whether the module is ready.
 */
public final class VisitorInitTask implements Runnable {
    private final String visitorName;
    private final InitListener listener;

    public VisitorInitTask(String visitorName, InitListener listener) {
        this.visitorName = visitorName;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!AppFlags.isInitialized) {
            listener.onInitError(-1, "The live-chat module is not initialized");
            return;
        }
        if (visitorName != null) {
            UTSUtil.updateName(visitorName);
        }
        listener.onInitSuccess();
    }
}
