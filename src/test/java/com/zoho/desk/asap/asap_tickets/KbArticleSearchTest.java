/*
 * Drives KbArticleSearchBinder the way a screen would. Each onTextChange searches the knowledge
 * base in DeskPortalStub and fills the binder's current list, and the typed text is also handed to
 * the navigation handler's setResult under "navigateToKBArticle". The UI and navigation handlers
 * passed to initialize record "cleared" and "key=text" in screen, so the final assertion checks
 * the order of those events. setUp seeds seven printer tips and one refund article.
 */
package com.zoho.desk.asap.asap_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zoho.desk.asap.DeskPortalTest;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.asap_tickets.databinders.KbArticleSearchBinder;
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil;
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler;
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.DeskPortalStub;

@RunWith(RobolectricTestRunner.class)
public class KbArticleSearchTest {
    private DeskPortalStub stub;
    private final List<String> screen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        DeskPortalTest.reset();
        stub = new DeskPortalStub(42);
        // Seven matching articles are seeded so the search result shows the list is cut to the
        // first five.
        for (int i = 1; i <= 7; i++) {
            stub.addArticle("p" + i, "c1", "Printer tip " + i, "Bluetooth pairing.");
        }
        stub.addArticle("r1", "c1", "How to refund", "Open the sale.");
        DeskPortalTest.start(RuntimeEnvironment.getApplication(), stub);
    }

    @After
    public void tearDown() {
        stub.close();
    }

    private static List<String> ids(List<KBArticle> articles) {
        List<String> ids = new ArrayList<>();
        articles.forEach(a -> ids.add(a.id));
        return ids;
    }

    @Test
    public void typingSearchesTheKbAndHandsTheTextOn() throws Exception {
        KbArticleSearchBinder binder = new KbArticleSearchBinder(RuntimeEnvironment.getApplication(), "d1");
        binder.initialize(null, new ZPlatformOnListUIHandler() {
            public void clearData() {
                screen.add("cleared");
            }

            public void showToast(String message) {
            }
        }, new ZPlatformOnNavigationHandler() {
            public void startNavigation(ZPlatformNavigationData data) {
            }

            public void setResult(String key, Bundle bundle) {
                screen.add(key + "=" + bundle.getString("changedTxt"));
            }
        });

        binder.onTextChange("r", "subject", "printer");
        // The search answers asynchronously, so the test waits until the list has been filled.
        DeskPortalTest.await(() -> !binder.getCurrentListData().isEmpty());
        assertEquals(List.of("p1", "p2", "p3", "p4", "p5"), ids(binder.getCurrentListData())); // first five
        assertEquals("printer", binder.getLastArticlePattern());
        assertTrue(binder.getHideSideMenu());

        binder.onTextChange("r", "subject", "refund");
        // Waits for exactly one item, because the list still holds the five printer tips until the
        // refund answer arrives.
        DeskPortalTest.await(() -> binder.getCurrentListData().size() == 1);
        ZPlatformDiffUtil diff = binder.getDiffUtil();
        // After the second search the old list starts with p1 and the new one with r1, so item 0
        // in each is not the same item.
        assertFalse(diff.isItemSame(0, 0));
        assertEquals(List.of("r1"), ids(binder.getCurrentListData()));

        binder.onTextChange("r", "subject", "  "); // blank: no search, the list empties
        // A blank search clears the previous list as well as the current one.
        assertTrue(binder.getCurrentListData().isEmpty() && binder.getOldListData().isEmpty());
        // Both searches report their text; the blank text first triggers clearData and is then
        // reported too.
        assertEquals(List.of("navigateToKBArticle=printer", "navigateToKBArticle=refund", "cleared", "navigateToKBArticle=  "), screen);
    }
}
