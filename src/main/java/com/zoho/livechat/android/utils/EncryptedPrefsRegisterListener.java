package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.listeners.RegisterListener;
import com.zoho.livechat.android.modules.common.ApiClientProvider;
import com.zoho.livechat.android.modules.common.ui.UiEventBus;
import com.zoho.livechat.android.modules.common.ui.models.SalesIQUser;
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper;
import debugevents.VisitorIdEvent;
import visitors.VisitorSource;

/**
 * Listener for re-registering a visitor after a fallback from encrypted shared preferences.
 * On success it emits a {@link VisitorIdEvent} with the visitor's unique id and updates the
 * encrypted shared preference failure acknowledgement.
 */
public final class EncryptedPrefsRegisterListener implements RegisterListener {

    public final VisitorSource visitor;

    public EncryptedPrefsRegisterListener(VisitorSource visitor) {
        this.visitor = visitor;
    }

    @Override
    public void onSuccess() {
        // The visitor must be a SalesIQUser, or this cast throws before anything is logged.
        UiEventBus.emit(new VisitorIdEvent(((SalesIQUser) visitor).getUniqueVisitorId()));
        LiveChatUtil.log("MobilistenEncryptedSharedPreferences- re-registering visitor success");
        // Both checks must pass. A missing or false key takes the else branch, so the getBoolean
        // default never decides the outcome.
        if (ApiClientProvider.getPreferences().contains("are_new_encrypted_keys_present_in_default_preferences") &&
                ApiClientProvider.getPreferences().getBoolean("are_new_encrypted_keys_present_in_default_preferences", true)) {
            // New encrypted keys are present: mark the failure as acknowledged
            PreferenceHelper.putPreference(PreferenceKey.IsEncryptedSharedPreferenceFailureAcknowledged, true).a(true);
        } else {
            // The acknowledgement key is dropped here, and commit writes it synchronously.
            ApiClientProvider.getPreferences().edit().remove("is_encrypted_shared_preference_failure_acknowledged").commit();
        }
    }

    /**
     * On failure no event is emitted and the acknowledgement key is left as it was.
     */
    @Override
    public void onFailure(int errorCode, String message) {
        // Failures are ignored.
    }
}
