package appupdate;

import com.google.android.play.core.appupdate.AppUpdateOptions;

/** Play's update options for one update type (0 flexible, 1 immediate). */
public final class UpdateOptions {
    public final AppUpdateOptions options;

    private UpdateOptions(AppUpdateOptions options) {
        this.options = options;
    }

    public static UpdateOptions forType(int type) {
        return new UpdateOptions(AppUpdateOptions.defaultOptions(type));
    }
}
