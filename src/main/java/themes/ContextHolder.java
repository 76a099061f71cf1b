package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context with the live-chat module's theme style applied. */
public final class ContextHolder extends ContextThemeWrapper {
    public ContextHolder(Context base, int themeResId) {
        super(base, themeResId);
    }
}
