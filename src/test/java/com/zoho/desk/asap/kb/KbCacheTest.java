/*
 * Exercises the category, article and widget-article DAOs of DeskKBDatabase on Robolectric, using
 * rows built by small helpers. getInstance hands back one shared database, so setUp empties the
 * tables the tests write before each test. Each test inserts one batch and then checks position
 * ordering, locale filtering, lookups and deletes.
 */
package com.zoho.desk.asap.kb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.kb.entities.KBArticleBaseEntity;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase;
import com.zoho.desk.asap.kb.localdata.KBCategoryDao;
import com.zoho.desk.asap.kb.localdata.SolutionDetailsDaoImpl;
import com.zoho.desk.asap.kb.localdata.WidgetArticleDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KbCacheTest {
    private DeskKBDatabase db;

    @Before
    public void setUp() {
        // Clears all categories, the articles under category c1 (every helper article uses it) and
        // all widget articles.
        db = DeskKBDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.kbCategoryDao().deleteAll();
        db.solutionDetailsDao().deleteSolution("c1");
        db.widgetArticleDao().deleteWidgetArticles();
    }

    private static KBCategoryEntitiy category(String id, String parent, String root, int position, String locale) {
        KBCategoryEntitiy c = new KBCategoryEntitiy();
        c.setId(id);
        c.setParentCategoryId(parent);
        c.setRootCategId(root);
        c.setPosition(position);
        c.setLocale(locale);
        c.setName("name " + id);
        return c;
    }

    /**
     * Generic so that one helper fills both KBArticleEntity and KBWidgetsArticleEntity. Every
     * article is put in category c1.
     */
    private static <T extends KBArticleBaseEntity> T article(T a, String id, String title, String summary, String locale) {
        a.setId(id);
        a.setTitle(title);
        a.setSummary(summary);
        a.setLocale(locale);
        a.setCategoryId("c1");
        return a;
    }

    /**
     * Reads the id from either entity type. Any other element type fails the cast.
     */
    private static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object o : items) {
            ids.add(o instanceof KBCategoryEntitiy ? ((KBCategoryEntitiy) o).getId() : ((KBArticleBaseEntity) o).getId());
        }
        return ids;
    }

    @Test
    public void categoriesAreCachedPerParentAndLocaleInPositionOrder() {
        KBCategoryDao dao = db.kbCategoryDao();
        // Inserted out of position order, with one French root mixed in.
        dao.insertSolutions(new ArrayList<>(Arrays.asList(category("r2", null, null, 2, "en"), category("r1", null, null, 1, "en"),
                category("fr", null, null, 0, "fr"), category("s1", "r1", "r1", 1, "en"), category("s2", "r1", "r1", 0, "en"))));
        // A null parent selects roots. Only the English ones come back, by position: r1 (1) before
        // r2 (2).
        assertEquals(Arrays.asList("r1", "r2"), ids(dao.getSolutionsByCategory(null, "en")));
        // The sections of r1 are ordered by position: s2 (0) before s1 (1).
        assertEquals(Arrays.asList("s2", "s1"), ids(dao.getSolutionsByCategory("r1", "en")));
        assertEquals("name s1", dao.getSolutionsByCategory("r1", "en").get(1).getName());
        // The order follows position across locales: fr (0), r1 (1), r2 (2).
        assertEquals(Arrays.asList("fr", "r1", "r2"), ids(KBCategoryDao.queryRootCategories(dao, ""))); // every locale
        assertEquals("r1", dao.getRootCategoryId("s1"));
        // A root was stored with a null root id, so the lookup gives null.
        assertNull(dao.getRootCategoryId("r1"));
        dao.deleteSolution("r1"); // a root's sections go
        assertTrue(dao.getSolutionsByCategory("r1", "en").isEmpty());
        // deleteSolution removed the rows under r1, but both English roots, r1 included, are still
        // listed.
        assertEquals(2, dao.getSolutionsByCategory(null, "en").size());
    }

    @Test
    public void articlesAreCachedAndSearchedInTheirLocale() {
        SolutionDetailsDaoImpl dao = db.solutionDetailsDao();
        KBArticleEntity wifi = article(new KBArticleEntity(), "a1", "Wifi setup", "Join the shop wifi", "en");
        JsonObject author = new JsonObject();
        author.addProperty("name", "Ravi");
        wifi.setAuthor(author);
        wifi.setTags(Arrays.asList("network"));
        dao.insertSolutions(new ArrayList<>(Arrays.asList(wifi, article(new KBArticleEntity(), "a2", "Printer", "wifi printer", "en"),
                article(new KBArticleEntity(), "a3", "Imprimante", "wifi", "fr"), article(new KBArticleEntity(), "a4", "Refunds", "money", "en"))));

        KBArticleEntity read = dao.getSolution("a1", "en");
        assertEquals("Ravi", read.getAuthor().get("name").getAsString());
        assertEquals(Arrays.asList("network"), read.getTags());
        // Lookup is by id and locale: a1 is English, so asking in French gives null.
        assertNull(dao.getSolution("a1", "fr"));
        // The first argument's article is excluded, and the pattern is matched as given, %
        // wildcards included. a1 is skipped, a3 is French, so only a2 (summary "wifi printer")
        // matches.
        assertEquals(Arrays.asList("a2"), ids(dao.getSolutionsWithKeyword("a1", "%wifi%", "en")));
        // a4 is excluded. A match on either pattern is enough: a2 matches "printer" and a1 matches
        // "setup".
        assertEquals(Arrays.asList("a1", "a2"), ids(dao.getSimilarSolutionsByCategory("a4", "%printer%", "%setup%", "en")));
        // Category c1 in English holds a1, a2 and a4. The French a3 is not counted.
        assertEquals(3, dao.getSolutionsByCategory("c1", "en").size());
        dao.deleteSolution("c1"); // by category
        assertTrue(dao.getSolutionsByCategory("c1", "en").isEmpty());
    }

    @Test
    public void widgetArticlesAreKeptPerWidget() {
        WidgetArticleDao dao = db.widgetArticleDao();
        KBWidgetsArticleEntity popular = article(new KBWidgetsArticleEntity(), "a1", "Wifi", "s", "en");
        popular.setWidgetType("popular");
        KBWidgetsArticleEntity recent = article(new KBWidgetsArticleEntity(), "a2", "Printer", "s", "en");
        recent.setWidgetType("recent");
        // Both rows are inserted in one batch, and the widget type keeps them apart.
        dao.insertWidgetArticles(new ArrayList<>(Arrays.asList(popular, recent)));
        assertEquals(Arrays.asList("a1"), ids(dao.getWidgetArticles("popular")));
        // Deleting by type removes only the "popular" rows, so a2 under "recent" stays.
        dao.deleteWidgetArticles("popular");
        assertTrue(dao.getWidgetArticles("popular").isEmpty());
        assertEquals("recent", ((KBWidgetsArticleEntity) dao.getWidgetArticles("recent").get(0)).getWidgetType());
    }
}
