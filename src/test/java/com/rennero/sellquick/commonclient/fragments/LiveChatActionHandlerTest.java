/*
 * Covers three uses of LiveChatActionHandler, which differ in the first constructor argument. With
 * 0 it replaces a cart's lines with given sales-order lines, with 2 it opens a knowledge-base
 * article and reports success to its listener, and with 1 it registers an init listener with the
 * live-chat SDK. The last test starts a local chat stub server and points the SDK's settings at
 * it. It then runs the SDK's init and waits on a latch that either listener callback counts down.
 */
package com.rennero.sellquick.commonclient.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.rennero.sellquick.commonclient.helpers.loadSOHelpers.SalesOrderLoadHelper;
import com.rennero.sellquick.domain.cart.ShoppingCart;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.zoho.livechat.android.listeners.InitListener;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.utils.AppFlags;
import com.zoho.livechat.android.modules.knowledgebase.ui.listeners.OpenResourceListener;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import appmanager.ApplicationSupplier;
import stubs.LiveChatStub;

@RunWith(RobolectricTestRunner.class)
public class LiveChatActionHandlerTest {
    @Test
    public void loadsSalesOrderLinesInPlaceOfTheCart() {
        ShoppingCart cart = new ShoppingCart();
        cart.addLineItem(new ShoppingCartLineItem("old", 1, "Old", 1, 1));
        ShoppingCartLineItem a = new ShoppingCartLineItem("a", 2, "Tea", 2, 3);
        ShoppingCartLineItem b = new ShoppingCartLineItem("b", 3, "Cake", 1, 5);
        // Case 0 gives null, and the cart ends with exactly a and b: the old line is dropped, not
        // kept.
        Object result = new LiveChatActionHandler(0, new SalesOrderLoadHelper(cart), Arrays.asList(a, b)).invoke();
        assertNull(result);
        assertEquals(Arrays.asList(a, b), cart.getLineItems());
    }

    @Test
    public void opensTheArticleAndReportsSuccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The started intent is read from this activity, so it is made the current one before
        // invoking.
        ApplicationSupplier.currentActivity = activity;
        boolean[] opened = {false};
        OpenResourceListener listener = new OpenResourceListener() {
            @Override
            public void onSuccess() {
                opened[0] = true;
            }

            @Override
            public void onFailure(Integer code, String message) {
            }
        };
        new LiveChatActionHandler(2, "art-7", listener).invoke();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticlesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("art-7", started.getStringExtra("article_id"));
        // Articles are expected to open in SINGLETASK mode.
        assertEquals("SINGLETASK", started.getStringExtra("mode"));
        // onSuccess must already have run when invoke returns, since nothing waits for it.
        assertTrue(opened[0]);
    }

    @Test
    public void anInitListenerHearsThroughTheVisitorInitOnceTheVisitorHasAScreenName() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Points the SDK's provider at the test application and marks the SDK uninitialised, so
        // registering the listener alone cannot complete it.
        MobilistenInitProvider.application = app;
        AppFlags.isInitialized = false;
        // Single-element arrays let the anonymous listener store a result that the test reads
        // later.
        String[] outcome = {null};
        CountDownLatch done = new CountDownLatch(1);
        InitListener listener = new InitListener() {
            @Override
            public void onInitSuccess() {
                outcome[0] = "ok, screen name " + (LiveChatUtil.getScreenName() != null);
                done.countDown();
            }

            @Override
            public void onInitError(int errorCode, String errorMessage) {
                outcome[0] = "error " + errorCode;
                done.countDown();
            }
        };
        new LiveChatActionHandler(1, listener, new Object()).invoke();
        // Registering the listener alone must not call it within 300 ms.
        assertTrue(!done.await(300, TimeUnit.MILLISECONDS));
        // The module's init: the server registers the visitor, then the listener hears.
        LiveChatStub server = new LiveChatStub();
        try {
            server.registerApp("app-1", "key-1", Map.of(), List.of());
            // server_url in the SDK's settings is set to the stub's address before init runs.
            app.getSharedPreferences(MobilistenInitProvider.SETTINGS, 0).edit().putString("server_url", server.baseUrl()).apply();
            ZohoSalesIQ.init(app, "app-1", "key-1", listener);
            // Init talks to the stub server, so the wait allows up to 60 seconds.
            assertTrue(done.await(60, TimeUnit.SECONDS));
            // The listener also records whether a screen name was set by the time it heard
            // success.
            assertEquals("ok, screen name true", outcome[0]);
        } finally {
            // Closed in finally so a failed or timed-out wait does not leave the server running.
            server.close();
        }
    }
}
