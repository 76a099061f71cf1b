package appupdate;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import tasks.ResultTask;

/** Asks Play's update manager what the store has, in the app's form ({@link UpdateInfo}). */
public final class AppUpdateManagerImpl {
    public final AppUpdateManager manager;

    public AppUpdateManagerImpl(AppUpdateManager manager) {
        this.manager = manager;
    }

    public ResultTask<AppUpdateInfo, UpdateInfo> getAppUpdateInfo() {
        return new ResultTask<>(manager.getAppUpdateInfo(), UpdateInfo::new);
    }
}
