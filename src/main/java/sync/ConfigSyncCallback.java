/*
 * Holds a deferred community action and runs it when the portal's ASAP sync succeeds. A failed
 * sync only logs the exception's message, and the action is never run.
 */
package sync;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.asap_community.utils.PortalAction;
import com.zoho.desk.asap.asap_community.utils.d_2;

/** Runs a held community launch (a PortalAction or d_2) once the portal settings are synced. */
public final class ConfigSyncCallback implements ZDPortalCallback.ASAPSyncCallback {
    public final Object action;

    public ConfigSyncCallback(Object action) {
        this.action = action;
    }

    @Override
    public void onASAPSyncSuccess() {
        // The action must be a PortalAction or a d_2, because any other object fails the d_2 cast.
        if (action instanceof PortalAction) {
            ((PortalAction) action).perform();
        } else {
            ((d_2) action).a();
        }
    }

    @Override
    public void onException(ZDPortalException exception) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getMessage());
    }
}
