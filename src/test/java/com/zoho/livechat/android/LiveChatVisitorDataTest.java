/*
 * Checks that the visitor's name and email set through the helper can still be read after the
 * in-memory flags are cleared, and how the encrypted-preferences register listener treats the
 * fallback acknowledgement flag. setUp points the init provider at the Robolectric application and
 * clears the visitor flags, so each test starts with no name or email in memory. The first test
 * writes through the helper, wipes the flags as a new run would, and reads the values back through
 * the utility and the retrieve use case. The second test calls onSuccess twice against the same
 * preferences object, changing one key between the calls.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.zoho.livechat.android.modules.common.ApiClientProvider;
import com.zoho.livechat.android.modules.common.ui.models.SalesIQUser;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.utils.AppFlags;
import com.zoho.livechat.android.utils.EncryptedPrefsRegisterListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.VisitorDataUseCases;
import com.zoho.salesiqembed.ZohoSalesIQHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import usecases.RetrieveVisitorDataUseCase;

/** The visitor's details that the host app sets, kept by the visitor data use cases. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatVisitorDataTest {
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MobilistenInitProvider.application = app;
        AppFlags.visitorName = null;
        AppFlags.visitorEmail = null;
        AppFlags.isVisitorNameSet = false;
    }

    @Test
    public void visitorDetailsOutliveTheRun() {
        ZohoSalesIQHelper.setVisitorName("Ann Lee");
        ZohoSalesIQHelper.setVisitorEmail("ann@example.org");
        // The second address is not a valid email, and the final assertion expects the first
        // address to remain, so an invalid email must not replace one already kept.
        ZohoSalesIQHelper.setVisitorEmail("not-an-email");
        assertEquals("Ann Lee", LiveChatUtil.getVisitorName());

        // A new run: only what the use cases kept is left.
        AppFlags.visitorName = null;
        AppFlags.visitorEmail = null;
        // The name flag is null by now, so getVisitorName can only answer from what was kept
        // outside AppFlags.
        assertEquals("Ann Lee", LiveChatUtil.getVisitorName());
        // The use case is read straight from the Kotlin lazy delegate field, so the cast has to
        // match whatever type that delegate yields.
        RetrieveVisitorDataUseCase retrieve = (RetrieveVisitorDataUseCase) VisitorDataUseCases.visitorDataUseCase$delegate.getValue();
        assertEquals("ann@example.org", retrieve.invoke().getEmail());
    }

    @Test
    public void reRegistrationAcknowledgesTheFallbackOnlyWithNewKeys() {
        SharedPreferences preferences = ApiClientProvider.getPreferences();
        // The flag is seeded as true so that its removal can be seen.
        preferences.edit().putBoolean("is_encrypted_shared_preference_failure_acknowledged", true).commit();
        // While the new-keys flag is unset, onSuccess deletes the acknowledgement key outright
        // instead of writing false.
        new EncryptedPrefsRegisterListener(new SalesIQUser("user-1")).onSuccess();
        assertFalse(preferences.contains("is_encrypted_shared_preference_failure_acknowledged"));

        // The first call removed the key, so reading true afterwards means this second onSuccess
        // wrote it, once the new-keys flag is true.
        preferences.edit().putBoolean("are_new_encrypted_keys_present_in_default_preferences", true).commit();
        new EncryptedPrefsRegisterListener(new SalesIQUser("user-1")).onSuccess();
        assertTrue(preferences.getBoolean("is_encrypted_shared_preference_failure_acknowledged", false));
    }
}
