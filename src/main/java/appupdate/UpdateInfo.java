package appupdate;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/** What the store says of an update: availability (2 available, 3 in progress), install status (11 downloaded). */
public final class UpdateInfo {
    public final AppUpdateInfo info;
    public final int availability;
    public final int installStatus;

    public UpdateInfo(AppUpdateInfo info) {
        this.info = info;
        this.availability = info.updateAvailability();
        this.installStatus = info.installStatus();
    }

    /** The options to start the update with, or null when the store does not allow that type. */
    public UpdateOptions intentFor(UpdateOptions options) {
        return info.isUpdateTypeAllowed(options.options) ? options : null;
    }
}
