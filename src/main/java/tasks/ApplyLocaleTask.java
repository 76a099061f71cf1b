package tasks;

import com.zoho.livechat.android.ui.fragments.LocalizedFragment;

/** Work a live-chat screen posts for later; kind 19: apply the module's language to the fragment again. */
public final class ApplyLocaleTask implements Runnable {
    public final Object target;
    public final int kind;

    public ApplyLocaleTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19 && ((LocalizedFragment) target).isAdded()) {
            ((LocalizedFragment) target).applyLocale();
        }
    }
}
