package tasks;

import com.dalnovik.library.uicomponents.ProgressHud;

import functions.NoArgFunction;

/**
 * Posted by ProgressHud.showWithTimeout: when the wait runs out, the hud turns into its error
 * result with the timeout texts, and the error dialog's button runs callback.
 */
public final class TimeoutRunnable implements Runnable {
    public final ProgressHud hud;
    public final String title;
    public final String message;
    public final NoArgFunction callback;
    public final int kind;

    public TimeoutRunnable(ProgressHud hud, String title, String message, NoArgFunction callback, int kind) {
        this.hud = hud;
        this.title = title;
        this.message = message;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        hud.showResult(title, title, message, callback);
    }
}
