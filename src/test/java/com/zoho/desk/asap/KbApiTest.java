/*
 * Calls ZDPortalKBAPI methods against a DeskPortalStub seeded with three categories, three
 * articles and one attachment, and checks what reaches the callbacks. setUp reuses
 * DeskPortalTest.reset and start, so each test gets a fresh SDK pointed at the stub. One Cb
 * instance implements every KB callback interface and appends each result, or an "error: "
 * message, to got. await removes results in arrival order, so each API call is followed by its own
 * await.
 */
package com.zoho.desk.asap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalKBAPI;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.response.KBCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.DeskPortalStub;

@RunWith(RobolectricTestRunner.class)
public class KbApiTest {
    private DeskPortalStub stub;
    /**
     * Holds callback results: lists, single objects, a two-element array for prev/next, raw bytes,
     * or strings for "sent" and errors.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        DeskPortalTest.reset();
        stub = new DeskPortalStub(42);
        // c2 is a child of c1, while c1 and c3 have no parent, which is why two roots come back.
        stub.addCategory("c1", "Payments", null);
        stub.addCategory("c2", "Refunds", "c1");
        stub.addCategory("c3", "Printers", null);
        // The trailing strings act as tags in the stub: a1 and a2 share refund, which gives the
        // two tag-search hits.
        stub.addArticle("a1", "c2", "How to refund", "Open the sale and press Refund.", "refund", "sale");
        stub.addArticle("a2", "c2", "Partial refunds", "Pick the lines to give back.", "refund");
        stub.addArticle("a3", "c3", "Pair a printer", "Turn Bluetooth on.", "printer");
        stub.addAttachment("a1", "f1", "receipt.png", new byte[]{1, 2, 3});
        DeskPortalTest.start(RuntimeEnvironment.getApplication(), stub);
    }

    @After
    public void tearDown() {
        stub.close();
    }

    /**
     * Takes the oldest result, so a stray extra result from an earlier call would be read by the
     * next await.
     */
    private Object await() throws InterruptedException {
        DeskPortalTest.await(() -> !got.isEmpty());
        return got.remove(0);
    }

    /**
     * Pairs alternating keys and values; an odd number of arguments makes kv[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /**
     * Abstract only so the anonymous subclass below can be created; the single instance can be
     * passed to any KB call in this class.
     */
    private abstract class Cb implements ZDPortalCallback.KBCategoriesCallback, ZDPortalCallback.KBCategoryCallback,
            ZDPortalCallback.ArticlesCallback, ZDPortalCallback.ArticleDetailsCallback, ZDPortalCallback.KBPrevNextArticlesCallback,
            ZDPortalCallback.ArticleUpdateVoteCallback, ZDPortalCallback.ArticleFeedbackCallback, ZDPortalCallback.DownloadAttachmentCallback {
        public void onException(ZDPortalException e) {
            got.add("error: " + e.getMessage());
        }

        public void onKBCategoriesDownloaded(List<KBCategory> c) {
            got.add(c);
        }

        public void onKBCategoryDownloaded(KBCategory c) {
            got.add(c);
        }

        public void onArticlesDownloaded(List<KBArticle> a) {
            got.add(a);
        }

        public void onArticleDetailsDownloaded(KBArticle a) {
            got.add(a);
        }

        /**
         * Previous and next are wrapped in one array, with null where no neighbouring article
         * exists.
         */
        public void onPrevNextArticlesDownloaded(KBArticle p, KBArticle n) {
            got.add(new KBArticle[]{p, n});
        }

        public void onArticleVoted(KBArticle a) {
            got.add(a);
        }

        public void onFeedbackSent() {
            got.add("sent");
        }

        public void onAttachmentDownloaded(byte[] content) {
            got.add(content);
        }
    }

    private final Cb cb = new Cb() {
    };

    @Test
    @SuppressWarnings("unchecked")
    public void categoriesArticlesAndSearch() throws Exception {
        ZDPortalKBAPI.geRootKBCategories(cb, null);
        List<KBCategory> roots = (List<KBCategory>) await();
        assertEquals(2, roots.size());
        ZDPortalKBAPI.getKBCategoriesTree(cb, "c1", null);
        assertEquals("Refunds", ((KBCategory) await()).child.get(0).name);
        ZDPortalKBAPI.getKBCategoryWithPermalink(cb, map("permalink", "printers"));
        assertEquals("c3", ((KBCategory) await()).id);

        ZDPortalKBAPI.getArticlesList(cb, map("categoryId", "c2"));
        assertEquals(2, ((List<KBArticle>) await()).size());
        // The search matches "bluetooth" against "Turn Bluetooth on." regardless of case, and the
        // hit comes back without its answer text.
        ZDPortalKBAPI.searchArticles(cb, false, map("searchStr", "bluetooth"));
        List<KBArticle> found = (List<KBArticle>) await();
        assertEquals("a3", found.get(0).id);
        assertNull(found.get(0).answer);
        ZDPortalKBAPI.articlesSearchByTag(cb, map("tag", "refund"));
        assertEquals(2, ((List<KBArticle>) await()).size());
        // Related articles for a1 in c2 return its sibling a2.
        ZDPortalKBAPI.getRelatedArticles("a1", "c2", cb, null);
        assertEquals("a2", ((List<KBArticle>) await()).get(0).id);
    }

    @Test
    public void articleDetailsNavigationVotesFeedbackAndFiles() throws Exception {
        ZDPortalKBAPI.getArticleDetails(cb, "a1", "c2", null);
        assertEquals("Open the sale and press Refund.", ((KBArticle) await()).answer);
        ZDPortalKBAPI.getArticleDetailsWithPermalink(cb, map("permalink", "pair-a-printer"));
        assertEquals("a3", ((KBArticle) await()).id);
        // a1 comes before a2 in c2 and nothing follows a2, so the second slot is null.
        ZDPortalKBAPI.getPrevNextArticles("a2", "c2", cb, null);
        KBArticle[] around = (KBArticle[]) await();
        assertEquals("a1", around[0].id);
        assertNull(around[1]);

        // Both counts start at zero, so one like and one dislike each read 1. Header maps may be
        // passed or left null.
        ZDPortalKBAPI.likeArticle(cb, "a1", "c2", map("X-Locale", "en"));
        assertEquals(1, ((KBArticle) await()).likeCount);
        ZDPortalKBAPI.dislikeArticle(cb, "a1", "c2", null);
        assertEquals(1, ((KBArticle) await()).dislikeCount);

        // the header map goes out as headers, the attributes as the body
        ZDPortalKBAPI.articleFeedback(cb, "a1", "c2", map("feedback", "Too short"), map("X-Locale", "fr"));
        assertEquals("sent", await());
        // stub.feedback stores each request as JSON with headers under a lower-cased "header:"
        // key. The absent X-Locale key shows the header was not copied into the body.
        Map<String, ?> entry = new com.google.gson.Gson().fromJson(stub.feedback.get(0), Map.class);
        assertEquals("Too short", entry.get("feedback"));
        assertEquals("fr", entry.get("header:x-locale"));
        assertFalse(entry.containsKey("X-Locale"));

        ZDPortalKBAPI.downloadArticleAttachment(cb, "a1", "f1", "c2", null);
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) await());
        // An unknown article id comes back through onException with the stub's message.
        ZDPortalKBAPI.getArticleDetails(cb, "nope", null, null);
        assertEquals("error: Article or category not found", await());
        // Unknown attachment id f9 under a valid article also ends in onException.
        ZDPortalKBAPI.downloadArticleAttachment(cb, "a1", "f9", "c2", null);
        assertTrue(((String) await()).startsWith("error: "));
    }
}
