/*
 * Checks CommunityRelatedArticlesBinder against DeskPortalStub: given a community topic id, it
 * loads knowledge-base articles linked to that topic and reports the result through
 * RelatedArticlesBaseBinder.ArticleListener. The listener records either a copy of the loaded list
 * or the failure message in heard, so the test waits on how many entries heard holds. setUp seeds
 * two articles with different tags and one topic tagged "refund" and "card".
 */
package com.zoho.desk.asap.asap_community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.desk.asap.DeskPortalTest;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.asap_community.databinders.CommunityRelatedArticlesBinder;
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder;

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
public class RelatedArticlesTest {
    private DeskPortalStub stub;
    private final List<Object> heard = new ArrayList<>();
    private final RelatedArticlesBaseBinder.ArticleListener listener = new RelatedArticlesBaseBinder.ArticleListener() {
        public void onArticlesLoaded(List<KBArticle> articles) {
            // Stores a copy, so later changes the binder makes to the list it passed cannot change
            // what the test checks.
            heard.add(new ArrayList<>(articles));
        }

        public void onArticlesFailed(ZDPortalException exception) {
            heard.add(exception.getMessage());
        }
    };

    @Before
    public void setUp() throws Exception {
        DeskPortalTest.reset();
        stub = new DeskPortalStub(42);
        stub.addArticle("a1", "c1", "How to refund", "Open the sale.", "refund");
        stub.addArticle("a2", "c1", "Pair a printer", "Bluetooth.", "printer");
        stub.addTopic("t1", "Refund went to the wrong card", "refund", "card");
        DeskPortalTest.start(RuntimeEnvironment.getApplication(), stub);
    }

    @After
    public void tearDown() {
        stub.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void topicShowsArticlesSharingItsTagsAndKeepsThePattern() throws Exception {
        // The last argument supplies the pattern, which the binder then reports as its last
        // article pattern.
        CommunityRelatedArticlesBinder binder = new CommunityRelatedArticlesBinder(RuntimeEnvironment.getApplication(), "t1", listener, () -> "refund card");
        binder.loadArticles();
        DeskPortalTest.await(() -> !heard.isEmpty());
        List<KBArticle> articles = (List<KBArticle>) heard.get(0);
        // Only a1 shares a tag with t1 ("refund"); a2 is tagged "printer".
        assertEquals(1, articles.size());
        assertEquals("a1", articles.get(0).id);
        assertEquals("refund card", binder.getLastArticlePattern());
        assertTrue(binder.getHideSideMenu());

        // t9 was never seeded and no pattern supplier is given, so loading ends in
        // onArticlesFailed and the binder's list stays empty.
        CommunityRelatedArticlesBinder missing = new CommunityRelatedArticlesBinder(RuntimeEnvironment.getApplication(), "t9", listener, null);
        missing.loadArticles();
        // Waits for a second entry, because the first entry is still the list from the earlier
        // load.
        DeskPortalTest.await(() -> heard.size() > 1);
        assertEquals("Topic not found", heard.get(1));
        assertTrue(missing.getCurrentListData().isEmpty());
    }
}
