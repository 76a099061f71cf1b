/*
 * Tests AdditionalInfoActionHandler, whose integer constructor argument picks what invoke does.
 * Mode 0 opens the cart's additional-info bottom sheet, mode 1 passes an open failure on to a
 * listener, and mode 2 checks a context element against a collector's own. Each test builds the
 * handler with a target and a mode, calls invoke with that mode's arguments, and checks the result
 * on the target. Only the sheet test needs a real activity and fragment manager, and it must idle
 * the main looper before the sheet can be found.
 */
package com.rennero.sellquick.commonclient.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import com.rennero.sellquick.commonclient.fragments.composable.additional_info.AdditionalInfoBottomSheet;
import com.zoho.livechat.android.modules.knowledgebase.ui.listeners.OpenResourceListener;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.coroutines.f_2;
import kotlin.coroutines.g_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.internal.SafeCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdditionalInfoActionHandlerTest {
    @Test
    public void showsTheCartsAdditionalInfoSheetOnTheCartFragment() {
        // setup() takes the activity to the resumed state, so the commitNow below can attach a
        // fragment.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        // Material bottom sheets inflate only under a Material Components theme, so the theme is
        // set before anything is shown.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CartFragment cart = new CartFragment();
        // commitNow attaches the fragment at once, so its child fragment manager is ready to host
        // the sheet.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart).commitNow();
        ArrayList<String> buttons = new ArrayList<>(Arrays.asList("Delivery", "Notes"));
        // Mode 0 takes the activity and the button labels. The sheet is shown through a posted
        // transaction, so it does not exist yet.
        new AdditionalInfoActionHandler(cart, 0).invoke(activity, buttons);
        // Runs the pending transaction so that the lookup by tag finds the sheet.
        ShadowLooper.idleMainLooper();
        AdditionalInfoBottomSheet sheet = (AdditionalInfoBottomSheet) cart.getChildFragmentManager()
                .findFragmentByTag("CART_ADDITIONAL_INFO_BOTTOM_SHEET");
        // The sheet's callback holds the fragment's own controller instance, and its model carries
        // the same button labels that were passed in.
        assertSame(cart.salesCartController, sheet.callback.controller);
        assertEquals(buttons, sheet.callback.model.getActionButtons());
        // Restored with a recreated screen, the sheet has no callback and closes.
        screen.recreate();
        // recreate() destroys and rebuilds the activity; idling lets the restored fragments go
        // through their lifecycle, including the sheet closing itself.
        ShadowLooper.idleMainLooper();
        // The restored cart is a new CartFragment instance, found as the first fragment of the new
        // activity.
        CartFragment restored = (CartFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertNull(restored.getChildFragmentManager().findFragmentByTag("CART_ADDITIONAL_INFO_BOTTOM_SHEET"));
    }

    @Test
    public void forwardsAnOpenFailureToTheListener() {
        // A one-element array lets the anonymous listener store a result the test can read,
        // because Java only captures effectively final locals.
        String[] got = {null};
        OpenResourceListener listener = new OpenResourceListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Integer code, String message) {
                // Joining the code and the message with a space checks that both arrive in order:
                // 604 and "Article not found" give "604 Article not found".
                got[0] = code + " " + message;
            }
        };
        // In mode 1, invoke takes a code and a message and reports them through the listener's
        // onFailure.
        new AdditionalInfoActionHandler(listener, 1).invoke(604, "Article not found");
        assertEquals("604 Article not found", got[0]);
    }

    /** An element of the app's own context key. */
    static final class Tag implements f_2 {
        /**
         * Every Tag shares this one KEY, and get and minusKey compare against it by identity, so
         * two Tags are told apart only by instance.
         */
        static final g_2 KEY = new g_2() {
        };

        @Override
        public g_2 getKey() {
            return KEY;
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            // fold applies the operation once, to the initial value and this single element.
            return operation.invoke(initial, this);
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            // Returns this Tag only for the same KEY instance; any other key gives null.
            return key == KEY ? (E) this : null;
        }

        @Override
        public kotlin.coroutines.CoroutineContext minusKey(Key<?> key) {
            // Removing its own key leaves the empty context; removing any other key leaves this
            // element unchanged.
            return key == KEY ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : this;
        }

        @Override
        public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
            // Java cannot inherit a Kotlin interface's default body, so plus calls the interface's
            // DefaultImpls directly.
            return kotlin.coroutines.CoroutineContext.DefaultImpls.plus(this, context);
        }
    }

    @Test
    public void contextCheckCountsOnlyTheCollectorsOwnElements() {
        Tag own = new Tag();
        // The collector gets a do-nothing emit lambda and own as its context, so only the context
        // comparison matters here.
        SafeCollector<Object> collector = new SafeCollector<>((value, continuation) -> null, own);
        AdditionalInfoActionHandler step = new AdditionalInfoActionHandler(collector, 2);
        // In mode 2, an element that is the collector's own adds one to the count passed in: 0
        // becomes 1.
        assertEquals(1, step.invoke(0, own));
        // A different Tag under the same KEY is not the collector's element, so the result is
        // Integer.MIN_VALUE and not a count.
        assertEquals(Integer.MIN_VALUE, step.invoke(0, new Tag()));
    }
}
