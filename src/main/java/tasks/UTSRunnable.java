package tasks;

import com.zoho.livechat.android.modules.common.ui.LauncherUtil;
import com.zoho.salesiqembed.android.tracking.UTSMessageHandler;

/** Work the tracking socket's handler posts on the main thread; kind 26: a proactive chat ended, refresh the launcher. */
public final class UTSRunnable implements Runnable {
    public final UTSMessageHandler handler;
    public final int kind;

    public UTSRunnable(UTSMessageHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 26) {
            LauncherUtil.INSTANCE.refreshLauncher(false);
        }
    }
}
