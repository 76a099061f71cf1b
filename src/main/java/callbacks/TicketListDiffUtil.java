/*
 * A sync callback for the help-desk portal SDK. When the portal settings have synced, it opens the
 * knowledge-base help center. When syncing fails, it only logs the exception's message and opens
 * nothing.
 */
package callbacks;

import android.app.Activity;
import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.kb.ZDPortalKB;

/** Opens the KB home once the portal settings are synced. */
public final class TicketListDiffUtil implements ZDPortalCallback.ASAPSyncCallback {
    public final Context context;

    public TicketListDiffUtil(Context context) {
        this.context = context;
    }

    @Override
    public void onASAPSyncSuccess() {
        // The stored context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        ZDPortalKB.startHelpCenter((Activity) context);
    }

    @Override
    public void onException(ZDPortalException exception) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getMessage());
    }
}
