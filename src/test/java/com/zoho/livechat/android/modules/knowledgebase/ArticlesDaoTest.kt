/*
 * Exercises the knowledge-base tables through ArticlesDao as created by ArticlesDaoInitializer,
 * after MobilistenInitProvider.application is set. Rows are written with the DAO's insert and
 * clear-and-insert methods and read back with observeArticle(...).first(), which gives the current
 * row or null. The tests cover replacing rows by scope, merging incoming rows with stored state,
 * incrementing stats, searching by title, category or content, and ArticleFileWriteBlock writing
 * an article's content to a file.
 */
package com.zoho.livechat.android.modules.knowledgebase

import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.ArticleFileWriteBlock
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.ArticlesDaoInitializer
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao.ArticlesDao
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction
import com.zoho.livechat.android.provider.MobilistenInitProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The knowledge-base tables through ArticlesDao, as the module hands it out (ArticlesDaoInitializer). */
@RunWith(RobolectricTestRunner::class)
class ArticlesDaoTest {
    private lateinit var dao: ArticlesDao

    @Before
    fun setUp() {
        // Must be set before the initializer runs, because it is what the module reads for its
        // application.
        MobilistenInitProvider.application = RuntimeEnvironment.getApplication()
        dao = ArticlesDaoInitializer() as ArticlesDao
    }

    /**
     * The category name is derived from the id, so a null category gives "Category null"; the
     * title is "Title " plus the id.
     */
    private fun article(id: String, category: String? = "cat1", department: String = "d1", stats: String? = null, content: String? = "body") =
        ArticleEntity(id, department, category, "Category $category", "Title $id", null, content, stats)

    /**
     * Takes the first value the observed query emits, null when no row has that id.
     */
    private fun stored(id: String) = runBlocking { dao.observeArticle(id).first() }

    @Test
    fun replacingAScopeDeletesOnlyItsStaleRows() = runBlocking {
        // Three scopes are filled: d1/cat1, d1/cat2 and d2 without a category.
        dao.clearAndInsertArticles("d1", "cat1", false, listOf(article("a1"), article("a2")))
        dao.clearAndInsertArticles("d1", "cat2", false, listOf(article("b1", category = "cat2")))
        dao.clearAndInsertArticles("d2", null, false, listOf(article("n1", category = null, department = "d2")))

        // Replacing d1/cat1 with a2 and a3 must remove only a1; b1 in cat2 and n1 in d2 stay.
        dao.clearAndInsertArticles("d1", "cat1", false, listOf(article("a2"), article("a3")))
        assertNull(stored("a1"))
        assertTrue(stored("a2") != null && stored("a3") != null && stored("b1") != null && stored("n1") != null)

        // An empty list clears the whole scope; ignoring the category widens it to the department.
        dao.clearAndInsertArticles("d2", "", false, emptyList())
        // n1 was stored with a null category, yet the scope "" clears it.
        assertNull(stored("n1"))
        // With the category ignored, the whole of d1 is replaced by a3, so a2 and b1 in cat2 are
        // gone.
        dao.clearAndInsertArticles("d1", null, true, listOf(article("a3")))
        assertNull(stored("a2"))
        assertNull(stored("b1"))
        assertEquals("body", stored("a3")!!.content)
    }

    @Test
    fun mergeKeepsLocalStateAndTheHigherCounts() = runBlocking {
        dao.insertArticle(article("a1", stats = """{"viewed":7,"liked":1}""").copy(ratedType = "liked", lastViewedTime = 50))
        // The true flag keeps the stored category; stats are merged key by key keeping the higher
        // count: viewed 7 against 5 gives 7, liked 1 against 3 gives 3, and disliked, missing
        // locally, takes 2.
        dao.insertArticles(listOf(article("a1", category = "cat9", stats = """{"viewed":5,"liked":3,"disliked":2}""", content = null)), true)
        val merged = stored("a1")!!
        assertEquals("liked", merged.ratedType)
        assertEquals(50L, merged.lastViewedTime)
        // Incoming content is null, so the stored "body" is kept.
        assertEquals("body", merged.content)
        assertEquals("cat1", merged.categoryId)
        val stats = com.google.gson.JsonParser.parseString(merged.stats).asJsonObject
        assertEquals(7, stats.get("viewed").asInt)
        assertEquals(3, stats.get("liked").asInt)
        assertEquals(2, stats.get("disliked").asInt)

        // Without stored stats the incoming ones are kept; without preserveCategory the incoming category wins.
        dao.insertArticle(article("a2"))
        // a2 was stored without stats, so the incoming stats are kept as they are, and with false
        // the category becomes cat9.
        dao.insertArticles(listOf(article("a2", category = "cat9", stats = """{"viewed":1}""")), false)
        assertEquals("""{"viewed":1}""", stored("a2")!!.stats)
        assertEquals("cat9", stored("a2")!!.categoryId)
    }

    @Test
    fun actionCountsAreIncrementedInTheStats() = runBlocking {
        dao.insertArticle(article("a1", stats = """{"viewed":4}"""))
        // viewed goes from 4 to 5, and liked, absent before, starts at 1; both are read with
        // asString.
        dao.incrementActionViewCount("a1", ArticleAction.Viewed)
        dao.incrementActionViewCount("a1", ArticleAction.Liked)
        val stats = com.google.gson.JsonParser.parseString(stored("a1")!!.stats).asJsonObject
        assertEquals("5", stats.get("viewed").asString)
        assertEquals("1", stats.get("liked").asString)
        // Incrementing an unknown id must not create a row.
        dao.incrementActionViewCount("missing", ArticleAction.Viewed)
        assertNull(stored("missing"))
    }

    @Test
    fun searchMatchesTitleCategoryOrContentInTheDepartment() = runBlocking {
        // Only cat1, named "Billing help", is stored as a category, so a category match can only
        // come through it.
        dao.clearAndInsertArticleCategories("d1", null, false, listOf(ArticleCategoryEntity("cat1", "d1", null, "Billing help")))
        // The title holds a non-breaking space, yet the search for "refund policy" is expected to
        // match it.
        dao.insertArticle(article("a1").copy(title = "Refund\u00A0policy"))
        dao.insertArticle(article("a2", category = null).copy(title = "Other", content = "how to refund"))
        dao.insertArticle(article("a3", category = null, department = "d2").copy(title = "Refund"))
        dao.insertArticle(article("a4", category = null).copy(title = "Unrelated", content = "x"))

        // The third and fourth arguments are LIKE patterns; a3 also has "Refund" in its title but
        // sits in d2, so it is left out.
        val byTitle = dao.observeArticleListSearchPaged("refund policy", "d1", "%refund policy%", "%refund policy%").first()
        assertEquals(listOf("a1"), byTitle.map { it.id })
        // The title pattern matches nothing, so a2 is found only through "how to refund" in its
        // content.
        val byContent = dao.observeArticleListSearchPaged("refund", "d1", "%nothing%", "%refund%").first()
        assertEquals(listOf("a2"), byContent.map { it.id })
        // a1 matches "billing" through its category's name, not through its own text.
        val byCategory = dao.observeArticleListSearchPaged("billing", "d1", "%billing%", "%billing%").first()
        assertEquals(listOf("a1"), byCategory.map { it.id })
        assertEquals(listOf("cat1"), dao.observeArticleCategoriesSearchPaged("bill", "d1", "%bill%").first().map { it.id })
    }

    @Test
    fun articleContentIsWrittenToItsFile() = runBlocking {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "articles/d1")
        val file = File(dir, "a1.html")
        // The block is invoked directly; with content it succeeds and the file holds the text
        // exactly, including the non-ASCII letter.
        assertTrue(ArticleFileWriteBlock(dir, file, article("a1", content = "<p>héllo</p>"))().isSuccess)
        assertEquals("<p>héllo</p>", file.readText())
        val none = File(dir, "a2.html")
        // Null content must fail and leave no file behind.
        assertTrue(ArticleFileWriteBlock(dir, none, article("a2", content = null))().isFailure)
        assertFalse(none.exists())
    }
}
