/*
 * Starts the module against LiveChatStub with a public knowledge base of departments d1 and d2,
 * opens SalesIQActivity, and reads the ArticlesFragment's list rows as strings. Articles are put
 * on the server before open() so the first sync brings them, except in the reload test, which adds
 * one afterward. Searches are typed into the SearchView, and the main looper's clock is advanced
 * with waitMillis, because the tests expect a search to run only after a pause in typing. await
 * then polls until the rows match, and tearDown closes the screen, disconnects UTSAdapter and
 * closes the server.
 */
package com.zoho.livechat.android.modules.knowledgebase

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.ui.fragments.ArticlesFragment
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.activities.ArticlesActivity
import com.zoho.livechat.android.ui.activities.SalesIQActivity
import com.zoho.livechat.android.ui.adapters.ResourcesAdapter
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.salesiqembed.android.tracking.UTSAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import entities.Category
import resourceitems.ResourceHeaderItem
import stubs.LiveChatStub
import java.time.Duration

/** The knowledge base's articles list from the module's start: synced from the server, by category, searched, opened. */
@RunWith(RobolectricTestRunner::class)
class ArticlesListTest {
    /**
     * Serves the registration and the articles the tests put on it.
     */
    private val server = LiveChatStub()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: SalesIQActivity
    /**
     * Null until open(); tearDown closes it only if a screen was opened.
     */
    private var screen: ActivityController<SalesIQActivity>? = null
    private lateinit var fragment: ArticlesFragment

    /**
     * Polls like the socket test's await: up to 2400 rounds of 25 ms, idling the main looper each
     * round, then asserts the condition.
     */
    private fun await(condition: () -> Boolean) {
        for (i in 0 until 2400) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    /**
     * parent_id is added to the category only when parent is not empty, which makes it a
     * subcategory; every article is enabled and has a viewed count of 1.
     */
    private fun article(id: String, title: String, department: String, category: String, content: String, parent: String = "") =
        server.putArticle("app-1", mapOf("id" to id, "title" to title, "department_id" to department, "content" to content,
            "category" to mapOf("id" to category, "name" to "Cat $category") + (if (parent.isEmpty()) emptyMap() else mapOf("parent_id" to parent)), "enabled" to true,
            "stats" to mapOf("viewed" to 1)))

    /** The rows shown: a header as "#Type", an article by its title. */
    private fun rows(): List<String> = (fragment.view!!.findViewById<RecyclerView>(R.id.siq_articles_recycler_view).adapter as ResourcesAdapter)
        .getItems().map { if (it is ResourceHeaderItem) "#${it.type}" else if (it is Category) it.name!! else (it as SalesIQResource.Data).title!! }

    /**
     * A measure with spec 0 (unspecified) followed by a layout at 800 by 1200 creates view
     * holders, so rows can be clicked by adapter position.
     */
    private fun list() = fragment.view!!.findViewById<RecyclerView>(R.id.siq_articles_recycler_view).also { list ->
        list.measure(0, 0)
        list.layout(0, 0, 800, 1200)
    }

    private fun type(text: String) {
        // The query is set without submitting, so only the text-change path runs.
        fragment.view!!.findViewById<SearchView>(R.id.siq_articles_search_view).setQuery(text, false)
    }

    /**
     * Advances the main looper's clock by millis and runs the tasks due by then, which is how
     * delayed search work is let through.
     */
    private fun waitMillis(millis: Long) = Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Before
    fun setUp() {
        // The knowledge base is switched on with two departments, d1 and d2.
        server.registerApp("app-1", "key-1", mapOf("embed_allowed" to true, "app_enabled" to true, "supported_version" to true,
            "knowledge_base" to mapOf("enabled" to true, "value" to "public",
                "departments" to listOf(mapOf("id" to "d1", "name" to "billing"), mapOf("id" to "d2", "name" to "Support")))),
            listOf("Sales"))
        // Cleared so that the await below waits for this start-up and not one left from another
        // test.
        AppFlags.isInitialized = false
        app.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString("app_key", "app-1").putString("access_key", "key-1").putString("server_url", server.baseUrl()).apply()
        Robolectric.setupContentProvider(MobilistenInitProvider::class.java)
        await { AppFlags.isInitialized }
    }

    /** The module's home screen shows the articles list when the settings switch the knowledge base on. */
    private fun open() {
        // The controller is kept so tearDown can close the screen.
        activity = Robolectric.buildActivity(SalesIQActivity::class.java).setup().also { screen = it }.get()
        // The cast fails if another fragment sits in the articles frame layout.
        fragment = activity.supportFragmentManager.findFragmentById(R.id.siq_articles_framelayout) as ArticlesFragment
    }

    @After
    fun tearDown() {
        screen?.close()
        UTSAdapter.disconnect()
        server.close()
    }

    @Test
    fun theListSyncsFromTheServerShowsACategoryIsSearchedAndOpensAnArticle() {
        article("a1", "Returns", "d1", "c1", "<p>How to send back</p>")
        article("a2", "Shipping times", "d1", "c1", "<p>returns take a week</p>")
        article("a3", "Invoices", "d1", "c2", "<p>Monthly</p>")
        article("a4", "Agents", "d2", "c3", "<p>Other department</p>")
        open()
        // a4 from d2 is not listed; d1's articles come after one "#Resource" header, by title.
        await { rows() == listOf("#Resource", "Invoices", "Returns", "Shipping times") }
        val tabs = fragment.view!!.findViewById<TabLayout>(R.id.siq_articles_categories_tabs)
        await { tabs.visibility == View.VISIBLE }
        // Only d1's categories, c1 and c2, become tabs.
        assertEquals(listOf("Cat c1", "Cat c2"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(1)!!.select()
        await { rows() == listOf("#Resource", "Invoices") }
        tabs.getTabAt(0)!!.select()
        await { rows() == listOf("#Resource", "Returns", "Shipping times") }

        // The title filter shows "Returns"; "Shipping times" holds the text in its content, so it is related.
        type("ret")
        waitMillis(600)
        // "Returns" matches by title under "#Resource"; "Shipping times" matches only in its
        // content and is listed first under "#Related".
        await { rows() == listOf("#Related", "Shipping times", "#Resource", "Returns") }

        // Position 3 is "Returns", so the started ArticlesActivity must carry article id a1.
        list().findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val started = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(ArticlesActivity::class.java.name, started.component!!.className)
        assertEquals("a1", started.getStringExtra("article_id"))
    }

    @Test
    fun theSearchWaitsForTypingToStopIgnoresShortTextsAndClearingShowsTheListAgain() {
        article("a1", "Returns", "d1", "c1", "<p>How</p>")
        article("a2", "Refunds", "d1", "c1", "<p>Money back</p>")
        open()
        await { rows() == listOf("#Resource", "Refunds", "Returns") }

        type("Re")
        // Each change restarts the wait: two 300 ms pauses, each shorter than the wait, run no
        // search.
        waitMillis(300)
        type("Ret")
        waitMillis(300)
        // 300 ms after the last change nothing is searched yet; at 500 ms the last text is.
        assertEquals(listOf("#Resource", "Refunds", "Returns"), rows())
        waitMillis(300)
        // A further 300 ms passes the wait after "Ret", and only "Returns" remains.
        await { rows() == listOf("#Resource", "Returns") }

        // One letter is under the two the search needs: the list stays as it is.
        type("R")
        waitMillis(600)
        assertEquals(listOf("#Resource", "Returns"), rows())

        // An empty query restores the full list of the category.
        type("")
        waitMillis(600)
        await { rows() == listOf("#Resource", "Refunds", "Returns") }
    }

    @Test
    fun anEmptyKnowledgeBaseShowsTheEmptyStateAndReloadBringsWhatTheServerHasSince() {
        open()
        val empty = fragment.view!!.findViewById<View>(R.id.siq_articles_emptystate)
        // With no articles on the server the empty state shows and the list has no rows, not even
        // a header.
        await { empty.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), rows())

        article("a1", "Returns", "d1", "c1", "<p>How</p>")
        // Reload fetches again from the server, which now has a1, and the empty state must hide.
        fragment.view!!.findViewById<View>(R.id.siq_articles_reload).performClick()
        await { rows() == listOf("#Resource", "Returns") }
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun aCategoryWithSubCategoriesListsThemUnderTheToggleNarrowedBySearchAndTheHeaderFoldsThem() {
        article("a1", "Returns", "d1", "c1", "<p>How</p>")
        // a2's category c2 has parent c1, so c2 is a subcategory, not a tab.
        article("a2", "Refunds", "d1", "c2", "<p>Money back</p>", parent = "c1")
        article("a3", "Invoices", "d1", "c3", "<p>Monthly</p>")
        open()
        val tabs = fragment.view!!.findViewById<TabLayout>(R.id.siq_articles_categories_tabs)
        // Two tabs, c1 and c3, are expected.
        await { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        await { rows() == listOf("#Resource", "Invoices") }
        val toggle = fragment.view!!.findViewById<View>(R.id.siq_articles_subcategory_toggle_button)
        // c3 has no subcategories, so the toggle stays hidden there.
        assertEquals(View.GONE, toggle.visibility)

        tabs.getTabAt(0)!!.select()
        await { rows() == listOf("#Resource", "Returns") && toggle.visibility == View.VISIBLE }
        // Switches the list from c1's articles to its subcategories, which shows c2 under a
        // "#Category" header.
        fragment.view!!.findViewById<View>(R.id.siq_sub_categories_button).performClick()
        await { rows() == listOf("#Category", "Cat c2") }

        type("zz")
        waitMillis(600)
        // A query that matches nothing leaves no rows at all, headers included.
        await { rows().isEmpty() }
        // The search also finds the articles of a category named so (here of c2): they show as related.
        type("c2")
        waitMillis(600)
        await { rows() == listOf("#Related", "Refunds", "#Category", "Cat c2") }

        // Position 2 is the "#Category" header; clicking it folds the subcategory rows under it.
        list().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf("#Related", "Refunds", "#Category"), rows())
        // Switching back to articles keeps the related results and shows c1's own article under
        // "#Resource" again.
        fragment.view!!.findViewById<View>(R.id.siq_articles_button).performClick()
        await { rows() == listOf("#Related", "Refunds", "#Resource", "Returns") }
    }
}
