package appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import install.InstallStateListener;

/** The store's in-app updates over Play's update manager. */
public final class UpdateManagerImpl implements UpdateManager {
    public final AppUpdateManager manager;
    public final ListenerRegistry listenerRegistry;

    public UpdateManagerImpl(AppUpdateManager manager) {
        this.manager = manager;
        this.listenerRegistry = new ListenerRegistry(manager);
    }

    /** Shows the store's update screen; its result comes to the activity with the request code. */
    public void startUpdateFlow(UpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        manager.startUpdateFlowForResult(info.info, activity, AppUpdateOptions.defaultOptions(type), requestCode);
    }

    /** Installs a downloaded flexible update (the app restarts). */
    public void completeUpdate() {
        manager.completeUpdate();
    }

    /** The listeners of a flexible update's states. */
    public static final class ListenerRegistry {
        private final AppUpdateManager manager;

        ListenerRegistry(AppUpdateManager manager) {
            this.manager = manager;
        }

        public void register(InstallStateListener listener) {
            manager.registerListener(listener);
        }
    }
}
